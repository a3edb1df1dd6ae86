/*
 * Turns a category-list response string into Category objects for the step-two page-creation
 * fragment. On a "success" status it rebuilds the fragment's categories list from the "categories"
 * array and then calls setupChipsLayout; any other status does nothing.
 */
package app.social;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.Category;
import app.util.AppUtils;

public final class CategoriesListener implements Response.Listener {
   public final CreatePageStep2Fragment fragment;

   public CategoriesListener(CreatePageStep2Fragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResponse(Object response) {
      String body = (String) response;
      CreatePageStep2Fragment page = this.fragment;
      AppUtils.log("pagetyperesponse" + body);

      try {
         JSONObject json = new JSONObject(body);
         if(json.getString("status").equals("success")) {
            // The value is read as a string and parsed again, which accepts either a real JSON
            // array or an array encoded as a JSON string.
            String categoriesJson = json.getString("categories");
            JSONArray array = new JSONArray(categoriesJson);
            // The list is replaced before the loop, so an element missing "id" or "cat_name"
            // leaves a partial list and skips setupChipsLayout.
            page.categories = new ArrayList<>();

            for(int i = 0; i < array.length(); ++i) {
               JSONObject categoryJson = array.getJSONObject(i);
               Log.d("response3", "" + categoryJson);
               Category category = new Category();
               category.id = categoryJson.getInt("id");
               category.name = categoryJson.getString("cat_name");
               page.categories.add(category);
            }

            page.setupChipsLayout();
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }
}
