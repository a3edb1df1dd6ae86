/*
 * Parses the registration screen's member-category reply into CategoryItem objects with
 * SelectOption sub-categories. It then calls showCategories() on the activity, which reads them
 * from activity.categories. The progress dialog is dismissed before parsing, so it closes whatever
 * the reply holds. Parse failures are only printed, with no message to the user.
 */
package app.handlers;

import com.android.volley.Response;
import com.zendavo.Activity.RegistrationActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.CategoryItem;
import app.model.SelectOption;
import app.ui.ProgressHelper;
import app.util.AppUtils;

/**
 * Reply of the member categories request of the registration screen: "categories", each with id,
 * name and "sub_categories" (id, name). The list replaces the screen's categories and fills its
 * category spinner; any other status shows the server message.
 */
public final class RegistrationResponseListener implements Response.Listener<String> {
    public final RegistrationActivity activity;

    public RegistrationResponseListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        ProgressHelper.dismiss();
        try {
            AppUtils.log("response_categories=" + response);
            JSONObject object = new JSONObject(response);
            if (object.getString("status").equalsIgnoreCase("success")) {
                // Unlike the optJSONArray used for sub-categories, getJSONArray throws when
                // "categories" is absent; the list is not cleared then, because the clear comes
                // after.
                JSONArray categories = object.getJSONArray("categories");
                activity.categories.clear();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject json = categories.getJSONObject(i);
                    CategoryItem category = new CategoryItem();
                    // A category missing id or name throws partway through. The list is then left
                    // cleared and partly filled, and showCategories is not called.
                    category.id = json.getInt("id");
                    category.name = json.getString("name");
                    JSONArray subCategories = json.optJSONArray("sub_categories");
                    if (subCategories != null) {
                        for (int j = 0; j < subCategories.length(); j++) {
                            JSONObject sub = subCategories.getJSONObject(j);
                            category.subCategories.add(new SelectOption(sub.getInt("id"), sub.getString("name")));
                        }
                    }
                    activity.categories.add(category);
                }
                activity.showCategories();
            } else {
                // optString returns an empty string when the reply has no message.
                AppUtils.showToast(activity, object.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
