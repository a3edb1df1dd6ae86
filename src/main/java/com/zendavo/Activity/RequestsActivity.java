/*
 * Lists a group's pending join requests in a RecyclerView that reloads on a pull-down. onCreate
 * inflates the layout through InviteBinding, keeps group_id and starts the first load with the
 * refresh spinner on. Every load goes through loadRequests, which empties the shared requests list
 * before sending; replies go to RequestsResponseListener and failures to RequestsErrorListener.
 * Closing, by button or by back, goes through RequestsCloseListener with code 1.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.binding.InviteBinding;
import app.feed.MultiTypeAdapter;
import app.handlers.RequestsCloseListener;
import app.handlers.RequestsErrorListener;
import app.handlers.RequestsResponseListener;
import app.handlers.RequestsStringRequest;
import app.model.GroupMember;
import app.network.ApiUrls;
import app.shell.BaseActivity;
import app.util.TaskDispatcher;

/**
 * Open join requests of a group (extra "group_id") for its admin; each row accepts or declines
 * (MultiTypeAdapter mode 5, ActionClickListener3: ACCEPT_REQUEST_URL / DELETE_REQUEST_URL).
 */
public class RequestsActivity extends BaseActivity {

    public App app;
    public String groupId;
    public Binding binding;
    public MultiTypeAdapter adapter;
    /**
     * The adapter reads this same list, so every change to it must be followed by a notify call.
     */
    public final ArrayList<GroupMember> requests = new ArrayList<>();

    /** activity_requests (InviteBinding.inflateRequests) under the names the handlers use. */
    public static final class Binding {
        public final View rootView;
        public final SwipeRefreshLayout swipeRefreshLayout;
        public final TextView noRequestsText;
        public final RecyclerView recyclerView;
        public final TextView closeButton;
        public final View progressBar;

        /**
         * Copies each view reference out of InviteBinding; recyclerView is the layout's
         * commentsList and swipeRefreshLayout its swipeRefresh.
         */
        public Binding(InviteBinding views) {
            rootView = views.rootView;
            swipeRefreshLayout = views.swipeRefresh;
            noRequestsText = views.noRequestsText;
            recyclerView = views.commentsList;
            closeButton = views.closeButton;
            progressBar = views.progressBar;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(InviteBinding.inflateRequests(getLayoutInflater()));
        // The inflated root becomes the content view, so no findViewById is needed.
        setContentView(binding.rootView);
        app = App.instance;
        groupId = getIntent().getStringExtra("group_id");
        binding.closeButton.setOnClickListener(new RequestsCloseListener(this, 1));
        // Loading shows through the pull-to-refresh spinner, so the separate progress bar is
        // hidden from the start.
        binding.progressBar.setVisibility(View.GONE);
        // The whole list comes in one reply, so the adapter gets no paging listener: it is built
        // before the layout manager is set.
        adapter = new MultiTypeAdapter(this, requests, binding.recyclerView, 5);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // A pull hands off to TaskDispatcher with code 15.
        binding.swipeRefreshLayout.setOnRefreshListener(new TaskDispatcher(this, 15));
        // setRefreshing does not call the refresh listener, so the spinner is turned on by hand
        // and the first load is started directly below.
        binding.swipeRefreshLayout.setRefreshing(true);
        loadRequests();
    }

    @Override
    public void onBackPressed() {
        // Back runs the same listener and code as the close button, so both exits act alike.
        new RequestsCloseListener(this, 1).onClick(binding.closeButton);
    }

    public void loadRequests() {
        // Emptying and notifying before the request removes old rows at once, so a refresh never
        // shows stale requests beside new ones.
        requests.clear();
        // The empty-state text is hidden while loading.
        binding.noRequestsText.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        String url = ApiUrls.GROUP_REQUESTS_URL;
        // Clears any cached reply so the current list is fetched.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new RequestsStringRequest(this, url, new RequestsResponseListener(this),
                new RequestsErrorListener(this));
        // 18 s timeout and one retry, which Volley gives 36 s under backoff 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
