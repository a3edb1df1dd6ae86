/*
 * Handles taps on rows of a friend-request list kept in a MultiTypeAdapter. Action 0 opens a
 * profile screen for the tapped member. Action 1 sends an accept request, and any other action
 * sends a delete request. Every path first gets the row index from RequestUtils.getPosition and
 * rejects an index past the end of adapter.items with a toast. The two network paths disable the
 * tapped view and hand it to a RemoveCallback, which enables it again when the reply arrives and
 * removes the row on success.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.Util.App;

import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.UserSession;
import app.util.RequestUtils;
import app.model.GroupMember;
import app.util.AppUtils;

import java.util.HashMap;

public final class ActionClickListener3 implements View.OnClickListener
{
    public final int action;
    public final MultiTypeAdapter adapter;

    public ActionClickListener3(MultiTypeAdapter paramFriendRequestAdapter, int paramInt)
    {
        action = paramInt;
        adapter = paramFriendRequestAdapter;

    }

    @Override
    public final void onClick(View view)
    {
        int pos;
        switch(action)
        {
            // The profile screen gets the member's userId, not the request's id, under the extra
            // key "profile_id".
            case 0:  pos = RequestUtils.getPosition(view);

                // With 3 items, a position of 3 or more shows the toast and returns before
                // items.get could throw.
                if(pos>adapter.items.size()-1){
                    AppUtils.showToast(adapter.context, "Please refresh page. Some error occured");
                    return;
                }
                Intent intent = new Intent(adapter.context, UserProfileActivity2.class);
                intent.putExtra("profile_id", ((GroupMember)adapter.items.get(pos)).userId);
                adapter.context.startActivity(intent);


                break;

            case 1:  pos = RequestUtils.getPosition(view);

                App app;
                String url;
                if(pos>adapter.items.size()-1){
                    AppUtils.showToast(adapter.context, "Please refresh page. Some error occured");
                    return;
                }
                app=adapter.app;
                try
                {
                    // Disabling the button first stops a second tap from sending a duplicate
                    // request while this one is pending.
                    view.setEnabled(false);
                    url = ApiUrls.ACCEPT_REQUEST_URL;
                    ApiRequest request = new ApiRequest(adapter.context, url);

                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("package", app.getPackageName());
                    params.put("key", app.getHashKey());
                    params.put("userid", "" + UserSession.getUserId());

                    // request_id is read at send time. RemoveCallback later removes the item that
                    // was at this position, even if earlier rows were removed meanwhile.
                    params.put("request_id", ((GroupMember) adapter.items.get(pos)).id + "");
                    params.put("accessToken", UserSession.getAccessToken());
                    request.params = params;
                    // The callback reads the item at pos when it is built, so pos must still be in
                    // range here, which the check above ensures from the upper side.
                    RemoveCallback rs = new RemoveCallback(adapter, view, pos, 0);
                    request.send(rs);
                }catch(Exception e){
                    e.printStackTrace();
                    view.setEnabled(true);
                }
                break;

            // Any action value other than 0 or 1 takes this delete path, so an unexpected value
            // deletes rather than doing nothing.
            default:  pos = RequestUtils.getPosition(view);

                if(pos>adapter.items.size()-1){
                    AppUtils.showToast(adapter.context, "Please refresh page. Some error occured");
                    return;
                }
                App app2 = adapter.app;
                try
                {
                    view.setEnabled(false);
                    String url1 = ApiUrls.DELETE_REQUEST_URL;
                    ApiRequest request2 = new ApiRequest(adapter.context, url1);

                    HashMap<String, String> params2 = new HashMap<String, String>();
                    params2.put("package", app2.getPackageName());
                    params2.put("key", app2.getHashKey());
                    params2.put("userid", "" + UserSession.getUserId());

                    params2.put("request_id", "" + ((GroupMember) adapter.items.get(pos)).id);
                    params2.put("accessToken", UserSession.getAccessToken());
                    request2.params = params2;
                    // Mode 1 marks this callback as belonging to a delete, where the accept path
                    // passes 0.
                    RemoveCallback rs2 = new RemoveCallback(adapter, view, pos, 1);
                    request2.send(rs2);
                }catch(Exception e){
                    e.printStackTrace();
                    view.setEnabled(true);
                }
                break;
        }

    }
}
