/*
 * Handles a suggested-crops response for the profile screen. On a "success" status it refills the
 * static ProfileFragment.cachedItems with CropItem entries and shows them in a horizontal list
 * through a new MultiViewAdapter. It then sets the add button and title text and makes the crops
 * section visible. Any other status or a parse error leaves the section unchanged.
 */
package app.social;

import android.view.View;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendavo.R;
import com.android.volley.Response;

import app.feed.MultiViewAdapter;
import app.model.CropItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SuggestedCropsListener implements Response.Listener {
   public final ProfileFragment fragment;

   @Override
   public final void onResponse(Object response) {
      String body = (String) response;
      ProfileFragment profile = this.fragment;

      try {
         Log.d("Response", "suggested=" + body);
         JSONObject json = new JSONObject(body);
         if(json.getString("status").equals("success")) {
            // getJSONArray needs a real array here; a string or null "crops" value throws and
            // skips the whole update.
            JSONArray crops = json.getJSONArray("crops");
            // cachedItems is static, so clearing it empties the list for every ProfileFragment
            // that holds it, not just this one.
            ProfileFragment.cachedItems.clear();

            for(int i = 0; i < crops.length(); ++i) {
               JSONObject cropJson = crops.getJSONObject(i);
               CropItem crop = new CropItem();
               crop.id = cropJson.getInt("id");
               crop.name = cropJson.getString("name");
               crop.image = cropJson.getString("image");
               ProfileFragment.cachedItems.add(crop);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(profile.getActivity(), LinearLayoutManager.HORIZONTAL, false);
            profile.viewBinding.cropsList.setHasFixedSize(false);
            profile.viewBinding.cropsList.setLayoutManager(layoutManager);
            // The adapter is given the shared static list itself, so later changes to cachedItems
            // affect this list's contents.
            ArrayList items = ProfileFragment.cachedItems;
            MultiViewAdapter adapter = new MultiViewAdapter(profile.getActivity(), items, 6, 0);
            profile.viewBinding.cropsList.setAdapter(adapter);
            // Zero crops shows the plain add label; one or more switches the label to add more.
            if(items.size() > 0) {
               profile.viewBinding.addCropButton.setText(R.string.add_more);
            } else {
               profile.viewBinding.addCropButton.setText(R.string.add);
            }

            // The title wording depends only on isOwnProfile; the crop data is the same either
            // way.
            if(profile.isOwnProfile) {
               profile.viewBinding.cropsTitle.setText(R.string.my_crops);
            } else {
               profile.viewBinding.cropsTitle.setText(R.string.crops);
            }

            // The section is revealed only after a successful parse, so failed requests keep it in
            // its previous visibility.
            profile.viewBinding.cropsLayout.setVisibility(View.VISIBLE);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   public SuggestedCropsListener(ProfileFragment fragment) {
      this.fragment = fragment;
   }
}
