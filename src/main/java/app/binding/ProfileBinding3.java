/*
 * Holds the logo, circular avatar, badge and cover image views of a layout as final fields set
 * once by the constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding3 {
    public final CircleImageView avatar;
    public final ImageView badge;
    public final ImageView cover;
    public final ImageView logo;
    /** The same views as badge and cover: the banner and logo pick buttons. */
    public final ImageView selectBanner;
    public final ImageView selectLogo;


    public ProfileBinding3(LinearLayout linearLayout, ImageView image, Button button, CircleImageView avatar, ImageView badge, ImageView cover, int variant) {
        // The image argument is stored as logo, and badge and cover each also fill a second field,
        // so passing views out of order mislabels two fields at once.
        logo = image;
        this.avatar = avatar;
        this.badge = badge;
        this.cover = cover;
        this.selectBanner = badge;
        this.selectLogo = cover;
    }
}
