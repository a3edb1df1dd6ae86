/*
 * Handles the suggested-groups reply for a ProfileFragment. A reply whose status is success has
 * its groups array parsed into Group objects. Those replace the fragment's suggestedPagesList, the
 * suggested layout is shown when the list is not empty, and the adapter is notified.
 */
package app.social;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.model.Group;

public final class GroupsResponseListener3 implements Response.Listener<String> {
   public final ProfileFragment owner;
   public GroupsResponseListener3(ProfileFragment fragment) {
      owner = fragment;
   }

   @Override
   public void onResponse(String s) {
      try {
         Log.d("Response", "suggested=" + s);
         JSONObject jResult = new JSONObject(s);
         // Any other status returns without touching the list, the layout or the adapter.
         if(!jResult.getString("status").equals("success")) {
            return;
         }

         JSONArray ja = jResult.getJSONArray("groups");
         ArrayList parsed = new ArrayList();
         for(int i = 0; i < ja.length(); ++i) {
            JSONObject item = ja.getJSONObject(i);
            Log.d("response3", String.valueOf(item));
            Group group = new Group();
            group.id = item.getInt("id");
            group.name = item.getString("group_name");
            group.logo = item.getString("logo");
            group.memberCount = item.getInt("members");
            parsed.add(group);
         }
         // Replaced only once every entry parses, so a bad reply keeps the previous list.
         owner.suggestedPagesList.clear();
         owner.suggestedPagesList.addAll(parsed);

         // This only ever makes the layout visible. An empty reply leaves the layout in whatever
         // state it was already in.
         if(owner.suggestedPagesList.size() > 0) {
            owner.viewBinding.suggestedGroupsLayout.setVisibility(View.VISIBLE);
         }

         // Skipped when a field is missing; the list is then unchanged.
         owner.suggestedPagesAdapter.notifyDataSetChanged();
      }
      catch(JSONException e) {
         // Parse errors are printed and nothing else; the UI stays as it was.
         e.printStackTrace();
      }
   }
}
