/*
 * Handles both replies of the profile form's two-step load: one carrying "categories" and one
 * carrying "details". The categories reply rebuilds activity.categories, shows them with nothing
 * chosen and calls loadDetails(). The details reply fills the text fields, privacy spinners and
 * birth date, then passes the user's category ids to showCategories. The category list must
 * already be filled when that happens.
 */
package app.handlers;

import com.android.volley.Response;
import com.zendavo.Activity.CompleteProfileActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.model.CategoryItem;
import app.model.SelectOption;
import app.ui.ProgressHelper;
import app.util.AppUtils;

/**
 * Fills the profile form. A reply with "categories" (each with "sub_categories") refills the
 * category list and then asks for the user's details; a reply with "details" fills the fields and
 * selects the user's category and sub-category.
 */
public final class ProfileResponseListener implements Response.Listener<String> {
    public final CompleteProfileActivity activity;

    public ProfileResponseListener(CompleteProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        CompleteProfileActivity activity = this.activity;
        try {
            AppUtils.log("profile=" + response);
            JSONObject json = new JSONObject(response);
            // Any status other than success just closes the dialog, with no message shown.
            if (!json.getString("status").equalsIgnoreCase("success")) {
                ProgressHelper.dismiss();
                return;
            }
            JSONArray categories = json.optJSONArray("categories");
            // This branch returns without dismissing, so the progress dialog stays up while the
            // details are loaded.
            if (categories != null) {
                // Cleared before refilling, so a repeated load does not duplicate entries.
                activity.categories.clear();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject c = categories.getJSONObject(i);
                    CategoryItem item = new CategoryItem();
                    // A missing id or name throws and sends the whole reply to the catch below,
                    // leaving the list partly filled. A missing sub_categories array only leaves
                    // that category's sub-list empty.
                    item.id = c.getInt("id");
                    item.name = c.getString("name");
                    JSONArray subs = c.optJSONArray("sub_categories");
                    if (subs != null) {
                        for (int j = 0; j < subs.length(); j++) {
                            JSONObject s = subs.getJSONObject(j);
                            item.subCategories.add(new SelectOption(s.getInt("id"), s.getString("name")));
                        }
                    }
                    activity.categories.add(item);
                }
                // Called with 0, 0 because the user's own category ids only arrive with the
                // details.
                activity.showCategories(0, 0);
                activity.loadDetails();
                return;
            }
            ProgressHelper.dismiss();
            // Throws when a successful reply holds neither "categories" nor "details"; the catch
            // then dismisses again.
            JSONObject details = json.getJSONObject("details");
            activity.binding.nameInput.setText(details.optString("name"));
            activity.binding.mobileInput.setText(details.optString("mobile_no"));
            activity.binding.emailInput.setText(details.optString("email"));
            activity.binding.villageInput.setText(details.optString("village"));
            activity.binding.talukaInput.setText(details.optString("taluka"));
            activity.binding.cityInput.setText(details.optString("city"));
            activity.binding.districtInput.setText(details.optString("district"));
            activity.binding.stateInput.setText(details.optString("state"));
            activity.binding.pincodeInput.setText(details.optString("pincode"));
            // The privacy values are used as spinner positions as they are, so they must lie
            // within the spinner's item count.
            activity.binding.mobilePrivacySpinner.setSelection(details.optInt("mobile_privacy", 0));
            activity.binding.emailPrivacySpinner.setSelection(details.optInt("email_privacy", 0));
            String dob = details.optString("dob");
            // A missing key gives an empty string, and a JSON null comes back as the text "null",
            // so both cases leave the date untouched.
            if (!dob.isEmpty() && !dob.equalsIgnoreCase("null")) {
                activity.binding.dateInput.setText(dob);
                try {
                    // For "05-03-1990" this sets year 1990, month 2 (Calendar months count from 0)
                    // and day 5. If parsing fails, the text stays in the field but the selected
                    // year, month and day keep their earlier values.
                    Date date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(dob);
                    activity.calendar.setTime(date);
                    activity.selectedYear = activity.calendar.get(Calendar.YEAR);
                    activity.selectedMonth = activity.calendar.get(Calendar.MONTH);
                    activity.selectedDay = activity.calendar.get(Calendar.DAY_OF_MONTH);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Either id falls back to 0 when the details lack it, the same pair used before the
            // details arrived.
            activity.showCategories(details.optInt("member_type", 0), details.optInt("member_sub_type", 0));
        } catch (Exception e) {
            ProgressHelper.dismiss();
            e.printStackTrace();
        }
    }
}
