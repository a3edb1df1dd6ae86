/*
 * Closes the requests screen on any click: kind 0 uses the default exit animation, and any other
 * kind plays slide_stay and slide_down.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.RequestsActivity;
import com.zendavo.R;

public final class RequestsCloseListener implements View.OnClickListener {
    public final int kind;
    public final RequestsActivity activity;

    public RequestsCloseListener(RequestsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                activity.finish();
                // overridePendingTransition is called right after finish so that it applies to
                // this exit.
                activity.overridePendingTransition(R.anim.slide_stay, R.anim.slide_down);
                return;
        }
    }
}
