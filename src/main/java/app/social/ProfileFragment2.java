package app.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;

import app.common.ApiUrls;
import app.feed.FeedAdapter;
import app.layouts.GroupBinding;
import app.utils.AppUtils;

public class ProfileFragment2 extends Fragment {

    public App app;
    public final ArrayList items = new ArrayList();
    public FeedAdapter adapter;
    public String profileId;
    public GroupBinding binding;
    public boolean loading = false;
    public boolean firstLoad = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GroupBinding.inflate(inflater, container);
        GroupBinding node = binding;
        View rootView = binding.getRoot();
        app = App.instance;
        j();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        ((RecyclerView) node.recyclerView).setHasFixedSize(false);
        ((RecyclerView) node.recyclerView).setLayoutManager(layoutManager);
        adapter = new FeedAdapter(this.j(), items, (RecyclerView) binding.recyclerView,
                0);
        ((RecyclerView) node.recyclerView).setAdapter(adapter);

        ((SwipeRefreshLayout) node.swipeRefresh).setOnRefreshListener(new androidx.appcompat.widget.f0_2(this, 19));
        return rootView;
    }

    @Override
    public final void J() {
        Q = true;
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
        ((ProgressBar) node.progress).setVisibility(View.GONE);

        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new ProfileRequest2(this, url, new ProfileResponseListener(this),new ProfileErrorListener(this));
        app.addToRequestQueue(request);
        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        18000,
                        1, 1.0F));
    }

    @Override
    public final void z(Bundle savedInstanceState) {
        super.z(savedInstanceState);

        if (r != null) {

            profileId = r.getString("param");

            AppUtils.logDebug("profileId2=" + r.getString("param"));

        }
    }
}
