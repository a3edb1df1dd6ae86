package app.social;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.model.Group;

/**
 * Refills owner.groups from a "groups" array. Unlike SuggestedGroupsListener, it reads no "cover"
 * field.
 */
public final class GroupsResponseListener3 implements Response.Listener<String> {
   public final ProfileFragment owner;
   public GroupsResponseListener3(ProfileFragment profileFragment0) {
      owner = profileFragment0;
   }

   @Override
   public void onResponse(String s) {
      try {
         StringBuilder stringBuilder0 = new StringBuilder();
         stringBuilder0.append("suggested=");
         stringBuilder0.append(s);
         Log.d("Response", stringBuilder0.toString());
         JSONObject jResult = new JSONObject(s);
         if(!jResult.getString("status").equals("success")) {
            return;
         }

         JSONArray ja = jResult.getJSONArray("groups");
         ArrayList parsed = new ArrayList();
         for(int i = 0; i < ja.length(); ++i) {
            JSONObject jSONObject0 = ja.getJSONObject(i);
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append("");
            stringBuilder1.append(jSONObject0);
            Log.d("response3", stringBuilder1.toString());
            Group group0 = new Group();
            group0.id = jSONObject0.getInt("id");
            group0.name = jSONObject0.getString("group_name");
            group0.logo = jSONObject0.getString("logo");
            group0.memberCount = jSONObject0.getInt("members");
            parsed.add(group0);
         }
         // Replaced only once every entry parses, so a bad reply keeps the previous list.
         owner.suggestedPagesList.clear();
         owner.suggestedPagesList.addAll(parsed);

         // The section is only ever made visible here. An empty result leaves its current
         // visibility unchanged.
         if(owner.suggestedPagesList.size() > 0) {
            owner.viewBinding.suggestedGroupsLayout.setVisibility(View.VISIBLE);
         }

         // Skipped when a field is missing; the list is then unchanged.
         owner.suggestedPagesAdapter.notifyDataSetChanged();
      }
      catch(JSONException jSONException0) {
         jSONException0.printStackTrace();
      }
   }
}
