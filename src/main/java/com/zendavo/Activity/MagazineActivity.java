/*
 * Lists magazines in a two-column grid. onCreate reuses a list layout, sets its title, puts a
 * FeedAdapter over the shared magazines list, and wires pull-to-refresh to CallbackSwitch action
 * 12. loadData turns the refresh spinner on and queues MagazineRequest, whose response and error
 * listeners are given this activity.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.core.CallbackSwitch;
import app.feed.FeedAdapter;
import app.handlers.MagazineErrorListener;
import app.handlers.MagazineRequest;
import app.handlers.MagazineResponseListener;
import app.model.Magazine;
import app.network.ApiUrls;
import app.shell.BaseActivity;

/** The e-magazines, two to a row (FeedAdapter type 1); a tap opens one in FullPdfActivity. */
public class MagazineActivity extends BaseActivity {

    public App app;
    public Binding binding;
    /**
     * viewBinding is a second name for the same Binding object.
     */
    public Binding viewBinding;
    public FeedAdapter adapter;
    public final ArrayList<Magazine> magazines = new ArrayList<>();

    public static final class Binding {
        public final SwipeRefreshLayout swipeRefresh;
        public final RecyclerView recyclerView;

        public Binding(MagazineActivity activity) {
            swipeRefresh = activity.findViewById(R.id.swipe_refresh);
            recyclerView = activity.findViewById(R.id.recycler_view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a general list layout, and its title is replaced just below with the e-magazine
        // string.
        setContentView(R.layout.activity_service_list);
        app = App.instance;
        binding = new Binding(this);
        viewBinding = binding;
        ((TextView) findViewById(R.id.title_text)).setText(R.string.emagazine);
        // A span count of 2 puts two magazines in each row, so 5 magazines fill three rows and the
        // last row holds one.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is given the magazines list itself, so the rows follow whatever is later put
        // into that list.
        adapter = new FeedAdapter(this, magazines, binding.recyclerView, 1);
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(() -> new CallbackSwitch(this, 12).onReload());
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        // The first load starts only after the adapter is attached, so the reply has an adapter to
        // update.
        loadData();
    }

    public void loadData() {
        // Setting refreshing here shows the spinner for the first load, which does not come from a
        // pull gesture.
        binding.swipeRefresh.setRefreshing(true);
        String url = ApiUrls.MAGAZINES_URL;
        // The cached entry is removed so the list is fetched from the network.
        app.getRequestQueue().getCache().invalidate(url, true);
        MagazineRequest request = new MagazineRequest(this, url, new MagazineResponseListener(this),
                new MagazineErrorListener(this));
        // The timeout is 18000 ms with one retry, and with multiplier 1 the retry waits up to
        // 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
