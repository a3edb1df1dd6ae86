/*
 * Posts the package name, hash key and session language to the categories URL that the caller
 * passes in. Volley calls getParams when it builds the form body and hands the reply to
 * CategoriesListener.
 */
package app.social;

import com.android.volley.toolbox.StringRequest;

import app.network.UserSession;

import app.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public final class ConfigRequest extends StringRequest {
   public final CreatePageStep2Fragment fragment;

   @Override
   public final Map getParams() {
      HashMap params = new HashMap();
      params.put("package", this.fragment.app.getPackageName());
      params.put("key", this.fragment.app.getHashKey());
      params.put("lang", UserSession.getLanguage());
      RequestUtils.logParams(params, new StringBuilder(), "", "params");
      return params;
   }

   public ConfigRequest(CreatePageStep2Fragment fragment, String url, CategoriesListener listener, EmptyErrorListener errorListener) {
      // Method 1 is Volley's POST, so getParams supplies the request body.
      super(1, url, listener, errorListener);
      this.fragment = fragment;
   }
}
