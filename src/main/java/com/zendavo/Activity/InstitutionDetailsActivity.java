/*
 * Edits an institution's details. onCreate builds the view references, wires back and update to
 * InstitutionDetailsClickListener kinds 0 and 1, and calls loadDetails. loadDetails shows the
 * loading layer, empties both choice lists and queues InstitutionDetailsRequest2, whose listeners
 * are built around this activity. The spinner choices live in structures and sectors, and the
 * picked ids in structureId and sectorId.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.shell.BaseActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.handlers.InstitutionDetailsClickListener;
import app.handlers.InstitutionDetailsErrorListener;
import app.handlers.InstitutionDetailsRequest2;
import app.handlers.InstitutionDetailsResponseListener;
import app.model.SelectOption;
import app.network.ApiUrls;

/**
 * An institution's details: founding year, address, website, structure and sector. The saved
 * details and the structure/sector choices are fetched first; update
 * (InstitutionDetailsClickListener 1) saves them to UPDATE_INSTITUTION_URL.
 */
public class InstitutionDetailsActivity extends BaseActivity {

    public App app;
    /**
     * The same object as app, so both names refer to one App.
     */
    public App appController;
    public Binding binding;
    /** Filled by the response listener; the request reads the same lists as structureList/sectorList. */
    public final ArrayList<SelectOption> structures = new ArrayList<>();
    public final ArrayList<SelectOption> sectors = new ArrayList<>();
    /**
     * These are aliases, not copies: clearing structures also empties structureList, and the same
     * holds for sectors and sectorList.
     */
    public final ArrayList<SelectOption> structureList = structures;
    public final ArrayList<SelectOption> sectorList = sectors;
    /**
     * The ids picked in the spinners; an int field starts at 0 until something assigns it.
     */
    public int structureId;
    public int sectorId;

    public static final class Binding {
        public final EditText yearInput;
        public final EditText addressInput;
        public final EditText websiteInput;
        public final EditText otherInput;
        public final Spinner structureSpinner;
        public final Spinner sectorSpinner;
        public final RelativeLayout loadingLayout;
        public final ProgressBar progressBar;

        public Binding(InstitutionDetailsActivity activity) {
            yearInput = activity.findViewById(R.id.year_input);
            addressInput = activity.findViewById(R.id.address_input);
            websiteInput = activity.findViewById(R.id.website_input);
            otherInput = activity.findViewById(R.id.other_input);
            structureSpinner = activity.findViewById(R.id.structure_spinner);
            sectorSpinner = activity.findViewById(R.id.sector_spinner);
            loadingLayout = activity.findViewById(R.id.loading_layout);
            progressBar = activity.findViewById(R.id.progress_bar);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institution_details);
        app = App.instance;
        appController = app;
        binding = new Binding(this);
        findViewById(R.id.back_button).setOnClickListener(new InstitutionDetailsClickListener(this, 0));
        findViewById(R.id.update_button).setOnClickListener(new InstitutionDetailsClickListener(this, 1));
        loadDetails();
    }

    /** Fetches the saved details (the reply the profile's institute section reads) and the choices. */
    public void loadDetails() {
        // The loading layer and its spinner are shown before the request is queued, and the
        // listeners receive the outcome.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Both lists are emptied so a reload does not add the choices a second time.
        structures.clear();
        sectors.clear();
        String url = ApiUrls.cropsInfoUrl;
        // The true flag fully expires the cached entry, so the details come from the server and
        // not from an earlier reply.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new InstitutionDetailsRequest2(this, url, new InstitutionDetailsResponseListener(this),
                new InstitutionDetailsErrorListener(this));
        // An 18 s first timeout with one retry and backoff 1, so the retry gets 18000 + 18000 × 1
        // = 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
