/*
 * Shows two RecyclerViews, a vertical one using PageAdapter and a horizontal one using
 * MultiViewAdapter, and fills them from POST requests made on the first resume. fetchPages queries
 * PAGES_URL, or MY_PAGES_URL when the mypages argument is set. With mypages set, a second
 * PagesRequest to PAGES_LIST_URL feeds PagesResponseListener2. onCreateView must run before
 * onResume, because fetchPages uses the binding and app set there.
 */
package app.social;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.support.v4.media.GroupsPagesBinding;

import app.network.ApiUrls;
import app.feed.MultiViewAdapter;
import app.feed.PageAdapter;
import app.util.TaskDispatcher;

import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import java.util.ArrayList;

public class PagesFragment extends Fragment {

    public GroupsPagesBinding binding;
    /**
     * Backs the vertical list's PageAdapter.
     */
    public final ArrayList friends = new ArrayList<>();
    /**
     * Backs the horizontal list's MultiViewAdapter; PagesResponseListener2 replaces its contents.
     */
    public final ArrayList pages = new ArrayList<>();
    public boolean loading = false;
    public App app;
    public PageAdapter pagesAdapter;
    public boolean myPages = false;
    public MultiViewAdapter friendsAdapter;
    /**
     * Set to false after the first onResume, so later resumes do not send the requests again.
     */
    public boolean firstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = GroupsPagesBinding.d(inflater, container);
        FrameLayout view = (FrameLayout) binding.l;

        // Assigned here rather than in onCreate. fetchPages depends on it, so it must be set
        // before the first onResume.
        app = App.instance;



        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        ((RecyclerView) binding.o).setHasFixedSize(false);
        ((RecyclerView) binding.o).setLayoutManager(manager);
        pagesAdapter = new PageAdapter(getActivity(), friends);
        ((RecyclerView) binding.o).setAdapter(pagesAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        ((RecyclerView) binding.r).setHasFixedSize(false);
        ((RecyclerView) binding.r).setLayoutManager(manager2);
        friendsAdapter = new MultiViewAdapter(getActivity(), pages);
        ((RecyclerView) binding.r).setAdapter(friendsAdapter);



        ((SwipeRefreshLayout) binding.p).setOnRefreshListener(new TaskDispatcher(this, 19));


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, myPages stays false and the general pages URL is used.
        Bundle args = getArguments();
        if (args != null) {
            myPages = args.getBoolean("mypages", false);
        }
    }


    public void fetchPages() {
        String url = myPages ? ApiUrls.MY_PAGES_URL : ApiUrls.PAGES_URL;
        ((SwipeRefreshLayout) binding.p).setRefreshing(true);
        loading = true;
        ((ProgressBar) binding.n).setVisibility(View.GONE);

        // Expires any cache entry stored under the chosen URL, so the reply comes from the
        // network.
        app.getRequestQueue().getCache().invalidate(url, true);

        PagesParamsRequest fileRequest = new PagesParamsRequest(this, url, new PagesListener(this), new SwipeErrorListener(this));
        app.addToRequestQueue(fileRequest);

        // The initial timeout is 6000 × 3 = 18000 ms, with Volley's default retry count and
        // backoff multiplier.
        int multiplier = 3;
        final int timeoutMs = 6000 * multiplier;

        RetryPolicy mRetryPolicy = new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        fileRequest.setRetryPolicy(mRetryPolicy);
    }


    @Override
    public void onResume() {
        super.onResume();
        if(firstLoad) {
            fetchPages();

            ((LinearLayout) binding.q).setVisibility(View.GONE);
            // The LinearLayout hidden just above is shown again only by PagesResponseListener2,
            // and only when mypages is set and the reply holds at least one page.
            if (myPages) {
                String url = ApiUrls.PAGES_LIST_URL;
                app.getRequestQueue().getCache().invalidate(url, true);
                Request<String> r = new PagesRequest(this, url, new PagesResponseListener2(this), new PagesErrorListener(this));
                app.addToRequestQueue(r);
                // Same settings as fetchPages: an 18000 ms timeout, the default retry count, and a
                // backoff multiplier of 1, which is Volley's default value.
                r.setRetryPolicy(new DefaultRetryPolicy(6000*3, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f));
            }
            firstLoad = false;
        }
    }

}
