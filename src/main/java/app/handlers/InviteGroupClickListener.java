/*
 * Closes the invite screen on click. Action 0 simply finishes, while any other action also
 * replaces the exit animation with slide_stay and slide_down.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.InviteGroupActivity;
import com.zendavo.R;

public final class InviteGroupClickListener implements View.OnClickListener {
    public final int action;
    public final InviteGroupActivity activity;

    public InviteGroupClickListener(InviteGroupActivity activity, int action) {
        this.action = action;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finish();
                // Called right after finish, so the override applies to the closing transition.
                activity.overridePendingTransition(R.anim.slide_stay,R.anim.slide_down);
                break;
        }
    }
}
