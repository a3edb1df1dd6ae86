/*
 * Shows search results of one type in a pull-to-refresh list. newInstance stores the type and an
 * empty keyword in the arguments, onCreate reads them, and onCreateView inflates a GroupBinding
 * and sets up a SearchResultsAdapter over items. No request is sent until setKeyword receives a
 * new, non-empty keyword. setKeyword then calls loadData, which posts a SearchRequest whose
 * replies go to FollowersResponseListener or SearchErrorListener. setKeyword compares against
 * keyword, so onCreate must have run first.
 */
package app.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.f0_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.GroupBinding;
import app.network.ApiUrls;
import app.feed.SearchResultsAdapter;
import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;

import java.util.ArrayList;

public class SearchResultFragment extends Fragment {
    public final ArrayList items = new ArrayList<>();
    public String keyword;
    /**
     * The result type handed to the adapter; it stays 0 when the fragment has no arguments.
     */
    public int type = 0;
    public SearchResultsAdapter adapter;
    public boolean loading = false;
    public App app;
    public GroupBinding binding;

    public SearchResultFragment() {
    }

    public static SearchResultFragment newInstance(int type) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        // The keyword starts empty, so the first non-empty keyword passed to setKeyword counts as
        // a change.
        args.putString("keyword","");
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword", "");
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         binding = GroupBinding.inflate(inflater, container);

       app = App.instance;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) binding.recyclerView).setHasFixedSize(false);

        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);

        // create an Object for Adapter
        adapter = new SearchResultsAdapter(getActivity(), items, (RecyclerView) binding.recyclerView,type);
        // set the adapter object to the Recyclerview
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new f0_2(this, 20));
        // INVISIBLE keeps the bar's space in the layout; loadData later sets it to GONE.
        binding.progress.setVisibility( View.INVISIBLE);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void loadData() {

        String  url = ApiUrls.searchUrl;
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
        loading = true;
        binding.progress.setVisibility(View.GONE);


        // Marks any cached reply for this url as fully expired so that the request goes to the
        // network.
        app.getRequestQueue().getCache().invalidate(url, true );//dump the cache for this request

        SearchRequest request = new SearchRequest(this,url, new FollowersResponseListener(this),
                new SearchErrorListener(this));
        app.addToRequestQueue(request);
        // The first attempt times out after 18000 ms; the retry count and backoff keep Volley's
        // defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));//request send retry policy
    }

    public void setKeyword(String keyword) {
        // The comparison ignores case, so cat followed by Cat sends nothing.
        if(this.keyword.equalsIgnoreCase(keyword) ){
            return;
        }

        this.keyword = keyword;
        // An empty keyword is stored but sends no request, so items stays as it is.
        if(keyword.isEmpty()){
            return;
        }
        loading = true;
        loadData();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
