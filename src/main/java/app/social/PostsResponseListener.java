/*
 * Parses one page of the feed reply into Post objects and appends them to FeedFragment.posts,
 * which the fragment's FeedController adapter shows. A start of 0 marks a fresh load that clears
 * the list; any other start extends it. Each filled page ends with one null entry, which is
 * removed again before the next page is added. fragment.pageIndex is raised to the highest post id
 * seen, for the next PostsRequest. fragment.loading is set true when the reply has no more posts
 * and reset on a fresh load.
 */
package app.social;

import app.feed.FeedController;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.ArrayList;

import app.model.Post;
import app.model.PostMedia;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class PostsResponseListener implements Response.Listener {
   public final FeedFragment fragment;
   /**
    * The same offset that PostsRequest sent; only the value 0 changes behavior here.
    */
   public final int start;

   @Override
   public final void onResponse(Object response) {
      String body = (String)response;
      // The spinner stops first, so it also stops when the reply is not a success or fails to
      // parse.
      FeedFragment fragment = this.fragment;
      ((SwipeRefreshLayout)fragment.binding.swipeRefresh).setRefreshing(false);

      try {
         AppUtils.log("Responsepostresponse=" + body);
         JSONObject object = new JSONObject(body);
         // A non-success status returns before the adapter's loading flag is cleared or the list
         // is redrawn.
         if (!object.getString("status").equalsIgnoreCase("success")) {
            return;
         }

         ArrayList posts = fragment.posts;
         // A fresh load with start 0 drops all old posts and clears the end-of-feed flag before
         // the new page is added.
         if (this.start == 0) {
            posts.clear();
            fragment.loading = false;
         }

         // Remove the trailing null entry appended after the previous page
         if (posts.size() > 0 && posts.get(posts.size() - 1) == null) {
            posts.remove(posts.size() - 1);
         }

         // A posts value of the text "null" means no posts. An array value reaches getString as
         // its JSON text, which never equals "null".
         if (object.getString("posts").equalsIgnoreCase("null")) {
            // With the trailing null already removed, an empty list here means the feed has no
            // posts at all, so the empty view is shown. Otherwise the end of the feed has been
            // reached.
            if (posts.size() == 0) {
               TextView emptyView = (TextView)fragment.binding.emptyView;
               emptyView.setVisibility(View.VISIBLE);
            } else {
               AppUtils.log("end=true");
               fragment.loading = true;
            }
         } else {
            JSONArray postsArray = object.getJSONArray("posts");

            for (int i = 0; i < postsArray.length(); ++i) {
               JSONObject postObject = postsArray.getJSONObject(i);
               Post post = new Post();
               // Each required getX throws on a missing field. That aborts the rest of the page:
               // posts already added stay in the list and no trailing null is added.
               post.id = postObject.getInt("id");
               post.dateTime = postObject.getString("date_time");
               post.byUser = postObject.getString("by_user");
               post.privacy = postObject.getInt("privacy");
               post.text = postObject.getString("text");
               post.sourceId = postObject.getInt("source_id");
               post.postedBy = postObject.getInt("posted_by");
               post.postedByName = postObject.getString("posted_by_name");
               post.postedByProfilePic = postObject.getString("posted_by_profile_pic");
               post.postedToName = postObject.getString("posted_to_name");
               post.postedToProfile = postObject.getString("posted_to_profile");
               post.uid = postObject.getString("uid");
               post.likes = postObject.getInt("likes");
               post.isLiked = postObject.getInt("isLiked") > 0;
               post.comments = postObject.getInt("comments");
               post.postType = postObject.getInt("post_type");
               post.background = postObject.getInt("bg");
               post.views = postObject.getInt("views");
               post.city = postObject.getString("city");
               post.state = postObject.getString("state");
               // The opt calls keep optional fields from aborting the post. A missing verified
               // gives 0, a missing price gives NaN, and a missing whatsapp gives an empty string.
               post.verified = postObject.optInt("verified");
               post.productDescription = postObject.optString("product_description", "");
               post.minPrice = postObject.optDouble("min_price");
               post.maxPrice = postObject.optDouble("max_price");
               post.whatsapp = postObject.optString("whatsapp");
               AppUtils.log("hello");
               ArrayList media = new ArrayList();
               // media is required like the fields above; an empty array gives the post an empty
               // media list.
               JSONArray mediaArray = postObject.getJSONArray("media");

               for (int j = 0; j < mediaArray.length(); ++j) {
                  JSONObject mediaObject = mediaArray.getJSONObject(j);
                  PostMedia postMedia = new PostMedia();
                  mediaObject.getInt("id");
                  postMedia.type = mediaObject.getInt("type");
                  postMedia.path = mediaObject.getString("path");
                  media.add(postMedia);
               }

               post.media = media;
               // Post type 3 carries a shared_post_details array; all other types leave sharedPost
               // unset.
               if (post.postType == 3) {
                  // A shared post whose details fail to parse is still listed, without them
                  try {
                     Post sharedPost = new Post();
                     JSONArray sharedArray = postObject.getJSONArray("shared_post_details");
                     AppUtils.log("jspost=" + sharedArray);

                     // Every entry writes into the same sharedPost, so with several entries the
                     // last one's fields remain. An empty array still attaches a Post with default
                     // fields.
                     for (int k = 0; k < sharedArray.length(); ++k) {
                        JSONObject sharedObject = sharedArray.getJSONObject(k);
                        sharedPost.id = sharedObject.getInt("id");
                        sharedPost.dateTime = sharedObject.getString("date_time");
                        sharedPost.byUser = sharedObject.getString("by_user");
                        sharedPost.privacy = sharedObject.getInt("privacy");
                        sharedPost.text = sharedObject.getString("text");
                        sharedPost.sourceId = sharedObject.getInt("source_id");
                        sharedPost.postedBy = sharedObject.getInt("posted_by");
                        sharedPost.postedByName = sharedObject.getString("posted_by_name");
                        sharedPost.postedByProfilePic = sharedObject.getString("posted_by_profile_pic");
                        sharedPost.postedToName = sharedObject.getString("posted_to_name");
                        sharedPost.postedToProfile = sharedObject.getString("posted_to_profile");
                        sharedPost.uid = sharedObject.getString("uid");
                        // Likes, comments, views and location are not read for the shared post, so
                        // they keep their defaults.
                        sharedPost.verified = sharedObject.optInt("verified");
                        sharedPost.postType = sharedObject.getInt("post_type");
                        sharedPost.productDescription = sharedObject.optString("product_description", "");
                        sharedPost.minPrice = sharedObject.optDouble("min_price");
                        sharedPost.maxPrice = sharedObject.optDouble("max_price");
                        sharedPost.whatsapp = sharedObject.optString("whatsapp");
                        ArrayList sharedMedia = new ArrayList();
                        JSONArray sharedMediaArray = sharedObject.getJSONArray("media");

                        for (int m = 0; m < sharedMediaArray.length(); ++m) {
                           JSONObject sharedMediaObject = sharedMediaArray.getJSONObject(m);
                           PostMedia sharedPostMedia = new PostMedia();
                           sharedMediaObject.getInt("id");
                           sharedPostMedia.type = sharedMediaObject.getInt("type");
                           sharedPostMedia.path = sharedMediaObject.getString("path");
                           sharedMedia.add(sharedPostMedia);
                        }

                        sharedPost.media = sharedMedia;
                     }

                     post.sharedPost = sharedPost;
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }

               AppUtils.log("id=" + post.id + " start_from=" + fragment.pageIndex);
               // pageIndex only grows. With pageIndex 40 and posts 45 then 43, it becomes 45 and
               // stays there.
               int pageIndex = fragment.pageIndex;
               int postId = post.id;
               if (pageIndex < postId) {
                  fragment.pageIndex = postId;
               }

               posts.add(post);
            }

            // The null stays at the list's end until the next response strips it, so after each
            // page at most one null is in the list.
            posts.add((Object)null);
         }

         // Both the success path and a JSONException clear the adapter's loading flag and redraw,
         // so the flag is reset even when a page fails to parse.
         FeedController adapter = fragment.adapter;
         adapter.loading = false;
         adapter.notifyDataSetChanged();
      } catch (JSONException e) {
         e.printStackTrace();
         FeedController adapter = fragment.adapter;
         adapter.loading = false;
         adapter.notifyDataSetChanged();
      }
   }

   public PostsResponseListener(FeedFragment fragment, int start) {
      this.fragment = fragment;
      this.start = start;
   }
}
