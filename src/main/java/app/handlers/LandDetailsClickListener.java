/*
 * Click handler for two controls on the land details screen, told apart by the action code. Code 0
 * closes the screen. Any other code shows the "updating" string through ProgressHelper and queues
 * a LandDetailsRequest. Its reply goes to LandUpdateListener and its failure to
 * NetworkErrorLogListener.
 */
package app.handlers;

import android.content.res.Resources;
import android.view.View;

import com.zendavo.Activity.LandDetailsActivity;
import com.zendavo.R;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import app.network.ApiUrls;
import app.ui.ProgressHelper;

public final class LandDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final LandDetailsActivity activity;

    public LandDetailsClickListener(LandDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LandDetailsActivity activity;
        switch (action) {
            case 0:
                activity = this.activity;
                activity.finish();
                break;
            default:
                activity = this.activity;
                Resources resources = activity.getResources();
                String message = resources.getString(R.string.updating);
                ProgressHelper.show(activity, message);
                String url = ApiUrls.landUpdateUrl;
                RequestQueue requestQueue = activity.app.getRequestQueue();
                String url2 = ApiUrls.landUpdateUrl;
                Cache cache = requestQueue.getCache();
                // invalidate with true fully expires any cached entry under the update URL before
                // the request is queued.
                cache.invalidate(url2, true);
                LandUpdateListener listener = new LandUpdateListener(activity);
                NetworkErrorLogListener errorListener = new NetworkErrorLogListener();
                LandDetailsRequest request = new LandDetailsRequest(activity, url, listener, errorListener);
                // DefaultRetryPolicy with 200000 ms, one retry and multiplier 1.0 grows the
                // timeout by timeout × multiplier per retry. The retry therefore waits 200000 +
                // 200000 × 1.0 = 400000 ms.
                int timeout = 200000;
                int retries = 1;
                float backoffMultiplier = 1.0f;
                DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(timeout, retries, backoffMultiplier);
                request.setRetryPolicy(retryPolicy);
                activity.app.addToRequestQueue(request);
                break;
        }
    }
}
