/*
 * Turns a queries reply for QueriesFragment into Query entries in owner.items and refreshes the
 * adapter. It shows a no-data message for an empty list and a connection message when the JSON
 * cannot be parsed. The progress bar is hidden before parsing, whatever the outcome.
 */
package app.social;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.AppUtils;
import app.model.Query;

import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QueriesResponseListener implements Response.Listener<String> {
    public final QueriesFragment owner;

    public QueriesResponseListener(QueriesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String responses) {
        // A reply can arrive after the fragment is detached. getString and the binding need an
        // attached fragment, so such a reply is dropped.
        if (!owner.isAdded()) {
            return;
        }
        ((ProgressBar) owner.binding.q).setVisibility(View.GONE);
        try {
            AppUtils.log("Response=" + responses);
            final JSONObject jsonRootObject = new JSONObject(responses);
            final String status = jsonRootObject.getString("status");
            // Any other status only hides the progress bar and leaves items and messages as they
            // were.
            if (status.equals("success")) {
                // Cleared before the array is read, so a reply without queries still empties the
                // list; the catch block then notifies the adapter.
                owner.items.clear();
                final JSONArray jsonArray = jsonRootObject.getJSONArray("queries");
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final Query query = new Query();
                    query.id = jsonObject.getInt("id");
                    query.subject = jsonObject.getString("subject");
                    query.message = jsonObject.getString("message");
                    query.reply = jsonObject.getString("reply");
                    query.status = jsonObject.getString("status");
                    // Required in the response, but the value is not kept
                    jsonObject.getString("created_at");
                    owner.items.add(query);
                }
                if (owner.items.size() == 0) {
                    ((LinearLayout) owner.binding.s).setVisibility(View.VISIBLE);
                    ((TextView) owner.binding.m).setText(owner.getString(R.string.no_data_found));
                }
                // A parse failure notifies from the catch block, since items may already be
                // cleared or partly rebuilt.
                owner.adapter.notifyDataSetChanged();
            }
        } catch (final JSONException e) {
            // Also reached when status itself is missing, so the connection message appears for
            // any malformed reply.
            e.printStackTrace();
            owner.adapter.notifyDataSetChanged();
            ((LinearLayout) owner.binding.s).setVisibility(View.VISIBLE);
            ((TextView) owner.binding.m).setText(owner.getString(R.string.unable_to_connect_to_server));
        }
    }
}
