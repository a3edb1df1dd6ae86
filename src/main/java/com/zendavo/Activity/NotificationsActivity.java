/*
 * Lists the user's notifications from NOTIFICATIONS_URL in MultiViewAdapter mode 7. onCreate and
 * the retry button call reload, which hides the message and shows the spinner. A pull-down calls
 * refresh, which only loads. Both end in loadNotifications, which sends an ApiRequest whose reply
 * CallbackHolder kind 0 parses into notifications. Once the list is shown, showNotifications posts
 * the same credentials to NOTIFICATIONS_READ_URL and passes the reply to CallbackSwitch kind 15.
 * credentials() builds a new parameter map for every request.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.CallbackSwitch;
import app.feed.MultiViewAdapter;
import app.handlers.NotificationsClickListener;
import app.libraries.CallbackHolder;
import app.model.NotificationItem;
import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.UserSession;
import app.shell.BaseActivity;
import app.ui2.ActionDispatcher;

/**
 * The user's notifications (MultiViewAdapter mode 7; a tap opens what the notification is about).
 * CallbackHolder parses the list; once it is shown, all of them are marked read on the server and
 * the "notification" broadcast (CallbackSwitch kind 15) lets Home update its count.
 */
public class NotificationsActivity extends BaseActivity {

    public App app;
    public Binding binding;
    public MultiViewAdapter adapter;
    /**
     * Handed to the adapter; CallbackHolder fills this list from the server's reply.
     */
    public final ArrayList<NotificationItem> notifications = new ArrayList<>();

    public static final class Binding {
        public final SwipeRefreshLayout refreshLayout;
        public final RecyclerView recyclerView;
        /** Shown with textView's message when there is nothing to list or the load failed. */
        public final LinearLayout layout;
        public final TextView textView;

        public Binding(NotificationsActivity activity) {
            refreshLayout = activity.findViewById(R.id.swipe_refresh);
            recyclerView = activity.findViewById(R.id.recycler_view);
            layout = activity.findViewById(R.id.empty_layout);
            textView = activity.findViewById(R.id.empty_text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);
        app = App.instance;
        binding = new Binding(this);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.services_notifications);
        adapter = new MultiViewAdapter(this, notifications, 7, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // A pull-down goes through ActionDispatcher kind 12 rather than calling refresh directly.
        binding.refreshLayout.setOnRefreshListener(() -> new ActionDispatcher(this, 12).onRefresh());
        // Kind 0 serves the back button and kind 1 the retry button, both through the same
        // listener class.
        findViewById(R.id.back_button).setOnClickListener(new NotificationsClickListener(this, 0));
        View retry = findViewById(R.id.retry_button);
        // The shared layout hides the retry button by default, so this screen shows it.
        retry.setVisibility(View.VISIBLE);
        retry.setOnClickListener(new NotificationsClickListener(this, 1));
        // The first load uses reload so that the spinner shows before any reply arrives.
        reload();
    }

    /** Pull to refresh. */
    public void refresh() {
        // SwipeRefreshLayout already shows its own spinner when pulled, so this path loads without
        // setting it or hiding the message.
        loadNotifications();
    }

    /** The retry button: hides the message and loads again. */
    public void reload() {
        binding.layout.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(true);
        loadNotifications();
    }

    public void loadNotifications() {
        ApiRequest request = new ApiRequest(this, ApiUrls.NOTIFICATIONS_URL);
        // A new map is built for every load, so a credential changed in UserSession is picked up
        // next time.
        request.params = credentials();
        request.send(new CallbackHolder(this, 0));
    }

    /** The list has been filled: show it, and mark everything read. */
    public void showNotifications() {
        binding.layout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        final CallbackSwitch onMarked = new CallbackSwitch(this, 15);
        // getParams is overridden so that Volley sends the credentials as the form-encoded POST
        // body. The reply string goes to onMarked, and an error is only printed.
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.NOTIFICATIONS_READ_URL,
                onMarked::onResponse, error -> error.printStackTrace()) {
            @Override
            protected Map<String, String> getParams() {
                return credentials();
            }
        };
        app.addToRequestQueue(request);
    }

    public final HashMap<String, String> credentials() {
        HashMap<String, String> params = new HashMap<>();
        // The package name and key go with the user's id and token in every request built from
        // this map.
        params.put("package", app.getPackageName());
        params.put("key", app.getHashKey());
        // Appending "" turns whatever getUserId returns into a String so it fits the map.
        params.put("id", UserSession.getUserId() + "");
        params.put("accessToken", UserSession.getAccessToken());
        return params;
    }
}
