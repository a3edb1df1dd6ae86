package app.ads;

import android.content.Context;

/**
 * The context of the ad inspector's dialog; its help button (DialogClickListener2 15) opens the
 * help page with it.
 */
public final class ActivityHolder {

    public final Context context;

    public ActivityHolder(Context context) {
        this.context = context;
    }
}
