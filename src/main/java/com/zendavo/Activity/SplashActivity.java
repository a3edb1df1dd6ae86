package com.zendavo.Activity;

import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.PageLoadTask;
import app.libraries.CallbackHolder;
import app.shell.BaseActivity;

/**
 * The launcher. PageLoadTask (mode 0) copies the agri calendar database from the assets, then
 * routes: a signed-out user goes to the welcome screen (MainActivity); a signed-in user's details
 * are checked with SPLASH_DATA (SplashRequest2 / SplashResponseListener / SplashErrorListener),
 * which opens Home, registration or, on "logout", the welcome screen. The "screen" and "post_id"
 * extras of a push notification are kept here and passed on to Home.
 */
public class SplashActivity extends BaseActivity {

    public App app;
    public String screen;
    public String postId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        app = App.instance;
        screen = getIntent().getStringExtra("screen");
        postId = getIntent().getStringExtra("post_id");
        // The current push token is stored; CallbackHolder marks a changed token as not yet sent,
        // so Home uploads it.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new CallbackHolder(this, 0));
        new PageLoadTask(this, 0).execute();
    }
}
