/*
 * Lists the members of one group. loadData empties the list, expires the cached reply and queues
 * GroupMembersRequest, whose response and error listeners are both built around this activity and
 * its members list. The pull-to-refresh gesture goes through CallbackSwitch kind 9, and the first
 * load starts straight from onCreate with the spinner already running.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.core.CallbackSwitch;
import app.feed.MultiTypeAdapter;
import app.handlers.GroupMembersErrorListener;
import app.handlers.GroupMembersRequest;
import app.handlers.GroupMembersResponseListener;
import app.model.GroupMember;
import app.network.ApiUrls;
import app.shell.BaseActivity;

/** The members of a group (extra "group_id"), in MultiTypeAdapter's member rows (mode 2). */
public class GroupMembersActivity extends BaseActivity {

    public App app;
    public String groupId;
    public Binding viewBinding;
    public MultiTypeAdapter adapter;
    public final ArrayList<GroupMember> members = new ArrayList<>();

    public static final class Binding {
        public final SwipeRefreshLayout swipeRefresh;
        public final RecyclerView recyclerView;
        public final TextView emptyText;

        public Binding(GroupMembersActivity activity) {
            swipeRefresh = activity.findViewById(R.id.swipe_refresh);
            recyclerView = activity.findViewById(R.id.recycler_view);
            emptyText = activity.findViewById(R.id.empty_view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_list);
        app = App.instance;
        groupId = getIntent().getStringExtra("group_id");
        viewBinding = new Binding(this);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.group_members);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        // The whole list comes in one reply, so the adapter gets no paging listener: it is built
        // before the layout manager is set.
        adapter = new MultiTypeAdapter(this, members, viewBinding.recyclerView, 2);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.swipeRefresh.setOnRefreshListener(() -> new CallbackSwitch(this, 9).onReload());
        // The spinner is started here before the first load, because loadData itself never starts
        // it.
        viewBinding.swipeRefresh.setRefreshing(true);
        loadData();
    }

    public void loadData() {
        // Rows from an earlier load are removed and the view is told at once, so a reload neither
        // shows stale rows nor doubles them when the reply arrives.
        members.clear();
        adapter.notifyDataSetChanged();
        String url = ApiUrls.GROUP_MEMBERS_URL;
        // The true flag fully expires the cached entry, so the members come from the server.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new GroupMembersRequest(this, url, new GroupMembersResponseListener(this),
                new GroupMembersErrorListener(this));
        // Example: an 18000 ms first timeout and one retry with backoff 1 gives the retry 36000
        // ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
