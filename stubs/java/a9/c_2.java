// Stand-in for QueryProductDetailsParams of Google Play Billing (billing 4.0.0, under the name the
// app's code calls), which can't be had here: the Play store's billing service can't run on this
// machine; billing.BillingConnection is the store here (it sells two plans, takes no payment:
// nothing is bought).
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
