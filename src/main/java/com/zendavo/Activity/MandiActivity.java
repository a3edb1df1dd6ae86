/*
 * Shows mandi rates for a district. onResume picks one of two modes. When a state and district are
 * saved in UserSession.prefs, it hides the selection card, sets the title and calls
 * loadCommodities, which fills the crop spinner and clicks search. Otherwise it shows the
 * selection card and loads the states. In the card, picking a state loads its districts, picking a
 * district loads its markets, and picking a market calls MandiSpinnerListener. Each spinner list
 * is kept index for index with its names list, and districtsState and marketsDistrict stop a
 * repeated pick from sending a second request.
 */
package com.zendavo.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.zendavo.R;
import com.zendavo.Util.App;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.feed.MultiViewAdapter;
import app.handlers.ColoredSpinnerAdapter;
import app.handlers.MandiCityResponseListener;
import app.handlers.MandiClickListener;
import app.handlers.MandiErrorListener;
import app.handlers.MandiErrorListener2;
import app.handlers.MandiErrorListener4;
import app.handlers.MandiPricesRequest;
import app.handlers.MandiRequest2;
import app.handlers.MandiResponseListener;
import app.handlers.MandiResponseListener2;
import app.handlers.MandiSpinnerListener;
import app.handlers.MandiStateRequest;
import app.model.CityItem;
import app.model.CropItem2;
import app.model.DistrictItem;
import app.model.MandiItem;
import app.network.ApiUrls;
import app.network.UserSession;
import app.shell.BaseActivity;
import app.util.AppUtils;

/**
 * Mandi prices: the rates of the user's mandi district (kept in the preferences
 * "mandi_state_code"/"mandi_district_code", chosen in the selection card from the server's
 * states and districts), for one commodity or all of them (MultiViewAdapter mode 5).
 */
public class MandiActivity extends BaseActivity {

    public App app;
    /**
     * appController is the same App object as app, under a second name.
     */
    public App appController;
    public Binding binding;
    /**
     * viewBinding is a second name for the same Binding object.
     */
    public Binding viewBinding;
    public MultiViewAdapter ratesAdapter;

    /**
     * The state listener reads this list by spinner position, so it must match the state spinner's
     * entries index for index, with index 0 as the prompt.
     */
    public ArrayList<CityItem> states = new ArrayList<>();
    public final ArrayList<String> stateNames = new ArrayList<>();
    /**
     * loadDistricts replaces this with a new, empty list. The district listener reads it by
     * position and checks the size, so a position left over from an older spinner adapter is
     * ignored.
     */
    public ArrayList<DistrictItem> districtList = new ArrayList<>();
    public final ArrayList<String> districtNames = new ArrayList<>();
    /**
     * Each commodities reply replaces this list with "all commodities" at index 0, followed by the
     * server's names in their order.
     */
    public ArrayList<CropItem2> crops = new ArrayList<>();
    public final ArrayList<String> cropTitles = new ArrayList<>();
    /**
     * Index 0 is the "select market" prompt with an empty code, and each later entry uses the apmc
     * string as both code and name.
     */
    public final ArrayList<CityItem> cities = new ArrayList<>();
    public final ArrayList<String> cityNames = new ArrayList<>();
    public final ArrayList<MandiItem> mandiItems = new ArrayList<>();
    /**
     * This is the list given to ratesAdapter. It is final, so updates must change it in place and
     * then notify the adapter.
     */
    public final ArrayList<MandiItem> mandiRates = new ArrayList<>();
    /**
     * These hold the codes in use, from the saved preferences or from the spinners, and are empty
     * until one is known.
     */
    public String stateCode = "";
    public String districtCode = "";
    /** The state whose districts the district list holds (or is loading). */
    public String districtsState = "";
    /** The state and district whose markets the market list holds (or is loading). */
    public String marketsDistrict = "";
    /** The market (APMC) picked in the market list. */
    public String selectedCityId = "";

    public static final class Binding {
        public final View selectionLayout;
        public final View selectionCard;
        public final Spinner stateSpinner;
        public final Spinner districtSpinner;
        public final Spinner citySpinner;
        public final View progressView;
        public final Spinner cropSpinner;
        public final Button searchButton;
        public final RecyclerView recyclerView;
        /** Holds progressBar while rates load. */
        public final View loadingLayout;
        public final View loadingContainer;
        public final View loadingView;
        public final ProgressBar progressBar;
        public final TextView noDataText;
        public final TextView noResults;

        public Binding(MandiActivity activity) {
            selectionLayout = activity.findViewById(R.id.selection_layout);
            selectionCard = activity.findViewById(R.id.selection_card);
            stateSpinner = activity.findViewById(R.id.state_spinner);
            districtSpinner = activity.findViewById(R.id.district_spinner);
            citySpinner = activity.findViewById(R.id.city_spinner);
            progressView = activity.findViewById(R.id.progress_view);
            cropSpinner = activity.findViewById(R.id.crop_spinner);
            searchButton = activity.findViewById(R.id.search_button);
            recyclerView = activity.findViewById(R.id.recycler_view);
            loadingLayout = activity.findViewById(R.id.loading_layout);
            // loadingContainer and loadingView are the same view as loadingLayout, and noResults
            // is the same view as noDataText.
            loadingContainer = loadingLayout;
            loadingView = loadingLayout;
            progressBar = activity.findViewById(R.id.progress_bar);
            noDataText = activity.findViewById(R.id.no_data_text);
            noResults = noDataText;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mandi);
        app = App.instance;
        appController = app;
        binding = new Binding(this);
        viewBinding = binding;
        // The adapter is built once over mandiRates, so the rate replies must refill that same
        // list.
        ratesAdapter = new MultiViewAdapter(this, mandiRates, 5, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(ratesAdapter);
        findViewById(R.id.back_button).setOnClickListener(new MandiClickListener(this, 0));
        findViewById(R.id.save_button).setOnClickListener(new MandiClickListener(this, 1));
        findViewById(R.id.change_location).setOnClickListener(new MandiClickListener(this, 2));
        findViewById(R.id.close_selection).setOnClickListener(new MandiClickListener(this, 3));
        binding.searchButton.setOnClickListener(new MandiClickListener(this, 5));
        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Entry 0 is the "select state" prompt; a state whose districts are loaded or
                // loading is not asked for again (the spinner may report a pick twice).
                if (position > 0 && !states.get(position).code.equals(districtsState)) {
                    // stateCode changes as soon as a state is picked, before its districts arrive,
                    // and the district listener builds its key from it.
                    stateCode = states.get(position).code;
                    // This is recorded before the request, so a second report of the same state
                    // while loading is ignored.
                    districtsState = stateCode;
                    loadDistricts(MandiActivity.this, stateCode);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Entry 0 is the "select district" prompt.
                if (position > 0 && position < districtList.size()
                        && !(stateCode + "/" + districtList.get(position).code).equals(marketsDistrict)) {
                    districtCode = districtList.get(position).code;
                    // This is recorded before loading, so the duplicate check above holds while
                    // the request is in flight.
                    marketsDistrict = stateCode + "/" + districtCode;
                    loadMarkets(stateCode, districtCode);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Shows the rates of the saved district, or the selection card while none is saved. */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = UserSession.prefs;
        // Each read falls back to an empty string when nothing is saved.
        String savedState = prefs.getString("mandi_state_code", "");
        String savedDistrict = prefs.getString("mandi_district_code", "");
        // A missing or "0" code in either field counts as no saved district. For example, state
        // "09" with district "0" still shows the card.
        if (savedState.isEmpty() || savedState.equals("0") || savedDistrict.isEmpty() || savedDistrict.equals("0")) {
            binding.selectionLayout.setVisibility(View.VISIBLE);
            // States are not fetched again once the list holds entries, so coming back to the
            // screen reuses them.
            if (states.isEmpty()) {
                loadStates();
            }
            return;
        }
        // The saved codes replace whatever was last picked in the card.
        binding.selectionLayout.setVisibility(View.GONE);
        stateCode = savedState;
        districtCode = savedDistrict;
        String districtName = prefs.getString("mandi_district_name", "");
        // Without a saved district name the title keeps its layout text. A missing state name
        // gives an empty part after the comma.
        if (!districtName.isEmpty()) {
            ((TextView) findViewById(R.id.title_text)).setText(districtName + ", " + prefs.getString("mandi_state_name", ""));
        }
        // This runs on every resume, so returning to the screen reloads the commodities and,
        // through the search click, the rates.
        loadCommodities(stateCode, districtCode);
    }

    public void loadStates() {
        // Only the names list is cleared here; states itself is left as it is.
        stateNames.clear();
        String url = ApiUrls.MANDI_STATES_URL;
        app.getRequestQueue().getCache().invalidate(url, true);
        MandiPricesRequest request = new MandiPricesRequest(this, url, new MandiResponseListener(this),
                new MandiErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }

    public static void loadDistricts(MandiActivity activity, String stateCode) {
        // A new list is made rather than the old one cleared, and it stays empty until filled
        // again. progressView is shown here, and nothing in this class hides it.
        activity.districtList = new ArrayList<>();
        activity.districtNames.clear();
        activity.binding.progressView.setVisibility(View.VISIBLE);
        String url = ApiUrls.MANDI_DISTRICTS_URL;
        activity.app.getRequestQueue().getCache().invalidate(url, true);
        MandiStateRequest request = new MandiStateRequest(activity, url, new MandiCityResponseListener(activity),
                new MandiErrorListener2(activity), stateCode);
        // The timeout is 18000 ms with one retry, and with multiplier 1 the retry waits up to
        // 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        activity.app.addToRequestQueue(request);
    }

    /**
     * The commodities traded in the district, "all commodities" first; then the rates of all of
     * them are loaded.
     */
    public void loadCommodities(final String stateCode, final String districtCode) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Both views are shown. The reply hides only progressBar, and a failed request goes to
        // MandiErrorListener4 with this activity.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        postForDistrict(ApiUrls.MANDI_COMMODITIES_URL, stateCode, districtCode, response -> {
            // The bar is hidden before parsing, so it stops even when the status is not success or
            // parsing throws.
            binding.progressBar.setVisibility(View.GONE);
            try {
                AppUtils.log("response=" + response);
                JSONObject object = new JSONObject(response);
                // Any status other than "success" (case ignored) leaves the spinner and rates as
                // they were.
                if (!object.getString("status").equalsIgnoreCase("success")) {
                    return;
                }
                JSONArray array = object.getJSONArray("commodities");
                // crops is replaced by a new list, while cropTitles is final and is cleared and
                // refilled to match it index for index.
                crops = new ArrayList<>();
                // The "all commodities" entry has only a title.
                CropItem2 all = new CropItem2();
                all.title = getString(R.string.services_all_commodities);
                crops.add(all);
                for (int i = 0; i < array.length(); i++) {
                    CropItem2 item = new CropItem2();
                    item.title = array.getJSONObject(i).getString("name");
                    crops.add(item);
                }
                cropTitles.clear();
                for (CropItem2 item : crops) {
                    cropTitles.add(item.title);
                }
                ArrayAdapter adapter = new ColoredSpinnerAdapter(this, this, cropTitles, 3);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.cropSpinner.setAdapter(adapter);
                // setAdapter resets the spinner to its first entry, "all commodities", so the
                // simulated tap on search (MandiClickListener 5) asks for the rates of every
                // commodity.
                binding.searchButton.performClick();
            } catch (Exception e) {
                // A bad reply or a missing key is only printed, and the screen keeps its previous
                // state apart from the hidden bar.
                e.printStackTrace();
            }
        });
    }

    /**
     * The markets (APMC) of the district, "select market" first, for the market list; picking one
     * shows the rates of its commodities there (MandiSpinnerListener).
     */
    public void loadMarkets(final String stateCode, final String districtCode) {
        // No progress view is shown for this request.
        postForDistrict(ApiUrls.MANDI_MARKETS_URL, stateCode, districtCode, response -> {
            try {
                JSONObject object = new JSONObject(response);
                if (!object.getString("status").equalsIgnoreCase("success")) {
                    return;
                }
                JSONArray array = object.getJSONArray("markets");
                // cities is final, so it is cleared in place, and the listener is attached again
                // along with the new adapter.
                cities.clear();
                CityItem prompt = new CityItem();
                // The empty code marks the prompt entry as not being a market.
                prompt.code = "";
                prompt.name = getString(R.string.services_select_market);
                cities.add(prompt);
                for (int i = 0; i < array.length(); i++) {
                    CityItem market = new CityItem();
                    market.code = array.getJSONObject(i).getString("apmc");
                    // The reply gives only an apmc field, so it serves as both the code and the
                    // shown name.
                    market.name = market.code;
                    cities.add(market);
                }
                cityNames.clear();
                for (CityItem market : cities) {
                    cityNames.add(market.name);
                }
                ArrayAdapter adapter = new ColoredSpinnerAdapter(this, this, cityNames, 4);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.citySpinner.setAdapter(adapter);
                // One MandiSpinnerListener in mode 1 is made for each market list, and the wrapper
                // below passes on only real picks.
                final MandiSpinnerListener marketListener = new MandiSpinnerListener(this, 1);
                // A Spinner reports its first selection, position 0, after the adapter is set, and
                // the position check drops that report.
                binding.citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The "select market" prompt, shown first, is not a pick.
                        if (position > 0) {
                            marketListener.onItemSelected(parent, view, position, id);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** POSTs the state and district codes to url; the answer goes to listener. */
    public void postForDistrict(String url, final String stateCode, final String districtCode,
                                Response.Listener<String> listener) {
        app.getRequestQueue().getCache().invalidate(url, true);
        // A plain Volley POST. getParams is read when the body is built, and it sends the method's
        // parameters.
        StringRequest request = new StringRequest(Request.Method.POST, url, listener, new MandiErrorListener4(this)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Besides the two codes, each POST carries the app's package name and
                // App.getHashKey().
                params.put("package", app.getPackageName());
                params.put("key", app.getHashKey());
                // stateCode and districtCode here are the method's final parameters, which hide
                // the fields of the same names. Later changes to the fields do not alter a request
                // already queued.
                params.put("state_code", stateCode);
                params.put("district_code", districtCode);
                return params;
            }
        };
        // There is one retry after 18000 ms, and with multiplier 1 the retry waits up to 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }

    /** The commodities of one market (APMC); their rates are then loaded. */
    public static void loadMandiPrices(MandiActivity activity, String apmc) {
        // The progress bar is shown, and the market's apmc is passed into the request.
        activity.binding.progressBar.setVisibility(View.VISIBLE);
        String url = ApiUrls.MANDI_CROPS_URL;
        activity.app.getRequestQueue().getCache().invalidate(url, true);
        // MandiErrorListener2 is the same error listener used for districts, and it is given the
        // activity here as well.
        MandiRequest2 request = new MandiRequest2(activity, url, new MandiResponseListener2(activity),
                new MandiErrorListener2(activity), apmc);
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        activity.app.addToRequestQueue(request);
    }
}
