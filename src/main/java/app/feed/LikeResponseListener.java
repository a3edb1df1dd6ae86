package app.feed;

import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import app.model.Post;
import app.network.ResponseListener;

/**
 * Answer to a like tap on a feed row: the icon takes taps again, and on success the post gets the
 * server's like state and count, which the row then shows.
 */
public final class LikeResponseListener implements ResponseListener {

    public final int position;
    public final ImageView likeIcon;
    public final TextView likesCount, viewCount, commentsCount;
    public final FeedController fragment;

    public LikeResponseListener(int position, ImageView likeIcon, TextView likesCount, TextView viewCount, TextView commentsCount, FeedController fragment) {
        this.position = position;
        this.likeIcon = likeIcon;
        this.likesCount = likesCount;
        this.viewCount = viewCount;
        this.commentsCount = commentsCount;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        likeIcon.setEnabled(true);
        try {
            JSONObject result = new JSONObject(response);
            if (result.getString("status").equalsIgnoreCase("success")) {
                Post post = (Post) fragment.items.get(position);
                post.isLiked = result.getBoolean("liked");
                post.likes = result.getInt("likes");
                fragment.bindStats(likesCount, viewCount, commentsCount, likeIcon, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        likeIcon.setEnabled(true);
    }
}
