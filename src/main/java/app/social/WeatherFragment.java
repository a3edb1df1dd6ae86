/*
 * Requests data from WEATHER_URL for the device's position and shows it in a list through
 * MultiTypeAdapter, along with the reverse-geocoded address and panels for permission and reload.
 * onCreateView binds each view by ID, and the first onResume calls loadWeather. loadWeather either
 * sends a POST, whose reply goes to WeatherResponseListener and whose failure goes to
 * WeatherErrorListener, or shows the permission panel when no position is available. windDirection
 * turns a bearing in degrees into a compass-point string taken from resources.
 */
package app.social;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.network.ApiUrls;
import app.util.LocationHelper;
import app.util.NetworkUtils;
import app.network.UserSession;
import app.feed.MultiTypeAdapter;
import app.holders.WeatherBinding;
import app.util.AppUtils;
import app.util.ViewFinder;

public class WeatherFragment extends Fragment {

    public WeatherBinding binding;
    /**
     * The adapter built in onCreateView reads this same list.
     */
    public final ArrayList items = new ArrayList();
    public MultiTypeAdapter adapter;
    public App app;

    public LocationHelper locationHelper;
    /**
     * Stays false until checkPermission reports true, so each resume until then repeats both the
     * check and the load.
     */
    public boolean permissionChecked = false;

    public WeatherFragment() {
        new Handler();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_weather, container, false);
        // id is updated before each lookup, so the exception names the first view missing from
        // fragment_weather; with the list missing, it names R.id.list.
        int id = R.id.give_permission;
        TextView givePermission = (TextView) ViewFinder.findChildViewById(rootView, R.id.give_permission);
        if (givePermission != null) {
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.list);
            if (list != null) {
                id = R.id.location;
                TextView location = (TextView) ViewFinder.findChildViewById(rootView, R.id.location);
                if (location != null) {
                    id = R.id.permission_layout;
                    LinearLayout permissionLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.permission_layout);
                    if (permissionLayout != null) {
                        id = R.id.progress;
                        ProgressBar progress = (ProgressBar) ViewFinder.findChildViewById(rootView, R.id.progress);
                        if (progress != null) {
                            id = R.id.reload;
                            Button reload = (Button) ViewFinder.findChildViewById(rootView, R.id.reload);
                            if (reload != null) {
                                id = R.id.reload_layout;
                                LinearLayout reloadLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.reload_layout);
                                if (reloadLayout != null) {
                                    id = R.id.reload_message;
                                    TextView reloadMessage = (TextView) ViewFinder.findChildViewById(rootView, R.id.reload_message);
                                    if (reloadMessage != null) {
                                        // The root of fragment_weather must be a LinearLayout for
                                        // this cast to succeed.
                                        LinearLayout root = (LinearLayout) rootView;
                                        binding = new WeatherBinding(root, givePermission, list, location, permissionLayout,
                                                progress, reload, reloadLayout, reloadMessage);
                                        app = App.instance;
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                        ((RecyclerView) binding.list).setHasFixedSize(false);
                                        ((RecyclerView) binding.list).setLayoutManager(layoutManager);
                                        adapter = new MultiTypeAdapter( getActivity(), items, (RecyclerView) binding.list, 7);
                                        ((RecyclerView) binding.list).setAdapter(adapter);

                                        ((TextView) binding.givePermission).setOnClickListener(new ActionClickListener(this, 0));
                                        ((Button) binding.reload).setOnClickListener(new ActionClickListener(this, 1));
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(!permissionChecked) {
            // loadWeather runs on this resume whatever the check returns; a false result only
            // means the next resume runs both again.
            permissionChecked = NetworkUtils.checkPermission(getActivity());
            loadWeather();
        }
    }

    public final void loadWeather(){
        // Created on the first call and kept, so later calls reuse the same helper.
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getActivity());
        }
        // canGetLocation picks the branch: with a position, the request and the address lookup
        // run; without one, the permission panel is shown instead.
        if (locationHelper.canGetLocation) {
            double lat = locationHelper.getLatitude();
            double lng = locationHelper.getLongitude();
            // Coordinates are appended in Double's string form, so 12.5 and -3.25 give
            // "&lat=12.5&lon=-3.25" after the API key.
            String url = ApiUrls.WEATHER_URL+UserSession.getApiKey()+"&lat=" + lat + "&lon=" + lng;
            AppUtils.log("url=" + url);
            // Expiring any cached reply for this URL forces a fresh network fetch.
            app.getRequestQueue().getCache().invalidate(url, true);
            // Progress stays visible and the reload panel hidden until one of the two listeners
            // answers.
            binding.progress.setVisibility(View.VISIBLE);
            binding.reloadLayout.setVisibility(View.GONE);
            StringRequest stringRequest = new StringRequest(
                    Request.Method.POST,
                    url,
                    new WeatherResponseListener(this),
                    new WeatherErrorListener(this));
            // 200000 ms is the first timeout; with Volley's defaults of one retry and multiplier
            // 1, the retry waits 400000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            app.addToRequestQueue(stringRequest);
            // Reaching here means a position was read, so the permission prompt is hidden and the
            // address field is shown.
            binding.permissionLayout.setVisibility(View.GONE);
            binding.location.setVisibility(View.VISIBLE);
            TextView locationView = (TextView) binding.location;
            // The activity and coordinates are read into locals on the main thread, so the
            // background thread works with fixed values.
            FragmentActivity activity = getActivity();
            double latitude = locationHelper.getLatitude();
            double longitude = locationHelper.getLongitude();
            // Reverse-geocode the current position into a multi-line address, off the main thread
            // since the lookup may wait on the network; the text is set back on the main thread.
            new Thread(() -> {
                Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                String address;
                try {
                    // At most one result is requested, and only its address lines are used.
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    address = "";
                    if (addresses != null && !addresses.isEmpty()) {
                        Address first = addresses.get(0);
                        StringBuilder builder = new StringBuilder("");
                        // Lines run from 0 through getMaxAddressLineIndex inclusive; an index of
                        // -1 means there are no lines and leaves the text empty.
                        for (int i = 0; i <= first.getMaxAddressLineIndex(); i++) {
                            builder.append(first.getAddressLine(i));
                            // Each line ends in a newline, so lines A and B build "A\nB\n"; the
                            // trim before display drops the last newline.
                            builder.append("\n");
                        }
                        address = builder.toString();
                        Log.e("My Current address", "" + builder.toString());
                    } else {
                        Log.e("My Current address", "No Address returned!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("My Current address", "Canont get Address!");
                    // Any exception from the lookup shows this fixed text in place of an address.
                    address = "Unable to get Address";
                }
                String shown = address.trim();
                // post runs the update on the view's UI thread, since views must not be changed
                // from this worker thread.
                locationView.post(() -> locationView.setText(shown));
            }).start();
        } else {
            // Without a position no request is sent; the prompt to grant permission is shown and
            // the address is hidden.
            binding.permissionLayout.setVisibility(View.VISIBLE);
            binding.location.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Bounds are checked in ascending order, so the first upper bound above degree decides: 100 is
     * not below 100 but is below 122, giving ese, and 45 gives ne.
     */
    public final String windDirection(int degree) {
        String str;
        // Values below 22, including negatives, map to north here, and 348 and above reach north
        // through the final else.
        if(degree< 22){
            str = getString(R.string.north);
        }else if(degree < 34){
            str = getString(R.string.nne);
        }else if(degree < 56){
            str = getString(R.string.ne);
        }else if(degree < 78){
            str = getString(R.string.ene);
        }else if(degree < 100){
            str = getString(R.string.east);
        }else if(degree < 122){
            str = getString(R.string.ese);
        }else if(degree < 146){
            str = getString(R.string.se);
        }else if(degree < 168){
            str = getString(R.string.sse);
        }else if(degree < 192){
            str = getString(R.string.south);
        }else if(degree < 214){
            str = getString(R.string.ssw);
        }else if(degree < 236){
            str = getString(R.string.sw);
        }else if(degree < 259){
            str = getString(R.string.wsw);
        }else if(degree < 281){
            str = getString(R.string.west);
        }else if(degree < 304){
            str = getString(R.string.wnw);
        }else if(degree < 326){
            str = getString(R.string.nw);
        }else if(degree < 348){
            str = getString(R.string.nnw);
        }else{
            str = getString(R.string.north);
        }
        return str;
    }
}
