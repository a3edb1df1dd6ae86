/*
 * Routes taps on the soil testing screen by mode: 0 opens the labs list, 1 opens the FAQ screen
 * with a cid extra of 1, and any other mode goes back.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.zendavo.Activity.FAQActivity;
import com.zendavo.Activity.SoilTestingActivity;
import com.zendavo.Activity.SoilTestingLabsListActivity;

/**
 * Click listener for SoilTestingActivity; the mode selects the action.
 */
public final class SoilTestingClickListener implements View.OnClickListener {

    public final SoilTestingActivity activity;
    public final int mode;

    public SoilTestingClickListener(SoilTestingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, SoilTestingLabsListActivity.class));
                return;
            case 1:
                Intent intent = new Intent(activity, FAQActivity.class);
                intent.putExtra("cid", 1);
                activity.startActivity(intent);
                return;
            default:
                // The default branch covers every mode other than 0 and 1, so an unexpected mode
                // acts as back.
                activity.onBackPressed();
                return;
        }
    }
}
