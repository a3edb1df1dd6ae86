/*
 * Welcome screen for a signed-out user, with several sign-in routes that end at the splash screen.
 * onResume sends a user who is already signed in there and finishes. Google sign-in ends in
 * onActivityResult with request code 10, where the account's ID token, id, name and email go to
 * MainLoginRequest. Facebook goes from LoginManager to a Graph "me" request and then to
 * FacebookLoginRequest. The Facebook CallbackManager is created on the first Facebook tap, and
 * onActivityResult forwards to it only once it exists.
 */
package com.zendavo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.otpless.views.WhatsappLoginButton;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.Arrays;

import app.handlers.ErrorResponseListener;
import app.handlers.FacebookLoginRequest;
import app.handlers.LoginResponseListener;
import app.handlers.LoginResponseListener2;
import app.handlers.MainClickListener;
import app.handlers.MainLoginRequest;
import app.handlers.VolleyErrorListener;
import app.network.ApiUrls;
import app.network.UserSession;
import app.shell.BaseActivity;
import app.ui.ProgressHelper;
import app.util.AppUtils;
import app.util.TaskDispatcher;

/**
 * The welcome screen a signed-out user sees: a mobile number to send the OTP to
 * (MainClickListener 5, then OTPActivity), the language choice (6), terms (3) and privacy (4),
 * WhatsApp (2, the OTPless button), Google (7, the sign-in intent with request code 10) and
 * Facebook sign-in, and a link to sign in with mobile and password (LoginActivity).
 * A Google or Facebook account is sent to the server with MainLoginRequest or FacebookLoginRequest,
 * whose listeners restart the app at the splash.
 */
public class MainActivity extends BaseActivity {

    /**
     * onActivityResult treats only results with this request code as Google sign-in.
     */
    public static final int RC_GOOGLE_SIGN_IN = 10;

    public App app;
    public Binding binding;
    /** A ten digit mobile number. */
    public String phonePattern = "[0-9]{10}";
    public PopupWindow languagePopup;
    public GoogleSignInClient signInHelper;
    /** Sent with the sign-in requests; not known on this screen, so sent empty. */
    public String city = "";
    public String state = "";
    /**
     * This stays null until the first Facebook tap, which is why onActivityResult checks it before
     * forwarding.
     */
    public CallbackManager callbackManager;

    public static final class Binding {
        public final EditText phoneInput;
        public final View whatsappLoginButton;
        public final View sendOtpButton;
        public final View languageButton;
        public final View whatsappButton;
        public final View googleButton;
        public final View facebookButton;
        public final View passwordLoginText;
        public final View termsText;
        public final View privacyText;

        public Binding(MainActivity activity) {
            phoneInput = activity.findViewById(R.id.phone_input);
            whatsappLoginButton = activity.findViewById(R.id.whatsapp_login_button);
            sendOtpButton = activity.findViewById(R.id.send_otp_button);
            languageButton = activity.findViewById(R.id.language_button);
            whatsappButton = activity.findViewById(R.id.whatsapp_button);
            googleButton = activity.findViewById(R.id.google_button);
            facebookButton = activity.findViewById(R.id.facebook_button);
            passwordLoginText = activity.findViewById(R.id.password_login_text);
            termsText = activity.findViewById(R.id.terms_text);
            privacyText = activity.findViewById(R.id.privacy_text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        app = App.instance;
        binding = new Binding(this);

        // requestEmail makes the signed-in account carry the email that onActivityResult sends to
        // the server.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        signInHelper = GoogleSignIn.getClient(this, options);

        // The OTPless result (WhatsApp id and number) goes to TaskDispatcher, which logs it.
        ((WhatsappLoginButton) binding.whatsappLoginButton).setResultCallback(new TaskDispatcher(this, 0));
        binding.whatsappButton.setOnClickListener(new MainClickListener(this, 2));
        binding.termsText.setOnClickListener(new MainClickListener(this, 3));
        binding.privacyText.setOnClickListener(new MainClickListener(this, 4));
        binding.sendOtpButton.setOnClickListener(new MainClickListener(this, 5));
        binding.languageButton.setOnClickListener(new MainClickListener(this, 6));
        binding.googleButton.setOnClickListener(new MainClickListener(this, 7));
        // Facebook has no handler class, so the lambda starts the LoginManager flow directly.
        binding.facebookButton.setOnClickListener(v -> startFacebookLogin());
        // Password sign-in is opened on top of this screen, so back returns here.
        binding.passwordLoginText.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
    }

    /**
     * After an OTP sign-in the OTP screen only finishes; the signed-in user then goes on through
     * the splash, which checks the session and opens Home or registration.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(this, SplashActivity.class);
            // Clearing the task removes this screen and anything above it, so back from the splash
            // cannot come here; finish then ends the current instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /** Facebook login through the SDK's LoginManager; the profile is then read from "me". */
    public void startFacebookLogin() {
        // The manager and callback are set up once, so a second tap does not register another
        // callback on the shared LoginManager.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    requestFacebookProfile(result.getAccessToken());
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                    AppUtils.showToast(MainActivity.this, error.getMessage());
                }
            });
        }
        // This opens the Facebook login. Its result returns through onActivityResult and then
        // reaches the callback registered above.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    public void requestFacebookProfile(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            // A null profile means the Graph call failed, and the screen stays as it is.
            if (object == null) {
                return;
            }
            // The dialog is shown before the request is queued, and nothing in this class
            // dismisses it.
            ProgressHelper.show(this, getString(R.string.logging_in));
            String url = ApiUrls.FACEBOOK_LOGIN_URL;
            // The cached entry is removed so the sign-in reaches the server.
            app.getRequestQueue().getCache().invalidate(url, true);
            // Missing profile fields become empty strings through optString, and the raw Facebook
            // token is sent with them.
            app.addToRequestQueue(new FacebookLoginRequest(this, url, new LoginResponseListener(this),
                    new ErrorResponseListener(), accessToken.getToken(), object.optString("id"),
                    object.optString("name"), object.optString("email")));
        });
        Bundle parameters = new Bundle();
        // Email must be requested explicitly, because the Graph API otherwise returns only id and
        // name.
        parameters.putString("fields", "id, name, email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers results that arrive before any Facebook tap, such as the Google
        // result.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // Every result is first offered to Facebook, and only code 10 is then handled as Google
        // sign-in.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            // A failed or cancelled Google sign-in comes back as an unsuccessful task rather than
            // as an exception.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (!task.isSuccessful()) {
                // On failure no progress dialog is shown and the screen stays as it is.
                return;
            }
            // getResult is reached only after the success check, so it does not throw here.
            GoogleSignInAccount account = task.getResult();
            ProgressHelper.show(this, getString(R.string.logging_in));
            String url = ApiUrls.GOOGLE_LOGIN_URL;
            app.getRequestQueue().getCache().invalidate(url, true);
            // Sends the ID token, the Google account id, the display name and the email. The
            // account object gives the name and email as they are, which may be null.
            app.addToRequestQueue(new MainLoginRequest(this, url, new LoginResponseListener2(this),
                    new VolleyErrorListener(), account.getIdToken(), account.getId(),
                    account.getDisplayName(), account.getEmail()));
        }
    }
}
