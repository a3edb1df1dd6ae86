/*
 * Covers how users reach Home and what Home and its drawer then do: the splash routing, sign-up
 * and registration, code sign-in with a resent code, password reset and password sign-in, Google
 * and Facebook sign-in, the language choice, push messages and token upload. Tests drive
 * activities through AppFlow and Robolectric controllers, then check both the screens that were
 * started and the user records on AppTestRunner.SERVER. The helpers started and tap read
 * Robolectric's single app-wide list of started intents, so a test calls started() to empty it
 * before an action whose starts it wants to inspect. signInByHttp and post act as a second user by
 * calling the server directly.
 */
package com.zendavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.zendavo.Activity.BlogRequestActivity;
import com.zendavo.Activity.CropsListActivity;
import com.zendavo.Activity.FAQActivity;
import com.zendavo.Activity.ForgetPasswordActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.LegalActivity;
import com.zendavo.Activity.LoginActivity;
import com.zendavo.Activity.MagazineActivity;
import com.zendavo.Activity.MainActivity;
import com.zendavo.Activity.MessagingActivity;
import com.zendavo.Activity.MyTicketsActivity;
import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.NotificationsActivity;
import com.zendavo.Activity.OTPActivity;
import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.Activity.RegistrationActivity;
import com.zendavo.Activity.SearchActivity;
import com.zendavo.Activity.SplashActivity;
import com.zendavo.Activity.SplashActivity2;
import com.zendavo.Activity.UserProfileActivity2;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.network.UserSession;
import stubs.server.Store;

@RunWith(AppTestRunner.class)
public class StartJobsTest {

    @Test
    public void signedOutStartShowsWelcome() {
        // With nobody signed in, the splash's first start must be the welcome MainActivity.
        SplashActivity splash = AppFlow.start(SplashActivity.class);
        Intent next = AppFlow.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newUserSignsUpAndReachesHome() {
        HomeActivity home = AppFlow.signUp("9876500001", "Ravi Kumar");
        assertEquals("Ravi Kumar", AppTestRunner.SERVER.userByMobile("9876500001").name);
        // The drawer name is filled in later, so the test waits for it instead of asserting at
        // once.
        AppFlow.idleUntil(() -> "Ravi Kumar".contentEquals(home.navName.getText()));
    }

    /** Registration: name, email, category and a sub-category from the server's list are saved. */
    @Test
    public void registrationSavesCategoryAndSubCategory() {
        String mobile = "9000000015";
        // signInWithOtp with an unknown mobile is expected to lead to RegistrationActivity.
        RegistrationActivity registration = AppFlow.follow(AppFlow.signInWithOtp(mobile), RegistrationActivity.class);
        AppFlow.idleUntil(() -> registration.binding.categorySpinner.getCount() > 1);
        // Spinner positions run one ahead of the categories list, since position p stands for
        // categories.get(p - 1). The loop moves on until it finds a category with sub-categories;
        // if the first has none and the second has some, position ends at 2.
        int position = 1;
        while (registration.categories.get(position - 1).subCategories.isEmpty()) position++;
        registration.binding.categorySpinner.setSelection(position);
        // Idling the main looper lets the category choice fill the sub-category spinner before its
        // first entry is selected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        registration.binding.subCategorySpinner.setSelection(0);
        AppFlow.type(registration.binding.nameInput, "Harish Gowda");
        AppFlow.type(registration.binding.emailInput, "harish@example.org");
        registration.binding.submitButton.performClick();
        // Submitting leads to the splash and then to Home. The server user must then hold the
        // email, the chosen category's id and the id of its first sub-category.
        SplashActivity splash = AppFlow.follow(AppFlow.nextStarted(registration), SplashActivity.class);
        AppFlow.follow(AppFlow.nextStarted(splash), HomeActivity.class);
        Store.User user = AppTestRunner.SERVER.userByMobile(mobile);
        assertEquals("harish@example.org", user.email);
        assertEquals(registration.categories.get(position - 1).id, user.memberType);
        assertEquals(registration.categories.get(position - 1).subCategories.get(0).id, user.memberSubType);
    }

    /** Start: a signed-in user's push extras go through the splash to Home, which opens them. */
    @Test
    public void splashPassesPushExtrasToHome() {
        AppFlow.signUp("9000000001", "Asha Patil");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("screen", "notification").putExtra("post_id", "7");
        // Emptying the started list first means no start left over from sign-up is mistaken for
        // one caused by the push.
        started();
        SplashActivity splash = AppFlow.start(SplashActivity.class, push);
        // The splash must pass the "screen" extra on to Home. Home must then open both
        // PostDetailsActivity with post id 7 and NotificationsActivity.
        Intent toHome = AppFlow.nextStarted(splash);
        assertEquals("notification", toHome.getStringExtra("screen"));
        HomeActivity home = AppFlow.follow(toHome, HomeActivity.class);
        Map<String, Intent> opened = started();
        assertEquals("7", opened.get(PostDetailsActivity.class.getName()).getStringExtra("post_id"));
        assertNotNull(opened.get(NotificationsActivity.class.getName()));
    }

    /** Start: a shared profile link opens the splash for profiles, then Home, then that profile. */
    @Test
    public void profileLinkOpensProfileThroughHome() throws Exception {
        // A second user is created over HTTP first, so the link carries a profile id that really
        // exists.
        String otherId = signInByHttp("9000000009").getString("id");
        AppFlow.signUp("9000000002", "Meena Devi");
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SplashActivity2.class).putExtra("profile_id", otherId);
        started();
        SplashActivity2 splash = AppFlow.start(SplashActivity2.class, link);
        // SplashActivity2 must pass profile_id on to Home, which must then open
        // UserProfileActivity2 for that id.
        Intent toHome = AppFlow.nextStarted(splash);
        assertEquals(otherId, toHome.getStringExtra("profile_id"));
        HomeActivity home = AppFlow.follow(toHome, HomeActivity.class);
        assertEquals(otherId, started().get(UserProfileActivity2.class.getName()).getStringExtra("profile_id"));
    }

    /** Language: the welcome screen's choice is stored and the recreated screen shows its labels in it. */
    @Test
    public void welcomeLanguageChoiceIsStoredAndApplied() {
        // The welcome screen is built with a controller so that it can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.binding.languageButton.performClick();
        // The language popup's radio group is set to Hindi and confirmed, and the choice must be
        // stored as "hi".
        View popup = main.languagePopup.getContentView();
        ((RadioGroup) popup.findViewById(R.id.type_group)).check(R.id.hindi);
        popup.findViewById(R.id.done).performClick();
        assertEquals("hi", UserSession.getLanguage());
        // Recreating the activity must apply the stored language: the first locale must be hi and
        // the send-code button must show its Hindi label.
        controller.recreate();
        assertEquals("hi", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("OTP भेजें", ((android.widget.TextView) controller.get().binding.sendOtpButton).getText().toString());
    }

    /** Phone sign-in: a registered user asks for the code again; the new code leads to Home. */
    @Test
    public void registeredUserSignsInWithResentCode() {
        String mobile = "9000000003";
        AppFlow.signUp(mobile, "Nirmala Sen");
        // Clearing the stored preferences signs the user out on the device while the server keeps
        // the account, so this sign-in is by a registered user.
        UserSession.prefs.edit().clear().commit();
        started();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppFlow.type(main.binding.phoneInput, mobile);
        main.binding.sendOtpButton.performClick();
        OTPActivity otp = AppFlow.follow(AppFlow.nextStarted(main), OTPActivity.class);
        // The first code is kept so the wait can tell when the resend has made the server record a
        // different one. The newest code is then typed in.
        String first = AppTestRunner.SERVER.lastOtp(mobile);
        otp.binding.resendText.performClick();
        AppFlow.idleUntil(() -> !first.equals(AppTestRunner.SERVER.lastOtp(mobile)));
        AppFlow.type(otp.binding.otpView, AppTestRunner.SERVER.lastOtp(mobile));
        otp.binding.verifyButton.performClick();
        // After verification the code screen closes, and the stored user id must equal the
        // server's id for that mobile.
        AppFlow.idleUntil(otp::isFinishing);
        assertEquals(String.valueOf(AppTestRunner.SERVER.userByMobile(mobile).id), UserSession.getUserId());
        // Pausing and resuming the welcome screen is expected to make it start the splash, which
        // then leads to Home showing the user's name.
        controller.pause().resume();
        SplashActivity splash = AppFlow.follow(AppFlow.nextStarted(main), SplashActivity.class);
        HomeActivity home = AppFlow.follow(AppFlow.nextStarted(splash), HomeActivity.class);
        assertEquals("Nirmala Sen", home.navName.getText().toString());
    }

    /** Forgot password and mobile + password: the new password set by phone check signs in. */
    @Test
    public void forgotPasswordThenPasswordSignIn() {
        String mobile = "9000000004";
        AppFlow.signUp(mobile, "Kiran Rao");
        // As in the test above, clearing the preferences signs the device out while the server
        // keeps the account.
        UserSession.prefs.edit().clear().commit();
        started();
        MainActivity main = AppFlow.start(MainActivity.class);
        main.binding.passwordLoginText.performClick();
        LoginActivity login = AppFlow.follow(AppFlow.nextStarted(main), LoginActivity.class);
        login.binding.forgotPasswordText.performClick();
        ForgetPasswordActivity forget = AppFlow.follow(AppFlow.nextStarted(login), ForgetPasswordActivity.class);
        AppFlow.type(forget.binding.etMobile, mobile);
        forget.binding.continueButton.performClick();
        // The code entry appears once the mobile is accepted. The code is read from the log that
        // phone verification writes, using the +91 form of the number.
        AppFlow.idleUntil(() -> forget.viewBinding.otpLayout.getVisibility() == View.VISIBLE);
        AppFlow.type(forget.viewBinding.otpView, phoneCode("+91" + mobile));
        forget.viewBinding.verifyButton.performClick();
        // The test waits for both a Firebase user id and a shown reset button before typing the
        // new password.
        AppFlow.idleUntil(() -> forget.firebaseUserId != null && forget.viewBinding.resetButton.isShown());
        AppFlow.type(forget.viewBinding.passwordField, "green-fields");
        forget.viewBinding.resetButton.performClick();
        AppFlow.idleUntil(forget::isFinishing);
        assertEquals("green-fields", AppTestRunner.SERVER.userByMobile(mobile).password);

        // The login screen opened before the reset is still held and is reused to sign in with the
        // new password.
        AppFlow.type(login.binding.mobileInput, mobile);
        AppFlow.type(login.binding.passwordInput, "green-fields");
        login.binding.loginButton.performClick();
        HomeActivity home = AppFlow.follow(AppFlow.nextStarted(login), HomeActivity.class);
        AppFlow.idleUntil(() -> "Kiran Rao".contentEquals(home.navName.getText()));
    }

    /** Google: the account from the sign-in stand-in is sent with MainLoginRequest. */
    @Test
    public void googleSignInCreatesUser() {
        MainActivity main = AppFlow.start(MainActivity.class);
        main.binding.googleButton.performClick();
        Intent pick = AppFlow.nextStarted(main);
        GoogleSignInActivity picker = AppFlow.follow(pick, GoogleSignInActivity.class);
        // The picker's form is the first child of its content view, with name, email and the
        // submit button at children 0, 1 and 2.
        LinearLayout form = (LinearLayout) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        AppFlow.type(form.getChildAt(0), "Sunil Yadav");
        AppFlow.type(form.getChildAt(1), "sunil@example.org");
        form.getChildAt(2).performClick();
        // The picker's result is returned to the welcome screen as the answer to the pick intent.
        // The new server user must have a Google id and be the one signed in.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppFlow.idleUntil(UserSession::isLoggedIn);
        Store.User user = AppTestRunner.SERVER.users().stream()
                .filter(u -> "sunil@example.org".equals(u.email)).findFirst().orElse(null);
        assertNotNull(user);
        assertEquals(String.valueOf(user.id), UserSession.getUserId());
        assertNotNull(user.googleId);
    }

    /**
     * Facebook: the login button hands over to the SDK's login screen; the profile that the
     * Graph "me" request would return (it needs Facebook's servers) is then signed in with the server.
     */
    @Test
    public void facebookLoginGoesThroughSdkAndSignsIn() throws Exception {
        LoginActivity login = AppFlow.start(LoginActivity.class);
        started();
        login.binding.facebookButton.performClick();
        // Only the start of the SDK's login screen is checked, by a class name in the com.facebook
        // package.
        assertTrue(AppFlow.nextStarted(login).getComponent().getClassName().startsWith("com.facebook."));
        // An AccessToken for user fb-501 is built and passed, with a JSON profile, straight to
        // signInWithFacebook. The server must then hold a user with that Facebook id and name, and
        // the next start must be the splash.
        AccessToken token = new AccessToken("fb-token-1", "0", "fb-501", null, null, null, null, null, null, null);
        login.signInWithFacebook(token, new JSONObject().put("id", "fb-501").put("name", "Neha Joshi").put("email", "neha@example.org"));
        AppFlow.idleUntil(UserSession::isLoggedIn);
        Store.User user = AppTestRunner.SERVER.users().stream().filter(u -> "fb-501".equals(u.facebookId)).findFirst().orElse(null);
        assertNotNull(user);
        assertEquals("Neha Joshi", user.name);
        assertEquals(SplashActivity.class.getName(), AppFlow.nextStarted(login).getComponent().getClassName());
    }

    /**
     * Home: tabs, top bar, unread counts from what another user did, drawer header from
     * USER_DETAILS_URL, FCM token uploaded, the update check leaves Home running, back twice leaves.
     */
    @Test
    public void homeShowsCountsTabsAndLeavesOnSecondBack() throws Exception {
        String mobile = "9000000005";
        HomeActivity home = AppFlow.signUp(mobile, "Lata Shinde");
        Store.User me = AppTestRunner.SERVER.userByMobile(mobile);
        // The test first waits for the device's push token to reach the server. Then a second user
        // signs in over HTTP, follows this user and sends one message, which gives one
        // notification and one message to count.
        AppFlow.idleUntil(() -> !me.fcm.isEmpty());
        JSONObject other = signInByHttp("9000000006");
        post("users/follow", other, "profile_id", String.valueOf(me.id));
        post("chat/send", other, "profile_id", String.valueOf(me.id), "message", "Namaste");

        // A fresh Home is started so that it reads the counts after the follow and the message
        // already exist.
        HomeActivity again = AppFlow.start(HomeActivity.class);
        AppFlow.idleUntil(() -> again.notificationCount.getVisibility() == View.VISIBLE
                && again.messagesCount.getVisibility() == View.VISIBLE);
        assertEquals("1", again.notificationCount.getText().toString());
        assertEquals("1", again.messagesCount.getText().toString());
        AppFlow.idleUntil(() -> "1".contentEquals(again.followers.getText()));
        assertEquals("Lata Shinde", again.navName.getText().toString());
        // Home must have four pages and four bottom-bar tabs. Clicking each tab must move the
        // pager to the page with the same index.
        assertEquals(4, again.viewPager.getAdapter().getCount());

        // Each top-bar button starts its own screen, and the profile picture must open a profile
        // with this user's id.
        again.search.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        again.messages.performClick();
        assertEquals(MessagingActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        again.notification.performClick();
        assertEquals(NotificationsActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        again.createPost.performClick();
        assertEquals(NewPostActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        again.profilePic.performClick();
        assertEquals(String.valueOf(me.id), shadowOf(again).getNextStartedActivity().getStringExtra("profile_id"));
        // The update check (no update from the stand-in) leaves Home running on its first tab.
        assertFalse(again.isFinishing());
        assertEquals(4, again.bottomBar.getChildCount());
        for (int tab = 0; tab < 4; tab++) {
            again.bottomBar.getChildAt(tab).performClick();
            assertEquals(tab, again.viewPager.getCurrentItem());
        }
        // Back from the last tab first returns to tab 0. On tab 0, one more back leaves Home
        // running and the next one finishes it.
        again.onBackPressed();
        assertEquals(0, again.viewPager.getCurrentItem());
        again.onBackPressed();
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    /**
     * Drawer: FAQ, privacy through LegalActivity, share profile, the crops list, my tickets
     * and the blog request form, then logout to welcome.
     */
    @Test
    public void drawerPagesAndLogout() {
        HomeActivity home = AppFlow.signUp("9000000007", "Gopal Das");
        // Drawer rows are reached by adapter position: 0 opens the store page, 1 FAQ, 2 the
        // language popup, 3 privacy, 5 sharing, 6 the mail dialog, 7 logout, 10 crops, 11 tickets
        // and 12 the blog request form.
        RecyclerView menu = home.findViewById(R.id.menu_items);
        assertEquals("market://details?id=com.zendavo", tap(menuRow(menu, 0)).get(Intent.ACTION_VIEW).getDataString());
        assertNotNull(tap(menuRow(menu, 1)).get(FAQActivity.class.getName()));
        // The privacy row's intent carries a url extra. LegalActivity must load it in its WebView
        // and show the privacy_policy title.
        Intent legal = tap(menuRow(menu, 3)).get(LegalActivity.class.getName());
        LegalActivity page = AppFlow.follow(legal, LegalActivity.class);
        assertEquals(home.getString(R.string.privacy_policy), ((android.widget.TextView) page.findViewById(R.id.title_text)).getText().toString());
        assertEquals(legal.getStringExtra("url"), shadowOf(page.webView).getLastLoadedUrl());
        // Sharing goes through a chooser, and the text of the wrapped intent must end with "id="
        // followed by the user's uid.
        Intent share = tap(menuRow(menu, 5)).get(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + AppTestRunner.SERVER.userByMobile("9000000007").uid()));
        menuRow(menu, 6).performClick();
        View mailUs = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(tap(mailUs).get(Intent.ACTION_SENDTO).getDataString().startsWith("mailto:"));
        // With no mail app, "Mail us" leaves Home as it is.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric refuse to start an intent that no known activity
        // handles, so the mail intent cannot start here. Home must still be running, and the check
        // is switched off again straight after.
        menuRow(menu, 6).performClick();
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(false);
        assertFalse(home.isFinishing());
        menuRow(menu, 2).performClick();
        View popup = HomeActivity.popupWindow.getContentView();
        ((RadioGroup) popup.findViewById(R.id.type_group)).check(R.id.marathi);
        popup.findViewById(R.id.done).performClick();
        assertEquals("mr", UserSession.getLanguage());
        // The crops list must load at least one crop, the tickets screen must show its no-data
        // view for a user with no tickets, and the blog form must hold the user's name.
        CropsListActivity crops = AppFlow.follow(tap(menuRow(menu, 10)).get(CropsListActivity.class.getName()), CropsListActivity.class);
        AppFlow.idleUntil(() -> crops.crops.size() > 0);
        MyTicketsActivity tickets = AppFlow.follow(tap(menuRow(menu, 11)).get(MyTicketsActivity.class.getName()), MyTicketsActivity.class);
        AppFlow.idleUntil(() -> tickets.binding.tvNoData.getVisibility() == View.VISIBLE);
        BlogRequestActivity blog = AppFlow.follow(tap(menuRow(menu, 12)).get(BlogRequestActivity.class.getName()), BlogRequestActivity.class);
        assertEquals("Gopal Das", blog.binding.nameInput.getText().toString());
        // Logout comes last because it signs the user out. It starts the splash, and the followed
        // splash must lead to the welcome screen.
        Intent splashIntent = tap(menuRow(menu, 7)).get(SplashActivity.class.getName());
        assertFalse(UserSession.isLoggedIn());
        SplashActivity splash = AppFlow.follow(splashIntent, SplashActivity.class);
        assertEquals(MainActivity.class.getName(), AppFlow.nextStarted(splash).getComponent().getClassName());
    }

    /** Clicks the view and returns what that started, by class name (or action when it names none). */
    static Map<String, Intent> tap(View view) {
        // The list is emptied before the click and the main looper is idled after it. The map
        // therefore holds only what this click started, including starts made by work the click
        // posted.
        started();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return started();
    }

    /** Push and token: a message shows a notification opening its screen; a new token is uploaded. */
    @Test
    public void pushShowsNotificationAndNewTokenIsUploaded() {
        String mobile = "9000000008";
        AppFlow.signUp(mobile, "Farida Khan");
        // The messaging service is built with Robolectric and given a data-only message with a
        // title, a message and a screen. The first notification posted must carry that title.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "New issue");
        data.put("message", "The e-magazine for this month is out");
        data.put("screen", "magazine");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New issue", shadowOf(shown).getContentTitle().toString());
        started();
        // The notification's pending intent holds the splash intent. Following it through Home
        // must start MagazineActivity, because the message's screen value was magazine.
        SplashActivity splash = AppFlow.follow(shadowOf(shown.contentIntent).getSavedIntent(), SplashActivity.class);
        AppFlow.follow(AppFlow.nextStarted(splash), HomeActivity.class);
        assertNotNull(started().get(MagazineActivity.class.getName()));

        // A refreshed token passed to onNewToken must reach the user's fcm field on the server.
        service.onNewToken("token-after-refresh");
        AppFlow.idleUntil(() -> "token-after-refresh".equals(AppTestRunner.SERVER.userByMobile(mobile).fcm));
    }

    /** Takes every intent started so far (Robolectric keeps one list for the app), by class name. */
    static Map<String, Intent> started() {
        // Intents are keyed by component class name, or by action when they name no class, giving
        // the text "null" if there is neither. putIfAbsent keeps the first intent for each key.
        // Each call drains the list, so a later call sees only newer starts.
        Map<String, Intent> byClass = new HashMap<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            byClass.putIfAbsent(intent.getComponent() == null ? String.valueOf(intent.getAction()) : intent.getComponent().getClassName(), intent);
        }
        return byClass;
    }

    static View menuRow(RecyclerView menu, int position) {
        // Measuring with 0 (unspecified) and laying out at 1000 by 4000 pixels makes the
        // RecyclerView create holders for its rows; a row without a holder makes
        // findViewHolderForAdapterPosition return null. The tall layout lets low rows such as 12
        // get holders.
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 4000);
        return menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout_buttons);
    }

    /** The code the phone-verification stand-in logged in place of the SMS. */
    static String phoneCode(String phone) {
        String code = null;
        // All matching log lines are scanned and the last one wins, so a resent code replaces an
        // earlier one. The code is taken as the last six characters. For "Verification code for
        // +919000000004: 123456" the result is "123456", and with no matching line it is null.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PhoneAuthProvider")) {
            if (item.msg.startsWith("Verification code for " + phone + ": ")) {
                code = item.msg.substring(item.msg.length() - 6);
            }
        }
        return code;
    }

    /** Another user signs in straight with the server (as another phone would); returns details. */
    static JSONObject signInByHttp(String mobile) throws Exception {
        // A code is requested, then verified with the last code the server recorded for that
        // mobile. The reply's details object carries the id and accessToken that post sends for
        // this user.
        post("auth/send-otp", null, "mobile", mobile);
        return new JSONObject(post("auth/verify-otp", null, "mobile", mobile,
                "otp", AppTestRunner.SERVER.lastOtp(mobile))).getJSONObject("details");
    }

    static String post(String path, JSONObject user, String... fields) throws Exception {
        // Builds a form body. With a user, id and accessToken come first; then each name and value
        // pair from fields follows, with values URL-encoded. For example, post("users/follow",
        // other, "profile_id", "12") sends id=…&accessToken=…&profile_id=12. Without a user the
        // body begins with &. fields holds names at even indexes and their values after them.
        StringBuilder body = new StringBuilder();
        if (user != null) {
            body.append("id=").append(user.getString("id")).append("&accessToken=").append(user.getString("accessToken"));
        }
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // The request goes to SERVER.url() plus path, and setDoOutput makes it a POST. The reply
        // body is read whole as UTF-8 and returned, and an error status makes getInputStream
        // throw.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppTestRunner.SERVER.url() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
