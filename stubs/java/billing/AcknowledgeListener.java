// Stand-in for AcknowledgePurchaseResponseListener of Google Play Billing (billing 4.0.0, here
// under the name the app's code calls), which can't be had here. onAcknowledgeResult(result) is the
// store's answer to an acknowledgement (0 = OK); the app's own code calls onAcknowledgeResult()
// when it gives up before sending one.
package billing;

public interface AcknowledgeListener {
    void onAcknowledgeResult();

    default void onAcknowledgeResult(g2.a_2 result) {
        onAcknowledgeResult();
    }
}
