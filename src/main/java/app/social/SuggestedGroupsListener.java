package app.social;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.Group;

/**
 * Fills the given list from a "groups" array. The list is cleared only once status is "success"
 * and the array is present.
 */
public final class SuggestedGroupsListener implements Response.Listener<String> {
   public final ArrayList groups;
   public SuggestedGroupsListener(ArrayList arrayList0) {
      groups = arrayList0;
   }

   @Override
   public void onResponse(String s) {
      try {
         StringBuilder stringBuilder0 = new StringBuilder();
         stringBuilder0.append("suggested=");
         stringBuilder0.append(s);
         Log.d("Response", stringBuilder0.toString());
         JSONObject jResult = new JSONObject(s);
         if(jResult.getString("status").equals("success")) {
            JSONArray ja = jResult.getJSONArray("groups");
            // A non-success status or a missing "groups" key leaves the previous contents
            // untouched.
            this.groups.clear();
            for(int i = 0; i < ja.length(); ++i) {
               JSONObject jSONObject0 = ja.getJSONObject(i);
               StringBuilder stringBuilder1 = new StringBuilder();
               stringBuilder1.append("");
               stringBuilder1.append(jSONObject0);
               Log.d("response3", stringBuilder1.toString());
               Group group0 = new Group();
               // Any missing field throws JSONException, which stops the loop and keeps the groups
               // read so far.
               group0.id = jSONObject0.getInt("id");
               group0.name = jSONObject0.getString("group_name");
               group0.logo = jSONObject0.getString("logo");
               group0.cover = jSONObject0.getString("cover");
               group0.memberCount = jSONObject0.getInt("members");
               this.groups.add(group0);
            }
         }
      }
      catch(JSONException jSONException0) {
         jSONException0.printStackTrace();
      }
   }
}
