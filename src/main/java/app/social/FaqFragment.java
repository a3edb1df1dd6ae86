/*
 * Shows a list of FAQ entries for the profile id passed in the fragment arguments. onCreate reads
 * the id. onCreateView looks up four required child views, wraps them in a GroupBinding and wires
 * the RecyclerView to a FaqAdapter over the items list. onResume posts a FaqRequest whose replies
 * go to QuestionsResponseListener and FaqErrorListener. The request is sent only while items is
 * empty, so returning to the fragment after rows have been added does not fetch again.
 * onCreateView must run before onResume, because the request and its listeners read app and
 * binding.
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

import app.binding.GroupBinding;
import app.network.ApiUrls;
import app.feed.FaqAdapter;
import app.util.AppUtils;
import app.util.ViewFinder;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;

import java.util.ArrayList;

public class FaqFragment extends Fragment {

    /**
     * The adapter is built over this list, and onResume uses its size to decide whether to fetch.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * FaqRequest sends this as the cid parameter; it stays 0 when the fragment has no arguments.
     */
    public int profileId;
    public FaqAdapter adapter;
    public App app;
    public GroupBinding binding;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        // id of the view being looked up, reported when it is missing
        int missingId = R.id.list;
        RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(view, R.id.list);
        // Each lookup runs only if the previous view was found, and missingId is moved forward
        // before each lookup, so the exception below names the first view that is absent.
        if (list != null) {
            missingId = R.id.no_data_found;
            TextView noDataFound = (TextView) ViewFinder.findChildViewById(view, R.id.no_data_found);
            if (noDataFound != null) {
                missingId = R.id.progress;
                ProgressBar progress = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progress);
                if (progress != null) {
                    missingId = R.id.write_to_us;
                    TextView writeToUs = (TextView) ViewFinder.findChildViewById(view, R.id.write_to_us);
                    if (writeToUs != null) {
                        // The views go in as list, no-data text, progress bar, write-to-us text,
                        // and are read back as recyclerView, emptyView, progress and actionView.
                        binding = new GroupBinding((FrameLayout) view, list, noDataFound, progress, writeToUs, 6);
                        FrameLayout root = binding.getRoot();
                        app = App.instance;

                        // use a linear layout manager
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        ((RecyclerView) binding.recyclerView).setHasFixedSize(false);
                        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);

                        // create an Object for Adapter
                        adapter = new FaqAdapter(items);
                        // set the adapter object to the Recyclerview
                        ((RecyclerView) binding.recyclerView).setAdapter(adapter);


                        ((TextView) binding.actionView).setOnClickListener(new ViewClickListener(this,1));

                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId then holds that view's id. For example, it
        // holds no_data_found if the list exists but the text does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }



    @Override
    public void onResume() {
        super.onResume();

        // An empty list means nothing is shown yet, so the progress bar is shown and the empty
        // view hidden before sending.
        if(items.size()==0) {
            String url = ApiUrls.faqUrl;
            binding.progress.setVisibility( View.VISIBLE);
            binding.emptyView.setVisibility( View.GONE);

            // Marks any cached reply for this url as fully expired so that the request goes to the
            // network.
            app.getRequestQueue().getCache().invalidate(url, true);//dump the cache for this request

            FaqRequest request = new FaqRequest(this, url, new QuestionsResponseListener(this),
                    new FaqErrorListener(this));
            app.addToRequestQueue(request);
            // The first attempt times out after 18000 ms; the retry count and backoff keep
            // Volley's defaults.
            request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));//request send retry policy
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            profileId = getArguments().getInt("param");

            AppUtils.log("profileId2=" + getArguments().getString("param"));
        }
    }

}
