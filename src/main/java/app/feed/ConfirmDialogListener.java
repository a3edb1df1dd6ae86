/*
 * Dialog button handler that, for any nonzero code, looks up the post at the owning
 * ShareDialogListener's position in the controller's items and passes that post's id as text to
 * FeedController.submitPost; code 0 does nothing.
 */
package app.feed;

import android.content.DialogInterface;

import app.model.Post;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final int which;

    public final ShareDialogListener owner;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The clicked button index i is ignored; the behavior is fixed by the code given at
        // construction.
        switch (this.which) {
            case 0:
                return;
            default:
                ShareDialogListener shareDialogListener = this.owner;
                // Requires the share listener's listener to be an ActionClickListener2, or the
                // cast throws.
                FeedController submitPost = ((ActionClickListener2) shareDialogListener.listener).controller;
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(((Post) ((ActionClickListener2) shareDialogListener.listener).controller.items.get(shareDialogListener.position)).id);
                FeedController.submitPost(submitPost, sb.toString());
                return;
        }
    }

    public ConfirmDialogListener(ShareDialogListener feedAdapter, int position) {
        this.which = position;
        this.owner = feedAdapter;
    }
}
