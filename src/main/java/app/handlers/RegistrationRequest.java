package app.handlers;

import android.widget.EditText;
import android.widget.Spinner;

import com.zendavo.Activity.RegistrationActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import helpers.UserSession;
import models.Category;
import models.SubCategory;
import params.ParamsHelper;

/**
 * POST request that submits the registration form along with session credentials.
 */
public final class RegistrationRequest extends StringRequest {
    public final RegistrationActivity activity;

    public RegistrationRequest(RegistrationActivity registrationActivity, String str, RegistrationResponseListener responseListener, ErrorStatusListener errorStatusListener) {
        super(1, str, responseListener, errorStatusListener);
        this.activity = registrationActivity;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        RegistrationActivity registrationActivity = this.activity;
        // Category spinner position p maps to categories[p - 1], so position 0 has no category and
        // would throw here.
        int i = ((Category) registrationActivity.categories.get(((Spinner) registrationActivity.binding.categorySpinner).getSelectedItemPosition() - 1)).id;
        ArrayList arrayList = ((Category) registrationActivity.categories.get(((Spinner) registrationActivity.binding.categorySpinner).getSelectedItemPosition() - 1)).subCategories;
        // The subcategory spinner has no offset. A category with no subcategories sends 0.
        int i2 = arrayList.size() > 0 ? ((SubCategory) arrayList.get(((Spinner) registrationActivity.binding.subCategorySpinner).getSelectedItemPosition())).id : 0;
        hashMap.put("accessToken", UserSession.getAccessToken());
        hashMap.put("id", UserSession.getId());
        hashMap.put("key", registrationActivity.app.getKey());
        hashMap.put("package", registrationActivity.app.getPackageName());
        hashMap.put("name", ((EditText) registrationActivity.binding.nameInput).getText().toString());
        hashMap.put("email", ((EditText) registrationActivity.binding.emailInput).getText().toString());
        hashMap.put("category_id", "" + i);
        // The helper receives sub_category_id together with the map and the log prefix.
        ParamsHelper.finishLog(hashMap, ParamsHelper.putAndStartLog(hashMap, "sub_category_id", "" + i2, "params="));
        return hashMap;
    }
}
