/*
 * Decides where the app goes after the splash screen's profile fetch. A "success" reply copies
 * profile details into UserSession and its preferences and scores how complete the profile is. It
 * then opens registration when the name is empty and home otherwise. A "logout" reply wipes the
 * stored preferences and returns to MainActivity, and any other status leaves the splash screen
 * open. The screen and post id held by the activity are passed to HomeActivity as extras.
 */
package app.handlers;

import android.content.Intent;

import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.MainActivity;
import com.zendavo.Activity.RegistrationActivity;
import com.zendavo.Activity.SplashActivity;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.UserSession;
import app.util.AppUtils;

public final class SplashResponseListener implements Response.Listener<String> {
    public final SplashActivity activity;

    public SplashResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        AppUtils.log("response=" + response);
        try {
            JSONObject object = new JSONObject(response);
            // The comparison is case-sensitive here, while the other listeners use
            // equalsIgnoreCase.
            if (object.getString("status").equals("success")) {
                JSONObject details = object.getJSONObject("details");
                UserSession.setName(details.getString("name"));
                UserSession.setDistrict(details.getString("district"));
                UserSession.setState(details.getString("state"));
                UserSession.setPincode(details.getString("pincode"));
                // Missing member type fields default to 0 instead of throwing, unlike the string
                // fields above.
                UserSession.setMemberType(details.optInt("member_type", 0));
                UserSession.setMemberSubType(details.optInt("member_sub_type", 0));
                String memberTypeName = object.optString("member_type_name", "");
                // Each value goes through its own commit, which writes synchronously before the
                // next line runs.
                UserSession.prefs.edit().putString("pincode", memberTypeName).commit();
                String email = details.optString("email", "");
                UserSession.prefs.edit().putString("email", email).commit();
                String uid = details.optString("uid", "");
                UserSession.prefs.edit().putString("uid", uid).commit();
                // The mandi location is filled only when either code is still empty, so existing
                // codes are kept; the names come from the district and state stored just above.
                if (UserSession.prefs.getString("mandi_district_code", "").isEmpty() || UserSession.prefs.getString("mandi_state_code", "").isEmpty()) {
                    // getString throws when the key is missing, which jumps to the catch block
                    // below.
                    String districtCode = object.getString("district_code");
                    UserSession.prefs.edit().putString("mandi_district_code", districtCode).commit();
                    String stateCode = object.getString("state_code");
                    UserSession.prefs.edit().putString("mandi_state_code", stateCode).commit();
                    String districtName = UserSession.getDistrict();
                    UserSession.prefs.edit().putString("mandi_district_name", districtName).commit();
                    String stateName = UserSession.getState();
                    UserSession.prefs.edit().putString("mandi_state_name", stateName).commit();
                }
                // These reads use getString and getInt, so a missing key throws even though some
                // of the same fields were read with defaults above.
                String name = details.getString("name");
                String mobileNo = details.getString("mobile_no");
                String email2 = details.getString("email");
                String village = details.getString("village");
                String taluka = details.getString("taluka");
                String pincode = details.getString("pincode");
                int memberType = details.getInt("member_type");
                // Counts how many of the seven fields are filled.
                int profileProgress = 0;
                if (!name.isEmpty())
                    profileProgress++;
                if (!mobileNo.isEmpty())
                    profileProgress++;
                if (!email2.isEmpty())
                    profileProgress++;
                if (!village.isEmpty())
                    profileProgress++;
                if (!taluka.isEmpty())
                    profileProgress++;
                if (!pincode.isEmpty())
                    profileProgress++;
                if (memberType != 0)
                    profileProgress++;
                // For example, five filled fields give 5 × 100 / 7 ≈ 71.43, which is truncated to
                // 71; all seven give 100.
                UserSession.setProfileCompletion((int) (profileProgress * 100.0f / 7.0f));
                // An empty name sends the user back to RegistrationActivity instead of home.
                if (name.isEmpty()) {
                    Intent intent = new Intent(activity, RegistrationActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    if (activity.screen != null)
                        intent.putExtra("screen", activity.screen);
                    if (activity.postId != null)
                        intent.putExtra("post_id", activity.postId);
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else if (object.getString("status").equals("logout")) {
                // clear() removes every stored preference, not only the session keys.
                UserSession.prefs.edit().clear().commit();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After a parse failure the completion resets to 0, and the app moves to home only if
            // a name is already stored; otherwise the splash screen stays open.
            UserSession.setProfileCompletion(0);
            if (!UserSession.getName().isEmpty()) {
                Intent intent = new Intent(activity, HomeActivity.class);
                if (activity.screen != null)
                    intent.putExtra("screen", activity.screen);
                if (activity.postId != null)
                    intent.putExtra("post_id", activity.postId);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
