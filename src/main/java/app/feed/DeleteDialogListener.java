/*
 * Handles a dialog button tied to a ShareDialogListener: id 0 does nothing, while any other id
 * submits the post at the share listener's position through FeedController.submitPost.
 */
package app.feed;

import android.content.DialogInterface;

import app.model.Post;

public final class DeleteDialogListener implements DialogInterface.OnClickListener {
    public final ShareDialogListener adapter;
    public final int id;

    public DeleteDialogListener(ShareDialogListener adapter, int id) {
        this.id = id;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (id) {
            case 0:
                return;
            default:
                ShareDialogListener shareDialogListener = adapter;
                // The post id is turned into a string by concatenation, and the share listener's
                // own listener must be an ActionClickListener2 or the cast throws.
                FeedController.submitPost(((ActionClickListener2) shareDialogListener.listener).controller, "" +
                        ((Post) ((ActionClickListener2) shareDialogListener.listener).controller.items.
                                get(shareDialogListener.position)).id);
                return;
        }
    }
}
