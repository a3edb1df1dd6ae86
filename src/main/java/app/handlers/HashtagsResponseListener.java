/*
 * Fills the new-meeting screen's hashtag suggestions from a server reply. On "success", each tag's
 * value is appended to activity.hashtags and, with its post count, added to a fresh
 * HashtagAdapter. That adapter is then attached to the hashtag input, and activity.refreshHashtags
 * runs last.
 */
package app.handlers;

import com.zendavo.Activity.NewMeetingActivity;
import com.zendavo.views.SocialAutoCompleteTextView;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.HashtagAdapter;
import app.model.HashtagItem;
import app.util.AppUtils;

public final class HashtagsResponseListener implements Response.Listener {
    public final NewMeetingActivity activity;

    public HashtagsResponseListener(NewMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String response2 = (String) response;
        NewMeetingActivity activity = this.activity;
        try {
            AppUtils.log("response=" + response2);
            JSONObject jsonObject = new JSONObject(response2);
            if (jsonObject.getString("status").equals("success")) {
                JSONArray tags = jsonObject.getJSONArray("tags");
                // The adapter is new on each reply, so it holds only this reply's tags.
                HashtagAdapter adapter = new HashtagAdapter(activity, 0);
                for (int i = 0; i < tags.length(); i++) {
                    JSONObject tag = tags.getJSONObject(i);
                    activity.hashtags.add(tag.getString("value"));
                    // A tag lacking no_posts throws after its value was already added to
                    // activity.hashtags. That skips the adapter hand-over and refreshHashtags.
                    HashtagItem item = new HashtagItem(tag.getInt("no_posts"), tag.getString("value"));
                    adapter.add(item);
                }
                ((SocialAutoCompleteTextView) activity.viewBinding.hashtagInput).setHashtagAdapter(adapter);
                ((SocialAutoCompleteTextView) activity.viewBinding.hashtagInput).setThreshold(0);
                activity.refreshHashtags();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
