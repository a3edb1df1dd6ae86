/*
 * Loads the conversation list shown on the messaging screen. It stops the refresh spinner and
 * parses the JSON reply. Only for exactly "success" does it rebuild activity.messages from the
 * "users" array, one ChatMessage per entry, and then redraw the adapter.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.MessagingActivity;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.ChatMessage;
import app.util.AppUtils;

public final class MessagingResponseListener implements Response.Listener<String> {
    public final MessagingActivity activity;

    public MessagingResponseListener(MessagingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) activity.viewBinding.swipeRefresh;
        // Stopped before parsing, so the spinner ends whatever the reply holds.
        swipeRefresh.setRefreshing(false);
        try {
            AppUtils.log("Responsefruitsresponse=" + response);
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.getString("status");
            if (responseCode.equals("success")) {
                JSONArray jsonArray = jsonObject.getJSONArray("users");

                ArrayList<ChatMessage> list = activity.messages;
                // The list is replaced only after status and every entry have been read, so a
                // failed or malformed response keeps the old entries.
                ArrayList<ChatMessage> parsed = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    ChatMessage item = new ChatMessage();
                    item.userId = obj.getString("userid");
                    item.time = obj.getString("time");
                    item.messageType = obj.getString("message_type");
                    item.messageValue = obj.getString("message_value");
                    item.profile = obj.getString("profile");
                    item.name = obj.getString("name");
                    // getInt also accepts a numeric string such as "3"; any other text throws, and
                    // the old list is kept.
                    item.unreadCount = obj.getInt("unread_count");

                    parsed.add(item);
                }
                // The same list object is kept, so anything holding activity.messages sees the new
                // entries.
                list.clear();
                list.addAll(parsed);
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
