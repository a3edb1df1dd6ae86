package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of fragment_create_page_step4, the last create-page step: banner and logo previews, their
 * pick buttons and the finish button.
 */
public final class CreatePageBinding {
    public final LinearLayout rootView;
    public final ImageView bannerImage;
    public final Button finishButton;
    public final CircleImageView logoImage;
    public final ImageView selectBannerButton;
    public final ImageView selectLogoButton;

    /** variant is accepted but not stored. */
    public CreatePageBinding(LinearLayout rootView, ImageView bannerImage, Button finishButton,
            CircleImageView logoImage, ImageView selectBannerButton, ImageView selectLogoButton, int variant) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.finishButton = finishButton;
        this.logoImage = logoImage;
        this.selectBannerButton = selectBannerButton;
        this.selectLogoButton = selectLogoButton;
    }
}
