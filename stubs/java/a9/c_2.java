// Stand-in for QueryProductDetailsParams of Google Play Billing (billing 4.0.0, under the name the
// app's code calls), which can't be had here: the billing service can't run on this machine, so the
// client never connects: no purchase, no product.
package a9;

import com.google.android.gms.internal.play_billing.zzu;

public final class c_2 {
    public final zzu products;

    /** The shared global library-version registrar (the same name, merged by the shrinker). */
    public static c_2 n;

    public c_2(Object unused) {
        this.products = null;
    }

    public c_2(t8.b_2 builder) {
        this.products = builder.products;
    }
}
