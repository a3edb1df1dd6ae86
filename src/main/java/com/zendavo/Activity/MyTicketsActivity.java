/*
 * Loads all of the user's tickets from MY_TICKETS_URL into ticketList, which MultiViewAdapter mode
 * 10 shows. loadTickets runs on every onResume. It sets the two flags that tell the reply handling
 * to replace the list, shows the spinner, expires the cached reply and queues a MyTicketsRequest
 * with the ticket listeners. A pull-down goes through CallbackHolder kind 12.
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
import app.handlers.MyTicketsRequest;
import app.handlers.TicketsErrorListener;
import app.handlers.TicketsResponseListener;
import app.libraries.CallbackHolder;
import app.model.Ticket;
import app.network.ApiUrls;
import app.shell.BaseActivity;

/** The user's crop protection tickets (MultiViewAdapter mode 10; a tap opens the ticket). */
public class MyTicketsActivity extends BaseActivity {

    public App app;
    public Binding binding;
    public MultiViewAdapter adapter;
    /**
     * Handed to the adapter in onCreate; the ticket listeners fill this list.
     */
    public final ArrayList<Ticket> ticketList = new ArrayList<>();
    /** Set when the list is pulled down. */
    public boolean refreshing;
    /** The next reply replaces the list instead of adding to it. */
    public boolean isRefresh;

    public static final class Binding {
        public final SwipeRefreshLayout swipeRefresh;
        /**
         * The same view as swipeRefresh, reachable under both names.
         */
        public final SwipeRefreshLayout swipeRefreshLayout;
        public final RecyclerView recyclerView;
        public final TextView tvNoData;

        public Binding(MyTicketsActivity activity) {
            swipeRefresh = activity.findViewById(R.id.swipe_refresh);
            swipeRefreshLayout = swipeRefresh;
            recyclerView = activity.findViewById(R.id.recycler_view);
            tvNoData = activity.findViewById(R.id.empty_text);
            // The empty container starts visible while its text starts hidden, so the no-data
            // message appears only when tvNoData itself is shown.
            activity.findViewById(R.id.empty_layout).setVisibility(android.view.View.VISIBLE);
            tvNoData.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);
        app = App.instance;
        binding = new Binding(this);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.services_my_tickets);
        // Mode 10 picks the ticket row layout and the tap action that opens a ticket.
        adapter = new MultiViewAdapter(this, ticketList, 10, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(() -> new CallbackHolder(this, 12).onRefresh());
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first start as well as on each return from a ticket, so changes made there
        // appear in the list.
        loadTickets();
    }

    public void loadTickets() {
        // The server answers with every ticket, so each reply replaces the list.
        isRefresh = true;
        // Cleared here so that the reply to this load is not handled as a pull-down.
        refreshing = false;
        binding.swipeRefresh.setRefreshing(true);
        String url = ApiUrls.MY_TICKETS_URL;
        app.getRequestQueue().getCache().invalidate(url, true);
        MyTicketsRequest request = new MyTicketsRequest(this, url, new TicketsResponseListener(this),
                new TicketsErrorListener(this));
        // An 18000 ms timeout with one retry; the retry waits 36000 ms, so a load can take about
        // 54 s at worst.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
