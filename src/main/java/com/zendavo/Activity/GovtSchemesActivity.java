/*
 * Lists government schemes fetched with a Volley request. loadSchemes shows the refresh spinner,
 * fully expires any cached reply for the address so the server is asked again, and queues
 * GovtSchemesRequest. The request's reply and error listeners are both built around this activity,
 * whose schemes list backs the adapter.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.feed.MultiViewAdapter;
import app.handlers.GovtSchemesErrorListener;
import app.handlers.GovtSchemesRequest;
import app.handlers.GovtSchemesResponseListener;
import app.libraries.CallbackHolder;
import app.model.SchemeTextItem;
import app.network.ApiUrls;
import app.shell.BaseActivity;

/** Government schemes for farmers (MultiViewAdapter mode 11); a tap opens the scheme's page. */
public class GovtSchemesActivity extends BaseActivity {

    public App app;
    public Binding binding;
    public MultiViewAdapter adapter;
    public final ArrayList<SchemeTextItem> schemes = new ArrayList<>();

    public static final class Binding {
        public final SwipeRefreshLayout swipeRefreshLayout;
        public final RecyclerView recyclerView;

        public Binding(GovtSchemesActivity activity) {
            swipeRefreshLayout = activity.findViewById(R.id.swipe_refresh);
            recyclerView = activity.findViewById(R.id.recycler_view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);
        app = App.instance;
        binding = new Binding(this);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.services_govt_schemes);
        adapter = new MultiViewAdapter(this, schemes, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The pull-to-refresh gesture is handed to CallbackHolder kind 10.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> new CallbackHolder(this, 10).onRefresh());
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        loadSchemes();
    }

    public void loadSchemes() {
        binding.swipeRefreshLayout.setRefreshing(true);
        String url = ApiUrls.SCHEMES_URL;
        // The true flag expires the cache entry completely, so the reply comes from the server
        // rather than the cache.
        app.getRequestQueue().getCache().invalidate(url, true);
        GovtSchemesRequest request = new GovtSchemesRequest(this, url, new GovtSchemesResponseListener(this),
                new GovtSchemesErrorListener(this));
        // The first attempt gets an 18 s timeout, with one retry and a backoff of 1. The retry
        // therefore waits 18000 + 18000 × 1 = 36000 ms before the request gives up.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
