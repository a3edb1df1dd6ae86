/*
 * Holds final references to the 34 child views of one feed item, from avatar, name and time texts
 * to media, link, reaction and footer containers, so code that fills a feed entry reaches each
 * view directly. The constructor copies each view argument into the field of the same name.
 * Nothing is looked up, checked or changed afterwards, so an instance is only as correct as the
 * arguments it was given.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavo.imagesGrid.ImageCollectionView;
import com.zendavo.views.AvatarView;
import com.zendavo.views.RichLinkView;
import com.zendavo.views.SocialTextView;

public final class FeedItemViews {
    public final AvatarView avatarView;
    public final ImageView badgeImage;
    public final RelativeLayout mediaLayout;
    public final RelativeLayout quoteLayout;
    public final ProgressBar progressBar;
    public final Button retryButton;
    public final ImageView headerImage;
    public final ImageView coverImage;
    public final LinearLayout linkContainer;
    public final TextView shareText;
    public final LinearLayout bodyContainer;
    public final LinearLayout commentLayout;
    public final ImageView bannerImage;
    public final ImageView shareIcon;
    /**
     * imageGrid, linkView, socialText and avatarView are declared with the custom view classes
     * imported above rather than framework widgets, so the views passed in must be instances of
     * those classes.
     */
    public final ImageCollectionView imageGrid;
    public final LinearLayout actionLayout;
    public final RichLinkView linkView;
    public final TextView viewsText;
    public final LinearLayout reactionLayout;
    public final LinearLayout statusLayout;
    public final TextView likeText;
    public final TextView repostText;
    public final ImageView actionIcon;
    public final SocialTextView socialText;
    public final TextView countText;
    public final ImageView verifiedIcon;
    public final LinearLayout footerContainer;
    public final TextView dateText;
    public final TextView subtitleText;
    public final TextView commentText;
    public final ImageView emojiIcon;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView timeText;

    /**
     * Arguments bind by position in this signature, and its order differs from the field
     * declaration order. Many neighbouring parameters share a type such as ImageView, TextView or
     * LinearLayout, so swapping two of them still compiles but puts the wrong view behind a field.
     */
    public FeedItemViews(LinearLayout root, ImageView headerImage, ImageView coverImage, TextView shareText, ImageView bannerImage, TextView viewsText, ImageView shareIcon, ImageCollectionView imageGrid, ImageView actionIcon, LinearLayout bodyContainer, LinearLayout commentLayout, LinearLayout actionLayout, TextView likeText, RelativeLayout mediaLayout, TextView repostText, RelativeLayout quoteLayout, LinearLayout linkContainer, ImageView verifiedIcon, TextView countText, RichLinkView linkView, TextView dateText, ImageView emojiIcon, LinearLayout reactionLayout, TextView subtitleText, AvatarView avatarView, ProgressBar progressBar, Button retryButton, LinearLayout statusLayout, TextView commentText, LinearLayout footerContainer, SocialTextView socialText, TextView titleText, TextView nameText, TextView timeText, ImageView badgeImage) {
        // Every field is final, so leaving out one of these assignments is a compile error rather
        // than a null field at runtime.
        this.headerImage = headerImage;
        this.verifiedIcon = verifiedIcon;
        this.titleText = titleText;
        this.bannerImage = bannerImage;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.imageGrid = imageGrid;
        this.actionIcon = actionIcon;
        this.bodyContainer = bodyContainer;
        this.footerContainer = footerContainer;
        this.linkContainer = linkContainer;
        this.timeText = timeText;
        this.mediaLayout = mediaLayout;
        this.countText = countText;
        this.quoteLayout = quoteLayout;
        this.commentLayout = commentLayout;
        this.shareIcon = shareIcon;
        this.commentText = commentText;
        this.linkView = linkView;
        this.likeText = likeText;
        this.emojiIcon = emojiIcon;
        this.reactionLayout = reactionLayout;
        this.nameText = nameText;
        this.avatarView = avatarView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.actionLayout = actionLayout;
        this.dateText = dateText;
        this.statusLayout = statusLayout;
        this.socialText = socialText;
        this.viewsText = viewsText;
        this.repostText = repostText;
        this.shareText = shareText;
        this.badgeImage = badgeImage;
    }
}
