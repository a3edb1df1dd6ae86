/*
 * Handles a choice from a post's options dialog, reading the post from the owning FeedController's
 * items at click time by the position captured at construction. Choice 0 shares the post text, and
 * choice 1 shares a web link built from the post id. Choice 2 asks to confirm deleting the user's
 * own post or opens the report screen for another's. Choice 3 opens the product or post editor,
 * filled from the post's fields.
 */
package app.feed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zendavo.Activity.EditPostActivity;
import com.zendavo.Activity.EditProductActivity;
import com.zendavo.Activity.ReportActivity;
import com.zendavo.R;

import app.model.Post;
import app.shell.AlertDialogBuilder;
import app.util.AppUtils;

public final class PostOptionsClickListener implements DialogInterface.OnClickListener {
    public final boolean isOwnPost;
    public final int postId;
    public final int position;
    public final FeedController owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Any other index does nothing, since the switch has no default.
        switch (n) {
            case 0:
                final String text = ((Post) owner.items.get(this.position)).text;
                AppUtils.shareText(this.owner.context, text);
                return;
            case 1:
                // The shared link is a fixed web address with the id of the post at this position
                // appended as its query value.
                final String string = "https://www.app-host.example/feedpost.php?post=" + ((Post) this.owner.items.get(this.position)).id;
                AppUtils.shareText(this.owner.context, string);
                return;
            case 2:
                // isOwnPost decides between deleting and reporting. The report uses the postId
                // given to the constructor rather than the list entry.
                if (this.isOwnPost) {
                    final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.owner.context);
                    alertDialogBuilder.setTitle(R.string.are_you_sure);
                    alertDialogBuilder.setIcon(R.drawable.icon_info);
                    alertDialogBuilder.setMessage(R.string.do_you_really_want_to_delete_this_post);
                    // Yes and No both go to DeletePostListener, told apart by codes 1 and 0.
                    alertDialogBuilder.setPositiveButton(R.string.yes, new DeletePostListener(this, 1));
                    alertDialogBuilder.setNegativeButton(R.string.no, new DeletePostListener(this, 0));
                    alertDialogBuilder.show();
                    return;
                }
                final Intent intent = new Intent(this.owner.context, ReportActivity.class);
                intent.putExtra("id", this.postId);
                this.owner.context.startActivity(intent);
                return;
            case 3:
                final Post post = (Post) this.owner.items.get(this.position);
                // postType 4 opens the product editor, and every id and price is sent there as a
                // string. Any other type opens the post editor, which receives post.id
                // unconverted.
                if (post.postType == 4) {
                    final Intent intent2 = new Intent(this.owner.context, EditProductActivity.class);
                    intent2.putExtra("post_id", post.id + "");
                    intent2.putExtra("description", post.productDescription);
                    intent2.putExtra("min_price", "" + post.minPrice);
                    intent2.putExtra("name", post.text);
                    intent2.putExtra("max_price", "" + post.maxPrice);
                    intent2.putExtra("page_id", post.sourceId + "");
                    this.owner.context.startActivity(intent2);
                } else {
                    final Intent intent3 = new Intent(this.owner.context, EditPostActivity.class);
                    // A group post sets post_type 2 and a page post sets 1, matched ignoring case.
                    // Any other poster adds no post_type extra, so the editor finds it absent.
                    if (post.byUser.equalsIgnoreCase("group")) {
                        intent3.putExtra("post_type", 2);
                    } else if (post.byUser.equalsIgnoreCase("page")) {
                        intent3.putExtra("post_type", 1);
                    }
                    intent3.putExtra("post_id", post.id);
                    intent3.putExtra("privacy", post.privacy);
                    intent3.putExtra("profile_pic", post.postedByProfilePic);
                    intent3.putExtra("name", post.postedByName);
                    intent3.putExtra("text", post.text);
                    this.owner.context.startActivity(intent3);
                }
        }
    }

    public PostOptionsClickListener(FeedController feedController, int position, boolean isOwnPost, int postId) {
        super();
        this.owner = feedController;
        this.position = position;
        this.isOwnPost = isOwnPost;
        this.postId = postId;
    }
}
