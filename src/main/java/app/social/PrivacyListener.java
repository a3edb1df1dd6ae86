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

/**
 * Fills the privacy spinner from the "privacy_list" part of the response.
 */
public final class PrivacyListener implements Response.Listener<String> {
   public final CreateGroupStep2Fragment owner;
   public PrivacyListener(CreateGroupStep2Fragment createGroupStep2Fragment0) {
      owner = createGroupStep2Fragment0;
   }

   @Override
   public void onResponse(String s) {
      if (!owner.isAdded()) {
         return;
      }
      StringBuilder stringBuilder0 = new StringBuilder();
      stringBuilder0.append("pagetyperesponse");
      stringBuilder0.append(s);
      AppUtils.log(stringBuilder0.toString());
      try {
         JSONObject jResult = new JSONObject(s);
         if(!jResult.getString("status").equals("success")) {
            return;
         }

         // "privacy_list" is read as a string and parsed again, so it may be an array or a string
         // holding one.
         JSONArray ja = new JSONArray(jResult.getString("privacy_list"));
         owner.items = new ArrayList();
         for(int j = 0; j < ja.length(); ++j) {
            JSONObject jSONObject0 = ja.getJSONObject(j);
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append("");
            stringBuilder1.append(jSONObject0);
            Log.d("response3", stringBuilder1.toString());
            PrivacyOption privacyOption0 = new PrivacyOption();
            privacyOption0.id = jSONObject0.getInt("id");
            // "public" and "private" match in any case and show localized text. Any other name is
            // shown as sent.
            if(jSONObject0.getString("name").equalsIgnoreCase("public")) {
               privacyOption0.name = owner.getString(R.string.public_str);
            }
            else if(jSONObject0.getString("name").equalsIgnoreCase("private")) {
               privacyOption0.name = owner.getString(R.string.private_str);
            }
            else {
               privacyOption0.name = jSONObject0.getString("name");
            }
            owner.items.add(privacyOption0);
         }

         // Both onCreateView and onResume ask for the options, so a second reply replaces the first.
         owner.groups.clear();
         for(int i = 0; i < owner.items.size(); ++i) {
            owner.groups.add(((PrivacyOption)owner.items.get(i)).name.toString());
         }

         // The prompt goes in at index 0, so spinner position p maps to items.get(p - 1). For
         // example, position 2 is items[1] and position 0 is the prompt itself.
         owner.groups.add(0, owner.getResources().getString(R.string.select_privacy));
         ColoredSpinnerAdapter coloredSpinnerAdapter0 = new ColoredSpinnerAdapter(this, owner.getActivity(), owner.groups, 8);
         coloredSpinnerAdapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         ((Spinner)owner.binding.o).setAdapter(coloredSpinnerAdapter0);
      }
      catch(JSONException jSONException0) {
         jSONException0.printStackTrace();
      }
   }
}
