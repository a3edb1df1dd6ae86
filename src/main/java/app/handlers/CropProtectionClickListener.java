/*
 * Click handler for the crop protection screen, where the action is picked by the mode given at
 * construction. Modes 0 and 1 both open the create-ticket screen, and any other mode behaves like
 * the back button.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.zendavo.Activity.CropProtectionActivity;
import com.zendavo.Activity.CropProtectionCreateTicketActivity;

public final class CropProtectionClickListener implements View.OnClickListener {

    public final CropProtectionActivity activity;
    public final int mode;

    public CropProtectionClickListener(CropProtectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CropProtectionActivity activity;
        Intent intent;
        switch(this.mode) {
            case 0:
                activity = this.activity;
                intent = new Intent(this.activity, CropProtectionCreateTicketActivity.class);
                activity.startActivity(intent);
                return;

            case 1:
                activity = this.activity;
                intent = new Intent(this.activity, CropProtectionCreateTicketActivity.class);
                activity.startActivity(intent);
                return;
        }

        // Reached only for modes other than 0 and 1, because both of those cases return after
        // starting the new screen.
        activity = this.activity;
        activity.onBackPressed();
    }
}
