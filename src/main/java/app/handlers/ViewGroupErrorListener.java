/*
 * On a failed group-details request, logs the error, hides the progress bar and shows the error
 * layout with the unable-to-load-details text. The user stays on the group screen.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.ViewGroupActivity;
import com.zendavo.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class ViewGroupErrorListener implements Response.ErrorListener {
    public final ViewGroupActivity activity;

    public ViewGroupErrorListener(ViewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.errorLayout.setVisibility(View.VISIBLE);
        activity.binding.errorText.setText(R.string.unable_to_load_details);
    }
}
