/*
 * Volley error callback for the comment screen: it logs the error text and hides the activity's
 * progress bar, leaving the rest of the screen unchanged.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.CommentActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class CommentErrorListener implements Response.ErrorListener {

    public final CommentActivity activity;

    public CommentErrorListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AppUtils.log("Responseerror=" + error);
        this.activity.binding.progressBar.setVisibility(View.GONE);
    }
}
