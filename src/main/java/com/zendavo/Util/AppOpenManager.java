/*
 * Loads and shows app open ads when the whole process comes back to the foreground. Activity
 * lifecycle callbacks keep track of the front activity, and ProcessLifecycleOwner delivers
 * process-level ON_START to onStart. onStart skips the splash, login, OTP and new-post screens and
 * sessions with ads disabled. Otherwise it shows the cached ad if it is fresh and no ad is
 * showing, or else requests a new one. Load results go to a FaqViewHolder and full-screen events
 * to an AdContentCallback, both built with this manager.
 */
package com.zendavo.Util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zendavo.Activity.LoginActivity;
import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.OTPActivity;
import com.zendavo.Activity.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import shared.AdContentCallback;
import app.network.ApiUrls;
import shared.FaqViewHolder;
import app.network.UserSession;

import java.util.Date;

/**
 * Shows app open ads when the application comes to the foreground.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver{

    /**
     * Static, so it is shared across instances; while it is true, onStart does not show another
     * ad.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    /**
     * Millisecond timestamp checked by isAdAvailable. Left at 0, the age equals the current epoch
     * time, far past four hours, so the ad counts as stale.
     */
    public long loadTime = 0;
    public FaqViewHolder loadCallback;
    public final App app;

    /**
     * Registers for both per-activity callbacks and process lifecycle events; App.onCreate creates
     * one instance.
     */
    public AppOpenManager(App app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * A stale ad fails isAdAvailable, so it is replaced with a fresh request here.
     */
    public final void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new FaqViewHolder(this);
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(app, ApiUrls.appOpenAdUnit, request, 1, loadCallback);
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The comparison uses exact class names, so subclasses of these activities do not match
        // and would still get an ad.
        if (currentActivity!=null && currentActivity.getClass().getName().equals(SplashActivity.class.getName()))
        {
            return;
        }
        if (currentActivity!=null && currentActivity.getClass().getName().equals(LoginActivity.class.getName()))
        {
            return;
        }
        if (currentActivity!=null && currentActivity.getClass().getName().equals(OTPActivity.class.getName()))
        {
            return;
        }
        if (currentActivity!=null && currentActivity.getClass().getName().equals(NewPostActivity.class.getName()))
        {
            return;
        }
        if(!UserSession.adsEnabled())
        {
            return;
        }
        // The else branch also runs while an ad is showing; loadAd then returns at once if a fresh
        // ad is cached.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            AdContentCallback fullScreenContentCallback = new AdContentCallback(this, 1);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }

        Log.d("AppOpenManager", "onStart");
    }

    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    public final boolean isAdAvailable() {
        if (appOpenAd == null) {
            return  false;
        }

        // The limit is 4 × 3,600,000 = 14,400,000 ms. An ad loaded 3 h 59 min ago is still
        // available, one loaded 4 h ago is not.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * 4));

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // Both the started and resumed callbacks record the activity, so onStart sees the latest
        // one.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared on any activity's destruction, not only the tracked one, until the next start or
        // resume sets it again.
        currentActivity = null;
    }


}
