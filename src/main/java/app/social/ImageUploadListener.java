/*
 * Handles the reply to an image upload from ProfileFragment; the flag given at construction says
 * whether the upload was the profile photo or the cover. After ProgressHelper.dismiss, the raw
 * response bytes are read as JSON. On success, the returned url is stored on the fragment's
 * followState, and either the photo view is updated or dataSource is asked to load the cover. A
 * logout status clears the session, and any other status shows the server's message or a default
 * failure text.
 */
package app.social;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;

import app.network.ApiUrls;
import app.network.UserSession;
import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class ImageUploadListener implements Response.Listener {
    /**
     * false means the profile photo, true means the cover image.
     */
    public final boolean isSecondaryImage;
    public final ProfileFragment fragment;

    public ImageUploadListener(ProfileFragment profileFragment, boolean isSecondaryImage) {
        this.fragment = profileFragment;
        this.isSecondaryImage = isSecondaryImage;
    }

    public final void onResponse(Object obj) {
        NetworkResponse networkResponse = (NetworkResponse) obj;
        boolean secondaryImage = this.isSecondaryImage;
        ProfileFragment profileFragment = this.fragment;

        // The body bytes are decoded with the platform's default charset.
        String str = new String(networkResponse.data);
        ProgressHelper.dismiss();
        // Set once the success toast has been shown, so the catch below does not add a failure
        // toast on top of it.
        boolean uploaded = false;
        try {
            AppUtils.log("response=".concat(str));
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                AppUtils.showToast(profileFragment.getActivity(), profileFragment.getString( R.string.image_has_been_uploaded));
                uploaded = true;
                if (!secondaryImage) {
                    profileFragment.followState.profile =  jsonObject.getString("url");
                    // The returned url goes to both followState and UserSession, so the stored
                    // profile matches the one the view shows.
                    UserSession.setProfile(jsonObject.getString("url"));
                    // The relative url is joined to IMAGE_BASE_URL; for example, a url of a.jpg
                    // becomes IMAGE_BASE_URL followed by a.jpg.
                    String str2 = ApiUrls.IMAGE_BASE_URL + profileFragment.followState.profile;
                    try {
                        // An empty url or the text "null" shows the photo with an empty address
                        // rather than the bare base url.
                        if (profileFragment.followState.profile == null || profileFragment.followState.profile.equals("null") || profileFragment.followState.profile.isEmpty()) {
                            profileFragment.viewBinding.photoView.setAvatar(profileFragment.followState.name, "");
                        } else {
                            profileFragment.viewBinding.photoView.setAvatar(profileFragment.followState.name, str2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    profileFragment.followState.cover =  jsonObject.getString("url");
                    // When dataSource is null, only followState.cover changes.
                    if (profileFragment.dataSource != null) {
                        profileFragment.dataSource.loadProfileImage(profileFragment.followState.cover);
                    }
                }
            } else if (jsonObject.getString("status").equalsIgnoreCase("logout")) {
                App.clearSession();
            } else {
                // The server's message is used when present; otherwise the unable_to_upload text
                // is shown.
                AppUtils.showToast(profileFragment.getActivity(), jsonObject.optString("message",  profileFragment.getString( R.string.unable_to_upload)));
            }
        } catch (Exception e) {
            // A body that is not JSON or has no status shows the failure toast. A missing url
            // after a success status leaves the success toast shown.
            e.printStackTrace();
            // isAdded guards getString, which needs the fragment to be attached to a context.
            if (!uploaded && profileFragment.isAdded()) {
                AppUtils.showToast(profileFragment.getActivity(), profileFragment.getString(R.string.unable_to_upload));
            }
        }

    }
}
