/*
 * Lets the user choose crops in a three-column grid. onCreate first adds the ids of the crops
 * ProfileFragment has cached to selectedCropIds, then gives cropList to a MultiViewAdapter. It
 * wires pull-to-refresh to CallbackSwitch kind 5 and the back and save buttons to
 * AddMyCropsClickListener, then calls loadData. loadData expires the cached crop list and queues a
 * request whose reply goes to AddMyCropsResponseListener and whose error goes to
 * AddMyCropsErrorListener. Those listeners get this activity, and with it cropList,
 * selectedCropIds and the two flags.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.shell.BaseActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.core.CallbackSwitch;
import app.feed.MultiViewAdapter;
import app.handlers.AddMyCropsClickListener;
import app.handlers.AddMyCropsErrorListener;
import app.handlers.AddMyCropsParamsRequest;
import app.handlers.AddMyCropsResponseListener;
import app.model.CropItem;
import app.network.ApiUrls;
import app.social.ProfileFragment;

/**
 * Picks the user's crops from the server's list (tap toggles a crop; the last cell opens
 * AddNewCropActivity). The crops already on the profile start selected; save
 * (AddMyCropsClickListener 1) sends the selected ids to UPDATE_MY_CROPS.
 */
public class AddMyCropsActivity extends BaseActivity {

    public App app;
    public Binding binding;
    /**
     * The same object as binding, assigned right after it in onCreate.
     */
    public Binding viewBinding;
    public MultiViewAdapter adapter;
    /**
     * The field is final and the adapter is given this list, so rows must be changed in place for
     * the grid to show them.
     */
    public final ArrayList<CropItem> cropList = new ArrayList<>();
    /**
     * Holds boxed ids, so removing one takes an Integer object; remove with a plain int would
     * remove by position instead.
     */
    public final ArrayList<Integer> selectedCropIds = new ArrayList<>();
    public boolean dataLoaded = false;
    /**
     * Starts true and is set to true again at the start of every loadData.
     */
    public boolean isRefresh = true;

    public static final class Binding {
        public final SwipeRefreshLayout swipeRefreshLayout;
        /**
         * The same SwipeRefreshLayout as swipeRefreshLayout, under a second name.
         */
        public final SwipeRefreshLayout swipeRefresh;
        public final RecyclerView recyclerView;
        public final View emptyView;

        public Binding(AddMyCropsActivity activity) {
            swipeRefreshLayout = activity.findViewById(R.id.swipe_refresh);
            swipeRefresh = swipeRefreshLayout;
            recyclerView = activity.findViewById(R.id.recycler_view);
            emptyView = activity.findViewById(R.id.empty_view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_list);
        app = App.instance;
        binding = new Binding(this);
        viewBinding = binding;
        ((TextView) findViewById(R.id.title_text)).setText(R.string.profile_my_crops);
        // The crops the profile shows are the ones already chosen.
        for (Object item : ProfileFragment.cachedItems) {
            // Each cached item is cast to CropItem, so the cache must hold only CropItems when
            // this screen opens or the cast throws ClassCastException.
            selectedCropIds.add(((CropItem) item).id);
        }
        adapter = new MultiViewAdapter(this, cropList, 3, 0);
        // The grid has 3 columns, the same 3 that is passed to the adapter above.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> new CallbackSwitch(this, 5).onReload());
        findViewById(R.id.back_button).setOnClickListener(new AddMyCropsClickListener(this, 0));
        View save = findViewById(R.id.save_button);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(new AddMyCropsClickListener(this, 1));
        // setRefreshing(true) does not call the refresh listener, so the spinner is started by
        // hand and loadData is called directly on the next line.
        binding.swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    /** Loads the whole crop list; the reply replaces the current rows. */
    public void loadData() {
        isRefresh = true;
        String url = ApiUrls.CROPS_URL;
        // Fully expiring the cached reply makes a refresh fetch the list again instead of getting
        // Volley's stored copy.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new AddMyCropsParamsRequest(this, url, new AddMyCropsResponseListener(this),
                new AddMyCropsErrorListener(this));
        // The timeout is 18 s with one retry; with multiplier 1f the retry waits 36 s.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
