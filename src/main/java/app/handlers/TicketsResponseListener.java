/*
 * Parses the user's ticket list response into Ticket objects on the activity's list, then redraws
 * the list and its empty-state label. The refresh spinner stops first in every case. When the
 * activity has flagged a refresh, old tickets are cleared before new ones are added; otherwise new
 * tickets go after the existing ones. A non-success status changes nothing else, while a body that
 * fails to parse still updates the label and adapter.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.zendavo.Activity.MyTicketsActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.Ticket;

public final class TicketsResponseListener implements Response.Listener {
    public final MyTicketsActivity activity;

    public TicketsResponseListener(MyTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object t) {
        String response = (String) t;
        MyTicketsActivity a =activity;
        // Stopped before parsing so an unreadable body cannot leave it spinning.
        a.binding.swipeRefreshLayout.setRefreshing(false);
        try {
            Log.d("Response", "followersResponse=" + response);
            JSONObject jObj = new JSONObject(response);
            if (jObj.getString("status").equals("success")) {

                // The flag is reset right after clearing, so later responses append until the
                // activity sets it again.
                if (a.isRefresh) {
                    a.ticketList.clear();
                    a.isRefresh = false;
                }
                JSONArray TicketsArray = jObj.getJSONArray("tickets");
                // A missing field in any ticket throws and ends the loop. Tickets added before it
                // stay in the list, and the adapter and empty-state text are refreshed in the catch.
                for (int i = 0; i < TicketsArray.length(); i++) {
                    JSONObject ticketsDetails = TicketsArray.getJSONObject(i);
                    Ticket ticketInfo = new Ticket();
                    ticketInfo.id = ticketsDetails.getInt("id");
                    // read but not stored; a missing field still fails the parse
                    ticketsDetails.getInt("userid");
                    ticketInfo.crop = ticketsDetails.getString("crop");
                    ticketInfo.subject = ticketsDetails.getString("subject");
                    ticketsDetails.getString("message");
                    ticketsDetails.getString("attachment");
                    ticketInfo.status = ticketsDetails.getString("status");
                    ticketInfo.createdAt = ticketsDetails.getString("created_at");
                    a.ticketList.add(ticketInfo);
                }
                // Shown only when the list ends up empty, for example after a refresh that returns
                // an empty "tickets" array.
                if (a.ticketList.size() == 0) {
                    a.binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    a.binding.tvNoData.setVisibility(View.GONE);
                }
                // The text is set on every success, whether or not the label is visible.
                a.binding.tvNoData.setText(R.string.no_data_found);
                a.adapter.notifyDataSetChanged();



            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Same empty-state rule as on success, applied to whatever the list holds when parsing
            // stopped; if the failure came before the refresh clear, the old tickets are still
            // there.
            a.binding.tvNoData.setVisibility(a.ticketList.size() == 0 ? View.VISIBLE : View.GONE);
            a.binding.tvNoData.setText(R.string.no_data_found);
            a.adapter.notifyDataSetChanged();

        }
    }
}
