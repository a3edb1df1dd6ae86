// Stand-in for QueryProductDetailsParams of Google Play Billing (billing 4.0.0, under the name the
// app's code calls), which can't be had here: the billing service can't run on this machine, so the
// client never connects: no purchase, no product.
package a9;

import com.google.android.gms.internal.play_billing.zzu;

public final class c_2 {
    public final zzu products;

    public c_2(t8.b_2 builder) {
        this.products = builder.products;
    }
}
