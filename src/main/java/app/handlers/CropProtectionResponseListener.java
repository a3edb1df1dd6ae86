/*
 * Handles the server reply that lists the user's crop protection tickets. It stops the
 * pull-to-refresh spinner first, then, when the status is success, parses every entry of the
 * tickets array into Ticket objects and swaps them into the activity's list that the adapter
 * displays. The empty view is shown when the new list has no rows, and the adapter is told to
 * redraw.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.CropProtectionActivity;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.Ticket;

public final class CropProtectionResponseListener implements Response.Listener {

    public final CropProtectionActivity activity;

    public CropProtectionResponseListener(CropProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String)response;
        CropProtectionActivity activity = this.activity;
        ((SwipeRefreshLayout) activity.viewBinding.swipeRefresh).setRefreshing(false);

        try {
            Log.d("Response", "followersResponse=" + body);
            JSONObject responseObject = new JSONObject(body);
            // Any other status leaves the list, the empty view and the adapter untouched; a
            // missing status key throws JSONException and is handled the same way.
            if (responseObject.getString("status").equals("success")) {
                ArrayList tickets = activity.tickets;
                ArrayList parsed = new ArrayList();

                JSONArray ticketsArray = responseObject.getJSONArray("tickets");

                // If a ticket fails to parse, tickets keeps its previous rows. The empty view
                // and the adapter are then left unchanged.
                for (int i = 0; i < ticketsArray.length(); ++i) {
                    JSONObject ticketObject = ticketsArray.getJSONObject(i);
                    Ticket ticket = new Ticket();
                    ticket.id = ticketObject.getInt("id");
                    // Reading userid, message and attachment without storing them still makes each
                    // a required key: a ticket lacking one throws JSONException.
                    ticketObject.getInt("userid");
                    ticket.crop = ticketObject.getString("crop");
                    ticket.subject = ticketObject.getString("subject");
                    ticketObject.getString("message");
                    ticketObject.getString("attachment");
                    ticket.status = ticketObject.getString("status");
                    ticket.createdAt = ticketObject.getString("created_at");
                    parsed.add(ticket);
                }
                // tickets is the activity's own list, cleared and refilled in place, so the
                // adapter bound to it sees the new rows after notifyDataSetChanged.
                tickets.clear();
                tickets.addAll(parsed);

                // For example, a success reply with an empty tickets array clears the list and
                // shows emptyLayout.
                if (tickets.size() == 0) {
                    activity.viewBinding.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.viewBinding.emptyLayout.setVisibility(View.GONE);
                }

                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
