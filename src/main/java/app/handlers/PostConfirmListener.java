/*
 * Handles the share confirmation dialog's buttons: kind 0 is cancel and does nothing. Any other
 * kind shows a "Posting" progress dialog, expires the cached reply for the post URL, and queues a
 * PostDetailsRequest.
 */
package app.handlers;

import android.content.DialogInterface;

import com.zendavo.Activity.PostDetailsActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.network.ApiUrls;
import app.ui.ProgressHelper;

public final class PostConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ActionClickListener owner;

    public PostConfirmListener(ActionClickListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                break;
            default:
                // The activity is reached through owner.second, which must be the
                // PostDetailsClickListener held by an ActionClickListener of kind 0.
                PostDetailsActivity activity = ((PostDetailsClickListener) owner.second).activity;
                ProgressHelper.show(activity, "Posting");
                String url = ApiUrls.postUrl;
                activity.app.getRequestQueue().getCache().invalidate(url,true);
                Request request = new PostDetailsRequest(activity, url, new PostDetailsResponseListener(activity), new ErrorLogListener());
                // A 200-second timeout, with Volley's default retry count and backoff multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(200000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                activity.app.addToRequestQueue(request);
                break;
        }
    }
}
