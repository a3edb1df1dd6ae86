/*
 * Handles the server reply to a group image upload, where isBanner picks whether the returned path
 * replaces the group's profile image or its banner. The progress dialog is closed first, then the
 * JSON status decides the branch. On success the url is stored on the activity's group and the
 * avatar or banner view is updated. A logout status calls App.logout, and any other status shows
 * the server's message or a default failure text.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.ViewGroupActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import app.network.ApiUrls;
import app.util.AppUtils;
import app.ui.ProgressHelper;

public final class ImageUploadResponseListener2 implements Response.Listener<NetworkResponse> {

    // Variables
    public final ViewGroupActivity activity;
    public final boolean isBanner;

    public ImageUploadResponseListener2(ViewGroupActivity activity, boolean isBanner)
    {
        this.activity =  activity;
        this.isBanner = isBanner;
    }

    @Override
    public final void onResponse(NetworkResponse response) {

        // The raw bytes are decoded with the platform's default charset.
        String responseString = new String(response.data);
        ProgressHelper.dismiss();
        boolean uploaded = false;
        try {
            AppUtils.log("response=" + responseString);

            JSONObject jResponse = new JSONObject(responseString);
            String status = jResponse.getString("status");

            if (status.equalsIgnoreCase("success"))
            {
                // success
                AppUtils.showToast(this.activity, this.activity.getString(R.string.image_has_been_uploaded));
                // This flag is set right after the success toast, so an exception thrown later
                // does not add a failure toast on top of it.
                uploaded = true;

                String path = null;

                if (!this.isBanner) // profile pic
                {
                    this.activity.group.image = jResponse.getString("url");
                    // The path is built before the checks below. getString turns a JSON null into
                    // the text "null", which is why that string is compared. In that case this
                    // path is not used and the avatar gets an empty path.
                    path = (ApiUrls.IMAGE_BASE_URL + this.activity.group.image);

                    if (this.activity.group.image != null && !this.activity.group.image.equals("null") && !this.activity.group.image.isEmpty())
                        this.activity.binding.avatarView.setAvatar(this.activity.group.name, path);
                    else
                        this.activity.binding.avatarView.setAvatar(this.activity.group.name, "");
                }
                else
                {
                    this.activity.group.banner = jResponse.getString("url");
                    path = (ApiUrls.IMAGE_BASE_URL + this.activity.group.banner);

                    // There is no else branch, so an empty or "null" banner url leaves the current
                    // banner image and hint as they were.
                    if (!this.activity.group.banner.equals("null") && !this.activity.group.banner.isEmpty())
                    {
                        Picasso.get().load(path).placeholder(R.drawable.blank_banner).error(R.drawable.blank_banner).into(this.activity.binding.bannerImage);
                        this.activity.binding.bannerHint.setVisibility(View.GONE);
                    }
                }
            }
            else if (jResponse.getString("status").equalsIgnoreCase("logout"))
            {
                // logout
                App.logout();
            }
            else
            {
                // failed
                AppUtils.showToast(this.activity, jResponse.optString("message",this.activity.getString(R.string.unable_to_upload)));
            }
        }
        catch (Exception e)
        {
            // A body that is not JSON or has no status shows the failure toast. A missing field
            // after a success status leaves the success toast shown but the image unchanged.
            e.printStackTrace();
            if (!uploaded)
            {
                AppUtils.showToast(this.activity, this.activity.getString(R.string.unable_to_upload));
            }
        }
    }
}
