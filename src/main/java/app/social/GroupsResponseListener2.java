/*
 * Parses the groups reply and fills the fragment's suggested list. Only a "success" status is
 * acted on; any other status, or a JSON error, leaves the list and adapter as they were.
 */
package app.social;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.model.Group;

public final class GroupsResponseListener2 implements Response.Listener<String> {
    public final GroupsFragment owner;

    public GroupsResponseListener2(final GroupsFragment mObject) {
        this.owner = mObject;
    }

    @Override
    public final void onResponse(String str) {
        final GroupsFragment mFragment = owner;
        try {

            Log.d("Response", "suggested=" + str);
            JSONObject jsonObject = new JSONObject(str);

            String status = jsonObject.getString("status");

            if (status.equals("success")) {

                JSONArray jsonArray = jsonObject.getJSONArray("groups");

                // Entries are collected into a separate list first, so a missing field in any
                // entry throws before suggestedList is touched and the old data stays on screen.
                List<Group> parsed = new ArrayList<Group>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Log.d("response3", "" + object);
                    Group obj = new Group();
                    obj.id = object.getInt("id");
                    obj.name = object.getString("group_name");
                    obj.logo = object.getString("logo");
                    // "members" is read as an int; a non-numeric value throws and discards the
                    // whole reply.
                    obj.memberCount = object.getInt("members");
                    obj.cover = object.getString("cover");

                    parsed.add(obj);
                }
                mFragment.suggestedList.clear();
                mFragment.suggestedList.addAll(parsed);

                // The layout is only ever shown here, never hidden, so an empty reply keeps
                // whatever visibility it already had.
                if (mFragment.suggestedList.size() > 0) {
                    ((LinearLayout) mFragment.binding.q).setVisibility(View.VISIBLE);
                }
                mFragment.suggestedAdapter.notifyDataSetChanged();

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
