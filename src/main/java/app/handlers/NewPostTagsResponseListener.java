/*
 * Loads server hashtags into the new-post text field's suggestions. Each tag's text is added to
 * the activity's hashtags collection and, together with its post count, to a new HashtagAdapter
 * that is set on the field. Only after that does the activity set up its hashtag chips. A
 * non-success reply changes nothing, and JSON errors are only printed.
 */
package app.handlers;

import com.zendavo.Activity.NewPostActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.HashtagAdapter;
import app.model.HashtagItem;
import app.util.AppUtils;

public final class NewPostTagsResponseListener implements Response.Listener {

    public final NewPostActivity activity;

    public NewPostTagsResponseListener(NewPostActivity newPostActivity) {
        this.activity = newPostActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        NewPostActivity newPostActivity = this.activity;
        AppUtils.log("response=" + str);
        try {
            JSONObject response = new JSONObject(str);
            if (response.getString("status").equals("success")) {
                JSONArray tags = response.getJSONArray("tags");
                // A new adapter is built for each reply. A tag that fails to parse throws out of
                // the loop before the adapter is attached, although earlier values remain in the
                // activity's collection.
                HashtagAdapter hashtagAdapter = new HashtagAdapter(newPostActivity, 0);
                for (int i = 0; i < tags.length(); i++) {
                    JSONObject tag = tags.getJSONObject(i);
                    // Values are appended to the activity's existing collection without clearing
                    // it first.
                    newPostActivity.hashtags.add(tag.getString("value"));
                    hashtagAdapter.add(new HashtagItem(tag.getInt("no_posts"), tag.getString("value")));
                }
                newPostActivity.binding.postText.setHashtagAdapter(hashtagAdapter);
                newPostActivity.binding.postText.setThreshold(0);
                // Runs only on a success reply, and only after the adapter and threshold are set
                // and the hashtags collection is filled.
                newPostActivity.setupHashtagChips();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
