/*
 * Groups the post composer's views so a screen can reach each one through a typed field instead of
 * a lookup. Nothing here inflates or finds views: whoever builds it passes each view already
 * found, and since every field is final, a null argument leaves that field null for good. There is
 * no getter, so callers read root directly.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.imagesGrid.ImageCollectionView;
import com.zendavo.views.AvatarView;
import com.zendavo.views.RichLinkView;
import com.zendavo.views.SocialAutoCompleteTextView;

/**
 * Holds the views of activity_new_post, the post composer; all fields are final and set once in
 * the constructor.
 */
public final class PostFormBinding {
    public final LinearLayout root;
    public final ImageView backgroundImage;
    public final RecyclerView backgroundsList;
    public final TextView btnPost;
    public final ImageView closeActivity;
    public final ImageView closePreview;
    public final ImageView cropImage;
    public final LinearLayout hashtagsLayout;
    public final ImageCollectionView imageCollectionView;
    public final RelativeLayout layoutImage;
    public final RelativeLayout layoutPreview;
    /**
     * postText is typed as the app's SocialAutoCompleteTextView, so code that needs that class's
     * own methods can use this field without a cast.
     */
    public final SocialAutoCompleteTextView postText;
    public final RichLinkView preview;
    public final Spinner privacy;
    public final AvatarView profilePic;
    public final ImageView removeImage;
    public final ImageView selectImage;
    public final ImageView selectVideo;
    public final ImageView selectedImage;
    public final RecyclerView suggestedHashtags;
    public final ImageView tagPeople;
    public final TextView username;

    /**
     * Argument order must match this list exactly: nine parameters are ImageView, two are
     * RecyclerView, two RelativeLayout, two LinearLayout and two TextView, so passing selectImage
     * where selectVideo belongs still compiles and binds the wrong view.
     */
    public PostFormBinding(LinearLayout root, ImageView backgroundImage, RecyclerView backgroundsList,
            TextView btnPost, ImageView closeActivity, ImageView closePreview, ImageView cropImage,
            LinearLayout hashtagsLayout, ImageCollectionView imageCollectionView, RelativeLayout layoutImage,
            RelativeLayout layoutPreview, SocialAutoCompleteTextView postText, RichLinkView preview,
            Spinner privacy, AvatarView profilePic, ImageView removeImage, ImageView selectImage,
            ImageView selectVideo, ImageView selectedImage, RecyclerView suggestedHashtags,
            ImageView tagPeople, TextView username) {
        // Only assignments happen here; no view is looked up or changed, so building the binding
        // does no work on the view tree.
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.backgroundsList = backgroundsList;
        this.btnPost = btnPost;
        this.closeActivity = closeActivity;
        this.closePreview = closePreview;
        this.cropImage = cropImage;
        this.hashtagsLayout = hashtagsLayout;
        this.imageCollectionView = imageCollectionView;
        this.layoutImage = layoutImage;
        this.layoutPreview = layoutPreview;
        this.postText = postText;
        this.preview = preview;
        this.privacy = privacy;
        this.profilePic = profilePic;
        this.removeImage = removeImage;
        this.selectImage = selectImage;
        this.selectVideo = selectVideo;
        this.selectedImage = selectedImage;
        this.suggestedHashtags = suggestedHashtags;
        this.tagPeople = tagPeople;
        this.username = username;
    }
}
