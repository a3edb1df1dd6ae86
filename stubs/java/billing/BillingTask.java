// Stand-in for the acknowledge-purchase call of Google Play Billing (billing 4.0.0, here under the
// name the app's code calls), which can't be had here: the billing service can't run on this
// machine, so the client never connects: no purchase, no product. It reports to the listener once
// the service answers; the client never connects, so nothing runs it.
package billing;

import java.util.concurrent.Callable;

public final class BillingTask implements Callable<Void> {
    public final BillingConnection client;
    public final PurchaseParams params;
    public final AcknowledgeListener listener;

    public BillingTask(BillingConnection client, PurchaseParams params, AcknowledgeListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.onAcknowledgeResult();
        return null;
    }
}
