/*
 * Multipart POST request that saves the edited details of a page. The constructor stores each form
 * value in a final field. getParams sends them as text parts, together with the session user id
 * and token, the app key and package, and the page id and stored address read from the activity.
 * getFileParams returns an empty map, so no file is sent.
 */
package app.handlers;

import com.zendavo.Activity.EditPageActivity;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.MultipartRequest;
import app.network.UserSession;

public final class EditPageRequest2 extends MultipartRequest {
    public final EditPageActivity editActivity;
    public final int categoryId;
    public final String name;
    public final String website;
    public final String about;
    public final String contactNo;
    public final String email;
    public final String state;
    public final String city;
    public final String facebook;
    public final String twitter;
    public final String instagram;
    public final String whatsapp;

    public EditPageRequest2(EditPageActivity editActivity, String url, EditPageResponseListener2 listener, ApiErrorListener3 errorListener, int categoryId, String name, String website, String about, String contactNo, String email, String state, String city, String facebook, String twitter, String instagram, String whatsapp) {
        super(Request.Method.POST, url, listener, errorListener);
        this.editActivity = editActivity;
        this.categoryId = categoryId;
        this.name = name;
        this.website = website;
        this.about = about;
        this.contactNo = contactNo;
        this.email = email;
        this.state = state;
        this.city = city;
        this.facebook = facebook;
        this.twitter = twitter;
        this.instagram = instagram;
        this.whatsapp = whatsapp;
    }

    @Override
    public final HashMap getFileParams() {
        HashMap params = new HashMap();
        return params;
    }

    @Override
    public final Map getParams() {

        HashMap params = new HashMap();
        // The session id and the category id are converted to strings by concatenation.
        params.put("id", UserSession.getUserId()+"");
        params.put("accessToken", UserSession.getAccessToken());
        params.put("key", editActivity.appController.getHashKey());
        params.put("package", editActivity.appController.getPackageName());
        params.put("category_id", categoryId+"");
        params.put("name", name);
        params.put("website", website);
        params.put("about", about);
        params.put("contact_no", contactNo);
        params.put("email", email);
        params.put("state", state);
        params.put("city", city);
        // Server keys differ from field names here: facebook goes as fb, instagram as insta, and
        // contactNo as contact_no.
        params.put("fb", facebook);
        params.put("twitter", twitter);
        params.put("insta", instagram);
        params.put("whatsapp", whatsapp);
        // Read from the activity when the body is built, not at construction, so it takes the page
        // id current at that time.
        params.put("page_id", editActivity.pageId);
        // The form has no address field, so the loaded address goes back as it was.
        params.put("address", editActivity.page.address);
        RequestUtils.logParams(params, new StringBuilder("params="));
        return params;
    }
}
