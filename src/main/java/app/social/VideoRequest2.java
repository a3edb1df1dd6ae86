/*
 * Builds the POST form for a profile feed request that reports to FollowersListener or
 * VideoErrorListener7, sending the fragment's profileId as profile_id.
 */
package app.social;

import com.android.volley.toolbox.StringRequest;

import app.network.UserSession;

import app.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public final class VideoRequest2 extends StringRequest {
   public final ProfileFeedFragment fragment;

   @Override
   public final Map getParams() {
      HashMap params = new HashMap();
      ProfileFeedFragment fragment = this.fragment;
      params.put("package", fragment.app.getPackageName());
      // The StringBuilder returned by putAuthParams gets the session user id appended, and that
      // text becomes the id value. Unlike ProfileRequest3, no lang is sent.
      params.put("id", RequestUtils.putAuthParams(fragment.app, params, "key", "accessToken", "").append(UserSession.getUserId()).toString());
      params.put("profile_id", fragment.profileId);
      RequestUtils.logParams(params, new StringBuilder(), "1111", "params");
      return params;
   }

   public VideoRequest2(ProfileFeedFragment fragment, String url, FollowersListener listener, VideoErrorListener7 errorListener) {
      super(1, url, listener, errorListener);
      this.fragment = fragment;
   }
}
