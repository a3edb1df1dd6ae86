package app.social;

import android.view.View;
import android.widget.TextView;

import com.zendavo.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows the reload panel with its could-not-load message when the request sent by WeatherFragment
 * fails.
 */
public final class WeatherErrorListener implements Response.ErrorListener {
    public final WeatherFragment fragment;
    public WeatherErrorListener(final WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        WeatherFragment mFragment = fragment;
        // A detached fragment has no context, and getString below needs one, so nothing is changed
        // in that case.
        if(mFragment.getContext()==null)
            return;
        // Hiding progress and showing reloadLayout undoes what loadWeather set before sending.
        mFragment.binding.progress.setVisibility(View.GONE);
        mFragment.binding.reloadLayout.setVisibility(View.VISIBLE);
        ((TextView) mFragment.binding.reloadMessage).setText(mFragment.getContext().getString(R.string.unable_to_load_weather));
    }

}
