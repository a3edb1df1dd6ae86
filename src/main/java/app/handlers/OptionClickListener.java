/*
 * Click handler shared by two screens and picked by mode. Mode 0 expects the home screen and
 * completes an in-app update through its update manager. Any other mode expects the login screen
 * and closes it with a "user cancelled" error. The host is cast to the screen its mode needs, so a
 * wrong pairing throws ClassCastException on click.
 */
package app.handlers;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavo.Activity.HomeActivity;
import com.otpless.main.OtplessLoginActivity;

import common.UpdateCompleteListener;
import common.UpdateManagerImpl;
import common.UpdateService;
import connection.AppUpdateTask;
import tasks.UpdateCallback;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public OptionClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                HomeActivity activity3 = (HomeActivity) host;

                // completes an already downloaded in-app update
                UpdateManagerImpl appUpdateManager = (UpdateManagerImpl) activity3.updateManager;
                // With no update manager the click does nothing.
                if (appUpdateManager != null) {


                    Context context = appUpdateManager.context;
                    String packageName = context.getPackageName();
                    UpdateService service = appUpdateManager.service;
                    AppUpdateTask connection = service.connection;
                    // Without a live connection to the update service, it reports the service as
                    // not available instead of sending the request.
                    if (connection == null) {
                        UpdateService.notAvailable();
                    } else {
                        UpdateService.logger.log(4, "completeUpdate(%s)", new Object[]{packageName});
                        // The same callback object fills both callback arguments of the listener.
                        UpdateCallback callback = new UpdateCallback();
                        connection.execute(new UpdateCompleteListener(service, callback, callback, packageName));
                    }
                }

                break;
            default:
                OtplessLoginActivity loginActivity = (OtplessLoginActivity) host;
                loginActivity.finishWithError("user cancelled");
                break;
        }
    }
}
