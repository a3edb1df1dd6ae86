/*
 * Volley POST request for a PagesFragment. Its form body carries the package name, the
 * authentication fields, and an id value built from the user id.
 */
package app.social;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class PagesParamsRequest extends StringRequest {
   public final PagesFragment owner;
   public PagesParamsRequest(PagesFragment fragment, String url, PagesListener listener, SwipeErrorListener errorListener) {
      super(1, url, listener, errorListener);
      owner = fragment;
   }

   @Override
   public Map getParams() {
      HashMap hashMap = new HashMap();
      hashMap.put("package", owner.app.getPackageName());
      // putAuthParams fills the key and token fields and returns a builder. The user id is
      // appended to that builder, and the result becomes the id parameter.
      StringBuilder stringBuilder = RequestUtils.putAuthParams(owner.app, hashMap, "key", "accessToken", "");
      stringBuilder.append(UserSession.getUserId());
      hashMap.put("id", stringBuilder.toString());
      RequestUtils.logParams(hashMap, new StringBuilder(), "1111", "params");
      return hashMap;
   }
}
