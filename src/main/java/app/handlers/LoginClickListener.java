/*
 * Routes a login screen click by mode. Mode 0 forwards the click to the Facebook LoginButton in
 * the layout. Any other mode starts the intent from the activity's signInClient and waits for its
 * result.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.LoginActivity;
import com.facebook.login.widget.LoginButton;

public final class LoginClickListener extends Object implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity context, int mode) {
        super();
        this.mode = mode;
        activity = context;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 0) {
            ((LoginButton) this.activity.binding.facebookLoginButton).performClick();
        } else {
            // The activity's onActivityResult must match request code 10 to receive this sign-in
            // result.
            this.activity.startActivityForResult(activity.signInClient.getSignInIntent(), 10);
        }
    }
}
