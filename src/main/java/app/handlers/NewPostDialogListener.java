/*
 * One listener for both buttons of a dialog on the new-post screen. Every mode dismisses the
 * dialog through the DialogCallback, and mode 0 then also finishes the activity.
 */
package app.handlers;

import android.content.DialogInterface;

import com.zendavo.Activity.NewPostActivity;

import app.shell.DialogCallback;

public final class NewPostDialogListener implements DialogInterface.OnClickListener{
    public final int mode;
    public final NewPostActivity activity;
    public final DialogCallback dialogCallback;

    public NewPostDialogListener(NewPostActivity activity, DialogCallback dialogCallback, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialogCallback = dialogCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                // Dismissal comes before finish so the dialog is closed before the activity goes
                // away.
                dialogCallback.dismiss();
                activity.finish();
                break;
            default:
                dialogCallback.dismiss();
                break;
        }
    }
}
