/*
 * Handles the three buttons of the group-creation step built by CreateGroupStep4Fragment, chosen
 * by the action code given at construction. Code 0 sends the fragment's logo and banner bitmaps as
 * a CreateGroupRequest through the hosting activity's request queue while a progress dialog shows.
 * Code 1 and any other code set the fragment's pickBanner flag to true or false and open its image
 * picker; that flag later decides which bitmap the cropped image fills.
 */
package app.social;

import android.graphics.Bitmap;
import android.view.View;

import com.zendavo.Activity.CreateGroupActivity2;
import com.zendavo.Activity.GroupActivityHolder;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;

import app.handlers.CreateGroupRequest;
import app.handlers.CreateGroupResponseListener;
import app.handlers.NetworkErrorListener2;
import app.network.ApiUrls;
import app.ui.ProgressHelper;
import app.ui2.ActionDispatcher;

public final class CreateGroupClickListener implements View.OnClickListener {

    public final int action;
    public final CreateGroupStep4Fragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ActionDispatcher host = fragment.host;
                // With no host attached the click does nothing.
                if (host != null) {
                    Bitmap logo = fragment.logo, banner = fragment.banner;
                    CreateGroupActivity2 activity2 = ((GroupActivityHolder) host.target).activity;

                    ProgressHelper.show(activity2, activity2.getResources().getString(R.string.creating_group));
                    String str = ApiUrls.CREATE_GROUP_URL;
                    // Expires the cached entry for the create-group URL so the queue cannot answer
                    // this request from cache.
                    activity2.requestHelper.getRequestQueue().getCache().invalidate(str, true);

                    CreateGroupRequest stringRequest2 = new CreateGroupRequest(activity2, str,
                            new CreateGroupResponseListener(activity2), new NetworkErrorListener2(),
                            logo, banner);

                    // Implement retry policy.
                    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(200000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                    stringRequest2.setRetryPolicy(retryPolicy);
                    // Adding request to request queue.
                    activity2.requestHelper.addToRequestQueue(stringRequest2);
                }
                return;

            case 1:
                fragment.pickBanner = true;
                fragment.openImagePicker();
                return;

            default:
                fragment.pickBanner = false;
                fragment.openImagePicker();
        }
    }

    public CreateGroupClickListener(CreateGroupStep4Fragment createGroupStep4Fragment, int i) {
        action = i;
        fragment = createGroupStep4Fragment;
    }
}
