/*
 * Builds the POST form for saving a completed profile. It takes credentials from the app
 * controller and user session, then every field from the activity's binding, the chosen category
 * and subcategory ids and the date of birth. Volley calls getParams when it builds the body, so
 * the values are read at send time, not at construction. A copy without the credentials is logged.
 */
package app.handlers;

import com.zendavo.Activity.CompleteProfileActivity;
import com.android.volley.toolbox.StringRequest;

import app.util.RequestUtils;
import app.model.CategoryItem;
import app.model.SelectOption;
import app.network.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CompleteProfileRequest extends StringRequest {

	public final CompleteProfileActivity activity;

	public CompleteProfileRequest(CompleteProfileActivity activity, String tempURL,
			final CompleteProfileResponseListener completeProfileResponseListener, VolleyErrorLogger2 volleyErrorLogger2) {
		super(Method.POST, tempURL, completeProfileResponseListener, volleyErrorLogger2);
		this.activity = activity;
	}

	@Override
	public final Map getParams() {
		Map hashMap = new HashMap();

		hashMap.put("key", this.activity.appController.getHashKey());
		hashMap.put("package", this.activity.appController.getPackageName());
		hashMap.put("accessToken", UserSession.getAccessToken());
		hashMap.put("id", UserSession.getUserId());
		hashMap.put("name", this.activity.binding.nameInput.getText().toString());
		hashMap.put("mobile", this.activity.binding.mobileInput.getText().toString());
		hashMap.put("email", this.activity.binding.emailInput.getText().toString());
		// Each privacy choice is sent as the spinner's selected position in text form, e.g. "1"
		// for the second row.
		hashMap.put("mobile_privacy", "" + this.activity.binding.mobilePrivacySpinner.getSelectedItemPosition());
		hashMap.put("email_privacy", "" + this.activity.binding.emailPrivacySpinner.getSelectedItemPosition());
		hashMap.put("city", this.activity.binding.cityInput.getText().toString());
		hashMap.put("state", this.activity.binding.stateInput.getText().toString());
		hashMap.put("district", this.activity.binding.districtInput.getText().toString());
		hashMap.put("pincode", this.activity.binding.pincodeInput.getText().toString());
		hashMap.put("taluka", this.activity.binding.talukaInput.getText().toString());
		hashMap.put("village", this.activity.binding.villageInput.getText().toString());
		hashMap.put("dob", this.activity.dateOfBirth);

		// The category spinner is offset by one from categories, so spinner position 3 reads
		// categories.get(2). The subcategory spinner below is used without any offset.
		int categoryId = ((CategoryItem) this.activity.categories.get(this.activity.binding.categorySpinner.getSelectedItemPosition() - 1)).id;
		ArrayList arraySubCategories = ((CategoryItem) this.activity.categories.get(this.activity.binding.categorySpinner.getSelectedItemPosition() - 1)).subCategories;

		// Stays 0 when the chosen category has no subcategories, so sub_category_id is then sent
		// as "0".
		int subCategoryId = 0;
		if (arraySubCategories.size() > 0) {
			subCategoryId = ((SelectOption) arraySubCategories.get(activity.binding.subCategorySpinner.getSelectedItemPosition())).id;
		}
		hashMap.put("category_id", "" + categoryId);
		hashMap.put("sub_category_id", "" + subCategoryId);
		// credentials are kept out of the log
		Map loggedParams = new HashMap(hashMap);
		loggedParams.remove("accessToken");
		loggedParams.remove("key");
		RequestUtils.logParams(loggedParams, new StringBuilder("params="));

		// The returned map still holds accessToken and key; only the logged copy had them removed.
		return hashMap;
	}
}
