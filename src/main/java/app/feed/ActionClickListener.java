/*
 * Handles taps on rows of a MultiTypeAdapter whose items are GroupMember entries, and picks its
 * action from the mode given at construction. Both paths first turn the tapped view into a list
 * position through getPosition and reject positions past the end of adapter.items. Mode 0 opens
 * UserProfileActivity2 for the member's userId. Any other mode posts the member's id and session
 * credentials to the accept-request URL, then hands the view and position to a FollowCallback.
 */
package app.feed;

import static app.util.RequestUtils.getPosition;

import android.content.Intent;
import android.view.View;

import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.Util.App;

import java.util.HashMap;

import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.UserSession;
import app.callback.FollowCallback;
import app.model.GroupMember;
import app.util.AppUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    /**
     * 0 selects opening the profile, and every other value selects the accept-request call.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        final MultiTypeAdapter adapter = this.adapter;
        switch (mode) {
            case 0:
                int position = getPosition(view);
                // A position past the last index, such as 4 when the list holds 4 items, shows a
                // toast and returns before items is read.
                if (position > adapter.items.size() - 1) {
                    AppUtils.showToast(adapter.context, "Please refresh page. Some error occured");
                    return;
                }
                Intent intent = new Intent(adapter.context, UserProfileActivity2.class);
                intent.putExtra("profile_id", ((GroupMember) adapter.items.get(position)).userId);
                adapter.context.startActivity(intent);
                break;
            default:
                int mPosition = getPosition(view);
                if (mPosition > adapter.items.size() - 1) {
                    AppUtils.showToast(adapter.context, "Please refresh page. Some error occured");
                    return;
                }
                App app = adapter.app;
                try {
                    // The view is disabled before the request is built, so further taps do nothing
                    // while the request runs; the catch below enables it again if building or
                    // sending throws.
                    view.setEnabled(false);
                    ApiRequest request = new ApiRequest(adapter.context, ApiUrls.ACCEPT_REQUEST_URL);
                    HashMap hashMap = new HashMap();
                    hashMap.put("package", app.getPackageName());
                    hashMap.put("key", app.getHashKey());
                    hashMap.put("userid", "" + UserSession.getUserId());
                    hashMap.put("request_id", "" + ((GroupMember) adapter.items.get(mPosition)).id);
                    hashMap.put("accessToken", UserSession.getAccessToken());
                    request.params = hashMap;
                    request.send(new FollowCallback(adapter, view, mPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                    view.setEnabled(true);
                }
        }
    }

    public ActionClickListener(MultiTypeAdapter multiTypeAdapter, int i) {
        this.mode = i;
        this.adapter = multiTypeAdapter;
    }
}
