/*
 * Shows the crops in a three-column grid and loads them fresh from the crop endpoint when the
 * screen opens. Swipe-to-refresh goes through CallbackSwitch mode 8. MultiViewAdapter is built
 * over the crops list object itself, so the grid draws whatever that list holds once the adapter
 * is notified.
 */
package com.zendavo.Activity;

import android.os.Bundle;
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
import app.handlers.CropsListErrorListener;
import app.handlers.CropsListRequest;
import app.handlers.CropsListResponseListener;
import app.model.CropItem;
import app.network.ApiUrls;

/** Lists the crops; a tap opens CropsInfoActivity for that crop (MultiViewAdapter mode 4). */
public class CropsListActivity extends BaseActivity {

    public App app;
    public Binding binding;
    public Binding viewBinding;
    public MultiViewAdapter adapter;
    /**
     * Final, so the adapter's reference stays valid. A refill has to change this list in place,
     * not replace it.
     */
    public final ArrayList<CropItem> crops = new ArrayList<>();
    public final ArrayList<Integer> selectedCropIds = new ArrayList<>();
    /**
     * Starts true, and loadData sets it true again before every request, whatever an earlier load
     * left it as.
     */
    public boolean clearOnLoad = true;
    public boolean dataLoaded = false;

    public static final class Binding {
        public final SwipeRefreshLayout swipeRefresh;
        public final RecyclerView recyclerView;
        public final TextView emptyView;

        public Binding(CropsListActivity activity) {
            swipeRefresh = activity.findViewById(R.id.swipe_refresh);
            recyclerView = activity.findViewById(R.id.recycler_view);
            emptyView = activity.findViewById(R.id.empty_view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the profile list layout; the title text is then replaced with the crops string.
        setContentView(R.layout.activity_profile_list);
        app = App.instance;
        binding = new Binding(this);
        viewBinding = binding;
        ((TextView) findViewById(R.id.title_text)).setText(R.string.profile_crops);
        // Mode 4 with the same crops list the activity fills.
        adapter = new MultiViewAdapter(this, crops, 4, 0);
        // Three crops per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        // A pull goes through CallbackSwitch mode 8 instead of calling loadData directly.
        binding.swipeRefresh.setOnRefreshListener(() -> new CallbackSwitch(this, 8).onReload());
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        // Shows the refresh spinner for the first load, as if the user had pulled.
        binding.swipeRefresh.setRefreshing(true);
        loadData();
    }

    public void loadData() {
        clearOnLoad = true;
        String url = ApiUrls.CROPS_URL;
        // Expires the cached crop list so the grid is filled from the network.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new CropsListRequest(this, url, new CropsListResponseListener(this),
                new CropsListErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
