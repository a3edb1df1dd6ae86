/*
 * Collects the taps on the three buttons of the page-creation step: finish, pick a logo and pick a
 * banner. CreatePageFragment creates one instance per button with a fixed action code, and onClick
 * switches on that code. Finishing uploads the bitmaps the fragment kept from earlier picks as a
 * single Volley request sent through the hosting activity. Picking sets the fragment's isLogoPick
 * flag and then calls pickImage.
 */
package app.social;

import android.graphics.Bitmap;
import android.view.View;

import app.network.ApiUrls;
import app.handlers.ApiErrorHandler;
import app.handlers.CreatePageRequest;
import app.handlers.CreatePageResponseListener;
import app.ui.ProgressHelper;
import app.util.TaskDispatcher;

import com.zendavo.Activity.CreatePageActivity;
import com.zendavo.Activity.CreatePageCallback;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

public final class CreatePageClickListener implements View.OnClickListener {
    /**
     * 0 finishes, 1 picks the logo, and any other value picks the banner; the fragment passes 2
     * for the banner button.
     */
    public final int action;
    public final CreatePageFragment fragment;

    public CreatePageClickListener(CreatePageFragment createPageFragment, int action) {
        this.action = action;
        this.fragment = createPageFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CreatePageFragment createPageFragment = this.fragment;
        switch (action) {
            case 0:
                // Finish: upload the selected logo and banner to create the page
                TaskDispatcher taskDispatcher = createPageFragment.user;
                // With no user dispatcher the tap does nothing, because the activity is only
                // reached through its target, cast to CreatePageCallback.
                if (taskDispatcher != null) {
                    // Either bitmap is still null if its crop never finished, and it is passed on
                    // as it is.
                    Bitmap logo = createPageFragment.logoBitmap;
                    Bitmap banner = createPageFragment.bannerBitmap;
                    CreatePageActivity createPageActivity = ((CreatePageCallback) taskDispatcher.target).activity;
                    ProgressHelper.show(createPageActivity, createPageActivity.getResources().getString(R.string.creating_page));
                    String url = ApiUrls.createPageUrl;
                    // Marks any cached entry for this URL as fully expired (fullExpire true), so a
                    // cached reply is not served in place of this upload's reply.
                    createPageActivity.volleyHelper.getRequestQueue().getCache().invalidate(url, true);
                    Request request = new CreatePageRequest(createPageActivity, url, new CreatePageResponseListener(createPageActivity), new ApiErrorHandler(), logo, banner);
                    // The first attempt gets 200000 ms (200 s) and there is one retry; under
                    // Volley's policy a backoff multiplier of 1.0 doubles the timeout, so the
                    // retry gets 400 s.
                    request.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));
                    createPageActivity.volleyHelper.addToRequestQueue(request);
                    return;
                }
                return;
            case 1:
                // The flag must be set before pickImage, because the image arrives later in
                // onActivityResult, and that method reads the flag to choose between logo and
                // banner cropping.
                createPageFragment.isLogoPick = true;
                createPageFragment.pickImage();
                return;
            default:
                createPageFragment.isLogoPick = false;
                createPageFragment.pickImage();
                return;
        }
    }
}
