/*
 * Lists soil testing labs for a state and district saved in preferences, and otherwise lets the
 * user choose them. onResume decides which: with both names saved it hides the filter panel,
 * titles the screen and requests the labs; with either name missing it shows the panel and
 * requests the states once. Choosing a state in the state spinner requests that state's districts.
 * Every request first expires its cached entry, then goes through the shared App request queue
 * with an 18 second timeout and one retry, and its reply and failure go to listener objects built
 * with this activity.
 */
package com.zendavo.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.handlers.SoilLabClickListener;
import app.handlers.SoilLabsErrorListener;
import app.handlers.SoilLabsErrorListener2;
import app.handlers.SoilStatesResponseListener;
import app.handlers.SoilTestingLabsErrorListener;
import app.handlers.SoilTestingLabsRequest;
import app.handlers.SoilTestingLabsRequest2;
import app.handlers.SoilTestingLabsRequest3;
import app.handlers.SoilTestingLabsResponseListener;
import app.handlers.SoilTestingLabsResponseListener2;
import app.network.ApiUrls;
import app.network.UserSession;
import app.shell.BaseActivity;

/**
 * Soil testing labs of the state and district the user chose (kept in the preferences
 * "soil_state_name" and "soil_district_name"); until both are chosen the filter panel is shown.
 */
public class SoilTestingLabsListActivity extends BaseActivity {

    /**
     * app, appController and session all hold the same App.instance, set in onCreate.
     */
    public App app;
    public App appController;
    public App session;
    /**
     * binding and viewBinding are the same Binding object; the static loadDistricts reaches the
     * views through viewBinding.
     */
    public Binding binding;
    public Binding viewBinding;
    /**
     * The state spinner is read by position, so onItemSelected takes the chosen name from this
     * list; while it is empty, onResume asks for the states.
     */
    public ArrayList<String> stateList = new ArrayList<>();
    /**
     * Replaced by a new empty list each time loadDistricts runs, so districts of an earlier state
     * do not stay in it.
     */
    public ArrayList<String> districts = new ArrayList<>();
    public ArrayList labs = new ArrayList();
    /** The state picked in the filter. */
    public String selectedState = "";

    /**
     * Looks up the screen's views once; it must be built after setContentView, or every lookup
     * returns null.
     */
    public static final class Binding {
        public final LinearLayout filterLayout;
        public final Spinner stateSpinner;
        public final Spinner districtSpinner;
        /**
         * spinner is the same widget as districtSpinner, not a third spinner.
         */
        public final Spinner spinner;
        public final ImageView filterIcon;
        public final RecyclerView recyclerView;
        public final TextView emptyText;
        public final ProgressBar progressBar;

        public Binding(SoilTestingLabsListActivity activity) {
            filterLayout = activity.findViewById(R.id.filter_layout);
            stateSpinner = activity.findViewById(R.id.state_spinner);
            districtSpinner = activity.findViewById(R.id.district_spinner);
            spinner = districtSpinner;
            filterIcon = activity.findViewById(R.id.filter_icon);
            recyclerView = activity.findViewById(R.id.recycler_view);
            emptyText = activity.findViewById(R.id.empty_text);
            progressBar = activity.findViewById(R.id.progress_bar);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soil_labs);
        app = App.instance;
        appController = app;
        session = app;
        binding = new Binding(this);
        viewBinding = binding;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back_button).setOnClickListener(new SoilLabClickListener(this, 0));
        findViewById(R.id.apply_button).setOnClickListener(new SoilLabClickListener(this, 1));
        findViewById(R.id.filter_button).setOnClickListener(new SoilLabClickListener(this, 2));
        binding.filterIcon.setOnClickListener(new SoilLabClickListener(this, 3));
        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Entry 0 is the "select state" prompt.
                if (position > 0 && !stateList.get(position).equals(selectedState)) {
                    // Stored before the request, so a later report of the same entry fails the
                    // check above and sends no second district request.
                    selectedState = stateList.get(position);
                    loadDistricts(SoilTestingLabsListActivity.this, selectedState);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Shows the labs of the chosen place, or the filter while none is chosen. */
    @Override
    public void onResume() {
        super.onResume();
        // The names are read on every resume, so names saved while the screen was away are used
        // when it returns.
        SharedPreferences prefs = UserSession.prefs;
        String state = prefs.getString("soil_state_name", "");
        String district = prefs.getString("soil_district_name", "");
        // For example, state "S" saved with an empty district shows the panel and sends no labs
        // request.
        if (state.isEmpty() || district.isEmpty()) {
            binding.filterLayout.setVisibility(View.VISIBLE);
            // States are fetched only once per activity instance; later resumes reuse the filled
            // list.
            if (stateList.isEmpty()) {
                loadStates();
            }
            return;
        }
        binding.filterLayout.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text)).setText(district + ", " + state);
        loadLabs(state, district);
    }

    public void loadStates() {
        String url = ApiUrls.SOIL_STATES_URL;
        // Volley's invalidate with fullExpire true marks the entry cached for this URL fully
        // expired, so the request is not answered from the cache.
        app.getRequestQueue().getCache().invalidate(url, true);
        SoilTestingLabsRequest3 request = new SoilTestingLabsRequest3(this, url,
                new SoilStatesResponseListener(this), new SoilLabsErrorListener2(this));
        // Volley's DefaultRetryPolicy with an 18000 ms timeout, one retry and multiplier 1 gives
        // the retry 18000 + 18000 × 1 = 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }

    /**
     * Static, so it takes the activity explicitly and uses its viewBinding and app; the state name
     * is passed into the request.
     */
    public static void loadDistricts(SoilTestingLabsListActivity activity, String state) {
        activity.districts = new ArrayList<>();
        activity.viewBinding.progressBar.setVisibility(View.VISIBLE);
        String url = ApiUrls.SOIL_DISTRICTS_URL;
        activity.app.getRequestQueue().getCache().invalidate(url, true);
        SoilTestingLabsRequest request = new SoilTestingLabsRequest(activity, url,
                new SoilTestingLabsResponseListener(activity), new SoilTestingLabsErrorListener(activity), state);
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        activity.app.addToRequestQueue(request);
    }

    public void loadLabs(String state, String district) {
        // Hides an earlier empty message so it is not shown while the new request is loading.
        binding.emptyText.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        String url = ApiUrls.SOIL_LABS_URL;
        app.getRequestQueue().getCache().invalidate(url, true);
        // Both names go into the request; the reply and the failure are handled by listener
        // objects built with this activity.
        SoilTestingLabsRequest2 request = new SoilTestingLabsRequest2(this, url,
                new SoilTestingLabsResponseListener2(this), new SoilLabsErrorListener(this), state, district);
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
