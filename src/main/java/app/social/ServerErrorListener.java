/*
 * On a failed QueriesFragment request, logs the error and shows the fragment's error layout with a
 * cannot-connect message.
 */
package app.social;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavo.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class ServerErrorListener implements Response.ErrorListener {

    public final QueriesFragment fragment;

    @Override
    public final void onErrorResponse(VolleyError error) {
        // A detached fragment has no context, so getString would throw; the error is then dropped
        // without logging.
        if (!fragment.isAdded()) {
            return;
        }
        RequestUtils.logError("error=", error, "VideoResponse");
        ((LinearLayout) fragment.binding.errorLayout).setVisibility(View.VISIBLE);
        ((TextView) fragment.binding.errorText).setText(fragment.getString(R.string.unable_to_connect_to_server));
    }

    public ServerErrorListener(QueriesFragment queriesFragment) {
        fragment = queriesFragment;
    }
}
