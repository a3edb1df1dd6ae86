// Stand-in for the acknowledge-purchase call of Google Play Billing (billing 4.0.0, here under the
// name the app's code calls), which can't be had here: run on the billing executor, the store
// takes the acknowledgement of a purchase it made and answers OK on the result handler.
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
        client.resultHandler().post(() -> listener.onAcknowledgeResult(new g2.a_2(0, "")));
        return null;
    }
}
