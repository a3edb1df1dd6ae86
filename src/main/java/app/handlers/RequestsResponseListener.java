/*
 * Appends one page of group join requests to the RequestsActivity list. Each entry of the requests
 * array becomes a GroupMember; after that the adapter's loading state is cleared and the list is
 * redrawn. Unlike the followers handler, it does not clear the list, so each reply adds to what is
 * already there.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.RequestsActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.GroupMember;
import app.util.AppUtils;

public final class RequestsResponseListener implements Response.Listener {
    public final RequestsActivity activity;

    @Override
    public final void onResponse(Object response) {
        String response2 = (String) response;
        RequestsActivity requestsActivitys = activity;
        SwipeRefreshLayout swipeRefreshLayout = requestsActivitys.binding.swipeRefreshLayout;
        // The spinner stops before parsing, so failed replies stop it too.
        swipeRefreshLayout.setRefreshing(false);

        try {
            AppUtils.log("Responsecommentresponse=" + response2);

            JSONObject object = new JSONObject(response2);

            // Status matching is case-sensitive here, so a status of "Success" leaves the screen
            // unchanged.
            if (object.getString("status").equals("success")) {

                String _requests = object.getString("requests");

                // The text "null" means there are no requests; the empty text shows only when
                // nothing was loaded before.
                if (_requests.equalsIgnoreCase("null")) {
                    if (requestsActivitys.requests.size() == 0) {
                        requestsActivitys.binding.noRequestsText.setVisibility(View.VISIBLE);
                    }
                } else {
                    JSONArray requestsArray = new JSONArray(_requests);

                    for (int i=0; i< requestsArray.length(); i++) {

                        JSONObject obj = requestsArray.getJSONObject(i);

                        Log.d("response3", "" + obj);

                        GroupMember item = new GroupMember();

                        item.id = obj.getString("id");
                        item.userId = obj.getString("user_id");
                        item.name = obj.getString("name");
                        item.profile = obj.getString("profile");

                        requestsActivitys.requests.add(item);

                    }

                    // clearLoading runs only when an array arrived, after all its entries were
                    // appended.
                    requestsActivitys.adapter.clearLoading();

                }

                requestsActivitys.adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            // A bad entry stops the loop with the earlier entries kept and no redraw.
            e.printStackTrace();
        }
    }

    public RequestsResponseListener(RequestsActivity requestsActivity) {
        activity = requestsActivity;
    }
}
