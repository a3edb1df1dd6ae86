/*
 * Fills the ticket details screen from the server reply. On a "success" status, compared
 * case-sensitively, it copies the ticket's message, subject, status and creation date into their
 * views and stores the attachment URL. It also colours the status and lists the replies in a
 * RecyclerView scrolled to the last one.
 */
package app.handlers;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendavo.Activity.TicketDetailsActivity;
import com.zendavo.R;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.MixedListAdapter;
import app.compat.ColorCompat;
import app.model.TicketMessage;
import app.util.AppUtils;

public final class TicketDetailsResponseListener2 implements Response.Listener{

    public final TicketDetailsActivity activity;

    public TicketDetailsResponseListener2(TicketDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {

        String s = (String) response;
        {

            // Hidden before parsing, so it disappears on every outcome.
            activity.binding.progressBar.setVisibility(View.GONE);

            try {

                Log.d("Response", "suggested="+s);
                JSONObject obj = new JSONObject(s);

                if (obj.getString("status").equals("success")) {

                    JSONObject details = obj.getJSONObject("details");

                    activity.binding.messageText.setText(details.getString("message"));
                    // Kept even when empty; an empty value is what hides the attachment view
                    // below.
                    activity.attachmentUrl = details.getString("attachment");
                    if (details.getString("attachment").isEmpty())
                        activity.binding.attachmentView.setVisibility(View.GONE);

                    else
                        activity.binding.attachmentView.setVisibility(View.VISIBLE);

                    activity.binding.subjectText.setText(details.getString("subject"));
                    activity.binding.statusText.setText(details.getString("status"));

                    activity.binding.createdAtText.setText(AppUtils.formatDate(details.getString("created_at")));

                    // Status "open" in any letter case is coloured green2, and every other value,
                    // such as "closed", is red.
                    if (details.getString("status").equalsIgnoreCase("open"))
                        activity.binding.statusText.setTextColor(ColorCompat.getColor(activity, R.color.green2));

                    else
                        activity.binding.statusText.setTextColor(Color.RED);

                    // replies is required. If it is absent, the catch shows the error layout, with
                    // the fields set above already filled.
                    JSONArray messageArray = details.getJSONArray("replies");

                    ArrayList<Object> messages = new ArrayList<>();

                    for (int messageIndex = 0; messageIndex < messageArray.length(); messageIndex += 1){

                        JSONObject messageJSON = messageArray.getJSONObject(messageIndex);

                        TicketMessage message = new TicketMessage();
                        // These values are read and thrown away. A reply missing any field
                        // gets an empty value instead of stopping the whole fill.
                        messageJSON.optInt("id");
                        messageJSON.optInt("ticket_id");
                        message.message = messageJSON.optString("message");
                        message.attachment = messageJSON.optString("attachment");
                        message.createdAt = messageJSON.optString("created_at");
                        message.replyBy = messageJSON.optString("reply_by");
                        messages.add(message);
                    }

                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

                    activity.binding.repliesRecycler.setHasFixedSize(false);

                    activity.binding.repliesRecycler.setLayoutManager(layoutManager);
                    // A new adapter replaces any earlier one, so a repeated reply redraws the
                    // replies rather than adding to them.
                    MixedListAdapter adapter = new MixedListAdapter(activity, messages, 3);
                    activity.binding.repliesRecycler.setAdapter(adapter);
                    // Scrolls to the last reply in the array; with five replies this is position
                    // 4.
                    layoutManager.scrollToPosition(messages.size() - 1);

                    // Stays visible on a non-success status or a parse failure; a parse failure
                    // also shows the error layout with its retry button.
                    activity.binding.loadingOverlay.setVisibility(View.GONE);

                }

            } catch (JSONException e) {
                e.printStackTrace();
                activity.binding.errorLayout.setVisibility(View.VISIBLE);
            }

        }

    }
}
