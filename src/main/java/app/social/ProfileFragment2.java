/*
 * Lists items for one profile in a RecyclerView through FeedAdapter, with pull-to-refresh, using
 * the profile id passed under the "param" argument. onCreate reads the id and onCreateView wires
 * the list and adapter over the items list. The first onResume then calls loadProfile, which posts
 * ProfileRequest2 with FollowingResponseListener2 and FollowingErrorListener as its callbacks.
 */
package app.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;

import app.network.ApiUrls;
import app.feed.FeedAdapter;
import app.binding.GroupBinding;
import app.util.AppUtils;

public class ProfileFragment2 extends Fragment {

    public App app;
    public final ArrayList items = new ArrayList();
    public FeedAdapter adapter;
    public String profileId;
    public GroupBinding binding;
    public boolean loading = false;
    /**
     * firstLoad keeps resumes after the first one from calling loadProfile again.
     */
    public boolean firstLoad = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GroupBinding.inflate(inflater, container);
        GroupBinding node = binding;
        View rootView = binding.getRoot();
        app = App.instance;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) node.recyclerView).setHasFixedSize(false);
        ((RecyclerView) node.recyclerView).setLayoutManager(layoutManager);
        // The adapter is given the items list itself, so changes to items appear once the adapter
        // is notified.
        adapter = new FeedAdapter(getActivity(), items, (RecyclerView) binding.recyclerView,
                0);
        ((RecyclerView) node.recyclerView).setAdapter(adapter);

        ((SwipeRefreshLayout) node.swipeRefresh).setOnRefreshListener(new androidx.appcompat.widget.f0_2(this, 19));
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(firstLoad) {
            loadProfile();
            firstLoad=false;
        }
    }

    public final void loadProfile() {
        String url = ApiUrls.PROFILE_URL;
        final GroupBinding node = binding;
        ((SwipeRefreshLayout) node.swipeRefresh).setRefreshing(true);
        loading = true;
        node.progress.setVisibility(View.GONE);

        // Marking the cached entry fully expired makes Volley fetch from the network instead of
        // serving a stored reply.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new ProfileRequest2(this, url, new FollowingResponseListener2(this),new FollowingErrorListener(this));
        app.addToRequestQueue(request);
        // Volley's DefaultRetryPolicy adds timeout times multiplier after each failure, so the
        // first try waits 18000 ms and the single retry waits 36000 ms.
        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        18000,
                        1, 1.0F));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            // profileId stays null when no arguments were set.
            profileId = getArguments().getString("param");

            AppUtils.log("profileId2=" + getArguments().getString("param"));

        }
    }
}
