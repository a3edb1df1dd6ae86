/*
 * Handles the chat server's reply to a request from the chat screen. It restores the send button
 * in place of the progress bar, and on a "success" status clears the input and the activity's
 * pending message. It then merges the returned messages into the activity's list. Duplicates are
 * filtered through the activity's messageIds collection, which lives across replies, and the
 * adapter is refreshed after the merge or after a parse failure.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.ChatActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.ChatMessage2;
import app.util.AppUtils;

public final class ChatMessagesListener implements Response.Listener {
    public final ChatActivity activity;

    public ChatMessagesListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a String. Any other type throws
        // ClassCastException, which the JSONException catch does not handle.
        String response2 = (String) response;
        ChatActivity activity = this.activity;
        try {
            // The UI is reset before parsing, so the send button returns even when the reply is
            // malformed or not a success.
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.buttonSend.setVisibility(View.VISIBLE);
            AppUtils.log("response=" + response2);
            JSONObject result = new JSONObject(response2);
            // Any status other than "success" leaves the input text and pendingMessage untouched
            // and does not refresh the adapter.
            if (result.getString("status").equals("success")) {
                activity.binding.messageInput.setText("");
                activity.pendingMessage = null;
                JSONArray messages = result.getJSONArray("messages");
                for (int i = 0; i < messages.length(); ++i) {
                    JSONObject message = messages.getJSONObject(i);
                    ChatMessage2 item = new ChatMessage2();
                    // Every field read here uses getInt or getString, which throw on a missing
                    // key. One incomplete message therefore stops the loop at that point.
                    item.id = message.getInt("id");
                    item.readStatus = message.getInt("read_status");
                    item.sender = message.getString("sender");
                    String unused = message.getString("receiver");
                    item.time = message.getString("time");
                    item.messageType = message.getString("message_type");
                    item.messageValue = message.getString("message_value");
                    item.senderName = message.getString("sender_name");
                    item.senderProfile = message.getString("sender_profile");
                    String unused2 = message.getString("receiver_name");
                    String unused3 = message.getString("receiver_profile");
                    // Messages already shown are skipped; new ones go to the front
                    if (!activity.messageIds.contains(item.id)) {
                        activity.messageIds.add(Integer.valueOf(item.id));
                        // Inserting each new item at index 0 reverses the reply's order: new
                        // messages A then B end up as B, A at the top of the list.
                        activity.messages.add(0, item);
                    }
                }
                // If a message fails to parse, the ones before it are already added and the
                // catch below refreshes the list.
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.adapter.notifyDataSetChanged();
        }
    }

}
