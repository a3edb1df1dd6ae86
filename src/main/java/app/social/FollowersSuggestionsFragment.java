/*
 * Shows a pull-to-refresh feed of follower suggestions. onCreateView looks up four required views,
 * wraps them in a binding, sets up a vertical RecyclerView with a FeedAdapter over items, starts
 * loadData at once and attaches a refresh listener. loadData sets loading, turns on the refresh
 * spinner and posts a VideoRequest, whose replies go to FollowingResponseListener or
 * SuggestionsErrorListener. loadData reads the views through the binding, so onCreateView must
 * have run first.
 */
package app.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.CallbackSwitch;
import app.network.ApiUrls;
import app.feed.FeedAdapter;
import app.util.AppUtils;
import app.util.ViewFinder;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;

import java.util.ArrayList;

public class FollowersSuggestionsFragment extends Fragment {
    public final ArrayList items = new ArrayList<>();
    /**
     * Read as a string from the param argument; it stays null when the fragment has no arguments.
     */
    public String profileId;
    public FeedAdapter adapter;
    public boolean loading = false;
    public App app;
    public com.facebook.d_2 binding;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_followers_suggestions, container, false);
        // id of the view being looked up, reported when it is missing
        int missingId = R.id.no_data;
        // Lookups run in the order no_data, progress, recyclerview_pages, refreshLayout. missingId
        // is updated before each lookup, so the exception names the first absent view.
        TextView noData = (TextView) ViewFinder.findChildViewById(view, R.id.no_data);
        if (noData != null) {
            missingId = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progress);
            if (progress != null) {
                missingId = R.id.recyclerview_pages;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerview_pages);
                if (recyclerView != null) {
                    missingId = R.id.refreshLayout;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.refreshLayout);
                    if (refreshLayout != null) {
                        binding = new com.facebook.d_2((FrameLayout) view, noData, progress, recyclerView, refreshLayout, 7);
                        FrameLayout root = (FrameLayout) binding.m;

                        app = App.instance;

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        ((RecyclerView) binding.p_3).setHasFixedSize(false);
                        ((RecyclerView) binding.p_3).setLayoutManager(layoutManager);

                        // create an Object for Adapter
                        adapter = new FeedAdapter(getActivity(), items, (RecyclerView) binding.p_3, 0);
                        // set the adapter object to the Recyclerview
                        ((RecyclerView) binding.p_3).setAdapter(adapter);

                        // The first load starts here, before the refresh listener is attached, so
                        // data is requested as soon as the view exists.
                        loadData();
                        ((SwipeRefreshLayout) binding.q).setOnRefreshListener(new CallbackSwitch(this, 20));
                        return root;
                    }
                }
            }
        }
        // Reached only after a failed lookup; missingId then holds the id of the view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public void loadData() {

        String  url = ApiUrls.followersSuggestionsUrl;
        ((SwipeRefreshLayout) binding.q).setRefreshing(true);
        loading = true;
        ((ProgressBar) binding.o).setVisibility( View.GONE);

        // Marks any cached reply for this url as fully expired so that the request goes to the
        // network.
        app.getRequestQueue().getCache().invalidate(url, true );//dump the cache for this request

        VideoRequest request = new VideoRequest(this,url, new FollowingResponseListener(this),
                new SuggestionsErrorListener(this));
        app.addToRequestQueue(request);
        // The first attempt times out after 18000 ms; the retry count and backoff keep Volley's
        // defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));//request send retry policy
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            profileId = getArguments().getString("param");

            AppUtils.log("profileId2=" + getArguments().getString("param"));
        }
    }

}
