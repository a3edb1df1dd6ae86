/*
 * On any error from the splash screen's request, this resets the stored session status to 0 and
 * moves on to HomeActivity. It then finishes the splash activity so it is removed from the back
 * stack.
 */
package app.handlers;

import android.content.Intent;

import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.SplashActivity2;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.network.UserSession;

public final class SplashErrorListener2 implements Response.ErrorListener {
	public final SplashActivity2 activity;

	@Override
	public final void onErrorResponse(VolleyError error) {
		int i = 0;
		UserSession.setStatus(i);
		SplashActivity2 act = this.activity;
		act.startActivity(new Intent(act, HomeActivity.class));
		act.finish();
	}

	public SplashErrorListener2(SplashActivity2 groups) {
		this.activity = groups;
	}

}
