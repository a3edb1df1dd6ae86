/*
 * On a page details request error, logs the error, hides the content container, and shows the
 * error container with the unable-to-load-details message.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import com.zendavo.Activity.ViewPageActivity;
import com.zendavo.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class ViewPageErrorListener implements Response.ErrorListener {
    public final ViewPageActivity activity;

    public ViewPageErrorListener(ViewPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
        ViewPageActivity act = activity;
        // Content is hidden before the error view is shown, so after a failure only the error view
        // stays visible.
        act.binding.contentContainer.setVisibility(View.GONE);
        act.binding.errorContainer.setVisibility(View.VISIBLE);
        ((TextView) act.binding.errorText).setText(R.string.unable_to_load_details);
    }
}
