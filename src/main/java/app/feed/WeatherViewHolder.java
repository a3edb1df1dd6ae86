/*
 * Caches the eight views of a forecast row, each found by id once at construction: the max and min
 * temperature, description, date, rain probability, wind direction and wind speed texts, plus an
 * icon image.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendavo.R;

public final class WeatherViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final View itemView;

    public final TextView maxTempView;

    public final TextView minTempView;

    public final TextView descriptionView;

    public final TextView dateView;

    public final TextView rainView;

    public final TextView windDirectionView;

    public final TextView windSpeedView;
    public final ImageView iconView;

    public WeatherViewHolder(View containerView) {
        super(containerView);
        // This field hides the inherited itemView; both refer to the same container view.
        itemView = containerView;
        // An id missing from the inflated layout leaves its field null, and casting null does not
        // fail here.
        maxTempView = (TextView) containerView.findViewById(R.id.max_temp);
        minTempView = (TextView) containerView.findViewById(R.id.min_temp);
        descriptionView = (TextView) containerView.findViewById(R.id.description);
        dateView = (TextView) containerView.findViewById(R.id.date);
        rainView = (TextView) containerView.findViewById(R.id.rain_probability);
        windDirectionView = (TextView) containerView.findViewById(R.id.wind_direction);
        windSpeedView = (TextView) containerView.findViewById(R.id.wind_speed);
        iconView = (ImageView) containerView.findViewById(R.id.icon);
    }
}
