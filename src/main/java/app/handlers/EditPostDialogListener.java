/*
 * Dialog button handler for the post editor. Id 0 dismisses the dialog and closes the editor,
 * leaving the screen; any other id only dismisses the dialog, so the user stays on the post.
 */
package app.handlers;

import android.content.DialogInterface;

import com.zendavo.Activity.EditPostActivity;

import app.shell.DialogCallback;

public final class EditPostDialogListener implements DialogInterface.OnClickListener {
    public final int id;
    public final EditPostActivity activity;
    public final DialogCallback helper;

    public EditPostDialogListener(EditPostActivity editPostActivity, DialogCallback dialogCallback, int i) {
        this.id = i;
        this.activity = editPostActivity;
        this.helper = dialogCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The action is chosen by the id fixed at construction, not by the button index Android
        // passes in.
        switch (this.id) {
            case 0:
                this.helper.dismiss();
                this.activity.finish();
                return;
            default:
                this.helper.dismiss();
                return;
        }
    }
}
