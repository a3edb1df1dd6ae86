/*
 * Loads the user's conversation list from CONVERSATIONS_URL into messages, which a
 * MultiTypeAdapter shows in a vertical RecyclerView. refresh() is the one loading path: it runs on
 * every onResume and from handleBroadcast. Each time it resets currentPage, shows the spinner,
 * expires any cached reply for the URL and queues a MessagingRequest whose listeners are built
 * with this activity. The receiver is registered for "messages" in onCreate and removed in
 * onDestroy, so it is active for the whole life of the activity.
 */
package com.zendavo.Activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.feed.MultiTypeAdapter;
import app.handlers.MessagingErrorListener;
import app.handlers.MessagingRequest;
import app.handlers.MessagingResponseListener;
import app.model.ChatMessage;
import app.network.ApiUrls;
import app.shell.BaseActivity;
import app.shell.DispatchReceiver;
import app.ui2.ActionDispatcher;

/**
 * The user's conversations, each with its last message and unread count (MultiTypeAdapter kind
 * 0; a tap opens the chat). A "messages" broadcast (a new message arrived) reloads the list.
 */
public class MessagingActivity extends BaseActivity {

    /**
     * Static, so every instance of this screen and any other code share one value; refresh sets it
     * back to 1 before each load.
     */
    public static int currentPage = 1;

    public App app;
    public Binding binding;
    /**
     * Refers to the same Binding object as binding, so both names reach the same views.
     */
    public Binding viewBinding;
    public MultiTypeAdapter adapter;
    public final ArrayList<ChatMessage> messages = new ArrayList<>();
    /**
     * Registered for the "messages" action in onCreate and unregistered in onDestroy.
     */
    public final DispatchReceiver receiver = new DispatchReceiver(this, 4);

    public static final class Binding {
        public final SwipeRefreshLayout swipeRefresh;
        public final RecyclerView recyclerView;

        public Binding(MessagingActivity activity) {
            swipeRefresh = activity.findViewById(R.id.swipe_refresh);
            recyclerView = activity.findViewById(R.id.recycler_view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);
        app = App.instance;
        binding = new Binding(this);
        viewBinding = binding;
        ((TextView) findViewById(R.id.title_text)).setText(R.string.services_messages);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(this, messages, binding.recyclerView, 0);
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(() -> new ActionDispatcher(this, 10).onRefresh());
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        // Registered here, not in onResume, so broadcasts still arrive while a chat is open on top
        // of this list.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("messages"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a chat, its messages are read: the unread counts are loaded again.
        refresh();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the process-wide LocalBroadcastManager stops
        // delivering to receiver once the screen is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** A message arrived while the list is shown. */
    public void handleBroadcast() {
        refresh();
    }

    public void refresh() {
        currentPage = 1;
        binding.swipeRefresh.setRefreshing(true);
        String url = ApiUrls.CONVERSATIONS_URL;
        // With fullExpire true, Volley marks any entry cached under this URL as fully expired, so
        // a stale conversation list is not served as fresh.
        app.getRequestQueue().getCache().invalidate(url, true);
        MessagingRequest request = new MessagingRequest(this, url, new MessagingResponseListener(this),
                new MessagingErrorListener(this));
        // An 18000 ms timeout with one retry and a multiplier of 1: the retry waits 18000 + 18000
        // = 36000 ms, about 54 s at worst.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
