package app.request;

import com.bumptech.glide.manager.RequestTracker;

/**
 * Glide's image requests of one RequestManager; restarted when the network comes back
 * (DispatchReceiver code 7).
 */
public class PendingRequests extends RequestTracker {

    /** Starts again the requests that are not complete or were paused. */
    public void restart() {
        restartRequests();
    }
}
