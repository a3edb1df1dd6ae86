/*
 * Lists the user's crop-protection tickets and offers ways to raise a new one. It reuses the
 * generic service-list layout, sets its title and empty texts, and turns its retry button and
 * floating button into raise-ticket actions. refresh resets the page counter and queues a
 * CropProtectionRequest, whose listeners get the activity and with it the tickets list and the
 * adapter in mode 10. Loading starts from onResume, not from onCreate.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.feed.MultiViewAdapter;
import app.handlers.CropProtectionClickListener;
import app.handlers.CropProtectionErrorListener;
import app.handlers.CropProtectionRequest;
import app.handlers.CropProtectionResponseListener;
import app.model.Ticket;
import app.network.ApiUrls;
import app.shell.BaseActivity;
import app.ui2.ActionDispatcher;

/**
 * Crop protection: the user's tickets to the experts (MultiViewAdapter mode 10; a tap opens the
 * ticket), and the buttons that raise a new one.
 */
public class CropProtectionActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance of this activity; refresh sets it back to 1 before
     * each fresh load.
     */
    public static int currentPage = 1;

    public App app;
    public Binding binding;
    /**
     * The same Binding object as binding, under a second name.
     */
    public Binding viewBinding;
    public MultiViewAdapter adapter;
    /**
     * Handed to the adapter in onCreate, so the response listener's changes to this list are what
     * the adapter shows.
     */
    public final ArrayList<Ticket> tickets = new ArrayList<>();

    public static final class Binding {
        public final SwipeRefreshLayout swipeRefresh;
        public final RecyclerView recyclerView;
        public final LinearLayout emptyLayout;
        public final FloatingActionButton fab;

        public Binding(CropProtectionActivity activity) {
            swipeRefresh = activity.findViewById(R.id.swipe_refresh);
            recyclerView = activity.findViewById(R.id.recycler_view);
            emptyLayout = activity.findViewById(R.id.empty_layout);
            fab = activity.findViewById(R.id.fab);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);
        app = App.instance;
        binding = new Binding(this);
        viewBinding = binding;
        ((TextView) findViewById(R.id.title_text)).setText(R.string.crop_safety);
        ((TextView) findViewById(R.id.empty_text)).setText(R.string.services_no_tickets);
        // The layout's retry button, relabelled here as the raise-ticket button; it shows in the
        // empty layout.
        Button create = findViewById(R.id.retry_button);
        create.setText(R.string.services_raise_ticket);
        create.setVisibility(View.VISIBLE);
        create.setOnClickListener(new CropProtectionClickListener(this, 1));
        binding.fab.setVisibility(View.VISIBLE);
        binding.fab.setOnClickListener(new CropProtectionClickListener(this, 0));
        findViewById(R.id.back_button).setOnClickListener(new CropProtectionClickListener(this, 2));
        adapter = new MultiViewAdapter(this, tickets, 10, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // A new ActionDispatcher of kind 7 is made on every pull, and its onRefresh is called.
        binding.swipeRefresh.setOnRefreshListener(() -> new ActionDispatcher(this, 7).onRefresh());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also after a ticket was raised or answered.
        refresh();
    }

    public void refresh() {
        // Reset first, so the response is treated as page one.
        currentPage = 1;
        binding.swipeRefresh.setRefreshing(true);
        String url = ApiUrls.MY_TICKETS_URL;
        // Expires any cached copy so the ticket list comes from the network.
        app.getRequestQueue().getCache().invalidate(url, true);
        CropProtectionRequest request = new CropProtectionRequest(this, url,
                new CropProtectionResponseListener(this), new CropProtectionErrorListener(this));
        // 18 second timeout and one retry; a multiplier of 1 makes the retry's timeout 36 s.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
