package com.zendavo.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.binding.PostLikesBinding;
import app.feed.FeedAdapter;
import app.handlers.PostLikesErrorListener;
import app.handlers.PostLikesRequest;
import app.handlers.PostLikesResponseListener;
import app.network.ApiUrls;

/**
 * The people who liked a post (extra "post_id"), each with a follow button (FeedAdapter type 0).
 * Pull to refresh reloads the list from the start.
 */
public class PostLikesUserActivity extends AppCompatActivity {
    public App app;
    public PostLikesBinding binding;
    public String postId;
    public final ArrayList<Object> likesList = new ArrayList<>();
    public FeedAdapter adapter;
    /** Set by a refresh so the next reply replaces the list instead of adding to it. */
    public boolean clearOnLoad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PostLikesBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        app = App.instance;
        // Callers put the id as an int or as a String; both arrive here as text.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("post_id");
        postId = String.valueOf(id);
        binding.titleView.setText(R.string.likes);
        binding.closeButton.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedAdapter(this, likesList, binding.recyclerView, 0);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(() -> {
            clearOnLoad = true;
            loadLikes();
        });
        binding.refreshLayout.setRefreshing(true);
        loadLikes();
    }

    public final void loadLikes() {
        String url = ApiUrls.POST_LIKES_URL;
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new PostLikesRequest(this, url, new PostLikesResponseListener(this),
                new PostLikesErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0f));
        app.addToRequestQueue(request);
    }
}
