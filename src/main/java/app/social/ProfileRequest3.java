/*
 * Builds the POST form for a profile fetch. Its reply goes to SuggestedCropsListener and its
 * errors go to VideoErrorListener6.
 */
package app.social;

import com.android.volley.toolbox.StringRequest;

import app.network.UserSession;

import app.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public final class ProfileRequest3 extends StringRequest {
   public final ProfileFragment fragment;

   @Override
   public final Map getParams() {
      HashMap params = new HashMap();
      ProfileFragment fragment = this.fragment;
      params.put("package", fragment.app.getPackageName());
      // putAuthParams receives the map and the key names. The StringBuilder it returns gets the
      // session user id appended, and the result becomes the id value.
      params.put("id", RequestUtils.putAuthParams(fragment.app, params, "key", "accessToken", "").append(UserSession.getUserId()).toString());
      // String concatenation turns these values into text; a null becomes the text "null".
      params.put("profile_id", "" + fragment.userId);
      params.put("lang", "" + UserSession.getLanguage());
      RequestUtils.logParams(params, new StringBuilder(), "1111", "params");
      return params;
   }

   public ProfileRequest3(ProfileFragment fragment, String url, SuggestedCropsListener listener, VideoErrorListener6 errorListener) {
      super(1, url, listener, errorListener);
      this.fragment = fragment;
   }
}
