/*
 * A dialog-button listener for the group screen. For action 0 it dismisses through the callback,
 * then calls the activity's onDialogConfirmed. For any other action it only dismisses.
 */
package app.handlers;

import android.content.DialogInterface;

import com.zendavo.Activity.ViewGroupActivity;

import app.shell.DialogCallback;

public final class ViewGroupDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ViewGroupActivity activity;
    public final DialogCallback callback;

    public ViewGroupDialogListener(ViewGroupActivity activity, DialogCallback callback, int action) {
        this.action = action;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                // The dialog is dismissed before the activity reacts, so onDialogConfirmed runs
                // with the dialog already closed.
                callback.dismiss();
                activity.onDialogConfirmed();
                return;
            default:
                callback.dismiss();
                return;
        }
    }
}
