/*
 * Merges a page of post likes into the likes screen's list. It stops the refresh spinner first. On
 * a "success" status it clears the list if a reload was requested, then either shows a no-likes
 * message or appends one TaggedPerson per entry before notifying the adapter. Any other status
 * changes nothing further.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.PostLikesUserActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.TaggedPerson;

public final class PostLikesResponseListener implements Response.Listener{

    public final PostLikesUserActivity activity;

    public PostLikesResponseListener(PostLikesUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {

        String s = (String) response;

        activity.binding.refreshLayout.setRefreshing(false);
        try {

            Log.d("Response", "followersResponse="+s);
            JSONObject obj = new JSONObject(s);

            if (obj.getString("status").equals("success")) {


                // clearOnLoad is consumed once: the first reply after a refresh empties the list
                // and resets the flag, so later pages append.
                if (activity.clearOnLoad) {
                    activity.likesList.clear();
                    activity.clearOnLoad = false;
                }

                // drop the trailing null placeholder item
                if (activity.likesList.size() > 0 && activity.likesList.get(activity.likesList.size() - 1) == null) {
                    activity.likesList.remove(activity.likesList.size() - 1);
                }

                // The value arrives as a string, and the text "null" in any letter case means
                // there are no likes.
                String likes = obj.getString("likes");

                if (likes.equalsIgnoreCase("null")) {

                    // The empty view is shown only when the list is also empty, so a later page
                    // with no likes keeps the rows already shown.
                    if (activity.likesList.size() == 0){
                        activity.binding.noDataView.setVisibility(View.VISIBLE);
                        activity.binding.noDataView.setText(activity.getResources().getString(R.string.no_likes));
                    }
                }
                else {

                    activity.binding.noDataView.setVisibility(View.GONE);

                    // Every field of each entry is required. A missing one stops the loop through
                    // the catch, keeps the items already added, and still notifies the adapter.
                    JSONArray likesArray = new JSONArray(likes);

                    for (int i = 0; i < likesArray.length(); i++) {

                        JSONObject object = likesArray.getJSONObject(i);

                        TaggedPerson taggedPerson = new TaggedPerson();
                        taggedPerson.id = object.getString("id");
                        taggedPerson.name = object.getString("name");
                        taggedPerson.profile = object.getString("profile");
                        taggedPerson.verified = object.getInt("verified");
                        taggedPerson.memberType = object.getString("member_type");
                        // Any is_following above 0 counts as following.
                        taggedPerson.following = object.getInt("is_following") > 0;

                        // People already in NewPostActivity.taggedPeople are marked selected; the
                        // match relies on TaggedPerson equality.
                        if (NewPostActivity.taggedPeople.contains(taggedPerson))
                            taggedPerson.selected = true;

                        activity.likesList.add(taggedPerson);

                    }


                }

                // Notified on success only; a non-success status leaves the adapter untouched.
                activity.adapter.notifyDataSetChanged();

            }


        } catch (JSONException e) {
            e.printStackTrace();
            activity.adapter.notifyDataSetChanged();

        }

    }
}
