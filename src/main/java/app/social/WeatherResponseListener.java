/*
 * Turns a weather reply that has a daily array into Weather rows in a WeatherFragment's items and
 * refreshes its adapter. On a parse error, it shows the reload layout with the
 * unable_to_load_weather message.
 */
package app.social;

import android.view.View;
import android.widget.TextView;

import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.Weather;
import app.util.AppUtils;

public final class WeatherResponseListener implements Response.Listener {
    public final WeatherFragment fragment;

    public WeatherResponseListener(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    /**
     * Days are appended to items, which is cleared first. A parse failure shows the error
     * layout; days added before it stay in items and the adapter is refreshed.
     */
    public final void onResponse(Object obj) {
        JSONArray jsonArray;
        String str = (String) obj;
        WeatherFragment weatherFragment = this.fragment;
        // A reply that arrives after the fragment has lost its context is dropped before any view
        // is touched.
        if (weatherFragment.getContext() == null) {
            return;
        }
        weatherFragment.binding.progress.setVisibility( View.GONE);
        AppUtils.log("response=" + str);
        try {
            // items is cleared only after the daily array is found, so a reply without that array
            // keeps the previous days in the list.
            jsonArray = new JSONObject(str).getJSONArray("daily");
            weatherFragment.items.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject day = jsonArray.getJSONObject(i);
                Weather weather = new Weather();
                weather.dt = day.getLong("dt");
                JSONObject temp = day.getJSONObject("temp");
                // Temperatures are cast to int, which drops the fraction: 21.8 becomes 21 and -3.7
                // becomes -3.
                weather.maxTemp = "" + ((int) temp.getDouble("max"));
                weather.minTemp = "" + ((int) temp.getDouble("min"));
                // Only the first weather entry of each day supplies the description and the icon.
                JSONObject condition = day.getJSONArray("weather").getJSONObject(0);
                weather.description = condition.getString("description");
                weather.iconUrl = "http://openweathermap.org/img/w/" + condition.getString("icon") + ".png";
                // The wind speed is multiplied by 3.6 and truncated; for example, 5.0 gives 18.
                weather.windSpeed = "" + ((int) (day.getDouble("wind_speed") * 3.6d));
                // wind_deg is truncated to an int before windDirection maps it.
                weather.windDirection = weatherFragment.windDirection((int) day.getDouble("wind_deg"));
                weather.pop = day.getDouble("pop");
                weatherFragment.items.add(weather);
            }
            weatherFragment.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            weatherFragment.adapter.notifyDataSetChanged();
            weatherFragment.binding.reloadLayout.setVisibility( View.VISIBLE);
            ((TextView)  weatherFragment.binding.reloadMessage).setText( R.string.unable_to_load_weather);
        }
    }
}
