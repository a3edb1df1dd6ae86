/*
 * Handles a followers-list response for the profile feed. It stops the refresh spinner and hides
 * the progress view first. On a "success" status it appends TaggedPerson rows to the fragment's
 * shared items list, which the adapter also renders. Items are cleared first when the fragment's
 * loading flag is set. A trailing null placeholder is removed. A literal "null" followers value
 * means no more rows.
 */
package app.social;

import android.view.View;
import android.util.Log;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.TaggedPerson;

public final class FollowersListener implements Response.Listener {
   public final ProfileFeedFragment fragment;

   public FollowersListener(ProfileFeedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResponse(Object response) {
      ProfileFeedFragment feed = this.fragment;
      String body = (String) response;
      ((SwipeRefreshLayout)feed.binding.swipeRefresh).setRefreshing(false);
      feed.binding.progress.setVisibility(View.GONE);

      try {
         Log.d("Response", "followersResponse=" + body);
         JSONObject json = new JSONObject(body);
         if(json.getString("status").equals("success")) {
            // The loading flag marks a fresh load, so old rows are dropped once and the flag is
            // reset for following pages.
            if(feed.loading) {
               feed.items.clear();
               feed.loading = false;
            }

            // drop the trailing loading placeholder
            if(feed.items.size() > 0 && feed.items.get(feed.items.size() - 1) == null) {
               feed.items.remove(feed.items.size() - 1);
            }

            String followers = json.getString("followers");
            // getString returns "null" when the field is JSON null, which is how an empty result
            // is detected here.
            if(followers.equalsIgnoreCase("null")) {
               // The empty view appears only if nothing was loaded before, so a later page
               // returning "null" keeps the rows already shown.
               if(feed.items.size() == 0) {
                  feed.binding.emptyView.setVisibility(View.VISIBLE);
                  ((TextView)feed.binding.emptyView).setText(feed.getResources().getString(R.string.no_Followers));
               }
            } else {
               feed.binding.emptyView.setVisibility(View.GONE);
               JSONArray array = new JSONArray(followers);

               // A follower missing any field throws here. Earlier rows stay added; the catch
               // below still notifies the adapter.
               for(int i = 0; i < array.length(); ++i) {
                  JSONObject personJson = array.getJSONObject(i);
                  Log.d("response3", "" + personJson);
                  TaggedPerson person = new TaggedPerson();
                  person.id = personJson.getString("id");
                  person.name = personJson.getString("name");
                  person.profile = personJson.getString("profile");
                  person.verified = personJson.getInt("verified");
                  person.memberType = personJson.getString("member_type");
                  // Any positive is_following count, for example 1 or 2, counts as following; 0 or
                  // a negative value does not.
                  person.following = personJson.getInt("is_following") > 0;
                  feed.items.add(person);
               }

               feed.adapter.loading = false;
            }

            // Reached only on "success"; other statuses leave the list and adapter as they were.
            feed.adapter.notifyDataSetChanged();
         }
      } catch (JSONException e) {
         e.printStackTrace();
         // Rows added before the failing element stay in items, so the adapter is still refreshed
         // to show them.
         feed.adapter.notifyDataSetChanged();
      }

   }
}
