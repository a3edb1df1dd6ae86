// Stand-in for FirebaseMessagingService of Firebase Cloud Messaging (firebase-messaging), which
// can't be had here: its service can't run on this machine, so nothing calls these by itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
