package app.social;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.PageInfo;

public final class PagesListResponseListener implements Response.Listener<String> {

    public final ProfileFragment owner;
    public PagesListResponseListener(final ProfileFragment mObject) {
        this.owner = mObject;
    }

    @Override
    public final void onResponse(String str) {
        final ProfileFragment mFragment = owner;
        try {

            Log.d("Response", "suggested=" + str);
            JSONObject jsonObject = new JSONObject(str);

            String status = jsonObject.getString("status");

            if (status.equals("success")) {

                JSONArray jsonArray = jsonObject.getJSONArray("pages");

                mFragment.followingList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Log.d("response3", "" + object);
                    PageInfo obj = new PageInfo();
                    obj.id = object.getInt("id");
                    obj.name = object.getString("page_name");
                    obj.logo = object.getString("logo");
                    obj.category = object.getString("cat_name");
                    obj.followers = object.getString("followers");

                    mFragment.followingList.add(obj);
                }
                if (mFragment.followingList.size() > 0) {
                    mFragment.viewBinding.suggestedPagesLayout.setVisibility(View.VISIBLE);
                }
                mFragment.suggestedFriendsAdapter.notifyDataSetChanged();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
