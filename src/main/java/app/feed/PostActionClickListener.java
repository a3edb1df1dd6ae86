/*
 * Handles taps on FeedAdapter rows whose items are TaggedPerson entries, choosing the behavior by
 * the action code given at construction. Both branches turn the tapped view into a position and
 * show a refresh toast when it lies past the end of the list. Code 0 opens UserProfileActivity2
 * with the entry's id under "profile_id"; every other code posts a profile action to
 * PROFILE_ACTION_URL and hands the response to a callback built from the adapter, button and
 * entry.
 */
package app.feed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.Util.App;

import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.UserSession;
import app.util.AppUtils;
import app.util.RequestUtils;
import app.model.TaggedPerson;

import java.util.HashMap;
import java.util.Map;

public final class PostActionClickListener implements  View.OnClickListener {
    public final int action;
    public final FeedAdapter adapter;

    @Override
    public void onClick(View view) {
        switch(action) {
            // Opens the profile of the tapped entry
            case 0: {
                FeedAdapter adapter = this.adapter;

                int position = RequestUtils.getPosition(view);
                // Guards against a stale position: with 3 items, position 3 is above size - 1 = 2
                // and gets the toast instead of an out-of-bounds read.
                if (position > adapter.items.size() - 1) {
                    AppUtils.showToast(adapter.context, "Please refresh page. Some error occured");
                } else {
                    Intent intent = new Intent(adapter.context, UserProfileActivity2.class);
                    intent.putExtra("profile_id", ((TaggedPerson) adapter.items.get(position)).id);
                    adapter.context.startActivity(intent);
                }
                break;
            }
            // Sends the profile request for the tapped entry
            default: {
                FeedAdapter adapter = this.adapter;

                int position = RequestUtils.getPosition(view);
                if (position > adapter.items.size() - 1) {
                    AppUtils.showToast(adapter.context, "Please refresh page. Some error occured");
                } else {
                    TaggedPerson model = (TaggedPerson) adapter.items.get(position);
                    // The clicked view is itself the action button, so it must be a TextView for
                    // this cast to succeed.
                    TextView button = (TextView) view;

                    App app = adapter.app;
                    try {
                        // The button is disabled before the request so repeated taps cannot resend
                        // it; this method re-enables it only when building or sending throws.
                        button.setEnabled(false);
                        String url = ApiUrls.PROFILE_ACTION_URL;
                        ApiRequest apiRequest = new ApiRequest(adapter.context, url);
                        Map<String, String> params = new HashMap<>();
                        params.put("package", app.getPackageName());
                        params.put("key", app.getHashKey());
                        // String concatenation turns the ids into the String values the params map
                        // requires.
                        params.put("userid", "" + UserSession.getUserId());
                        params.put("profile_id", "" + model.id);
                        params.put("accessToken", UserSession.getAccessToken());
                        apiRequest.params = params;
                        com.facebook.d0_2 callback = new com.facebook.d0_2(adapter, button, model, 18);

                        apiRequest.send(callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        button.setEnabled(true);
                    }
                }
                break;
            }
        }
    }

    public PostActionClickListener(FeedAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }
}
