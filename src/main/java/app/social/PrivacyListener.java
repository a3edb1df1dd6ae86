/*
 * Fills the privacy spinner of a CreateGroupStep2Fragment from a server reply. Each option's id
 * and name are kept in owner.items. Their display names, with a select_privacy prompt placed
 * first, go into owner.groups, and a new ColoredSpinnerAdapter is set over that list.
 */
package app.social;

import android.util.Log;
import android.widget.Spinner;

import com.zendavo.R;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handlers.ColoredSpinnerAdapter;
import app.model.PrivacyOption;
import app.util.AppUtils;

public final class PrivacyListener implements Response.Listener<String> {
   public final CreateGroupStep2Fragment owner;
   public PrivacyListener(CreateGroupStep2Fragment fragment) {
      owner = fragment;
   }

   @Override
   public void onResponse(String s) {
      // getString and getResources below need an attached fragment, so a reply that arrives after
      // the fragment is detached is dropped.
      if (!owner.isAdded()) {
         return;
      }
      AppUtils.log("pagetyperesponse" + s);
      try {
         JSONObject jResult = new JSONObject(s);
         if(!jResult.getString("status").equals("success")) {
            return;
         }

         JSONArray ja = new JSONArray(jResult.getString("privacy_list"));
         // A fresh list each time, so options from an earlier reply are never kept.
         owner.items = new ArrayList();
         for(int j = 0; j < ja.length(); ++j) {
            JSONObject item = ja.getJSONObject(j);
            Log.d("response3", String.valueOf(item));
            PrivacyOption option = new PrivacyOption();
            option.id = item.getInt("id");
            // Only public and private, in any case, are replaced by localized strings; any other
            // name is shown exactly as sent.
            if(item.getString("name").equalsIgnoreCase("public")) {
               option.name = owner.getString(R.string.public_str);
            }
            else if(item.getString("name").equalsIgnoreCase("private")) {
               option.name = owner.getString(R.string.private_str);
            }
            else {
               option.name = item.getString("name");
            }
            owner.items.add(option);
         }

         // Both onCreateView and onResume ask for the options, so a second reply replaces the first.
         owner.groups.clear();
         for(int i = 0; i < owner.items.size(); ++i) {
            owner.groups.add(((PrivacyOption)owner.items.get(i)).name.toString());
         }

         // The prompt takes index 0, so spinner position k corresponds to owner.items index k - 1.
         // For example, position 1 is the first option in the reply.
         owner.groups.add(0, owner.getResources().getString(R.string.select_privacy));
         ColoredSpinnerAdapter adapter = new ColoredSpinnerAdapter(this, owner.getActivity(), owner.groups, 8);
         adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         ((Spinner)owner.binding.o).setAdapter(adapter);
      }
      catch(JSONException e) {
         e.printStackTrace();
      }
   }
}
