package app.receiver;

import android.content.Context;
import android.content.Intent;

/**
 * Handles the broadcasts a DispatchReceiver of code 17 receives.
 */
public interface ReceiverDelegate {
    void handle(Context context, Intent intent);
}
