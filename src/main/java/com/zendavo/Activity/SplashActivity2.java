package com.zendavo.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zendavo.R;
import com.zendavo.Util.App;

import app.core.CallbackSwitch;
import app.handlers.PageLoadTask;
import app.shell.BaseActivity;

/**
 * Splash for a shared profile link. It reads the profile id (the "profile_id" extra, or the "id"
 * of a shared profile link) and an optional "post_id", copies the calendar database like the
 * launcher (PageLoadTask mode 1), checks the session with SPLASH_DATA (SplashRequest /
 * SplashProfileResponseListener / SplashErrorListener2) and opens Home with both ids; a signed-out
 * user goes to the welcome screen.
 */
public class SplashActivity2 extends BaseActivity {

    public App app;
    public Binding binding;
    public String profileId;
    public String postId;

    public static final class Binding {
        public final View root;

        public Binding(SplashActivity2 activity) {
            root = activity.findViewById(R.id.splash_root);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        app = App.instance;
        binding = new Binding(this);
        profileId = getIntent().getStringExtra("profile_id");
        postId = getIntent().getStringExtra("post_id");
        Uri data = getIntent().getData();
        if (profileId == null && data != null) {
            profileId = data.getQueryParameter("id");
        }
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new CallbackSwitch(this, 0));
        new PageLoadTask(this, 1).execute();
    }
}
