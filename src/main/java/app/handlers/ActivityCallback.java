/*
 * Serves three callback interfaces from one object, with the constructor's int choosing the toast
 * path for permission errors and the Object holding the screen or component that each callback
 * casts back to. Each callback method assumes that target has the type it casts to, so a
 * mismatched pairing throws ClassCastException when the callback fires.
 */
package app.handlers;

import android.content.Context;
import android.util.Log;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.ViewGroupActivity;
import com.zendavo.Activity.ViewPageActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.util.ArrayList;

import app.social.ProfileFragment;

public final class ActivityCallback implements a8.b_2, PermissionRequestErrorListener, ActivityResultCallback {
    public final int type;
    public final Object target;

    public ActivityCallback(Object argumentProvider, int rc) {
        type = rc;
        target = argumentProvider;
    }

    @Override
    public final void onActivityResult(Object o) {
        com.otpless.views.a_2 sdkActivity = (com.otpless.views.a_2) target;
        ga.a_2 result = (ga.a_2) o;
        // The stored callback gets this result once and is then cleared, so a later result is not
        // delivered to it again.
        com.otpless.views.c_2 callback = sdkActivity.b;
        if (callback != null) {
            callback.h(result);
            sdkActivity.b = null;
        }
    }

    @Override
    public final void onError(DexterError error) {
        // type picks the cast for target: 1 and 2 expect the two view activities, 3 the profile
        // fragment, whose host activity gives the toast its context, and any other value expects
        // target itself to be a Context.
        switch (type) {
            default:
                Toast.makeText((Context) target, "Error occurred! ", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                ViewGroupActivity d1 = (ViewGroupActivity) target;
                int i = ViewGroupActivity.REQUEST_CODE;
                d1.getClass();
                Toast.makeText(d1, "Error occurred! ", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                ViewPageActivity d2 = (ViewPageActivity) target;
                int j = ViewPageActivity.REQUEST_CODE;
                d2.getClass();
                Toast.makeText(d2, "Error occurred! ", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                androidx.fragment.app.Fragment d3 = (ProfileFragment) target;
                ArrayList arrayList = ProfileFragment.cachedItems;
                Toast.makeText(d3.getActivity(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        HomeActivity activity = (HomeActivity) target;
        r7.m_2 result = (r7.m_2) o;
        PopupWindow popup = HomeActivity.popupWindow;
        // There are three outcomes: startIntentSenderForResult with request code 11 when c is 2
        // and a(...) gives non-null, the snackbar when d is 11 instead, and otherwise only a log
        // line.
        if ((result.c == 2) && (result.a(r7.n_2.a()) != null)) {
            // A failure to launch the intent sender is caught and printed, so the home screen
            // stays as it was.
            try {
                r7.n_2 immediateUpdate = r7.n_2.a();
                activity.updateManager.getClass();
                if (result.a(immediateUpdate) != null) {
                    activity.startIntentSenderForResult(result.a(immediateUpdate).getIntentSender(), 11, null, 0, 0, 0, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (result.d == 11) {
            activity.showUpdateSnackbar();
        } else {
            Log.e("home", "checkForAppUpdateAvailability: something else");
        }
    }
}
