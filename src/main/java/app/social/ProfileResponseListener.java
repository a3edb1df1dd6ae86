/*
 * Parses the profile reply and fills ProfileFragment with it. A non-success status shows the error
 * layout with the server's message or a fallback text. Otherwise a new FollowState is built from
 * details and the top-level flags. It then drives the header texts, the avatar, the verified
 * badge, the extra loads chosen by member type, the contact or location block, the dataSource
 * callbacks and finally the follow button. A JSONException at any point shows the generic error
 * instead.
 */
package app.social;

import android.view.View;
import android.util.Log;

import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiUrls;
import app.network.UserSession;
import app.util.AppUtils;
import app.libraries.CallbackHolder;
import app.model.FollowState;

public final class ProfileResponseListener implements Response.Listener {
    public final ProfileFragment fragment;

    public ProfileResponseListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        ProfileFragment profileFragment2 = this.fragment;
        // The progress bar is hidden first, whatever the outcome.
        profileFragment2.viewBinding.progressBar.setVisibility(View.GONE);
        try {
            AppUtils.log("profileresponse=" + response);
            JSONObject jsonResponse = new JSONObject(response);
            if (!jsonResponse.getString("status").equals("success")) {
                profileFragment2.viewBinding.progressBar.setVisibility(View.GONE);
                profileFragment2.viewBinding.errorLayout.setVisibility(View.VISIBLE);
                // optString falls back to the localized unable-to-load text when the reply carries
                // no message.
                profileFragment2.viewBinding.errorText.setText(jsonResponse.optString("message", profileFragment2.getString(R.string.unable_to_load_details)));
                return;
            } else if (jsonResponse.getString("details") == null) {
                profileFragment2.viewBinding.progressBar.setVisibility(View.GONE);
                profileFragment2.viewBinding.errorLayout.setVisibility(View.VISIBLE);
                profileFragment2.viewBinding.errorText.setText(jsonResponse.optString("message", profileFragment2.getString(R.string.unable_to_load_details)));
                return;
            } else {
                JSONObject details = jsonResponse.getJSONObject("details");
                Log.d("response3", "" + details);
                // followState is replaced before parsing, so an exception further down leaves it
                // partly filled.
                profileFragment2.followState = new FollowState();
                // getString, getInt and getBoolean throw when a key is missing, which sends the
                // whole reply to the catch. Only mobile_no, email and is_friend are read with opt
                // calls and have defaults.
                profileFragment2.followState.id = details.getInt("id");
                profileFragment2.followState.name = details.getString("name");
                profileFragment2.followState.mobileNo = details.optString("mobile_no", "");
                profileFragment2.followState.email = details.optString("email", "");
                profileFragment2.followState.memberTypeName = details.getString("member_type_name");
                profileFragment2.followState.memberType = details.getInt("member_type");
                profileFragment2.followState.district = details.getString("district");
                profileFragment2.followState.state = details.getString("state");
                profileFragment2.followState.city = details.getString("city");
                // taluka, village and no_of_posts are read and discarded, so these keys must still
                // be present or the reply fails.
                details.getString("taluka");
                details.getString("village");
                profileFragment2.followState.profile = details.getString("profile");
                profileFragment2.followState.cover = details.getString("cover");
                details.getString("no_of_posts");
                profileFragment2.followState.uid = details.getString("uid");
                profileFragment2.followState.followersCount = details.getString("no_of_followers");
                profileFragment2.followState.followingCount = details.getString("no_of_following");
                profileFragment2.followState.verified = details.getInt("verified");
                profileFragment2.followState.following = jsonResponse.getBoolean("following");
                profileFragment2.followState.follower = jsonResponse.getBoolean("follower");
                profileFragment2.followState.isFriend = jsonResponse.optBoolean("is_friend", false);
                if (profileFragment2.isOwnProfile) {
                    // On the own profile, the member type name is saved to preferences under the
                    // key pincode, and commit writes it synchronously.
                    UserSession.prefs.edit().putString("pincode", profileFragment2.followState.memberTypeName).commit();
                }
                profileFragment2.viewBinding.nameText.setText(profileFragment2.followState.name);
                profileFragment2.viewBinding.memberTypeText.setText(profileFragment2.followState.memberTypeName);
                // getString returns the text null for a JSON null, so that text is treated like an
                // empty value and the label is hidden.
                if (profileFragment2.followState.memberTypeName.equals("null") || profileFragment2.followState.memberTypeName.isEmpty()) {
                    profileFragment2.viewBinding.memberTypeText.setVisibility(View.GONE);
                } else {
                    profileFragment2.viewBinding.memberTypeText.setVisibility(View.VISIBLE);
                }
                profileFragment2.viewBinding.followersText.setText(profileFragment2.followState.followersCount);
                profileFragment2.viewBinding.followingText.setText(profileFragment2.followState.followingCount);
                Log.d("checkuid2", "sentid" + profileFragment2.followState.id);
                // The stored picture name is joined to the base URL. The avatar gets this URL only
                // when the name is non-empty; otherwise it gets the name and an empty string.
                profileFragment2.profileImage = ApiUrls.profileImageBaseUrl + profileFragment2.followState.profile;
                Log.d("image", "url=" + profileFragment2.profileImage);
                try {
                    if (profileFragment2.followState.profile == null || profileFragment2.followState.profile.isEmpty()) {
                        profileFragment2.viewBinding.avatarView.setAvatar(profileFragment2.followState.name, "");
                    } else {
                        profileFragment2.viewBinding.avatarView.setAvatar(profileFragment2.followState.name, profileFragment2.profileImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The badge shows only when verified is exactly 1.
                if (profileFragment2.followState.verified == 1) {
                    profileFragment2.viewBinding.verifiedBadge.setVisibility(View.VISIBLE);
                } else {
                    profileFragment2.viewBinding.verifiedBadge.setVisibility(View.GONE);
                }
                // The member type picks the extra data: 1 loads leased land and institute details,
                // 2 loads farm details and 3 loads crops; any other value loads nothing more.
                if (profileFragment2.followState.memberType == 1) {
                    profileFragment2.loadLeasedLand();
                    profileFragment2.loadInstituteDetails();
                }
                if (profileFragment2.followState.memberType == 2) {
                    profileFragment2.loadFarmDetails();
                }
                if (profileFragment2.followState.memberType == 3) {
                    profileFragment2.loadCropsInfo();
                }
                // Contact details are shown only on the own profile or to friends
                if (profileFragment2.isOwnProfile || profileFragment2.followState.isFriend) {
                    profileFragment2.viewBinding.contactLayout.setVisibility(View.VISIBLE);
                    profileFragment2.viewBinding.locationText.setVisibility(View.GONE);
                    // The mobile and email lines are hidden when empty. The private address reads
                    // city, district, state, while the public location in the else branch leaves
                    // out the district and reads city, state.
                    if (profileFragment2.followState.mobileNo.isEmpty()) {
                        profileFragment2.viewBinding.mobileText.setVisibility(View.GONE);
                    } else {
                        profileFragment2.viewBinding.mobileText.setVisibility(View.VISIBLE);
                        profileFragment2.viewBinding.mobileText.setText(profileFragment2.followState.mobileNo);
                    }
                    if (profileFragment2.followState.email.isEmpty()) {
                        profileFragment2.viewBinding.emailText.setVisibility(View.GONE);
                    } else {
                        profileFragment2.viewBinding.emailText.setVisibility(View.VISIBLE);
                        profileFragment2.viewBinding.emailText.setText(profileFragment2.followState.email);
                    }
                    profileFragment2.viewBinding.addressText.setText(profileFragment2.followState.city + ", " + profileFragment2.followState.district + ", " + profileFragment2.followState.state);
                } else {
                    profileFragment2.viewBinding.contactLayout.setVisibility(View.GONE);
                    profileFragment2.viewBinding.locationText.setVisibility(View.VISIBLE);
                    profileFragment2.viewBinding.locationText.setText(profileFragment2.followState.city + ", " + profileFragment2.followState.state);
                }
                // dataSource may be null. When it is set, it gets the cover name, the uid, and
                // whether the loaded id matches the session user id, compared as strings ignoring
                // case.
                CallbackHolder callbackHolder = profileFragment2.dataSource;
                if (callbackHolder != null) {
                    callbackHolder.loadProfileImage(profileFragment2.followState.cover);
                    profileFragment2.dataSource.updateProfileName(profileFragment2.followState.uid, UserSession.getUserId().equalsIgnoreCase("" + profileFragment2.followState.id));
                }
                // Called last, once followState is complete.
                ProfileFragment.updateFollowButton(profileFragment2);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            // The generic error text replaces any server message here.
            profileFragment2.viewBinding.progressBar.setVisibility(View.GONE);
            profileFragment2.viewBinding.errorLayout.setVisibility(View.VISIBLE);
            profileFragment2.viewBinding.errorText.setText(R.string.unable_to_load_details);
        }
    }
}
