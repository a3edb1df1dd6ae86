/*
 * Volley error callback for the mandi screen. It shows the error's message as a toast and then
 * hides both the progress bar and its loading container.
 */
package app.handlers;

import android.view.View;
import com.zendavo.Activity.MandiActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class MandiErrorListener3 implements Response.ErrorListener {

    public final MandiActivity activity;

    public MandiErrorListener3(MandiActivity mandiActivity) {
        this.activity = mandiActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The text is the VolleyError's own message, which Volley does not set for every kind of
        // error.
        AppUtils.showToast(this.activity, volleyError.getMessage());
        // The progress bar becomes INVISIBLE and so keeps its space, while the container becomes
        // GONE and gives its space up.
        this.activity.binding.progressBar.setVisibility(View.INVISIBLE);
        this.activity.binding.loadingContainer.setVisibility(View.GONE);
    }
}
