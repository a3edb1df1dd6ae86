/*
 * Parses a list of hashtags from the server and wires them into the edit-post input's suggestions.
 * Each tag's text goes into the activity's hashtags collection and, together with its post count,
 * into a new HashtagAdapter that is then set on the post input. A non-success reply changes
 * nothing, and JSON errors are only printed.
 */
package app.handlers;

import com.zendavo.Activity.EditPostActivity;
import com.zendavo.views.SocialAutoCompleteTextView;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.HashtagAdapter;
import app.model.HashtagItem;
import app.util.AppUtils;

public final class EditPostTagsResponseListener implements Response.Listener {

    public final EditPostActivity activity;

    public EditPostTagsResponseListener(EditPostActivity editPostActivity) {
        this.activity = editPostActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        EditPostActivity editPostActivity = this.activity;
        AppUtils.log("response=" + str);
        try {
            JSONObject response = new JSONObject(str);
            if (response.getString("status").equals("success")) {
                JSONArray tags = response.getJSONArray("tags");
                // A new adapter is built for each reply. It is attached only after every tag
                // parses, because a bad entry throws out of the loop first; any tags already added
                // to the activity's collection stay there.
                HashtagAdapter hashtagAdapter = new HashtagAdapter(editPostActivity, 0);
                for (int i = 0; i < tags.length(); i++) {
                    JSONObject tag = tags.getJSONObject(i);
                    // Values are appended to the activity's existing hashtags collection without
                    // clearing it first.
                    editPostActivity.hashtags.add(tag.getString("value"));
                    hashtagAdapter.add(new HashtagItem(tag.getInt("no_posts"), tag.getString("value")));
                }
                ((SocialAutoCompleteTextView) editPostActivity.binding.postInput).setHashtagAdapter(hashtagAdapter);
                ((SocialAutoCompleteTextView) editPostActivity.binding.postInput).setThreshold(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
