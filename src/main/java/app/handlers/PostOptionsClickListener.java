/*
 * Acts on the item chosen in a post's options dialog on the post details screen, by index. Item 0
 * opens a web page for the post id. Item 2 opens an editor: the product editor for post type 4,
 * otherwise the post editor. Item 1 either asks to confirm deletion or opens the report screen,
 * depending on showDeleteOption set at construction. The confirmation dialog hands this listener
 * to PostDeleteDialogListener for both its buttons, with code 1 for yes and 0 for no.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.zendavo.Activity.EditPostActivity;
import com.zendavo.Activity.EditProductActivity;
import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.Activity.ReportActivity;
import com.zendavo.R;

import app.util.RequestUtils;
import app.shell.AlertDialogBuilder;
import app.util.AppUtils;

public final class PostOptionsClickListener implements DialogInterface.OnClickListener {
    public final boolean showDeleteOption;
    public final PostDetailsActivity activity;

    public PostOptionsClickListener(PostDetailsActivity activity, boolean showDeleteOption) {
        this.activity = activity;
        this.showDeleteOption = showDeleteOption;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent;
        PostDetailsActivity activity = this.activity;
        // Indexes other than 0, 1 and 2 match no case and do nothing.
        switch (which) {
            case 0:
                // The id is concatenated as text, so a post with id 42 gives a URL ending in
                // post=42.
                AppUtils.openUrl(activity, "https://www.fieldlink.example/feedpost.php?post=" + activity.post.id);
                break;
            case 2:
                // Type 4 goes to the product editor with description, name, price bounds and page
                // id. Every other type goes to the general post editor.
                if (activity.post.postType == 4) {
                    intent = new Intent(activity, EditProductActivity.class);
                    // putIdExtra gets an empty builder and empty prefix with the post id for the
                    // post_id key. The page_id call below follows the same pattern with sourceId.
                    RequestUtils.putIdExtra(new StringBuilder(), activity.post.id, "", intent, "post_id");
                    intent.putExtra("description", activity.post.productDescription);
                    // Both prices are put as strings built by concatenation with "", not as
                    // numbers, so the editor must read them as strings.
                    intent.putExtra("min_price", "" + activity.post.minPrice);
                    intent.putExtra("name", activity.post.text);
                    intent.putExtra("max_price", "" + activity.post.maxPrice);
                    RequestUtils.putIdExtra(new StringBuilder(), activity.post.sourceId, "", intent, "page_id");
                    activity.startActivity(intent);
                    break;
                }
                else {
                    intent = new Intent(activity, EditPostActivity.class);
                    // byUser must not be null. Group maps to 2, page to 1, and any other owner
                    // sends no post_type extra.
                    if (activity.post.byUser.equalsIgnoreCase("group")) {
                        intent.putExtra("post_type", 2);
                    } else if (activity.post.byUser.equalsIgnoreCase("page")) {
                        intent.putExtra("post_type", 1);
                    }
                    intent.putExtra("post_id", activity.post.id);
                    intent.putExtra("privacy", activity.post.privacy);
                    intent.putExtra("profile_pic", activity.post.postedByProfilePic);
                    intent.putExtra("name", activity.post.postedByName);
                    intent.putExtra("text", activity.post.text);
                    activity.startActivity(intent);
                    // This break, like the one in the product branch, keeps case 2 from falling
                    // through into case 1 written below it.
                    break;
                }
            case 1:
                // showDeleteOption is fixed per listener, so item 1 means delete for one post and
                // report for another.
                if (showDeleteOption) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.setTitle(R.string.are_you_sure);
                    int iconId = R.drawable.icon_info;
                    builder.setIcon(iconId);
                    builder.setMessage(R.string.do_you_really_want_to_delete_this_post);
                    int yesLabelId = R.string.yes;
                    // Both buttons get a PostDeleteDialogListener holding this listener. 1 marks
                    // the confirming button and 0 the cancelling one.
                    PostDeleteDialogListener yesListener = new PostDeleteDialogListener(this, 1);
                    builder.setPositiveButton(yesLabelId, yesListener);
                    int noLabelId = R.string.no;
                    PostDeleteDialogListener noListener = new PostDeleteDialogListener(this, 0);
                    builder.setNegativeButton(noLabelId, noListener);
                    builder.show();
                } else {
                    // The report screen receives only the post id, under the key "id".
                    Intent intent2 = new Intent(activity, ReportActivity.class);
                    String recordIdKey = "id";
                    intent2.putExtra(recordIdKey, activity.post.id);
                    activity.startActivity(intent2);
                }
                break;
        }

    }
}
