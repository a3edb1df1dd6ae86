package app.shell;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The confirmation dialog that the dialog listeners (ViewGroupDialogListener,
 * NewMeetingDialogListener, EditPostDialogListener) receive so that a button can close it
 * (dismiss, dismissDialog) before acting.
 */
public class DialogCallback extends AlertDialog {

    public DialogCallback(Context context) {
        super(context);
    }

    /** Closes the dialog (the name NewMeetingDialogListener uses). */
    public void dismissDialog() {
        dismiss();
    }
}
