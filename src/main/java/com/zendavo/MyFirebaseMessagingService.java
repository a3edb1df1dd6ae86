/*
 * Handles two Firebase Messaging callbacks. onNewToken stores the token and marks it as not yet
 * sent. If a user is signed in, it uploads the token at once; otherwise only the stored token and
 * flag change. onMessageReceived first broadcasts the whole data map within the process. It then
 * builds a launch intent from the same map and posts a notification that opens it.
 */
package com.zendavo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zendavo.Activity.SplashActivity;
import com.zendavo.Activity.SplashActivity2;
import com.zendavo.Util.App;

import java.util.Map;

import app.network.ApiUrls;
import app.network.ErrorResponseListener;
import app.network.ParamsStringRequest;
import app.network.ServiceResponseListener;
import app.network.UserSession;

/**
 * Push messages. A message's data names the screen it opens: "profile_id" opens that profile
 * (through SplashActivity2), otherwise the splash passes "screen" (weather, mandi, magazine, update,
 * notification, message) and "post_id" on to Home. "title" and "message" are the notification's
 * text. An open Home also refreshes its unread counts ("notification" / "messages" broadcasts).
 * A new token is stored and, for a signed-in user, uploaded (FCM_UPDATE_URL).
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The channel is created again on every message on API 26 and later. Creating a channel that
     * already exists does not duplicate it.
     */
    public static final String CHANNEL_ID = "notifications";

    /**
     * Set in onCreate. onNewToken relies on it for the request queue.
     */
    public App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = App.instance;
    }

    @Override
    public void onNewToken(String token) {
        App.saveFcmToken(token);
        App.setFcmUpdated(false);
        if (UserSession.isLoggedIn()) {
            String url = ApiUrls.FCM_UPDATE_URL;
            app.getRequestQueue().getCache().invalidate(url, true);
            ParamsStringRequest request = new ParamsStringRequest(this, url, new ServiceResponseListener(this),
                    new ErrorResponseListener(), token);
            request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0f));
            app.addToRequestQueue(request);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String screen = data.get("screen");

        // A "message" screen goes out as the "messages" action. Any other screen, including none,
        // goes out as "notification", and every data entry is copied as an extra.
        Intent broadcast = new Intent("message".equals(screen) ? "messages" : "notification");
        for (Map.Entry<String, String> entry : data.entrySet()) {
            broadcast.putExtra(entry.getKey(), entry.getValue());
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);

        Intent intent;
        // profile_id takes precedence. SplashActivity2 is launched and screen is not passed on,
        // while post_id is still added below for either target.
        if (data.get("profile_id") != null) {
            intent = new Intent(this, SplashActivity2.class);
            intent.putExtra("profile_id", data.get("profile_id"));
        } else {
            intent = new Intent(this, SplashActivity.class);
            if (screen != null) {
                intent.putExtra("screen", screen);
            }
        }
        if (data.get("post_id") != null) {
            intent.putExtra("post_id", data.get("post_id"));
        }
        // NEW_TASK is required to start an activity from a service. CLEAR_TASK replaces whatever
        // task the app already has open.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The low 32 bits of the current time serve as both request code and notification id. Each
        // message therefore gets its own PendingIntent and notification, though two messages in
        // the same millisecond would share them.
        int id = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, flags);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.start_notifications_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The title falls back to the app name, and a missing "message" leaves the body empty.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(data.get("title") != null ? data.get("title") : getString(R.string.app_name))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }
}
