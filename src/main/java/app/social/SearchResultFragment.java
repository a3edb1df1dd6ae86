package app.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.f0_2;
import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.GroupBinding;
import app.data.ApiUrls;
import app.feed.SearchResultsAdapter;
import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;

import java.util.ArrayList;

public class SearchResultFragment extends q_2 {
    public final ArrayList items = new ArrayList<>();
    public String keyword;
    public int type = 0;
    public SearchResultsAdapter adapter;
    public boolean loading = false;
    public App app;
    public GroupBinding binding;

    public SearchResultFragment() {
    }

    /**
     * Starts with an empty keyword, so the first non-empty setKeyword call differs from it and
     * triggers a search.
     */
    public static SearchResultFragment newInstance(int type) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString("keyword","");
        args.putInt("type",type);
        fragment.X(args);
        return fragment;
    }

    @Override
    public void z(Bundle savedInstanceState) {
        super.z(savedInstanceState);
        if (r != null) {
            // keyword falls back to an empty string, which setKeyword relies on when comparing.
            keyword = r.getString("keyword", "");
            type = r.getInt("type");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         binding = GroupBinding.inflate(inflater, container);

       app = App.instance;

        // No request is made here; results load only when setKeyword gets a new, non-empty
        // keyword. type reaches the adapter once, so it must already be set.
        LinearLayoutManager layoutManager = new LinearLayoutManager(j(), LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) binding.thirdView).setHasFixedSize(false);

        ((RecyclerView) binding.thirdView).setLayoutManager(layoutManager);

        // create an Object for Adapter
        adapter = new SearchResultsAdapter(j(), items, (RecyclerView) binding.thirdView,type);
        // set the adapter object to the Recyclerview
        ((RecyclerView) binding.thirdView).setAdapter(adapter);

        ((SwipeRefreshLayout) binding.fourthView).setOnRefreshListener(new f0_2(this, 20));
        ((ProgressBar) binding.secondView).setVisibility( View.INVISIBLE);

        return binding.getRoot();
    }

    @Override
    public void G() {
        super.G();
    }

    /**
     * Shows the swipe spinner in place of the progress bar and raises loading before sending the
     * search.
     */
    public void loadData() {

        String  url = ApiUrls.searchUrl;
        ((SwipeRefreshLayout) binding.fourthView).setRefreshing(true);
        loading = true;
        ((ProgressBar) binding.secondView).setVisibility(View.GONE);


        app.getRequestQueue().getCache().invalidate(url, true );//dump the cache for this request

        SearchRequest request = new SearchRequest(this,url, new FollowersResponseListener(this),
                new SearchErrorListener(this));
        app.addToRequestQueue(request);
        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));//request send retry policy
    }

    /**
     * A keyword equal to the current one apart from case is ignored. An empty keyword is stored
     * but sends no request, so earlier results stay on screen.
     */
    public void setKeyword(String keyword) {
        if(this.keyword.equalsIgnoreCase(keyword) ){
            return;
        }

        this.keyword = keyword;
        if(keyword.isEmpty()){
            return;
        }
        loading = true;
        loadData();

    }

    @Override
    public void J() {
        super.J();
    }
}
