/*
 * Dialog button handler that works like ConfirmDialogListener but submits the id of the chosen
 * post's sharedPost instead of the post's own id; code 0 does nothing.
 */
package app.feed;

import android.content.DialogInterface;

import app.model.Post;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int which;

    public final ShareDialogListener owner;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The clicked button index is ignored; only the code from construction decides.
        switch (this.which) {
            case 0:
                return;
            default:
                ShareDialogListener shareDialogListener = this.owner;
                FeedController submitPost = ((ActionClickListener2) shareDialogListener.listener).controller;
                StringBuilder sb = new StringBuilder();
                sb.append("");
                // If the post at that position has no sharedPost, this line throws
                // NullPointerException and nothing is submitted.
                sb.append(((Post) ((ActionClickListener2) shareDialogListener.listener).controller.items.get(shareDialogListener.position)).sharedPost.id);
                FeedController.submitPost(submitPost, sb.toString());
                return;
        }
    }

    public DialogClickListener(ShareDialogListener feedAdapter, int position) {
        this.which = position;
        this.owner = feedAdapter;
    }
}
