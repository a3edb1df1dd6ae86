/*
 * Caches the views of a row that shares another post, found once by id in the constructor. The
 * plain ids (profile_pic, user_name, post_time, privacy_icon) belong to the sharer. The shared_
 * ids and share_post_post_time belong to the original post's author. Each field stays null if its
 * id is missing from the layout. Only selected can change after construction.
 */
package app.holder;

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

/**
 * Views of one feed row that shares another post (adapter_shared_post): the sharer on top, the
 * shared post's author, text, media and link below, then the counts and actions. The fields are
 * set once in the constructor; selected is the row index the like action reads.
 */
public final class SharedPostViewHolder extends RecyclerView.ViewHolder {
    /**
     * The inflated item view itself, for handlers that act on the whole row.
     */
    public final View rootView;
    public final AvatarView avatar;
    public final TextView userName;
    public final TextView postTime;
    public final ImageView privacyIcon;
    public final TextView more;
    /**
     * The original author's picture, separate from the sharer's avatar above.
     */
    public final AvatarView sharedAvatar;
    public final TextView sharedUserName;
    /**
     * Found by the id share_post_post_time, not a shared_ id like its neighbours.
     */
    public final TextView sharedPostTime;
    public final ImageView sharedPrivacyIcon;
    public final TextView city;
    public final ImageView backgroundImage;
    public final SocialTextView postText;
    public final ImageView image;
    public final ImageCollectionView imageCollection;
    public final RichLinkView previewLink;
    /**
     * Found by the id product.
     */
    public final TextView productView;
    public final TextView likesCount;
    public final TextView commentCount;
    public final TextView viewCount;
    public final ImageView likeButton;
    public final LinearLayout likeLayout;
    public final LinearLayout commentLayout;
    public final LinearLayout shareLayout;
    /**
     * The only field that is not final; the constructor leaves it at 0.
     */
    public int selected;

    public SharedPostViewHolder(View view) {
        super(view);
        rootView = view;
        avatar = view.findViewById(R.id.profile_pic);
        userName = view.findViewById(R.id.user_name);
        postTime = view.findViewById(R.id.post_time);
        privacyIcon = view.findViewById(R.id.privacy_icon);
        more = view.findViewById(R.id.more);
        sharedAvatar = view.findViewById(R.id.shared_profile_pic);
        sharedUserName = view.findViewById(R.id.shared_user_name);
        sharedPostTime = view.findViewById(R.id.share_post_post_time);
        sharedPrivacyIcon = view.findViewById(R.id.shared_privacy_icon);
        city = view.findViewById(R.id.city);
        backgroundImage = view.findViewById(R.id.background_image);
        postText = view.findViewById(R.id.text);
        image = view.findViewById(R.id.image);
        imageCollection = view.findViewById(R.id.imageCollectionView);
        previewLink = view.findViewById(R.id.preview1);
        productView = view.findViewById(R.id.product);
        likesCount = view.findViewById(R.id.likes_count);
        commentCount = view.findViewById(R.id.comment_count);
        viewCount = view.findViewById(R.id.view_count);
        likeButton = view.findViewById(R.id.btn_like);
        likeLayout = view.findViewById(R.id.layout_like);
        commentLayout = view.findViewById(R.id.layout_comment);
        shareLayout = view.findViewById(R.id.layout_share);
    }
}
