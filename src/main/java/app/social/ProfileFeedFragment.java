/*
 * Shows one profile's feed in a vertical RecyclerView with pull-to-refresh. onCreate stores the
 * "param" argument as profileId, and onCreateView builds the list and attaches a FeedAdapter over
 * the shared items list. The first onResume calls loadFeed, which expires the cached response for
 * the feed URL and queues a Volley string request. The request and its success and error listeners
 * all receive this fragment so they can update it when the response arrives.
 */
package app.social;

import androidx.fragment.app.Fragment;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.GroupBinding;
import app.network.ApiUrls;
import app.feed.FeedAdapter;
import app.libraries.CallbackHolder;
import app.util.AppUtils;

import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;

public class ProfileFeedFragment extends Fragment {

    public GroupBinding binding;
    public App app;
    /**
     * The adapter is built over this same list instance, so rows added here appear once the
     * adapter is notified.
     */
    public final ArrayList items = new ArrayList<>();
    public String profileId;
    public FeedAdapter adapter;
    public boolean loading = false;
    public boolean refreshOnResume = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = GroupBinding.inflate(inflater, container);
        app = App.instance;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        ((RecyclerView)binding.recyclerView).setHasFixedSize(false);
        ((RecyclerView)binding.recyclerView).setLayoutManager(linearLayoutManager);
        adapter = new FeedAdapter(getActivity(), items, (RecyclerView) binding.recyclerView, 0);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new CallbackHolder(this, 19));

        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // refreshOnResume starts true, so only the first resume loads the feed; later resumes skip
        // it unless something sets the flag back to true.
        if(refreshOnResume) {
            loadFeed();
            refreshOnResume = false;
        }
    }

    /** Set by a pull to refresh (CallbackHolder 19) before the feed loads again. */
    public boolean refreshing;

    /** Loads the feed again. */
    public final void loadData() {
        loadFeed();
    }

    public final void loadFeed() {
        String url = ApiUrls.PROFILE_FEED_URL;
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
        loading = true;
        // The swipe spinner shows the loading state, so the separate progress view is kept hidden.
        binding.progress.setVisibility(View.GONE);
        // Volley's invalidate with fullExpire true marks the entry fully expired, so this request
        // goes to the network instead of being answered from cache.
        app.getRequestQueue().getCache().invalidate(url, true);

        Request<String> stringRequest = new VideoRequest2(this, url, new FollowersListener(this), new VideoErrorListener7(this));
        app.addToRequestQueue(stringRequest);
        // 18000 ms timeout with one retry; the multiplier of 1.0 keeps the retry at 18 s as well.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0f));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // profileId stays null when the fragment was created without arguments.
            this.profileId = arguments.getString("param");
            AppUtils.log("profileId2=" + getArguments().getString("param"));
        }
    }
}
