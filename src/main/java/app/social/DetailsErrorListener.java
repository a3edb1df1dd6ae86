/*
 * Handles a failed profile details request for a ProfileFragment. It logs the Volley error, hides
 * the progress bar and shows the error layout with the unable_to_load_details message.
 */
package app.social;

import android.view.View;

import com.zendavo.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class DetailsErrorListener implements Response.ErrorListener {
    public final ProfileFragment fragment;

    public DetailsErrorListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        RequestUtils.logError("error=", volleyError, "Response");

        this.fragment.viewBinding.progress.setVisibility(View.GONE);
        this.fragment.viewBinding.errorLayout.setVisibility( View.VISIBLE);
        this.fragment.viewBinding.errorText.setText( R.string.unable_to_load_details);
    }
}
