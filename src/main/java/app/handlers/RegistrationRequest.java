/*
 * Sends the registration form: the name, the email, and the category and sub-category ids chosen
 * in the spinners, plus auth values from UserSession and the app. Values are read from the
 * activity's views when getParams runs, so they reflect the form at send time.
 */
package app.handlers;

import android.widget.EditText;
import android.widget.Spinner;

import com.zendavo.Activity.RegistrationActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.model.CategoryItem;
import app.model.SelectOption;
import app.util.RequestUtils;

public final class RegistrationRequest extends StringRequest {
    public final RegistrationActivity activity;

    public RegistrationRequest(RegistrationActivity registrationActivity, String str, RegistrationResponseListener2 responseListener, ErrorStatusListener errorStatusListener) {
        super(1, str, responseListener, errorStatusListener);
        this.activity = registrationActivity;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        RegistrationActivity registrationActivity = this.activity;
        // The category spinner's position is one more than the list index, so position 1 picks
        // categories[0] and position 3 picks categories[2].
        int i = ((CategoryItem) registrationActivity.categories.get(((Spinner) registrationActivity.binding.categorySpinner).getSelectedItemPosition() - 1)).id;
        ArrayList arrayList = ((CategoryItem) registrationActivity.categories.get(((Spinner) registrationActivity.binding.categorySpinner).getSelectedItemPosition() - 1)).subCategories;
        // The sub-category spinner is indexed directly, without the offset. A category with no
        // sub-categories sends 0.
        int i2 = arrayList.size() > 0 ? ((SelectOption) arrayList.get(((Spinner) registrationActivity.binding.subCategorySpinner).getSelectedItemPosition())).id : 0;
        hashMap.put("accessToken", UserSession.getAccessToken());
        hashMap.put("id", UserSession.getUserId());
        hashMap.put("key", registrationActivity.app.getHashKey());
        hashMap.put("package", registrationActivity.app.getPackageName());
        hashMap.put("name", ((EditText) registrationActivity.binding.nameInput).getText().toString());
        hashMap.put("email", ((EditText) registrationActivity.binding.emailInput).getText().toString());
        // Ids are sent as decimal text, so 5 becomes "5".
        hashMap.put("category_id", "" + i);
        // putParam receives the sub_category_id value and a log prefix, and the builder it returns
        // is passed on to logParams.
        RequestUtils.logParams(hashMap, RequestUtils.putParam(hashMap, "sub_category_id", "" + i2, "params="));
        return hashMap;
    }
}
