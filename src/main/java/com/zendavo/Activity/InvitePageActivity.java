/*
 * Shows the invite list for the page named by "page_id". onCreate wraps InviteBinding in the local
 * Binding and builds an InviteAdapter over userList. loadInvites empties that list and queues
 * InvitePageRequest to PAGE_INVITE_LIST_URL, and its response listener is given this activity. A
 * pull to refresh goes through TaskDispatcher action 10, and both the close button and the back
 * key run InvitePageClickListener action 1.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.binding.InviteBinding;
import app.feed.InviteAdapter;
import app.handlers.InvitePageClickListener;
import app.handlers.InvitePageRequest;
import app.handlers.InviteUsersResponseListener;
import app.handlers.LoggingErrorListener2;
import app.model.FollowState;
import app.network.ApiUrls;
import app.shell.BaseActivity;
import app.util.TaskDispatcher;

/**
 * People the user can invite to follow a page (extra "page_id"); each row's invite button sends
 * invitePageUrl (InviteAdapter with hasMore set, PageActionClickListener).
 */
public class InvitePageActivity extends BaseActivity {

    public App app;
    public String pageId;
    public Binding binding;
    public InviteAdapter adapter;
    public final ArrayList<FollowState> userList = new ArrayList<>();

    /** activity_invite_page (InviteBinding.inflateInvitePage) under the names the handlers use. */
    public static final class Binding {
        public final View rootView;
        public final SwipeRefreshLayout swipeRefreshLayout;
        public final RecyclerView recyclerView;
        public final View closeButton;
        public final View progressBar;

        /**
         * Only references are copied: swipeRefresh becomes swipeRefreshLayout and commentsList
         * becomes recyclerView, and nothing is looked up or inflated here.
         */
        public Binding(InviteBinding views) {
            rootView = views.rootView;
            swipeRefreshLayout = views.swipeRefresh;
            recyclerView = views.commentsList;
            closeButton = views.closeButton;
            progressBar = views.progressBar;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building Binding before setContentView works here because InviteBinding has already
        // inflated the views, unlike the bindings that call findViewById.
        binding = new Binding(InviteBinding.inflateInvitePage(getLayoutInflater()));
        setContentView(binding.rootView);
        app = App.instance;
        pageId = getIntent().getStringExtra("page_id");
        binding.closeButton.setOnClickListener(new InvitePageClickListener(this, 1));
        binding.progressBar.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The last argument is true here, while the group invite screen passes false, and the page
        // id serves as the adapter's id.
        adapter = new InviteAdapter(this, userList, pageId, binding.recyclerView, true);
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(new TaskDispatcher(this, 10));
        // setRefreshing(true) does not fire the refresh listener, so the first load is started by
        // the direct call below.
        binding.swipeRefreshLayout.setRefreshing(true);
        loadInvites();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the close button's action rather than the default finish.
        new InvitePageClickListener(this, 1).onClick(binding.closeButton);
    }

    public void loadInvites() {
        userList.clear();
        // The list is emptied and the adapter told at once, so it never shows rows that are no
        // longer in userList.
        adapter.notifyDataSetChanged();
        String url = ApiUrls.PAGE_INVITE_LIST_URL;
        // This forces a network fetch instead of a cached answer.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new InvitePageRequest(this, url, new InviteUsersResponseListener(this),
                new LoggingErrorListener2());
        // The retry uses an 18000 ms timeout and one retry, and with multiplier 1 the second
        // attempt waits 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
