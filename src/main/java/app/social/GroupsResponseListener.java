/*
 * Parses the group-list reply for a GroupsFragment into Group objects in its groupList. It first
 * stops the refresh spinner and hides progress, whatever the reply. When the status is success, it
 * clears groupList if loading is set. It then either shows a no-groups text chosen by myGroups, or
 * hides that text and appends one Group per array entry, calling showContent and refresh on the
 * adapter.
 */
package app.social;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.R;
import com.android.volley.Response;

import app.model.Group;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupsResponseListener implements Response.Listener {
    public final GroupsFragment fragment;

    public GroupsResponseListener(GroupsFragment groupsFragment) {
        this.fragment = groupsFragment;
    }

    public final void onResponse(Object obj) {
        JSONObject jsonObject;
        GroupsFragment groupsFragment = this.fragment;
        ((SwipeRefreshLayout) groupsFragment.binding.refreshLayout).setRefreshing(false);
        ((ProgressBar)  groupsFragment.binding.progress).setVisibility( View.GONE);
        try {
            jsonObject = new JSONObject((String) obj);
            if (jsonObject.getString("status").equals("success")) {
                // loading marks a fresh load: the old groups are dropped and the flag is reset;
                // otherwise new groups are appended.
                if (groupsFragment.loading) {
                    groupsFragment.groupList.clear();
                    groupsFragment.loading = false;
                }

                String string = jsonObject.getString("groups");
                // The literal text null means there are no groups; the empty text is shown only if
                // groupList is already empty.
                if (string.equalsIgnoreCase("null")) {
                    if (groupsFragment.groupList.size() == 0) {
                        ((TextView)  groupsFragment.binding.noDataText).setVisibility( View.VISIBLE);
                        // myGroups picks between the no_groups and no_followed_group messages.
                        if (groupsFragment.myGroups) {
                            ((TextView)  groupsFragment.binding.noDataText).setText( groupsFragment.getResources().getString(R.string.no_groups));
                        } else {
                            ((TextView)  groupsFragment.binding.noDataText).setText( groupsFragment.getResources().getString(R.string.no_followed_group));
                        }
                    }
                } else {

                    ((TextView)  groupsFragment.binding.noDataText).setVisibility( View.GONE);

                    // A bad entry ends the loop with earlier groups already added; the adapter
                    // still shows them, and the outer catch refreshes it.
                    JSONArray jsonArray = new JSONArray(string);
                    // The inner catch calls showContent before rethrowing, so showContent runs on
                    // both the normal path and the failing path.
                    try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        Log.d("response3", "" + item);
                        Group group = new Group();
                        // id and members are read with getInt; a value that is not a number makes
                        // getInt throw and ends the loop.
                        group.id = item.getInt("id");
                        group.name = item.getString("group_name");
                        group.logo = item.getString("logo");
                        group.memberCount = item.getInt("members");
                        groupsFragment.groupList.add(group);
                    }
                    } catch (JSONException e) {
                        groupsFragment.groupsAdapter.showContent();
                        throw e;
                    }
                    groupsFragment.groupsAdapter.showContent();
                }
                // Runs for both the null case and the array case, but not when the status is
                // anything other than success.
                groupsFragment.groupsAdapter.refresh();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Covers a bad entry and a list already cleared (loading) when "groups" itself
            // fails to parse.
            groupsFragment.groupsAdapter.refresh();

        }
    }
}
