/*
 * Builds the POST form for one feed page. The session token, user id and language come from
 * UserSession, app identity comes from the fragment's App, and paging comes from start and the
 * fragment's pageIndex.
 */
package app.social;

import com.android.volley.toolbox.StringRequest;

import app.network.UserSession;

import app.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public final class PostsRequest extends StringRequest {
   public final FeedFragment fragment;
   public final int start;

   @Override
   public final Map getParams() {
      HashMap params = new HashMap();
      FeedFragment fragment = this.fragment;
      params.put("package", fragment.app.getPackageName());
      params.put("accessToken", UserSession.getAccessToken());
      params.put("key", fragment.app.getHashKey());
      StringBuilder builder = new StringBuilder();
      // Numbers are turned into text through StringBuilder because Volley encodes the map's values
      // as strings.
      builder.append(this.start);
      params.put("start", builder.toString());
      builder = new StringBuilder();
      // PostsResponseListener raises pageIndex to the highest post id received, so this tells the
      // server where the posts already loaded end.
      builder.append(fragment.pageIndex);
      params.put("post_id_from", builder.toString());
      params.put("id", UserSession.getUserId());
      params.put("profile_id", fragment.userId);
      params.put("profile_type", fragment.userType);
      params.put("lang", UserSession.getLanguage());
      RequestUtils.logParams(params, new StringBuilder(), "1221", "params");
      return params;
   }

   public PostsRequest(FeedFragment fragment, String url, PostsResponseListener listener, PostsErrorListener errorListener, int start) {
      super(1, url, listener, errorListener);
      this.fragment = fragment;
      this.start = start;
   }
}
