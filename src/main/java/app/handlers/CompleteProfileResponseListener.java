/*
 * Handles the server's reply to a profile update. It first dismisses the progress dialog. On a
 * "success" status it copies the returned details into UserSession, works out a profile-completion
 * percentage from seven fields, shows a toast and closes the activity with RESULT_OK. Any other
 * status leaves the screen open with no message, and parse errors are only printed.
 */
package app.handlers;

import com.zendavo.Activity.CompleteProfileActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONObject;

import app.network.UserSession;
import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class CompleteProfileResponseListener implements Response.Listener {

    public final CompleteProfileActivity activity;

    public CompleteProfileResponseListener(CompleteProfileActivity completeProfileActivity) {
        this.activity = completeProfileActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        CompleteProfileActivity completeProfileActivity = this.activity;
        // Dismissed before parsing, so the dialog closes even when the reply is malformed or
        // reports a failure.
        ProgressHelper.dismiss();
        try {
            AppUtils.log("responseupdate=" + str);
            JSONObject response = new JSONObject(str);
            String status = response.getString("status");
            // The status is compared ignoring case, so "SUCCESS" also passes.
            if (status.equalsIgnoreCase("success")) {
                JSONObject details = response.getJSONObject("details");
                UserSession.setName(details.getString("name"));
                UserSession.setDistrict(details.getString("district"));
                UserSession.setState(details.getString("state"));
                // optString gives "" when email is absent; the same value is counted below.
                String optionalEmail = details.optString("email");
                // The email is written straight to the prefs with commit, which writes
                // synchronously, rather than through a UserSession setter.
                UserSession.prefs.edit().putString("email", optionalEmail).commit();
                UserSession.setPincode(details.getString("pincode"));
                // The optInt default of 0 stops a missing member type from throwing here. The
                // getInt call further down does throw in that case, and the exception is caught:
                // the session values already saved stay saved, but the toast and finish are
                // skipped.
                UserSession.setMemberType(details.optInt("member_type", 0));
                UserSession.setMemberSubType(details.optInt("member_sub_type", 0));
                String name = details.getString("name");
                String mobileNo = details.getString("mobile_no");
                String email = optionalEmail;
                String village = details.getString("village");
                String taluka = details.getString("taluka");
                String pincode = details.getString("pincode");
                int memberType = details.getInt("member_type");
                // Count filled profile fields out of seven
                int filledCount = name.isEmpty() ? 0 : 1;
                if (!mobileNo.isEmpty()) {
                    filledCount++;
                }
                if (!email.isEmpty()) {
                    filledCount++;
                }
                if (!village.isEmpty()) {
                    filledCount++;
                }
                if (!taluka.isEmpty()) {
                    filledCount++;
                }
                if (!pincode.isEmpty()) {
                    filledCount++;
                }
                if (memberType != 0) {
                    filledCount++;
                }
                // For example, 5 filled fields give 5 * 100 / 7 = 71.43, which is cast down to 71.
                // All 7 give 100, and none give 0.
                UserSession.setProfileCompletion((int) ((filledCount * 100.0f) / 7.0f));
                AppUtils.showToast(completeProfileActivity, completeProfileActivity.getString(R.string.updated_successfully));
                // -1 is Activity.RESULT_OK, which tells the launching screen the update succeeded.
                completeProfileActivity.setResult(-1);
                completeProfileActivity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
