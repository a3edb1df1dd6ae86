/*
 * Caches the views of one product row, found once by id in the constructor so that binding a
 * recycled row needs no further lookups. Each field stays null if its id is missing from the
 * inflated layout. Only selected can change after construction, and it starts at 0.
 */
package app.holder;

import android.view.View;
import android.widget.Button;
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
 * Views of one product post in the feed (adapter_products): the seller, the product's text,
 * media, price and enquiry button, then the counts and actions. The fields are set once in the
 * constructor; selected is the row index the like action reads.
 */
public final class ProductViewHolder extends RecyclerView.ViewHolder {
    /**
     * The inflated item view itself, kept for handlers that act on the whole row.
     */
    public final View rootView;
    public final LinearLayout mainLayout;
    public final AvatarView avatar;
    public final TextView userName;
    public final TextView postTime;
    public final ImageView privacyIcon;
    public final TextView more;
    public final TextView city;
    public final ImageView backgroundImage;
    public final SocialTextView postText;
    public final ImageView image;
    /**
     * The grid for several images; image above is the single-picture view.
     */
    public final ImageCollectionView imageCollection;
    /**
     * Found by the id preview1.
     */
    public final RichLinkView previewLink;
    public final TextView priceText;
    /**
     * The enquiry button under the price.
     */
    public final Button actionButton;
    public final ImageView linkIcon;
    public final TextView likesCount;
    public final TextView commentCount;
    public final TextView viewCount;
    public final ImageView likeButton;
    public final LinearLayout likeLayout;
    public final LinearLayout commentLayout;
    public final LinearLayout shareLayout;
    /**
     * The only field that is not final, so it can be changed after the holder is created.
     */
    public int selected;

    public ProductViewHolder(View view) {
        super(view);
        rootView = view;
        mainLayout = view.findViewById(R.id.main_layout);
        avatar = view.findViewById(R.id.profile_pic);
        userName = view.findViewById(R.id.user_name);
        postTime = view.findViewById(R.id.post_time);
        privacyIcon = view.findViewById(R.id.privacy_icon);
        more = view.findViewById(R.id.more);
        city = view.findViewById(R.id.city);
        backgroundImage = view.findViewById(R.id.background_image);
        postText = view.findViewById(R.id.text);
        image = view.findViewById(R.id.image);
        imageCollection = view.findViewById(R.id.imageCollectionView);
        previewLink = view.findViewById(R.id.preview1);
        priceText = view.findViewById(R.id.price);
        actionButton = view.findViewById(R.id.action_button);
        linkIcon = view.findViewById(R.id.link_icon);
        likesCount = view.findViewById(R.id.likes_count);
        commentCount = view.findViewById(R.id.comment_count);
        viewCount = view.findViewById(R.id.view_count);
        likeButton = view.findViewById(R.id.btn_like);
        likeLayout = view.findViewById(R.id.layout_like);
        commentLayout = view.findViewById(R.id.layout_comment);
        shareLayout = view.findViewById(R.id.layout_share);
    }
}
