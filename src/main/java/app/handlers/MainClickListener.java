/*
 * One click-listener class drives the main login screen, and the action code fixed at construction
 * selects the behaviour. The codes cover: dismissing the language popup, ignoring taps on the
 * popup body, forwarding to the WhatsApp login button, opening the terms or privacy page,
 * validating the phone number and requesting an OTP, building the language popup, and starting the
 * sign-in intent. The popup code creates listeners for codes 0 and 1 itself, and they share the
 * activity's languagePopup field.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.util.AppUtils;
import app.network.ApiUrls;
import app.network.UserSession;
import app.ui.ProgressHelper;

import com.zendavo.Activity.LegalActivity;
import com.zendavo.Activity.MainActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;
import com.otpless.views.WhatsappLoginButton;

public final class MainClickListener implements View.OnClickListener
{
    public final int action;
    public final MainActivity activity;

    public MainClickListener(final MainActivity activity, final int n) {
        action = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final int type = action;
        // Only the language-popup code reads this, and it always overwrites the starting value
        // first.
        int languageIndex = 1;
        final MainActivity activity = this.activity;
        switch (type) {
            case 0: {
                activity.languagePopup.dismiss();
                return;
            }
            case 1: {
                // Clicks on the popup body itself do nothing.
                break;
            }
            // Routes the click to the WhatsApp button, so that button's own login handling runs.
            case 2: {
                ((WhatsappLoginButton)activity.binding.whatsappLoginButton).performClick();
                break;
            }
            case 3: {
                final Intent intent2 = new Intent(activity, LegalActivity.class);
                // LegalActivity is given the page title and the URL to load as extras; the privacy
                // case differs only in these two values.
                intent2.putExtra("title", activity.getString(R.string.terms_conditions));
                intent2.putExtra("url", ApiUrls.termsUrl);
                activity.startActivity(intent2);
                return;
            }
            case 4: {
                final Intent intent3 = new Intent(activity, LegalActivity.class);
                intent3.putExtra("title", activity.getString(R.string.privacy_policy));
                intent3.putExtra("url", ApiUrls.PRIVACY_POLICY_URL);
                activity.startActivity(intent3);
                return;
            }
            case 5: {
                if (App.isOnline(activity)) {
                    // String.matches needs the whole input to match phonePattern. On a mismatch
                    // the error is shown on the field, focus moves there, and no request is sent.
                    if (!activity.binding.phoneInput.getText().toString().matches(activity.phonePattern)) {
                        activity.binding.phoneInput.setError(activity.getResources().getString(R.string.error_Please_enter_number));
                        activity.binding.phoneInput.requestFocus();
                    }
                    else {
                        final String string = activity.binding.phoneInput.getText().toString();
                        ProgressHelper.show(activity, activity.getString(R.string.sending_otp));
                        final String url = ApiUrls.sendOtpUrl;
                        // Marks the cached entry for the OTP URL as fully expired, so a cached
                        // reply is not served for this send.
                        activity.app.getRequestQueue().getCache().invalidate(url, true);
                        // The entered number goes into the request body and into
                        // OtpResponseListener, so the reply handler knows which number the OTP was
                        // sent to.
                        final MobileNumberRequest mobileNumberRequest = new MobileNumberRequest(activity, url, new OtpResponseListener(activity, string), new TimeoutErrorLogListener(), string);
                        // The timeout starts at 200000 ms with one retry; a backoff of 1.0 grows
                        // the retry's timeout by 200000 × 1.0 to 400000 ms.
                        mobileNumberRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));
                        activity.app.addToRequestQueue(mobileNumberRequest);
                    }
                }
                else {
                    try {
                        // If showing the offline dialog throws, a toast is shown instead.
                        App.showNoInternetDialog(activity);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        AppUtils.showToast(activity, activity.getString(R.string.check_internet));
                    }
                }
                return;
            }
            case 6: {
                final View inflate = activity.getLayoutInflater().inflate(R.layout.popup_language, null);
                activity.languagePopup = new PopupWindow(inflate, -1, -1);
                activity.languagePopup.showAtLocation(inflate, 17, 0, 0);
                final RadioGroup radioGroup = (RadioGroup)inflate.findViewById(R.id.type_group);
                final View viewById = inflate.findViewById(R.id.view);
                final View viewById2 = inflate.findViewById(R.id.pop_layout);
                // A tap on the view with id "view" dismisses the popup through code 0, while the
                // popup body gets code 1 so its taps are swallowed.
                viewById.setOnClickListener(new MainClickListener(activity, 0));
                viewById2.setOnClickListener(new MainClickListener(activity, 1));
                // The language code is first mapped to an index, and the index is then mapped to a
                // radio id. For example, "hi" gives 3, which checks R.id.hindi. An unknown code
                // gives -1, which matches no case, so no button is checked; a null language would
                // throw NullPointerException from the string switch.
                switch (UserSession.getLanguage()) {
                    case "te": {
                        languageIndex = 8;
                        break;
                    }
                    case "ta": {
                        languageIndex = 7;
                        break;
                    }
                    case "pa": {
                        languageIndex = 6;
                        break;
                    }
                    case "or": {
                        languageIndex = 5;
                        break;
                    }
                    case "mr": {
                        languageIndex = 4;
                        break;
                    }
                    case "hi": {
                        languageIndex = 3;
                        break;
                    }
                    case "gu": {
                        languageIndex = 2;
                        break;
                    }
                    case "en": {
                        languageIndex = 1;
                        break;
                    }
                    case "bn": {
                        languageIndex = 0;
                        break;
                    }
                    default: {
                        languageIndex = -1;
                        break;
                    }
                }
                switch (languageIndex) {
                    case 0: {
                        radioGroup.check(R.id.bengali);
                        break;
                    }
                    case 1: {
                        radioGroup.check(R.id.english);
                        break;
                    }
                    case 2: {
                        radioGroup.check(R.id.gujrati);
                        break;
                    }
                    case 3: {
                        radioGroup.check(R.id.hindi);
                        break;
                    }
                    case 4: {
                        radioGroup.check(R.id.marathi);
                        break;
                    }
                    case 5: {
                        radioGroup.check(R.id.oriya);
                        break;
                    }
                    case 6: {
                        radioGroup.check(R.id.punjabi);
                        break;
                    }
                    case 7: {
                        radioGroup.check(R.id.tamil);
                        break;
                    }
                    case 8: {
                        radioGroup.check(R.id.telugu);
                        break;
                    }
                }
                ((TextView)inflate.findViewById(R.id.done)).setOnClickListener(new androidx.appcompat.widget.c_2(3, activity, radioGroup));
                return;
            }
            default: {
                // The result comes back to the activity's onActivityResult with request code 10.
                activity.startActivityForResult(activity.signInHelper.getSignInIntent(), 10);
                return;
            }
        }
    }
}
