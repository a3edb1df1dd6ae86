/*
 * Sign-in screen with mobile number and password plus Facebook. onCreate builds Binding, hands the
 * login, forgot-password and Facebook buttons to handler classes, and registers a Facebook SDK
 * callback on facebook_login_button through a CallbackManager. On Facebook success the token goes
 * to requestFacebookProfile. That method runs an asynchronous Graph "me" request and passes the
 * JSON to signInWithFacebook, which shows a progress dialog and queues FacebookLoginRequest2.
 * onActivityResult must forward every result to the CallbackManager, or the Facebook callback
 * never fires.
 */
package com.zendavo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import org.json.JSONObject;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.FacebookLoginRequest2;
import app.handlers.GenericErrorListener;
import app.handlers.LoginClickHandler;
import app.handlers.LoginClickListener;
import app.handlers.LoginResponseListener3;
import app.network.ApiUrls;
import app.shell.BaseActivity;
import app.ui.ProgressHelper;
import app.util.AppUtils;

/**
 * Sign-in with mobile number and password (LoginClickHandler 1, LOGIN_URL), reached from the
 * welcome screen. "Forgot password" (LoginClickHandler 0) opens ForgetPasswordActivity. The
 * Facebook button (LoginClickListener 0 clicks the SDK's LoginButton) signs in through
 * FacebookLoginRequest2, whose listener restarts the app at the splash.
 */
public class LoginActivity extends BaseActivity {

    public App app;
    public Binding binding;
    /** A ten digit mobile number. */
    public String mobilePattern = "[0-9]{10}";
    public GoogleSignInClient signInClient;
    /**
     * This is created in onCreate before the button callback is registered, so onActivityResult
     * can use it without a null check.
     */
    public CallbackManager callbackManager;

    public static final class Binding {
        public final EditText mobileInput;
        public final EditText passwordInput;
        public final View facebookLoginButton;
        public final View loginButton;
        public final View forgotPasswordText;
        public final View facebookButton;
        public final View backButton;

        public Binding(LoginActivity activity) {
            mobileInput = activity.findViewById(R.id.mobile_input);
            passwordInput = activity.findViewById(R.id.password_input);
            facebookLoginButton = activity.findViewById(R.id.facebook_login_button);
            loginButton = activity.findViewById(R.id.login_button);
            forgotPasswordText = activity.findViewById(R.id.forgot_password_text);
            facebookButton = activity.findViewById(R.id.facebook_button);
            backButton = activity.findViewById(R.id.back_button);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        app = App.instance;
        binding = new Binding(this);

        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        signInClient = GoogleSignIn.getClient(this, options);

        binding.loginButton.setOnClickListener(new LoginClickHandler(this, 1));
        binding.forgotPasswordText.setOnClickListener(new LoginClickHandler(this, 0));
        binding.facebookButton.setOnClickListener(new LoginClickListener(this, 0));
        // The back arrow acts like the system back key.
        binding.backButton.setOnClickListener(v -> onBackPressed());

        // The manager must exist before registerCallback, which stores the callback in it.
        callbackManager = CallbackManager.Factory.create();
        LoginButton loginButton = (LoginButton) binding.facebookLoginButton;
        // Email is asked for because the profile request below reads the email field.
        loginButton.setPermissions("public_profile", "email");
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Only the access token is taken from the result, and the profile is fetched
                // separately.
                requestFacebookProfile(result.getAccessToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // The SDK's message is shown as it is.
                AppUtils.showToast(LoginActivity.this, error.getMessage());
            }
        });
    }

    /** Reads id, name and email from "me" and signs in with them. */
    public void requestFacebookProfile(AccessToken accessToken) {
        // The callback receives the "me" JSON, or null when the Graph call fails.
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                (object, response) -> signInWithFacebook(accessToken, object));
        Bundle parameters = new Bundle();
        // Without a fields parameter the Graph API returns only id and name, so email has to be
        // requested by name.
        parameters.putString("fields", "id, name, email");
        request.setParameters(parameters);
        // This returns at once, and signInWithFacebook runs when the response arrives.
        request.executeAsync();
    }

    /** Signs in with the Facebook profile ("me": id, name, email) read with the token. */
    public void signInWithFacebook(AccessToken accessToken, JSONObject object) {
        // A null profile means the Graph call failed, and the user stays on this screen with
        // nothing shown.
        if (object == null) {
            return;
        }
        // The dialog is shown before the request is queued, and nothing in this class dismisses
        // it.
        ProgressHelper.show(this, getString(R.string.logging_in));
        String url = ApiUrls.FACEBOOK_LOGIN_URL;
        app.getRequestQueue().getCache().invalidate(url, true);
        // optString gives an empty string for a missing id, name or email, so the request is still
        // sent. getToken() is the raw Facebook access token.
        app.addToRequestQueue(new FacebookLoginRequest2(this, url, new LoginResponseListener3(this),
                new GenericErrorListener(), accessToken.getToken(), object.optString("id"),
                object.optString("name"), object.optString("email")));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook LoginButton delivers its result only through
        // CallbackManager.onActivityResult, so without this line the FacebookCallback above is
        // never called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
