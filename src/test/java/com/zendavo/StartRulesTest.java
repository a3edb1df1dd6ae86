/*
 * Robolectric tests drive the start and sign-in screens through AppFlow helpers against the
 * in-process test server AppTestRunner.SERVER, checking rejected input and error replies. Each
 * test starts a screen, types into its bound views and clicks. It then waits with
 * AppFlow.idleUntil for a toast or view state before asserting on the next started activity,
 * UserSession or the server's stored user. The server and UserSession are shared state that tests
 * change through signUp, tokens and the server's failing set. The Splash tests call
 * StartJobsTest.started() before starting SplashActivity.
 */
package com.zendavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zendavo.Activity.ForgetPasswordActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.LoginActivity;
import com.zendavo.Activity.MainActivity;
import com.zendavo.Activity.OTPActivity;
import com.zendavo.Activity.RegistrationActivity;
import com.zendavo.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.network.UserSession;

/** The rules and error paths the start and sign-in jobs rest on. */
@RunWith(AppTestRunner.class)
public class StartRulesTest {

    /** Required fields: a short mobile number and an empty registration name are stopped on screen. */
    @Test
    public void requiredFieldsAreChecked() {
        MainActivity main = AppFlow.start(MainActivity.class);
        AppFlow.type(main.binding.phoneInput, "98765");
        main.binding.sendOtpButton.performClick();
        assertNotNull(main.binding.phoneInput.getError());
        // A null next activity shows the short number was stopped before any navigation to the
        // code screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        String mobile = "9000000010";
        RegistrationActivity registration = AppFlow.follow(AppFlow.signInWithOtp(mobile), RegistrationActivity.class);
        // setSelection(1) needs at least two spinner entries, so wait until the categories have
        // loaded.
        AppFlow.idleUntil(() -> registration.binding.categorySpinner.getCount() > 1);
        registration.binding.categorySpinner.setSelection(1);
        registration.binding.submitButton.performClick();
        assertNotNull(registration.binding.nameInput.getError());
        // The server's stored name is still empty, so the blank-name submit never changed the
        // user.
        assertEquals("", AppTestRunner.SERVER.userByMobile(mobile).name);
    }

    /** "failed" replies: a wrong code, a wrong password and an unknown number show the server's answer. */
    @Test
    public void failedRepliesAreShown() {
        MainActivity main = AppFlow.start(MainActivity.class);
        AppFlow.type(main.binding.phoneInput, "9000000011");
        main.binding.sendOtpButton.performClick();
        OTPActivity otp = AppFlow.follow(AppFlow.nextStarted(main), OTPActivity.class);
        // Pick a code that cannot match the last one sent: "111111" if the server sent "000000",
        // otherwise "000000".
        AppFlow.type(otp.binding.otpView, "000000".equals(AppTestRunner.SERVER.lastOtp("9000000011")) ? "111111" : "000000");
        otp.binding.verifyButton.performClick();
        AppFlow.idleUntil(() -> "Invalid OTP".equals(AppFlow.lastToast()));
        assertFalse(UserSession.isLoggedIn());

        LoginActivity login = AppFlow.start(LoginActivity.class);
        AppFlow.type(login.binding.mobileInput, "9000000011");
        AppFlow.type(login.binding.passwordInput, "not-set");
        login.binding.loginButton.performClick();
        AppFlow.idleUntil(() -> "Invalid mobile number or password".equals(AppFlow.lastToast()));
        // No activity starts after the "failed" reply, so the user stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        ForgetPasswordActivity forget = AppFlow.start(ForgetPasswordActivity.class);
        // This number is never signed up in this test, so the server answers that it is not
        // registered.
        AppFlow.type(forget.binding.etMobile, "9000000012");
        forget.binding.continueButton.performClick();
        AppFlow.idleUntil(() -> forget.getString(R.string.this_number_is_not_registered).equals(AppFlow.lastToast()));
        // The code layout stays hidden, so the reset step is never offered for an unknown number.
        assertTrue(forget.viewBinding.otpLayout.getVisibility() != android.view.View.VISIBLE);
    }

    /** A session the server no longer knows ("logout") is cleared and the welcome screen shows. */
    @Test
    public void staleSessionIsSignedOut() {
        AppFlow.signUp("9000000013", "Suresh Naik");
        // Replace the stored token with one the test server does not know, so the session check
        // answers "logout".
        UserSession.setAccessToken("expired-token");
        StartJobsTest.started();
        SplashActivity splash = AppFlow.start(SplashActivity.class);
        // Splash routes to MainActivity, and the stored session is cleared.
        assertEquals(MainActivity.class.getName(), AppFlow.nextStarted(splash).getComponent().getClassName());
        assertFalse(UserSession.isLoggedIn());
    }

    /** A failing session check lets a registered user on to Home with what is stored. */
    @Test
    public void failingSessionCheckStillOpensHome() {
        AppFlow.signUp("9000000014", "Pooja Iyer");
        // Requests to "user/session" fail while this entry is in the server's failing set. The
        // finally block removes it because the server is shared with later tests.
        AppTestRunner.SERVER.failing.add("user/session");
        StartJobsTest.started();
        try {
            SplashActivity splash = AppFlow.start(SplashActivity.class, new Intent().putExtra("screen", "magazine"));
            Intent next = AppFlow.nextStarted(splash);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            // The "screen" extra given to Splash is passed on to Home unchanged.
            assertEquals("magazine", next.getStringExtra("screen"));
        } finally {
            AppTestRunner.SERVER.failing.remove("user/session");
        }
    }

    /** A password reset without the phone code is refused and the password stays. */
    @Test
    public void resetWithoutTheCodeIsRefused() {
        String mobile = "9000000016";
        AppFlow.signUp(mobile, "Geeta Rao");
        String password = AppTestRunner.SERVER.userByMobile(mobile).password;
        ForgetPasswordActivity forget = AppFlow.start(ForgetPasswordActivity.class);
        AppFlow.type(forget.binding.etMobile, mobile);
        forget.binding.continueButton.performClick();
        // Wait for the code layout, then reset with a new password but no code typed.
        AppFlow.idleUntil(() -> forget.viewBinding.otpLayout.getVisibility() == android.view.View.VISIBLE);
        AppFlow.type(forget.viewBinding.passwordField, "taken-over");
        forget.viewBinding.resetButton.performClick();
        AppFlow.idleUntil(() -> "Please verify your number with the code sent to it".equals(AppFlow.lastToast()));
        assertFalse(forget.isFinishing());
        // The server still holds the password from sign-up.
        assertEquals(password, AppTestRunner.SERVER.userByMobile(mobile).password);
    }
}
