/*
 * Fills the total, leased-in and leased-out land fields from a server reply. The "details" value
 * is read as text and parsed again as its own JSON object. Empty or "null" details clear all three
 * fields. The loading overlay is hidden only when the status is success; a failure status or a
 * JSON error leaves it showing.
 */
package app.handlers;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.zendavo.Activity.LandDetailsActivity;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class LandDetailsResponseListener implements Response.Listener
{
    public final LandDetailsActivity activity;

    public LandDetailsResponseListener(final LandDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final Object o) {
        final String s = (String)o;
        final LandDetailsActivity activity = this.activity;
        activity.binding.progressBar.setVisibility(View.GONE);
        try {
            Log.d("Response", "suggested=" + s);
            final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getString("status").equals("success")) {
                // Reading details as text and parsing it again works whether the server sends an
                // embedded object or a JSON-encoded string.
                final String string = jsonObject.getString("details");
                if (string.isEmpty() || string.equalsIgnoreCase("null")) {
                    ((EditText)activity.binding.totalInput).setText("");
                    ((EditText)activity.binding.leasedInInput).setText("");
                    ((EditText)activity.binding.leasedOutInput).setText("");
                }
                else {
                    final JSONObject jsonObject2 = new JSONObject(string);
                    // The unit value is discarded, but it is still required: if it is missing this
                    // throws, and no field is set.
                    jsonObject2.getString("unit");
                    ((EditText)activity.binding.totalInput).setText("" + jsonObject2.getString("total"));
                    ((EditText)activity.binding.leasedInInput).setText("" + jsonObject2.getString("leased_in"));
                    ((EditText)activity.binding.leasedOutInput).setText("" + jsonObject2.getString("leased_out"));
                }
                // This is reached only on a success status, so other replies keep the loading
                // overlay visible.
                activity.binding.loadingLayout.setVisibility(View.GONE);
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
