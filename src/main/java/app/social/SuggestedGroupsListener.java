/*
 * Parses a suggested-groups reply into the Group list it was given. On success it clears that list
 * and adds one Group per array entry, with id, name, logo, cover and member count. No adapter is
 * notified here.
 */
package app.social;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.Group;

public final class SuggestedGroupsListener implements Response.Listener<String> {
   /**
    * Filled in place, so whoever passed the list sees the new groups through the same object.
    */
   public final ArrayList groups;
   public SuggestedGroupsListener(ArrayList list) {
      groups = list;
   }

   @Override
   public void onResponse(String s) {
      try {
         Log.d("Response", "suggested=" + s);
         JSONObject jResult = new JSONObject(s);
         if(jResult.getString("status").equals("success")) {
            JSONArray ja = jResult.getJSONArray("groups");
            // Cleared before parsing, so an entry that fails to parse leaves only the groups that
            // came before it.
            this.groups.clear();
            for(int i = 0; i < ja.length(); ++i) {
               JSONObject item = ja.getJSONObject(i);
               Log.d("response3", String.valueOf(item));
               Group group = new Group();
               group.id = item.getInt("id");
               group.name = item.getString("group_name");
               group.logo = item.getString("logo");
               group.cover = item.getString("cover");
               group.memberCount = item.getInt("members");
               this.groups.add(group);
            }
         }
      }
      catch(JSONException e) {
         // A non-success status or a parse error leaves the list as described above, with nothing
         // logged except the printed stack trace.
         e.printStackTrace();
      }
   }
}
