/*
 * Looks up and keeps the views of one feed post row: author avatar and name, post text, time,
 * city, counts, link preview, image grid, background and privacy images, like button, and the
 * comment, like, share and main layouts. Binding code fills these fields directly, and selected,
 * the one mutable field, can carry a value between binds.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.imagesGrid.ImageCollectionView;
import com.zendavo.views.AvatarView;
import com.zendavo.views.RichLinkView;
import com.zendavo.views.SocialTextView;

public final class PostViewHolder extends RecyclerView.ViewHolder {
    public final RichLinkView previewLink;

    public final AvatarView avatar;
    public final TextView userName;
    public final TextView postTime, city,
            commentCount, viewCount, more, readMore;

    public final ImageView image, backgroundImage, privacyIcon, likeButton;
    public final LinearLayout commentLayout, likeLayout, shareLayout, mainLayout;
    /**
     * selected is the only field that is not final, so it can change after construction.
     */
    public int selected;
    public final TextView likesCount;
    public final SocialTextView postText;
    public final ImageCollectionView imageCollection;
    public final View rootView;

    public PostViewHolder(View view) {
        super(view);
        this.rootView = view;

        // All lookups run once here, so RecyclerView reuse of this holder avoids repeated view
        // searches on every bind.
        userName = view.findViewById(R.id.user_name);
        postText = view.findViewById(R.id.text);
        likesCount = view.findViewById(R.id.likes_count);

        postTime = view.findViewById(R.id.post_time);
        TextView postedByText = view.findViewById(R.id.posted_by_text);
        city = view.findViewById(R.id.city);

        commentCount = view.findViewById(R.id.comment_count);
        viewCount = view.findViewById(R.id.view_count);

        // The preview and image grid are found under preview1 and imageCollectionView; renaming
        // those layout ids leaves these fields null.
        previewLink = view.findViewById(R.id.preview1);

        avatar = view.findViewById(R.id.profile_pic);
        image = view.findViewById(R.id.image);
        ImageView video = view.findViewById(R.id.video);
        TextView postTimeView = view.findViewById(R.id.post_time);
        readMore = view.findViewById(R.id.read_more);
        more = view.findViewById(R.id.more);

        imageCollection = view.findViewById(R.id.imageCollectionView);

        backgroundImage = view.findViewById(R.id.background_image);
        privacyIcon = view.findViewById(R.id.privacy_icon);
        likeButton = view.findViewById(R.id.btn_like);

        commentLayout = view.findViewById(R.id.layout_comment);
        shareLayout = view.findViewById(R.id.layout_share);

        mainLayout = view.findViewById(R.id.main_layout);
        LinearLayout adLayout = view.findViewById(R.id.ad_layout);
        likeLayout = view.findViewById(R.id.layout_like);
        LinearLayout bottomLayout = view.findViewById(R.id.bottom_layout);

    }
}
