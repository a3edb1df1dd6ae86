/*
 * Turns a feed page from the server into rows of HomeFragment's feedItems and refreshes its
 * adapter. The reply must be JSON with status "success"; a refresh (loadedOnce) first empties the
 * list, and an empty list gets menuAdapter as its first row. Each post becomes a Post with its
 * media, tagged people and, for type 3, the shared post; feature rows, a "buy_premium" marker and
 * ad banners are mixed in at fixed positions. A trailing null row marks that more can be loaded,
 * and pageIndex keeps the highest post id for FeedStringRequest's next call.
 */
package app.social;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.zendavo.R;
import com.zendavo.views.CustomSwipeToRefresh;
import com.android.volley.Response;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.Post;
import app.model.PostMedia;
import app.model.TaggedPerson;
import app.network.ApiUrls;
import app.shell.AlertDialogBuilder;
import app.util.AppUtils;

public final class FeedResponseListener implements Response.Listener<String> {

    public final HomeFragment feedFragment;

    @Override
    public final void onResponse(String response) {
        AppUtils.log("response=" + response);
        ((CustomSwipeToRefresh) feedFragment.binding.s).setRefreshing(false);
        try {
            Log.d("feedsResponse", "response=" + response);
            JSONObject responseObject = new JSONObject(response);
            // A status other than "success" returns with the list and adapter unchanged; a missing
            // status throws and lands in the catch below.
            if (!responseObject.getString("status").equals("success"))
                return;

            HomeFragment fragment = feedFragment;
            // After a refresh marks loadedOnce, the old rows and paging flags are dropped so the
            // page rebuilds from the top.
            if (fragment.loadedOnce) {
                fragment.feedItems.clear();
                fragment.loadedOnce = false;
                fragment.loadingMore = false;
            }

            // The header row goes in only at the start of an empty list, so later pages append
            // after existing rows.
            if (fragment.feedItems.size() == 0) {
                fragment.feedItems.add(fragment.menuAdapter);
            }

            // The app's own version is fixed at 31 and compared with the server's "version" (1
            // when absent): 32 shows the dialog, 31 or less does not.
            int versionCode = 31;
            int OLD_VERSION = (int) responseObject.optInt("version", 1);

            if (versionCode < OLD_VERSION) {

                // feedLoaded turns true after the first newer-version reply, so the dialog shows
                // at most once while the flag stays set.
                if (!fragment.feedLoaded) {
                    String message = fragment.getString(R.string.a_new_version_is_available);
                    String text2 = message
                            + " " + fragment.getString(R.string.zendavo_application)
                            + " " + fragment.getString(R.string.is_available);
                    Spannable wordtoSpan = new SpannableString(text2);
                    // Bolds only the application name: with a 10-character message and a
                    // 7-character name the span runs from 11 to 18, skipping the space after the
                    // message.
                    wordtoSpan.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                            message.length() + 1,
                            message.length() + fragment.getString(R.string.zendavo_application).length() + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(fragment.getActivity());
                    alertDialogBuilder.setTitle(R.string.update);
                    alertDialogBuilder.setMessage(wordtoSpan);
                    alertDialogBuilder.setIcon(R.drawable.icon_info);
                    // Both buttons use RatingClickListener bound to this listener, told apart by
                    // codes 1 and 0.
                    alertDialogBuilder.setPositiveButton(R.string.update_now, new RatingClickListener(this, 1));
                    alertDialogBuilder.setNegativeButton(R.string.later, new RatingClickListener(this, 0));
                    alertDialogBuilder.show();
                }

                fragment.feedLoaded = true;
            }

            // A trailing null left by the previous page is the loading row; it is removed before
            // new posts are appended so it ends up only at the end.
            if (fragment.feedItems.size() > 0 && fragment.feedItems.get(fragment.feedItems.size() - 1) == null) {
                fragment.feedItems.remove(fragment.feedItems.size() - 1); //Remove the loading icon
            }
            JSONArray jsonArray = new JSONArray(responseObject.getString("posts"));

            // An empty page sets loadingMore, which stops the loading row from being added again
            // below.
            if(jsonArray.length()==0)
                fragment.loadingMore = true;

            // Required fields use getX, which throws on a missing or mistyped value and sends
            // control to the outer catch: posts already appended stay, the rest of the page is
            // dropped. optInt gives 0, optString "" and optDouble NaN when a field is absent.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonPost = jsonArray.getJSONObject(i);

                Post newPost = new Post();

                newPost.id = jsonPost.getInt("id");

                newPost.dateTime = jsonPost.getString("date_time");
                newPost.byUser = jsonPost.getString("by_user");
                newPost.privacy = jsonPost.getInt("privacy");
                newPost.text = jsonPost.getString("text");

                newPost.sourceId = jsonPost.getInt("source_id");
                newPost.postedBy = jsonPost.getInt("posted_by");
                newPost.postedByName = jsonPost.getString("posted_by_name");
                newPost.postedByProfilePic = jsonPost.getString("posted_by_profile_pic");
                newPost.postedToName = jsonPost.getString("posted_to_name");
                newPost.postedToProfile = jsonPost.getString("posted_to_profile");
                newPost.uid = jsonPost.getString("uid");
                newPost.likes = jsonPost.getInt("likes");
                // isLiked arrives as a number; any value above 0 counts as liked.
                newPost.isLiked = jsonPost.getInt("isLiked") > 0;
                newPost.comments = jsonPost.getInt("comments");

                newPost.postType = jsonPost.getInt("post_type");
                newPost.background = jsonPost.getInt("bg");
                newPost.city = jsonPost.getString("city");
                newPost.state = jsonPost.getString("state");
                newPost.views = jsonPost.getInt("views");
                newPost.verified = (int) jsonPost.optInt("verified");
                newPost.productDescription = jsonPost.optString("product_description", "");
                newPost.minPrice = jsonPost.optDouble("min_price");
                newPost.maxPrice = jsonPost.optDouble("max_price");
                newPost.whatsapp = jsonPost.optString("whatsapp");

                List<PostMedia> DetailsMedia = new ArrayList<PostMedia>();
                JSONArray jsonArrayPostMedia = jsonPost.getJSONArray("media");
                for (int k = 0; k < jsonArrayPostMedia.length(); k++) {
                    JSONObject jsonPostMedia = jsonArrayPostMedia.getJSONObject(k);
                    PostMedia postMedia = new PostMedia();
                    jsonPostMedia.getInt("id");
                    postMedia.type = jsonPostMedia.getInt("type");
                    postMedia.path = jsonPostMedia.getString("path");

                    DetailsMedia.add(postMedia);
                }
                newPost.media = DetailsMedia;

                List<TaggedPerson> taggedDetails = new ArrayList<TaggedPerson>();
                JSONArray jsonArrayTaggedPeople = jsonPost.getJSONArray("tag_people_list");
                for (int k = 0; k < jsonArrayTaggedPeople.length(); k++) {
                    JSONObject jsonTaggedPeople = jsonArrayTaggedPeople.getJSONObject(k);

                    TaggedPerson taggedPerson = new TaggedPerson();

                    taggedPerson.id = jsonTaggedPeople.getString("id");
                    taggedPerson.name = jsonTaggedPeople.getString("name");
                    taggedPerson.profile = jsonTaggedPeople.getString("profile");
                    taggedPerson.verified = jsonTaggedPeople.getInt("verified");
                    taggedPerson.memberType = jsonTaggedPeople.getString("member_type");

                    taggedDetails.add(taggedPerson);
                }
                newPost.taggedPeople = taggedDetails;

                if (newPost.postType == 3) { //shared Post row
                    try {
                        Post SharedDetails = new Post();

                        JSONArray jsonArraySharedDetails = jsonPost.getJSONArray("shared_post_details");
                        AppUtils.log("jspost=" + jsonArraySharedDetails);
                        // All entries write to the one SharedDetails object, so with several
                        // entries the last one wins, and an empty array leaves a blank Post.
                        for (int k = 0; k < jsonArraySharedDetails.length(); k++) {
                            JSONObject jsonSharedDetails = jsonArraySharedDetails.getJSONObject(k);
                            SharedDetails.id = jsonSharedDetails.getInt("id");
                            SharedDetails.dateTime = jsonSharedDetails.getString("date_time");
                            SharedDetails.byUser = jsonSharedDetails.getString("by_user");
                            SharedDetails.privacy = jsonSharedDetails.getInt("privacy");
                            SharedDetails.text = jsonSharedDetails.getString("text");

                            SharedDetails.sourceId = jsonSharedDetails.getInt("source_id");
                            SharedDetails.postedBy = jsonSharedDetails.getInt("posted_by");
                            SharedDetails.postedByName = jsonSharedDetails.getString("posted_by_name");
                            SharedDetails.postedByProfilePic = jsonSharedDetails.getString("posted_by_profile_pic");
                            SharedDetails.postedToName = jsonSharedDetails.getString("posted_to_name");
                            SharedDetails.postedToProfile = jsonSharedDetails.getString("posted_to_profile");
                            SharedDetails.uid = jsonSharedDetails.getString("uid");
                            SharedDetails.verified = (int) jsonSharedDetails.optInt("verified");
                            SharedDetails.postType = jsonSharedDetails.getInt("post_type");

                            SharedDetails.productDescription = jsonSharedDetails.optString("product_description", "");
                            SharedDetails.minPrice = jsonSharedDetails.optDouble("min_price");
                            SharedDetails.maxPrice = jsonSharedDetails.optDouble("max_price");
                            SharedDetails.whatsapp = jsonSharedDetails.optString("whatsapp");

                            List<PostMedia> SharedDetailsMedia = new ArrayList<PostMedia>();
                            JSONArray jsonArraySharedDetailsMedia = jsonSharedDetails.getJSONArray("media");
                            for (int k2 = 0; k2 < jsonArraySharedDetailsMedia.length(); k2++) {
                                JSONObject jsonMediaDetailsMedia = jsonArraySharedDetailsMedia.getJSONObject(k2);
                                PostMedia postMediaMedia = new PostMedia();
                                jsonMediaDetailsMedia.getInt("id");
                                postMediaMedia.type = jsonMediaDetailsMedia.getInt("type");
                                postMediaMedia.path = jsonMediaDetailsMedia.getString("path");

                                SharedDetailsMedia.add(postMediaMedia);
                            }
                            SharedDetails.media = SharedDetailsMedia;
                        }
                        newPost.sharedPost = SharedDetails;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // a shared post that fails to parse is left out of the feed
                        continue;
                    }
                }

                fragment.feedItems.add(newPost);
                // On a fresh list holding only the header, the first post brings the size to 2 and
                // the marker follows it; later pages are already past 2 and never add it again.
                if (fragment.feedItems.size() == 2)
                    fragment.feedItems.add("buy_premium");

                // set the maximum post id
                if (fragment.pageIndex < newPost.id) {
                    fragment.pageIndex = newPost.id;
                }

                // every fifth post gets a randomly chosen feature row
                if (i > 0 && i % 5 == 0) {
                    int nextInt = new Random().nextInt(3);
                    if (nextInt == 0) {
                        ArrayList<Object> list = new ArrayList<>();
                        HomeFragment.loadFirstFeed(fragment, list);
                        fragment.feedItems.add(list);
                    } else if (nextInt == 1) {
                        ArrayList<Object> list = new ArrayList<>();
                        HomeFragment.loadSecondFeed(fragment, list);
                        fragment.feedItems.add(list);
                    } else if (nextInt == 2) {
                        ArrayList<Object> list = new ArrayList<>();
                        HomeFragment.loadThirdFeed(fragment, list);
                        fragment.feedItems.add(list);
                    }
                }
                //Adding banner
                if (fragment.getActivity() != null && i > 0 && i % 5 == 0) {
                    FragmentActivity activity = fragment.getActivity();
                    BaseAdView adView = new AdView(activity);
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdUnitId(ApiUrls.FEED_AD_UNIT_ID);

                    fragment.feedItems.add(adView);
                }
            }

            // The null row is the loading placeholder shown at the end of the list; it is left out
            // once a page came back empty.
            if (!fragment.loadingMore)
                fragment.feedItems.add(null);
            // The loading flag is cleared and the adapter notified here when the page parses
            // fully, and in the catch below when it does not.
            fragment.featureAdapter.loading = false;
            fragment.featureAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            // On a parse error the loading flag is still cleared and the adapter redrawn, so posts
            // added before the error are shown.
            e.printStackTrace();
            feedFragment.featureAdapter.loading = false;
            feedFragment.featureAdapter.notifyDataSetChanged();
        }
    }

    public FeedResponseListener(HomeFragment feedFragment) {
        this.feedFragment = feedFragment;
    }
}
