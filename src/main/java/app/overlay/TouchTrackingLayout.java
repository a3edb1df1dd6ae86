/*
 * Relative layout that passes intercepted touch events to a tracker created from the activity and
 * ad unit ID and set up with the two other strings.
 */
package app.overlay;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.util.zzak;

public final class TouchTrackingLayout extends RelativeLayout {
    public boolean enabled;
    public final zzak tracker;

    public TouchTrackingLayout(Activity activity, String adUnitId, String debugSignals, String adUnitLabel) {
        super(activity);
        this.tracker = new zzak(activity, adUnitId);
        this.tracker.zzd(debugSignals);
        this.tracker.zzc(adUnitLabel);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabled) {
            tracker.zza(ev);
        }
        return false;
    }
}
