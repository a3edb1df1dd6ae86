/*
 * Handles taps on parts of a feed post, with id choosing the action. Ids 0, 3 and 5 open
 * CommentActivity for the captured post. Ids 1 and 4, and any unlisted id, open the profile of the
 * post at the tapped position, while 2 opens the profile of that post's shared post. Every branch
 * first reads the view's position and, if it lies past the end of the FeedController's items,
 * shows a refresh toast instead.
 */
package app.feed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zendavo.Activity.CommentActivity;

import app.util.RequestUtils;
import app.model.Post;

public final class PostClickListener implements View.OnClickListener {
    public final FeedController adapter;
    public final Post post;
    public final int id;

    public PostClickListener(FeedController feedAdapter, Post post, int id) {
        this.id = id;
        this.adapter = feedAdapter;
        this.post = post;
    }

    @Override
    public final void onClick(View it) {
        switch (id) {
            case 0:
                // With 10 items the last index is 9, so a stale position of 10 shows the toast and
                // starts nothing.
                if (RequestUtils.getPosition(it) > adapter.items.size() - 1) {
                    Toast.makeText(adapter.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(adapter.context, CommentActivity.class);
                    // Comments use the post captured at construction, not the item looked up by
                    // position, so the two can differ once the list changes.
                    intent.putExtra("post_id", post.id);
                    adapter.context.startActivity(intent);
                }
                return;
            case 1:
                int position = RequestUtils.getPosition(it);
                if (position > adapter.items.size()-1) {
                    Toast.makeText(adapter.context,"Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                } else {
                    // A profile opens only when the captured post has no media; for a post with
                    // media this tap does nothing.
                    if (post.media.size() == 0)
                        adapter.openProfile((Post) adapter.items.get(position));
                }
                return;
            case 2:
                int position1 = RequestUtils.getPosition(it);
                if (position1 > adapter.items.size()-1) {
                    Toast.makeText(adapter.context,"Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                } else {
                    if (post.media.size() == 0)
                        adapter.openProfile(((Post) adapter.items.get(position1)).sharedPost);
                }
                return;
            case 3:
                if (RequestUtils.getPosition(it) > adapter.items.size() - 1) {
                    Toast.makeText(adapter.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(adapter.context, CommentActivity.class);
                    intent.putExtra("post_id", post.id);
                    adapter.context.startActivity(intent);
                }
                return;
            case 4:
                int position2 = RequestUtils.getPosition(it);
                if (position2 > adapter.items.size()-1) {
                    Toast.makeText(adapter.context,"Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                } else {
                    if (post.media.size() == 0)
                        adapter.openProfile((Post) adapter.items.get(position2));
                }
                return;
            case 5:
                if (RequestUtils.getPosition(it) > adapter.items.size()-1) {
                    Toast.makeText(adapter.context,"Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(adapter.context, CommentActivity.class);
                    intent.putExtra("post_id", post.id);
                    adapter.context.startActivity(intent);
                }
                return;
            default:
                int position3 = RequestUtils.getPosition(it);
                if (position3 > adapter.items.size()-1) {
                    Toast.makeText(adapter.context,"Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                } else {
                    if (post.media.size() == 0)
                        adapter.openProfile((Post) adapter.items.get(position3));
                }
                return;
        }
    }
}
