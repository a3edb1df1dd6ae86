/*
 * Holds views of the weather screen that were already found elsewhere and handed to the
 * constructor, instead of being looked up by id here. The caller must pass them in the
 * constructor's parameter order, because several share a type and a swap would still compile. The
 * fields are final, and no argument is checked for null.
 */
package app.holders;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_weather: the place, the day-by-day list, the location-permission prompt,
 * the progress and the reload message.
 */
public final class WeatherBinding {
    public final LinearLayout root;
    public final TextView givePermission;
    public final RecyclerView list;
    public final TextView location;
    public final LinearLayout permissionLayout;
    public final ProgressBar progress;
    public final Button reload;
    public final LinearLayout reloadLayout;
    public final TextView reloadMessage;

    public WeatherBinding(LinearLayout root, TextView givePermission, RecyclerView list, TextView location,
                          LinearLayout permissionLayout, ProgressBar progress, Button reload,
                          LinearLayout reloadLayout, TextView reloadMessage) {
        this.root = root;
        this.givePermission = givePermission;
        this.list = list;
        this.location = location;
        this.permissionLayout = permissionLayout;
        this.progress = progress;
        this.reload = reload;
        this.reloadLayout = reloadLayout;
        this.reloadMessage = reloadMessage;
    }
}
