/*
 * Runs when the splash request fails. It sets the session status to 0 and, if a user name is
 * stored, opens the home screen anyway, forwarding any screen and post_id values the splash
 * activity holds.
 */
package app.handlers;

import android.content.Intent;

import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.SplashActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.network.UserSession;

public final class SplashErrorListener implements Response.ErrorListener {
    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        UserSession.setStatus(0);
        String f = UserSession.getName();
        SplashActivity splashActivity = this.activity;
        // With an empty name nothing else happens, and the splash screen stays open.
        if (!f.isEmpty()) {
            Intent intent = new Intent(splashActivity, HomeActivity.class);
            String str = splashActivity.screen;
            // Extras are added only when present, so the home screen sees them as absent rather
            // than null.
            if (str != null) {
                intent.putExtra("screen", str);
            }
            String str2 = splashActivity.postId;
            if (str2 != null) {
                intent.putExtra("post_id", str2);
            }
            splashActivity.startActivity(intent);
            // finish removes the splash screen from the back stack, so Back from the home screen
            // does not return to it.
            splashActivity.finish();
        }
    }
}
