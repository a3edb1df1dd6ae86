// Stand-in for the purchases query of Google Play Billing (billing 4.0.0, under the name the app's
// code calls), which can't be had here: the billing service can't run on this machine, so the
// client never connects: no purchase, no product. The client never connects, so nothing runs it;
// there would be no purchase to report.
package n2;

import java.util.concurrent.Callable;

public final class o_2 implements Callable<Void> {
    public final c_2 client;
    public final String productType;
    public final Object listener;

    public o_2(c_2 client, String productType, Object listener, int kind) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        return null;
    }
}
