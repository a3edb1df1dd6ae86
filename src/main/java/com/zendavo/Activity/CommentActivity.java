/*
 * Loads and shows one post's comments and lets the user add one. onCreate reads the post id,
 * builds a MultiTypeAdapter over the shared comments list with a CommentLoader as its last row,
 * wires pull-to-refresh and the send and close buttons, then calls refresh. refresh empties the
 * list and queues a CommentRequest2 whose CommentsResponseListener receives the result.
 * refreshComments does the same and also sends a local "refreshFeeds" broadcast.
 */
package com.zendavo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.comments.CommentLoader;
import app.feed.MultiTypeAdapter;
import app.handlers.CommentClickListener;
import app.handlers.CommentRequest2;
import app.handlers.CommentsResponseListener;
import app.handlers.ErrorLogListener2;
import app.network.ApiUrls;
import app.ui2.ActionDispatcher;

/**
 * A post's comments (extra "post_id"), listed by MultiTypeAdapter kind 1, with a field to add one
 * (CommentClickListener 1). Pull to refresh reloads the list.
 */
public class CommentActivity extends AppCompatActivity {
    public App app;
    public Binding binding;
    public int postId;
    /**
     * The adapter is given this very list, so refresh clears it in place rather than replacing it;
     * a new list would leave the adapter showing the old one.
     */
    public final ArrayList<Object> comments = new ArrayList<>();
    public MultiTypeAdapter adapter;

    /**
     * Looks each view up once; it must be built after setContentView, or every lookup returns
     * null.
     */
    public static final class Binding {
        public final View commentInput;
        public final View emptyView;
        public final View progressBar;
        public final View swipeRefresh;
        public final RecyclerView commentsList;

        public Binding(CommentActivity activity) {
            commentInput = activity.findViewById(R.id.comment);
            emptyView = activity.findViewById(R.id.no_comments);
            progressBar = activity.findViewById(R.id.progress_bar);
            swipeRefresh = activity.findViewById(R.id.refreshLayout);
            commentsList = activity.findViewById(R.id.recyclerview);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        app = App.instance;
        binding = new Binding(this);
        // Callers put the id as an int or as a String.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("post_id");
        // An Integer 42 and a String "42" both become "42" and parse to 42; with no extras,
        // String.valueOf(null) gives "null" and parseInt throws NumberFormatException.
        postId = Integer.parseInt(String.valueOf(id));

        binding.commentsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(this, comments, binding.commentsList, 1);
        // Set before setAdapter so the list's first layout already has its trailing loader row.
        adapter.lastItem = new CommentLoader(this);
        binding.commentsList.setAdapter(adapter);
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new ActionDispatcher(this, 5));
        findViewById(R.id.send).setOnClickListener(new CommentClickListener(this, 1));
        findViewById(R.id.close_activity).setOnClickListener(new CommentClickListener(this, 0));
        refresh(postId);
    }

    /** Loads the post's comments again from the start. */
    public final void refresh(int postId) {
        // Clearing and notifying before the request means old rows never sit beside new ones if
        // the response is slow.
        comments.clear();
        adapter.notifyDataSetChanged();
        // The empty view stays hidden while loading, so "no comments" does not flash before the
        // answer comes.
        binding.emptyView.setVisibility(View.GONE);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
        String url = ApiUrls.COMMENTS_URL;
        // Volley's invalidate with fullExpire true marks any cached entry for this URL as fully
        // expired, so the request goes to the network.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new CommentRequest2(this, url, new CommentsResponseListener(this),
                new ErrorLogListener2(), postId);
        // An 18 second timeout, one retry and a multiplier of 1, so the retry waits 18000 + 18000
        // × 1 = 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0f));
        app.addToRequestQueue(request);
    }

    /**
     * After a comment was added: reloads the list, and tells the feeds to reload so the post's
     * comment count follows.
     */
    public final void refreshComments(int postId) {
        refresh(postId);
        // Sent after refresh has queued its request, so the list reload and the feed reload run at
        // the same time.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshFeeds"));
    }
}
