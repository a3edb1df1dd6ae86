/*
 * Loads the followers a new post can tag into a list shown by FeedAdapter type 3, inside a
 * swipe-to-refresh layout. onCreate empties the shared list, hands it to the adapter, wires close,
 * done and refresh, turns the refresh spinner on and starts the request. The reply and error go to
 * listener objects built with this activity.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.feed.FeedAdapter;
import app.handlers.FollowersResponseListener;
import app.handlers.TagFollowersClickListener;
import app.handlers.TagFollowersErrorListener;
import app.handlers.TagFollowersRequest;
import app.network.ApiUrls;
import app.util.TaskDispatcher;

/**
 * Picks followers to tag in a new post. The list (FeedAdapter type 3) marks each person tapped;
 * "done" hands the list back to NewPostActivity, which tags the people marked selected (request
 * code 10).
 */
public class TagFollowersActivity extends AppCompatActivity {
    public App app;
    public Binding binding;
    /** ApiUrls.taggablePeople itself: the list NewPostActivity reads when this screen returns. */
    public ArrayList followers;
    /**
     * The same list object as followers, not a separate selection.
     */
    public ArrayList selectedFollowers;
    public FeedAdapter adapter;
    /** Set by a refresh so the next reply replaces the list instead of adding to it. */
    public boolean isRefresh;

    public static final class Binding {
        public final View noFollowersText;
        public final View swipeRefreshLayout;
        public final RecyclerView followersList;

        public Binding(TagFollowersActivity activity) {
            noFollowersText = activity.findViewById(R.id.no_data);
            swipeRefreshLayout = activity.findViewById(R.id.refreshLayout);
            followersList = activity.findViewById(R.id.recyclerview);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_followers);
        app = App.instance;
        binding = new Binding(this);
        // followers is the shared ApiUrls.taggablePeople list, not a copy, so clearing it drops
        // people left there from an earlier visit and the adapter starts from an empty list.
        followers = ApiUrls.taggablePeople;
        selectedFollowers = followers;
        followers.clear();

        binding.followersList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedAdapter(this, followers, binding.followersList, 3);
        binding.followersList.setAdapter(adapter);
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(new TaskDispatcher(this, 16));
        findViewById(R.id.close_activity).setOnClickListener(new TagFollowersClickListener(this, 0));
        findViewById(R.id.done).setOnClickListener(new TagFollowersClickListener(this, 1));
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(true);
        loadFollowers();
    }

    public final void loadFollowers() {
        String url = ApiUrls.TAG_FOLLOWERS_URL;
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new TagFollowersRequest(this, url, new FollowersResponseListener(this),
                new TagFollowersErrorListener(this));
        // An 18000 ms first timeout with one retry; multiplier 1 gives the retry 18000 + 18000 × 1
        // = 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0f));
        app.addToRequestQueue(request);
    }
}
