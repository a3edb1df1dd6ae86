/*
 * Handles the server reply to a page image upload, and the isBanner flag chosen at construction
 * decides which picture it updates. On success the returned path is stored on the activity's page
 * as its logo or cover image and shown in the avatar or banner view. A logout status clears the
 * session, and other statuses show the server message. The uploaded flag links the try block to
 * the catch, so the catch adds a failure toast only when no success toast was shown.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import com.zendavo.Activity.ViewPageActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.views.AvatarView;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.network.ApiUrls;
import app.util.AppUtils;

public final class ImageUploadResponseListener implements Response.Listener {
    public final boolean isBanner;
    public final ViewPageActivity activity;

    @Override
    public final void onResponse(Object response) {
        // The bytes are decoded with the platform default charset.
        String response2 = new String(((NetworkResponse) response).data);

        // Closing the dialog before parsing means it closes even if the body is not JSON.
        ProgressHelper.dismiss();

        ViewPageActivity viewPageActivitys = activity;
        boolean uploaded = false;
        try {
            AppUtils.log("response=" + response2);

            JSONObject object = new JSONObject(response2);

            if (object.getString("status").equalsIgnoreCase("success")) {

                AppUtils.showToast(viewPageActivitys, viewPageActivitys.getString(R.string.image_has_been_uploaded));
                uploaded = true;

                if (!isBanner) {

                    viewPageActivitys.page.logo = String.valueOf(object.getString("url"));

                    // No separator is added, so the stored path must fit directly after
                    // IMAGE_BASE_URL.
                    String profileImageUrl = ApiUrls.IMAGE_BASE_URL + viewPageActivitys.page.logo;

                    // An empty path or the text "null" gives the avatar an empty URL instead of
                    // imageBaseUrl plus the path.
                    if (viewPageActivitys.page.logo != null && !viewPageActivitys.page.logo.equals("null") && !viewPageActivitys.page.logo.isEmpty()) {
                        ((AvatarView) viewPageActivitys.binding.avatarView).setAvatar(viewPageActivitys.page.name, profileImageUrl);
                    } else {
                        ((AvatarView) viewPageActivitys.binding.avatarView).setAvatar(viewPageActivitys.page.name, "");
                    }
                } else {

                    viewPageActivitys.page.coverImg = String.valueOf(object.getString("url"));

                    String bannerImageUrl = ApiUrls.IMAGE_BASE_URL + viewPageActivitys.page.coverImg;

                    // A cover path of "null" or empty loads nothing and leaves the banner and its
                    // add-banner hint as they were.
                    if (!viewPageActivitys.page.coverImg.equals("null") && !viewPageActivitys.page.coverImg.isEmpty()) {
                        // The blank banner drawable shows while loading and when the load fails.
                        Picasso.get().load(bannerImageUrl).placeholder(R.drawable.blank_banner)
                                .error(R.drawable.blank_banner)
                                .into((ImageView) viewPageActivitys.binding.bannerImageView);
                        viewPageActivitys.binding.addBannerText.setVisibility(View.GONE);
                    }
                }

            } else {

                // A logout status clears the session without showing any toast.
                if (object.getString("status").equalsIgnoreCase("logout")) {
                    viewPageActivitys.app.getClass();
                    App.clearSession();
                } else {
                    String message = object.optString("message", viewPageActivitys.getString(R.string.unable_to_upload));
                    AppUtils.showToast(viewPageActivitys, message);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A body that is not JSON or has no status shows the failure toast. A missing url
            // after a success status leaves the success toast shown but the picture unchanged.
            if (!uploaded) {
                AppUtils.showToast(viewPageActivitys, viewPageActivitys.getString(R.string.unable_to_upload));
            }
        }
    }

    public ImageUploadResponseListener(ViewPageActivity viewPageActivity, boolean z) {
        this.activity = viewPageActivity;
        // A true flag targets the cover image and false targets the logo.
        this.isBanner = z;
    }
}
