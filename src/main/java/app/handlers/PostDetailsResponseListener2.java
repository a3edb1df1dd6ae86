/*
 * Parses a post-details reply into a new Post on the activity, then calls showPostDetails. Only
 * the first entry of "posts" is used. The media list and tagged-people list are read in order, and
 * a post of type 3 also gets a nested shared post. An empty array, a non-success status or bad
 * JSON shows the error layout instead. Errors inside the shared-post block are caught on their
 * own, so the main post still shows.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import app.util.AppUtils;
import app.model.Post;
import app.model.PostMedia;
import app.model.TaggedPerson;

import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.R;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostDetailsResponseListener2 implements Response.Listener
{
    public final PostDetailsActivity activity;

    public PostDetailsResponseListener2(final PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final Object o) {
        final String s = (String)o;
        final PostDetailsActivity activity = this.activity;
        // Hiding the bar first means it ends up hidden on every path, whether parsing succeeds or
        // fails.
        activity.binding.progressBar.setVisibility(View.GONE);
        try {
            Log.d("Response", "pagedetails=" + s);
            final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getString("status").equals("success")) {
                final JSONArray jsonArray = jsonObject.getJSONArray("posts");
                // An empty posts array counts as not found: the server's message is shown, or
                // post_not_found when the message key is absent.
                if (jsonArray.length() == 0) {
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.binding.errorLayout.setVisibility(View.VISIBLE);
                    activity.binding.errorText.setText(jsonObject.optString("message", activity.getString(R.string.post_not_found)));
                }
                else {
                    // Any entries after the first are ignored.
                    final JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                    Log.d("response3", "" + jsonObject2);
                    // A fresh Post replaces the old one before parsing. If a required key is
                    // missing, the getX call throws, which leaves this Post half filled, skips
                    // showPostDetails and sends control to the JSON catch.
                    activity.post = new Post();
                    activity.post.id = jsonObject2.getInt("id");
                    activity.post.dateTime = jsonObject2.getString("date_time");
                    activity.post.byUser = jsonObject2.getString("by_user");
                    activity.post.privacy = jsonObject2.getInt("privacy");
                    activity.post.text = jsonObject2.getString("text");
                    activity.post.sourceId = jsonObject2.getInt("source_id");
                    activity.post.postedBy = jsonObject2.getInt("posted_by");
                    activity.post.postedByName = jsonObject2.getString("posted_by_name");
                    activity.post.postedByProfilePic = jsonObject2.getString("posted_by_profile_pic");
                    activity.post.postedToName = jsonObject2.getString("posted_to_name");
                    activity.post.postedToProfile = jsonObject2.getString("posted_to_profile");
                    activity.post.uid = jsonObject2.getString("uid");
                    activity.post.likes = jsonObject2.getInt("likes");
                    // Any positive count counts as liked, so 1 gives true and 0 gives false.
                    activity.post.isLiked = (jsonObject2.getInt("isLiked") > 0);
                    activity.post.comments = jsonObject2.getInt("comments");
                    activity.post.postType = jsonObject2.getInt("post_type");
                    activity.post.background = jsonObject2.getInt("bg");
                    activity.post.city = jsonObject2.getString("city");
                    activity.post.state = jsonObject2.getString("state");
                    activity.post.views = jsonObject2.getInt("views");
                    // These keys are optional. Their defaults are 0 for verified, "" for the text
                    // fields, and NaN for the prices when a key is missing or not numeric.
                    activity.post.verified = jsonObject2.optInt("verified");
                    activity.post.productDescription = jsonObject2.optString("product_description", "");
                    activity.post.minPrice = jsonObject2.optDouble("min_price");
                    activity.post.maxPrice = jsonObject2.optDouble("max_price");
                    activity.post.whatsapp = jsonObject2.optString("whatsapp");
                    final ArrayList<PostMedia> mediaList = new ArrayList<PostMedia>();
                    final JSONArray jsonArray2 = jsonObject2.getJSONArray("media");
                    for (int i = 0; i < jsonArray2.length(); ++i) {
                        final JSONObject jsonObject3 = jsonArray2.getJSONObject(i);
                        final PostMedia media = new PostMedia();
                        // The media id is not stored, but it is still required: a missing id
                        // throws and aborts the whole parse.
                        jsonObject3.getInt("id");
                        media.type = jsonObject3.getInt("type");
                        media.path = jsonObject3.getString("path");
                        mediaList.add(media);
                    }
                    // Media keep the server's order, so position 0 here is the first item the
                    // server listed.
                    activity.post.media = mediaList;
                    final ArrayList<TaggedPerson> taggedPeople = new ArrayList<TaggedPerson>();
                    final JSONArray jsonArray3 = jsonObject2.getJSONArray("tag_people_list");
                    for (int j = 0; j < jsonArray3.length(); ++j) {
                        final JSONObject jsonObject4 = jsonArray3.getJSONObject(j);
                        final TaggedPerson person = new TaggedPerson();
                        // Tagged-person ids are read as strings, unlike post ids, which are read
                        // as ints.
                        person.id = jsonObject4.getString("id");
                        person.name = jsonObject4.getString("name");
                        person.profile = jsonObject4.getString("profile");
                        person.verified = jsonObject4.getInt("verified");
                        person.memberType = jsonObject4.getString("member_type");
                        taggedPeople.add(person);
                    }
                    activity.post.taggedPeople = taggedPeople;
                    // Only post type 3 carries a nested shared post. Its likes, comments,
                    // background, location and view fields are never read and keep their Post
                    // defaults.
                    if (activity.post.postType == 3) {
                        final Post sharedPost = new Post();
                        // This inner catch takes any exception, so a broken shared block only
                        // leaves sharedPost unset while the outer post is still shown.
                        try {
                            final JSONArray jsonArray4 = jsonObject2.getJSONArray("shared_post_details");
                            AppUtils.log("jspost=" + jsonArray4);
                            // Every entry writes into the same sharedPost, so with several entries
                            // the last one wins. With an empty array the blank Post is still
                            // attached.
                            for (int k = 0; k < jsonArray4.length(); ++k) {
                                final JSONObject jsonObject5 = jsonArray4.getJSONObject(k);
                                sharedPost.id = jsonObject5.getInt("id");
                                sharedPost.dateTime = jsonObject5.getString("date_time");
                                sharedPost.byUser = jsonObject5.getString("by_user");
                                sharedPost.privacy = jsonObject5.getInt("privacy");
                                sharedPost.text = jsonObject5.getString("text");
                                sharedPost.sourceId = jsonObject5.getInt("source_id");
                                sharedPost.postedBy = jsonObject5.getInt("posted_by");
                                sharedPost.postedByName = jsonObject5.getString("posted_by_name");
                                sharedPost.postedByProfilePic = jsonObject5.getString("posted_by_profile_pic");
                                sharedPost.postedToName = jsonObject5.getString("posted_to_name");
                                sharedPost.postedToProfile = jsonObject5.getString("posted_to_profile");
                                sharedPost.uid = jsonObject5.getString("uid");
                                sharedPost.verified = jsonObject5.optInt("verified");
                                sharedPost.postType = jsonObject5.getInt("post_type");
                                sharedPost.productDescription = jsonObject5.optString("product_description", "");
                                sharedPost.minPrice = jsonObject5.optDouble("min_price");
                                sharedPost.maxPrice = jsonObject5.optDouble("max_price");
                                sharedPost.whatsapp = jsonObject5.optString("whatsapp");
                                final ArrayList<PostMedia> sharedMediaList = new ArrayList<PostMedia>();
                                final JSONArray jsonArray5 = jsonObject5.getJSONArray("media");
                                for (int l = 0; l < jsonArray5.length(); ++l) {
                                    final JSONObject jsonObject6 = jsonArray5.getJSONObject(l);
                                    final PostMedia sharedMedia = new PostMedia();
                                    jsonObject6.getInt("id");
                                    sharedMedia.type = jsonObject6.getInt("type");
                                    sharedMedia.path = jsonObject6.getString("path");
                                    sharedMediaList.add(sharedMedia);
                                }
                                sharedPost.media = sharedMediaList;
                            }
                            // This is reached only if the whole loop succeeds; otherwise the new
                            // Post keeps its default sharedPost.
                            activity.post.sharedPost = sharedPost;
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Display starts only after the media, tags and any shared post have all been
                    // parsed.
                    activity.showPostDetails();
                }
            }
            else {
                // A non-success status shows the server's message, or unable_to_load_details when
                // there is none.
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.errorLayout.setVisibility(View.VISIBLE);
                activity.binding.errorText.setText(jsonObject.optString("message", activity.getString(R.string.unable_to_load_details)));
            }
        }
        catch (JSONException ex2) {
            // A JSON failure always shows the fixed unable_to_load_details text, since no server
            // message can be read.
            ex2.printStackTrace();
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.errorLayout.setVisibility(View.VISIBLE);
            activity.binding.errorText.setText(R.string.unable_to_load_details);
        }
    }
}
