/*
 * Runs when the splash screen's profile request answers. On status "success" it copies the profile
 * into UserSession and SharedPreferences and fills in the mandi district and state when none are
 * stored. It then computes a completion percentage from seven fields, opens HomeActivity with the
 * post and profile ids and finishes the splash screen. Any JSON error opens HomeActivity without
 * those extras and with completion 0. A reply whose status is not "success" does neither, so the
 * splash screen stays open.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.SplashActivity2;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.UserSession;

public final class SplashProfileResponseListener implements Response.Listener<String> {
    public final SplashActivity2 activity;

    public SplashProfileResponseListener(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        Log.d("response", "response" + response);
        try {
            Log.d("Response", "profileResponse=" + response);
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.getString("status");
            String member_type_name ="";
            if (responseCode.equals("success")) {
                JSONObject obj = jsonObject.getJSONObject("details");
                Log.d("response3", "load profile=" + obj);

                UserSession.setName(obj.getString("name"));
                UserSession.setDistrict(obj.getString("district"));
                UserSession.setState(obj.getString("state"));
                UserSession.setPincode(obj.getString("pincode"));
                UserSession.setMemberType(obj.optInt("member_type", 0));
                UserSession.setMemberSubType(obj.optInt("member_sub_type", 0));

                member_type_name = jsonObject.optString("member_type_name", "");
                // Each edit below is committed synchronously, one after another.
                SharedPreferences prefs = UserSession.prefs;
                prefs.edit().putString("pincode", member_type_name).commit();

                String email_id = obj.optString("email", "");
                prefs.edit().putString("email", email_id).commit();

                // The mandi codes and names are written only when either stored code is empty, so
                // values already saved are not overwritten on later launches. If just one code is
                // missing, all four entries are rewritten.
                if (prefs.getString("mandi_district_code", "").isEmpty() || prefs.getString("mandi_state_code", "").isEmpty()) {
                    // Unlike the opt reads above, these keys are required; a missing one throws
                    // and takes the catch path.
                    String district_code = jsonObject.getString("district_code");
                    prefs.edit().putString("mandi_district_code", district_code).commit();

                    String state_code = jsonObject.getString("state_code");
                    prefs.edit().putString("mandi_state_code", state_code).commit();

                    // The names come from UserSession, which was just updated above, so they match
                    // this reply.
                    String district_name = UserSession.getDistrict();
                    prefs.edit().putString("mandi_district_name", district_name).commit();

                    String state_name = UserSession.getState();
                    prefs.edit().putString("mandi_state_name", state_name).commit();
                }

                // These reads use getString, so a profile without, for example, email or village
                // throws and takes the catch path even after the earlier writes.
                String name = obj.getString("name");
                String mobile = obj.getString("mobile_no");
                String email = obj.getString("email");
                String village = obj.getString("village");
                String district = obj.getString("taluka");
                String pincode = obj.getString("pincode");
                int membertype = obj.getInt("member_type");
                int completionCount = 0;

                if (!name.isEmpty()) {
                    completionCount++;
                }
                if (!mobile.isEmpty()) {
                    completionCount++;
                }
                if (!email.isEmpty()) {
                    completionCount++;
                }
                if (!village.isEmpty()) {
                    completionCount++;
                }
                if (!district.isEmpty()) {
                    completionCount++;
                }
                if (!pincode.isEmpty()) {
                    completionCount++;
                }
                if (membertype != 0) {
                    completionCount++;
                }

                // Seven fields are counted. Example: name, mobile, email, pincode and member type
                // filled gives 5, and 500 / 7 = 71.43, stored as 71 after the int cast; all seven
                // give 100.
                float percentage = (completionCount * 100) / 7f;
                UserSession.setProfileCompletion((int) percentage);

                Intent intent = new Intent(activity, HomeActivity.class);
                // The post and profile ids held by the splash screen are passed on as extras.
                intent.putExtra("post_id", activity.postId);
                intent.putExtra("profile_id", activity.profileId);
                activity.startActivity(intent);

                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();

            // A parse error still moves on: completion is reset to 0 and the home screen opens
            // without the post and profile extras, even if some session fields were written before
            // the failure.
            UserSession.setProfileCompletion(0);
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

}
