/*
 * Click listener for both buttons of a confirmation dialog on the full-image screen. Mode 0 does
 * nothing, and any other mode hands the activity to FullImageActivity.onDialogConfirmed.
 */
package app.handlers;

import android.content.DialogInterface;

import com.zendavo.Activity.FullImageActivity;

public final class FullImageDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FullImageActivity activity;

    public FullImageDialogListener(FullImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                // negative choice: nothing to do
                break;
            default:
                FullImageActivity.onDialogConfirmed(activity);
                break;
        }
    }
}
