/*
 * Handles a button press on a dialog shown by the new-meeting screen. The action code is fixed at
 * construction, and the button index n that Android passes is ignored. Code 0 dismisses the dialog
 * through its DialogCallback and then closes the activity; any other code only dismisses the
 * dialog.
 */
package app.handlers;

import android.content.DialogInterface;

import app.shell.DialogCallback;

import com.zendavo.Activity.NewMeetingActivity;

public final class NewMeetingDialogListener implements DialogInterface.OnClickListener
{
    public final NewMeetingActivity activity;
    public final DialogCallback dialog;
    public final int which;

    public NewMeetingDialogListener(final NewMeetingActivity activity, final DialogCallback dialog, final int which) {
        this.which = which;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (which) {
            case 0: {
                final DialogCallback dialog2 = this.dialog;
                dialog2.dismissDialog();
                // Closing the activity comes after dismissing the dialog, so the dialog is not
                // left attached to a finishing screen.
                this.activity.finish();
                return;
            }
            default: {
                final DialogCallback dialog = this.dialog;
                dialog.dismissDialog();
                return;
            }
        }
    }
}
