/*
 * Handles a failure to load post details: it logs the error, hides the progress bar and shows the
 * error layout with the unable_to_load_details text.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class PostDetailsErrorListener implements Response.ErrorListener {

    public final PostDetailsActivity activity;

    public PostDetailsErrorListener(PostDetailsActivity a) {
        activity = a;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
        PostDetailsActivity a = activity;
        a.binding.progressBar.setVisibility(View.GONE);
        a.binding.errorLayout.setVisibility(View.VISIBLE);
        a.binding.errorText.setText(R.string.unable_to_load_details);
    }
}
