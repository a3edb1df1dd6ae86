package base;

import com.squareup.picasso.Picasso;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.R;

import org.json.JSONObject;

import app.network.ApiUrls;
import app.network.ResponseListener;
import app.network.UserSession;

/**
 * Receives the signed-in user's details (USER_DETAILS_URL) for HomeActivity and fills the drawer
 * header: name, member type, avatar and the follower and following counts. The name and picture
 * are kept in the session. When refreshTopBar is set, the top bar's avatar is reloaded too.
 */
public final class UserDetailsCallback implements ResponseListener {
    public final HomeActivity activity;
    public final boolean refreshTopBar;

    public UserDetailsCallback(HomeActivity activity, boolean refreshTopBar) {
        this.activity = activity;
        this.refreshTopBar = refreshTopBar;
    }

    @Override
    public final void onSuccess(String response) {
        HomeActivity a = activity;
        try {
            JSONObject object = new JSONObject(response);
            // Any status other than success leaves the header as it was.
            if (!object.getString("status").equalsIgnoreCase("success")) {
                return;
            }
            JSONObject details = object.getJSONObject("details");
            String name = details.getString("name");
            String profile = details.optString("profile", "");
            String memberTypeName = details.optString("member_type_name", "");
            UserSession.setName(name);
            UserSession.setProfile(profile);
            // The member type is shown in the header's type line, stored under "pincode" as the
            // splash and profile screens do.
            UserSession.prefs.edit().putString("pincode", memberTypeName).commit();

            a.profileImageUrl = ApiUrls.profileImageBaseUrl + profile;
            a.navName.setText(name);
            a.navType.setText(memberTypeName);
            a.navProfileIcon.setAvatar(name, profile.isEmpty() ? "" : a.profileImageUrl);
            a.followers.setText(details.optString("no_of_followers", "0"));
            a.following.setText(details.optString("no_of_following", "0"));
            if (refreshTopBar && !profile.isEmpty()) {
                Picasso.get().load(a.profileImageUrl).placeholder(R.drawable.profile)
                        .error(R.drawable.profile).into(a.profilePic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request leaves the header showing the details stored in the session.
     */
    @Override
    public final void onFailure() {
    }
}
