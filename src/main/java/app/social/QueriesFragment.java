/*
 * Shows a vertical list of questions loaded from ApiUrls.QUESTIONS_URL. newInstance stores a
 * "param" argument, which onCreate copies into profileId. onCreateView checks that every required
 * child view exists, builds the binding, attaches a MixedListAdapter over the items list and wires
 * the reload button. The first onResume starts loadQuestions, which sends an AccessTokenRequest.
 * QueriesResponseListener handles the reply and ServerErrorListener handles failures.
 */
package app.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiUrls;
import app.feed.MixedListAdapter;
import app.util.AppUtils;
import app.util.ViewFinder;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;

public class QueriesFragment extends Fragment {

    public App app;
    public androidx.appcompat.widget.a3_2 binding;
    public MixedListAdapter adapter;
    public final ArrayList<Object> items = new ArrayList<>();
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Keeps the empty string when the fragment has no arguments; a "param" key that is absent sets
     * it to null in onCreate.
     */
    public String profileId = "";
    /**
     * Set after the first load, so returning to the fragment does not refetch; a new instance
     * starts false and loads again.
     */
    public boolean dataLoaded = false;

    public QueriesFragment() {

    }

    // Creates the fragment with the profile id as argument
    public static QueriesFragment newInstance(String param) {
        QueriesFragment queriesFragment = new QueriesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        // param must be non-null here, because String.concat throws NullPointerException on a null
        // argument.
        AppUtils.log("profileId1=".concat(param));
        queriesFragment.setArguments(bundle);
        return queriesFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_questions, container, false);
        // missingId is advanced before each lookup, so a failure reports the first missing view in
        // the order list, loading_layout, progress_layout, reload, reload_layout, reload_message.
        int missingId = R.id.list;
        RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(view, R.id.list);
        if (list != null) {
            missingId = R.id.loading_layout;
            RelativeLayout loadingLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.loading_layout);
            if (loadingLayout != null) {
                missingId = R.id.progress_layout;
                ProgressBar progress = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progress_layout);
                if (progress != null) {
                    missingId = R.id.reload;
                    Button reload = (Button) ViewFinder.findChildViewById(view, R.id.reload);
                    if (reload != null) {
                        missingId = R.id.reload_layout;
                        LinearLayout reloadLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.reload_layout);
                        if (reloadLayout != null) {
                            missingId = R.id.reload_message;
                            TextView reloadMessage = (TextView) ViewFinder.findChildViewById(view, R.id.reload_message);
                            if (reloadMessage != null) {
                                FrameLayout root = (FrameLayout) view;
                                FrameLayout rootView = (binding = new androidx.appcompat.widget.a3_2(root, list,
                                        loadingLayout, progress, reload, reloadLayout, reloadMessage, 7)).f();

                                // loadQuestions reads app, so it must be set here before onResume
                                // can call it.
                                app = App.instance;

                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                ((RecyclerView) binding.o).setHasFixedSize(false);
                                ((RecyclerView) binding.o).setLayoutManager(layoutManager);

                                // The adapter receives the same items instance, so listeners that
                                // fill items only need to notify the adapter.
                                adapter = new MixedListAdapter(getActivity(), items, 1);
                                ((RecyclerView) binding.o).setAdapter(adapter);

                                ((Button) binding.r).setOnClickListener(new ViewClickListener(this, 3));

                                // The view returned is the root that the binding returns from f,
                                // not the inflated view variable.
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name identifies the missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Load questions only once per fragment instance
        if (!dataLoaded) {
            // Runs after onCreateView, so binding and app are already set when the request is
            // built.
            loadQuestions();
            dataLoaded = true;
        }
    }

    public final void loadQuestions() {
        String url = ApiUrls.QUESTIONS_URL;
        ((ProgressBar) binding.q).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.s).setVisibility(View.GONE);


        // Expiring the cached entry for this URL makes the request fetch fresh questions instead
        // of using stored data.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new AccessTokenRequest(
                this,
                url,
                new QueriesResponseListener(this),
                new ServerErrorListener(this)
        );
        app.addToRequestQueue(request);
        // Volley's DefaultRetryPolicy takes an 18000 ms timeout, 1 retry and a backoff multiplier
        // of 1.0, so the second attempt also waits 18000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0F));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString returns null for an absent key, so profileId can become null here.
            profileId = getArguments().getString("param");

            AppUtils.log("profileId2=" + getArguments().getString("param"));

        }
    }
}
