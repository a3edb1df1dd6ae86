/*
 * Lists users who can be invited to the group named by the "group_id" extra. onCreate inflates
 * InviteBinding, builds an InviteAdapter over the shared users list, and sends both the close
 * button and the back key through InviteGroupClickListener action 1. loadData empties that list
 * and queues InviteGroupRequest, whose response listener is given this activity. A pull to refresh
 * goes through CallbackSwitch action 11.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.binding.InviteBinding;
import app.core.CallbackSwitch;
import app.feed.InviteAdapter;
import app.handlers.InviteGroupClickListener;
import app.handlers.InviteGroupRequest;
import app.handlers.InviteGroupResponseListener;
import app.handlers.LoggingErrorListener;
import app.model.FollowState;
import app.network.ApiUrls;
import app.shell.BaseActivity;

/**
 * People the user can invite to a group (extra "group_id"); each row's invite button sends
 * inviteGroupUrl (InviteAdapter, PageActionClickListener).
 */
public class InviteGroupActivity extends BaseActivity {

    public App app;
    public String groupId;
    public InviteBinding viewBinding;
    public InviteAdapter adapter;
    public final ArrayList<FollowState> users = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = InviteBinding.inflateInvitePage(getLayoutInflater());
        setContentView(viewBinding.rootView);
        app = App.instance;
        // This is null when the extra is absent, and the value is handed to the adapter as it is.
        groupId = getIntent().getStringExtra("group_id");
        viewBinding.closeButton.setOnClickListener(new InviteGroupClickListener(this, 1));
        viewBinding.progressBar.setVisibility(View.GONE);
        // hasMore false: the rows invite to the group given as the adapter's id.
        viewBinding.commentsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteAdapter(this, users, groupId, viewBinding.commentsList, false);
        viewBinding.commentsList.setAdapter(adapter);
        viewBinding.swipeRefresh.setOnRefreshListener(() -> new CallbackSwitch(this, 11).onReload());
        // setRefreshing(true) does not call the refresh listener, so the spinner is turned on by
        // hand and the first load is started directly below.
        viewBinding.swipeRefresh.setRefreshing(true);
        loadData();
    }

    @Override
    public void onBackPressed() {
        // Back runs the same action as tapping close, with closeButton passed as the clicked view,
        // instead of the default finish.
        new InviteGroupClickListener(this, 1).onClick(viewBinding.closeButton);
    }

    public void loadData() {
        // The list is cleared and the adapter notified before the request, so the rows stay in
        // step with the emptied list and a refresh does not add to old rows.
        users.clear();
        adapter.notifyDataSetChanged();
        String url = ApiUrls.GROUP_INVITE_LIST_URL;
        // Removing the cached entry for this URL makes Volley fetch fresh data rather than answer
        // from its cache.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new InviteGroupRequest(this, url, new InviteGroupResponseListener(this),
                new LoggingErrorListener());
        // The timeout is 18000 ms with one retry and a backoff multiplier of 1, so Volley raises
        // the timeout by 18000 × 1 and the retry waits up to 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
