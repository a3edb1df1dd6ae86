/*
 * Click handler that closes the invite page: mode 0 just finishes it, and any other mode also
 * plays the slide-down exit animation.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.InvitePageActivity;
import com.zendavo.R;

public final class InvitePageClickListener implements View.OnClickListener {
    public final int mode;
    public final InvitePageActivity activity;

    public InvitePageClickListener(InvitePageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finish();
                // Must follow finish() right away for the platform to apply these animations to
                // this exit.
                activity.overridePendingTransition(R.anim.slide_stay, R.anim.slide_down);
                break;
        }
    }
}
