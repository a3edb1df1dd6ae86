/*
 * Click handler for InviteAdapter rows, with its behavior chosen by the action code fixed at
 * construction. Code 0 opens UserProfileActivity2 for the FollowState at the clicked row, passing
 * its id through RequestUtils.putIdExtra under the key profile_id. Any other code sends an
 * invitation for that row's id. It goes to the page invite URL when the adapter's hasMore flag is
 * true and to the group invite URL otherwise, and PageRequestCallback handles the reply.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import app.util.RequestUtils;
import app.model.FollowState;
import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.UserSession;
import app.util.AppUtils;

import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.Util.App;

import java.util.HashMap;
import java.util.List;

public final class PageActionClickListener implements View.OnClickListener {

    public final int action;
    public final InviteAdapter owner;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The row index comes from the clicked view through RequestUtils.getPosition. An
                // index past the end, such as 5 in a list of 5 items, shows a toast instead of
                // reading out of range.
                int position = RequestUtils.getPosition(view);
                if (position > this.owner.items.size() - 1) {
                    AppUtils.showToast(this.owner.context, "Please refresh page. Some error occured");
                    return;
                } else {
                    Intent i = new Intent(this.owner.context, UserProfileActivity2.class);
                    RequestUtils.putIdExtra(new StringBuilder(), ((FollowState) this.owner.items.get(position)).id, "", i, "profile_id");
                    this.owner.context.startActivity(i);
                    return;
                }
            default:
                int position2 = RequestUtils.getPosition(view);
                if (position2 > this.owner.items.size() - 1) {
                    AppUtils.showToast(this.owner.context, "Please refresh page. Some error occured");
                    return;
                } else {
                    InviteAdapter addEmployeesAdapter = this.owner;
                    // The adapter's userId is what the request sends as page_id or group_id.
                    String l = addEmployeesAdapter.userId;
                    List items = addEmployeesAdapter.items;
                    App app = addEmployeesAdapter.app;
                    if (this.owner.hasMore) {
                        try {
                            // Disabling the view blocks repeat taps while the request is in
                            // flight. The callback re-enables it on success or failure, and the
                            // catch does so if the request cannot be built or sent.
                            view.setEnabled(false);
                            ApiRequest a1 = new ApiRequest(this.owner.context, ApiUrls.invitePageUrl);
                            HashMap hashMap = new HashMap();
                            hashMap.put("package", app.getPackageName());
                            hashMap.put("key", app.getHashKey());
                            // Appending to an empty string turns the user id into text.
                            hashMap.put("userid", UserSession.getUserId() + "");
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("");
                            sb2.append(((FollowState) items.get(position2)).id);
                            hashMap.put("profile_id", sb2.toString());
                            hashMap.put("page_id", l);
                            hashMap.put("accessToken", UserSession.getAccessToken());
                            a1.params = hashMap;
                            // The last argument 0 picks the callback's first branch;
                            // PageRequestCallback runs the same steps for codes 0 and 1.
                            a1.send(new PageRequestCallback(this.owner, view, position2, 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.setEnabled(true);
                        }
                    } else {
                        try {
                            view.setEnabled(false);
                            // Same request as the page branch, but sent to the group invite URL
                            // with group_id and callback code 1.
                            ApiRequest a2 = new ApiRequest(this.owner.context, ApiUrls.inviteGroupUrl);
                            HashMap hashMap2 = new HashMap();
                            hashMap2.put("package", app.getPackageName());
                            hashMap2.put("key", app.getHashKey());
                            hashMap2.put("userid", UserSession.getUserId() + "");
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append("");
                            sb3.append(((FollowState) items.get(position2)).id);
                            hashMap2.put("profile_id", sb3.toString());
                            hashMap2.put("group_id", l);
                            hashMap2.put("accessToken", UserSession.getAccessToken());
                            a2.params = hashMap2;
                            a2.send(new PageRequestCallback(this.owner, view, position2, 1));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            view.setEnabled(true);
                        }
                    }
                }
        }
    }

    public PageActionClickListener(InviteAdapter groupListAdapter, int position) {
        this.action = position;
        this.owner = groupListAdapter;
    }
}
