/*
 * Runnable task behind the login screen's buttons. Mode 0 opens the forgotten-password screen. Any
 * other mode validates the mobile number and then the password, and queues a LoginRequest whose
 * result goes to LoginResponseListener4 and whose failures go to VolleyErrorLogger3. The checks
 * stop at the first failing field, which gets an error message and focus. With no connection the
 * no-internet dialog is shown instead, with a toast as the fallback if showing it throws.
 */
package app.handlers;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.EditText;

import com.zendavo.Activity.ForgetPasswordActivity;
import com.zendavo.Activity.LoginActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;

import app.network.ApiUrls;
import app.network.BaseTask;
import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class LoginClickHandler extends BaseTask
{
    public final int mode;
    public final LoginActivity activity;

    public LoginClickHandler(final LoginActivity activity,
                             final int mode)
    {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        final int sel = mode;
        if (sel == 0)
        {
            final LoginActivity act = activity;
            Intent intent = new Intent(act, ForgetPasswordActivity.class);
            act.startActivity(intent);
            return;
        }

        final LoginActivity act2 = activity;
        boolean connected = App.isOnline(act2);
        if (connected)
        {
            // String.matches must match the whole input against mobilePattern, not just part of
            // it.
            boolean matches = ((EditText) act2.binding.mobileInput).getText().toString()
                    .matches(act2.mobilePattern);
            if (!matches)
            {
                Resources res = act2.getResources();
                String errorMsg = res.getString(R.string.error_Please_enter_number);
                ((EditText) act2.binding.mobileInput).setError(errorMsg);
                ((EditText) act2.binding.mobileInput).requestFocus();
            }
            else if (((EditText) act2.binding.passwordInput).getText().toString().length() == 0)
            {
                // Reached only when the number is valid, so an empty password box stops the login
                // here.
                Resources res2 = act2.getResources();
                String errorMsg2 = res2.getString(R.string.error_Please_enter_password);
                ((EditText) act2.binding.passwordInput).setError(errorMsg2);
                ((EditText) act2.binding.passwordInput).requestFocus();
            }
            else
            {
                // Both fields are read before the progress dialog appears and are handed to the
                // request, which does not read the boxes again.
                String mobile = ((EditText) act2.binding.mobileInput).getText().toString();
                String password = ((EditText) act2.binding.passwordInput).getText().toString();
                ProgressHelper.show(act2, act2.getString(R.string.logging_in));
                String url = ApiUrls.LOGIN_URL;
                // With the second argument true, Volley's cache marks any stored entry for the
                // login URL as fully expired before the request is queued.
                act2.app.getRequestQueue().getCache().invalidate(url, true);
                LoginResponseListener4 responseListener = new LoginResponseListener4(act2);
                VolleyErrorLogger3 errorListener = new VolleyErrorLogger3();
                LoginRequest request = new LoginRequest(act2, url,
                        responseListener, errorListener, mobile, password);
                // The Volley timeout starts at 200000 ms with one retry. With multiplier 1.0, the
                // retry's timeout grows by its own size, to 400000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));
                act2.app.addToRequestQueue(request);
            }
        }
        else
        {
            try
            {
                App.showNoInternetDialog(act2);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                String noInternet = act2.getString(R.string.check_internet);
                AppUtils.showToast(act2, noInternet);
            }
        }
    }
}
