/*
 * One click listener class for two buttons on the notifications screen: id 0 closes the screen,
 * and any other id calls the activity's reload.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.NotificationsActivity;

public final class NotificationsClickListener implements View.OnClickListener {
    public final int id;
    public final NotificationsActivity activity;

    public NotificationsClickListener(NotificationsActivity notificationsActivity, int i) {
        this.id = i;
        this.activity = notificationsActivity;
    }

    @Override
    public final void onClick(View view) {
        // The id is fixed when the listener is created; the clicked view is not looked at.
        switch (this.id) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.reload();
                return;
        }
    }
}
