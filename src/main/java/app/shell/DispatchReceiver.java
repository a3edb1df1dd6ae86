/*
 * Packs many unrelated broadcast receivers into one class: onReceive switches on the integer code
 * fixed at construction, casts host to the type that case expects and calls into it. The general
 * constructor takes any code-and-host pair, while the typed constructors fix code 13, 18, 11 or 8
 * for their host type. A case reached with a host of another type fails with ClassCastException.
 * Code 12 fans the broadcast out to receivers held in a registry host.
 * registerConnectivityReceiver and the default case share the host's context, registering and
 * later unregistering this receiver. finalize adds cleanup only for code 11.
 */
package app.shell;

import android.view.View;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.zendavo.Activity.ChatActivity;
import com.zendavo.Activity.MessagingActivity;
import com.zendavo.R;
import com.facebook.AccessToken;
import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.google.android.gms.ads.internal.util.zzbw;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.internal.ads.v2_2;
import com.google.android.gms.internal.ads.zzdxf;
import com.google.android.gms.internal.ads.zzgl;
import com.google.android.gms.internal.ads.zzrj;
import com.google.android.gms.internal.measurement.t_2;
import com.google.firebase.iid.FirebaseInstanceId;

import app.broadcast.LocalReceiverManager;
import app.util.AppUtils;
import app.connectivity.ConnectivityWatcher;
import app.events.EventLogger;
import app.login.TokenChangeTracker;
import app.model.ChatMessage2;
import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.UserSession;
import app.receiver.ReceiverDelegate;
import app.request.PendingRequests;
import app.social.FeedFragment;
import app.social.HomeFragment;
import app.tracking.BroadcastTracker;
import app.tracking.NetworkTracker;
import app.util.TaskDispatcher;
import androidx.work.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Broadcast receiver whose behaviour is chosen by {@code code}; {@code host}
 * is the object the chosen case works on.
 */
public final class DispatchReceiver extends BroadcastReceiver {

    /**
     * Selects the branch in onReceive and in finalize; codes 0 to 17 have their own cases, and any
     * other value, such as 18 from the v2_2 constructor, runs the default case.
     */
    public int code;
    /**
     * Cast to a different type in each case; the default case sets it to null once it has
     * unregistered itself.
     */
    public Object host;

    public static DispatchReceiver instance;

    /**
     * The caller must pair code with a host of the type that case casts to, for example code 0
     * with a ReceiverBinding as ReceiverBinding.register does.
     */
    public DispatchReceiver(Object host, int code) {
        this.code = code;
        this.host = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (code) {
            case 0: {
                ((ReceiverBinding) host).refresh();
                return;
            }
            case 1: {
                if (intent != null) {
                    ((BroadcastTracker) host).onBroadcast(intent);
                }
                return;
            }
            case 2: {
                // Only the connectivity action is acted on; a null intent or any other action
                // returns without touching the tracker.
                if (intent != null && intent.getAction() != null && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    Logger.get().debug(NetworkTracker.TAG,
                            "Network broadcast received");
                    NetworkTracker tracker = (NetworkTracker) host;
                    // Feeds the tracker's freshly computed state back into setState.
                    tracker.setState(tracker.currentState());
                    return;
                }
                return;
            }
            case 3: {
                // Reload the conversation when the broadcast is for the profile shown here.
                String pid = intent.getStringExtra("user_id");
                AppUtils.log("userid=" + pid + " profileid=" + ((ChatActivity) host).profileId);
                if (pid.equalsIgnoreCase(((ChatActivity) host).profileId)) {
                    ChatActivity activity = (ChatActivity) host;
                    activity.getClass();
                    {
                        try {
                            String url = ApiUrls.chatMessages;
                            ApiRequest req = new ApiRequest(activity, url);
                            HashMap<String, String> params = new HashMap<>();
                            params.put("package", activity.application.getPackageName());
                            params.put("key", activity.application.getHashKey());
                            params.put("id", UserSession.getUserId() + "");
                            params.put("accessToken", UserSession.getAccessToken());
                            params.put("profile_id", activity.profileId);
                            ArrayList<ChatMessage2> cmlist = activity.messages;
                            // The request starts from the id of the first message held, so with
                            // messages whose first id is 42 it sends start_id "42"; an empty list
                            // sends "0".
                            if (cmlist.size() > 0) {
                                params.put("start_id", cmlist.get(0).id + "");
                            } else {
                                params.put("start_id", "0");
                            }
                            req.params = params;
                            // The response is handled by a TaskDispatcher created with this
                            // activity and code 6.
                            req.send(new TaskDispatcher(activity, 6));
                        } catch (Exception ea) {
                            ea.printStackTrace();
                            activity.binding.progressBar.setVisibility(View.GONE);
                            AppUtils.showToast(
                                    activity, activity.getString(R.string.unable_to_connect_to_server)
                            );
                        }
                    }
                }
                return;
            }
            case 4: {
                ((MessagingActivity) host).handleBroadcast();
                return;
            }
            case 5: {
                HomeFragment fragment = (HomeFragment) host;
                // The flag is set before loadFeed(0) runs, so the fragment is marked loaded even
                // when the load itself then fails.
                fragment.loadedOnce = true;
                fragment.loadFeed(0);
                return;
            }
            case 6: {
                ((FeedFragment) host).fetchFeeds(0);
                return;
            }
            case 7: {
                ConnectivityWatcher watcher = (ConnectivityWatcher) host;
                // Keeps the previous value so the listener is notified only on a change: false
                // then true restarts pending requests, true then true does nothing.
                boolean was = watcher.isConnected;
                watcher.isConnected = ConnectivityWatcher.checkConnected(context);
                if (was != ((ConnectivityWatcher) host).isConnected) {
                    boolean connected = ((ConnectivityWatcher) host).isConnected;
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + connected);
                    }
                    ConnectivityWatcher owner = ((ConnectivityWatcher) host);
                    t_2 listener = owner.listener;
                    if (owner.isConnected) {
                        // Restarting happens while holding the lock of the request manager held in
                        // listener.n.
                        synchronized (((com.bumptech.glide.RequestManager) listener.n)) {
                            ((PendingRequests) listener.m).restart();
                        }
                    } else {
                        listener.getClass();
                    }
                }
                return;
            }
            case 8: {
                // Any action other than the access token change is ignored.
                if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED".equals(intent.getAction())) {
                    AccessToken before = (AccessToken) intent.getParcelableExtra(
                            "com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN");
                    AccessToken after = (AccessToken) intent.getParcelableExtra(
                            "com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN");
                    TokenChangeTracker tracker = (TokenChangeTracker) host;
                    tracker.getClass();
                    // The only effect on the tracker is calling e() on its loginButton.
                    tracker.loginButton.e();
                }
                return;
            }
            case 9: {
                ((CustomTabActivity) host).finish();
                return;
            }
            case 10: {
                // Reopen the custom tab activity with the URL carried by the broadcast.
                Intent action = new Intent((CustomTabMainActivity) host, com.facebook.CustomTabMainActivity.class);
                action.setAction("CustomTabMainActivity.action_refresh");
                action.putExtra("CustomTabMainActivity.extra_url",
                        intent.getStringExtra("CustomTabMainActivity.extra_url"));
                // 603979776 is FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP, so an existing
                // CustomTabMainActivity is brought to the top and handed the refresh intent
                // instead of a new one being stacked.
                action.addFlags(603979776);
                ((CustomTabMainActivity) host).startActivity(action);
                return;
            }
            case 11: {
                // Logs the broadcast event with its arguments under cleaned-up keys.
                Context applicationContext = context;
                EventLogger logger = new EventLogger(applicationContext,
                        null);
                // A broadcast with event_name "purchase" is logged as "bf_purchase".
                String eventName = "bf_" + intent.getStringExtra("event_name");
                Bundle extras = intent.getBundleExtra("event_args");
                Bundle params = new Bundle();
                for (String key : extras.keySet()) {
                    // Disallowed characters become hyphens, then leading and trailing spaces and
                    // hyphens are stripped: " my key!! " becomes " my key-- " and then "my key".
                    // Each value must be a String or the cast throws.
                    params.putString(key
                                    .replaceAll("[^0-9a-zA-Z _-]", "-")
                                    .replaceAll("^[ -]*", "")
                                    .replaceAll("[ -]*$", "")
                            , (String) extras.get(key));
                }
                // The event is logged only when com.facebook.FacebookSdk.getAutoLogAppEventsEnabled() returns true.
                if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
                    logger.logEvent(eventName, params);
                }
                return;
            }
            case 12: {
                dispatchAction(context, intent);
                return;
            }
            case 13: {
                // USER_PRESENT sets the host's flag and SCREEN_OFF clears it; every other action
                // leaves it as it was.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((zzr) host).c = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((zzr) host).c = false;
                }
                return;
            }
            case 14: {
                if (intent != null) {
                    // The screen going off reports true, while user presence reports false.
                    if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                        zzdxf.a((zzdxf) host, true);
                    } else if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                        zzdxf.a((zzdxf) host, false);
                    } else if ("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
                        // "keyguard" is the keyguard system service name; a null manager means
                        // SCREEN_ON changes nothing.
                        final KeyguardManager keyguardManager = (KeyguardManager) context
                                .getSystemService("keyguard");
                        if (keyguardManager != null) {
                            // A screen turned on while the keyguard still restricts input is not
                            // reported; only an unlocked screen reports false.
                            if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                                zzdxf.a((zzdxf) ((zzdxf) host), false);
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                ((zzgl) host).d();
                return;
            }
            case 16: {
                ((zzrj) host).d(3);
                return;
            }
            case 17: {
                ((ReceiverDelegate) host).handle(context, intent);
                return;
            }
            default: {
                // Once connected, start the background sync and stop listening.
                if (((v2_2) host) != null && ((v2_2) host).b()) {
                    if (FirebaseInstanceId.m()) {
                        Log.d("FirebaseInstanceId", "Connectivity changed. Starting background sync.");
                    }
                    final v2_2 messaging = ((v2_2) host);
                    FirebaseInstanceId.e(messaging, 0L);
                    ((v2_2) host).a().unregisterReceiver(this);
                    host = null;
                }
                return;
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Only code 11 has extra cleanup; every other code goes straight to the superclass
        // finalize.
        switch (code) {
            case 11: {
                try {
                    // host is the application context stored by the Context constructor, so the
                    // local receiver manager looked up here matches that context.
                    LocalReceiverManager manager = LocalReceiverManager.getInstance((Context) host);
                    manager.unregisterReceiver(this);
                } finally {
                    super.finalize();
                }
                return;
            }
        }
        super.finalize();
    }

    /**
     * Delivers the broadcast to every registered receiver whose filter
     * matches its action.
     */
    private void dispatchAction(Context context, Intent intent) {
        // host must be a zzbw whose map b pairs each receiver with its IntentFilter.
        zzbw registry = (zzbw) host;
        // The registry lock is held while matching and while every matched receiver runs, so those
        // receivers execute under that lock.
        synchronized (registry) {
            // Matches are collected first and delivered afterwards, so a receiver that changes
            // registry.b from its onReceive does not disturb the iteration over it.
            ArrayList<BroadcastReceiver> receivers = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) registry.b.entrySet()) {
                // Matching checks only the action; categories and data in the filter are not
                // compared.
                if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                    receivers.add((BroadcastReceiver) entry.getKey());
                }
            }
            int N = receivers.size();
            for (int k4 = 0; k4 < N; k4++) {
                BroadcastReceiver broadcastReceiver = receivers.get(k4);
                broadcastReceiver.onReceive(context, intent);
            }
        }
    }

    /**
     * Registers this receiver for connectivity changes.
     */
    public final void registerConnectivityReceiver() {
        // Meant for a receiver built with the v2_2 constructor, whose default case later
        // unregisters from the same host context.
        if (FirebaseInstanceId.m()) {
            Log.d("FirebaseInstanceId", "Connectivity change received registered");
        }
        IntentFilter connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((v2_2) host).a().registerReceiver(this, connectivityFilter);
    }

    public DispatchReceiver(zzr target) {
        this.code = 13;
        this.host = target;
    }

    public DispatchReceiver(v2_2 target) {
        this.code = 18;
        this.host = target;
    }

    /**
     * Stores the application context rather than the passed one, so the receiver does not keep a
     * shorter-lived context reachable and finalize uses that same context.
     */
    public DispatchReceiver(Context context) {
        this.code = 11;
        this.host = context.getApplicationContext();
    }

    public DispatchReceiver(TokenChangeTracker target) {
        this.code = 8;
        this.host = target;
    }

}
