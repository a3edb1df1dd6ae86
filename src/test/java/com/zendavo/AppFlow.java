package com.zendavo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zendavo.Activity.MainActivity;
import com.zendavo.Activity.OTPActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.RegistrationActivity;
import com.zendavo.Activity.SplashActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Drives the app's own screens the way a user would, for the job tests. */
public final class AppFlow {
    private AppFlow() {
    }

    /** Runs what the main looper has due, letting Volley's network threads answer, until cond holds. */
    public static void idleUntil(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("condition not met within 15 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!cond.getAsBoolean()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Waits until the activity starts another one, and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Follows a started intent: builds the activity it names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent, Class<T> expected) {
        assertNotNull(intent.getComponent());
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return start(expected, intent);
    }

    public static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    public static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /**
     * Signs a user in through the welcome screen and the OTP screen with the code the stand-in
     * server printed; returns the screen the OTP screen starts next.
     */
    public static Intent signInWithOtp(String mobile) {
        // Screens an earlier user's session started (Home asks for permissions) are not this user's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        type(main.binding.phoneInput, mobile);
        main.binding.sendOtpButton.performClick();
        OTPActivity otp = follow(nextStarted(main), OTPActivity.class);
        type(otp.binding.otpView, AppTestRunner.SERVER.lastOtp(mobile));
        otp.binding.verifyButton.performClick();
        idleUntil(otp::isFinishing);
        // Back on the welcome screen, which sends a signed-in user on through the splash.
        controller.pause().resume();
        SplashActivity splash = follow(nextStarted(main), SplashActivity.class);
        return nextStarted(splash);
    }

    /**
     * A new user signs up through the app's own screens: OTP sign-in, registration with a name and
     * the first category, then the splash opens Home, which is returned.
     */
    public static HomeActivity signUp(String mobile, String name) {
        RegistrationActivity registration = follow(signInWithOtp(mobile), RegistrationActivity.class);
        idleUntil(() -> registration.binding.categorySpinner.getCount() > 1);
        type(registration.binding.nameInput, name);
        registration.binding.categorySpinner.setSelection(1);
        // As a user would, the form is submitted once the choice has filled the subcategories.
        shadowOf(Looper.getMainLooper()).idle();
        registration.binding.submitButton.performClick();
        SplashActivity splash = follow(nextStarted(registration), SplashActivity.class);
        return follow(nextStarted(splash), HomeActivity.class);
    }
}
