/*
 * Routes a click on a WeatherFragment view to one of two actions chosen by the code given at
 * construction: 0 opens the location settings prompt, and any other value reloads the weather.
 */
package app.social;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final WeatherFragment fragment;

    public ActionClickListener(WeatherFragment weatherFragment, int action) {
        this.action = action;
        this.fragment = weatherFragment;
    }

    public final void onClick( View view) {
        int action = this.action;
        WeatherFragment weatherFragment = this.fragment;
        switch (action) {
            case 0:
                weatherFragment.locationHelper.showSettingsAlert();
                return;
            // Every code other than 0, including negatives, lands here.
            default:
                int i = WeatherFragment.DEFAULT_INDEX;
                weatherFragment.loadWeather();
                return;
        }
    }
}
