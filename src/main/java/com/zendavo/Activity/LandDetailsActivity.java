/*
 * Shows and edits the user's land figures. onCreate fills the unit spinner from the land_units
 * array, wires the back button to LandDetailsClickListener action 0 and the update button to
 * action 1, and then calls loadDetails. loadDetails shows the loading overlay and queues
 * LandDetailsRequest2. Its response and error listeners are given this activity, so they reach the
 * same Binding. The loading views are made visible here, and nothing in this class hides them.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.shell.BaseActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.LandDetailsClickListener;
import app.handlers.LandDetailsErrorListener;
import app.handlers.LandDetailsRequest2;
import app.handlers.LandDetailsResponseListener;
import app.network.ApiUrls;

/**
 * The user's land: unit, total, leased in and leased out. The saved values are fetched and shown;
 * the update button (LandDetailsClickListener 1) saves them to landUpdateUrl.
 */
public class LandDetailsActivity extends BaseActivity {

    public App app;
    /** The handlers reach the same views under two names: binding and viewBinding. */
    public Binding binding;
    public Binding viewBinding;

    public static final class Binding {
        public final Spinner unitSpinner;
        public final EditText totalInput;
        public final EditText totalLandInput;
        public final EditText leasedInInput;
        public final EditText leasedOutInput;
        public final RelativeLayout loadingLayout;
        public final ProgressBar progressBar;

        public Binding(LandDetailsActivity activity) {
            unitSpinner = activity.findViewById(R.id.unit_spinner);
            totalInput = activity.findViewById(R.id.total_land_input);
            // totalLandInput is the same EditText as totalInput, so either name reaches
            // total_land_input.
            totalLandInput = totalInput;
            leasedInInput = activity.findViewById(R.id.leased_in_input);
            leasedOutInput = activity.findViewById(R.id.leased_out_input);
            loadingLayout = activity.findViewById(R.id.loading_layout);
            progressBar = activity.findViewById(R.id.progress_bar);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_details);
        app = App.instance;
        binding = new Binding(this);
        // viewBinding points to the same object, so replacing one field later would not update the
        // other.
        viewBinding = binding;
        // createFromResource builds one spinner entry per item of the string array.
        // simple_spinner_item gives the closed look, and the dropdown resource set below gives the
        // open list.
        ArrayAdapter<CharSequence> units = ArrayAdapter.createFromResource(this, R.array.land_units,
                android.R.layout.simple_spinner_item);
        units.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.unitSpinner.setAdapter(units);
        findViewById(R.id.back_button).setOnClickListener(new LandDetailsClickListener(this, 0));
        findViewById(R.id.update_button).setOnClickListener(new LandDetailsClickListener(this, 1));
        // This call comes last because loadDetails writes to binding's views, which exist only
        // after the lines above.
        loadDetails();
    }

    /** Fetches the saved land details (the reply the profile's land section reads). */
    public void loadDetails() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        String url = ApiUrls.leasedLandUrl;
        // The cached reply for this URL is dropped so the saved values are fetched fresh each
        // time.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new LandDetailsRequest2(this, url, new LandDetailsResponseListener(this),
                new LandDetailsErrorListener(this));
        // There is one retry after 18000 ms, and with multiplier 1 the retry's timeout grows to
        // 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
