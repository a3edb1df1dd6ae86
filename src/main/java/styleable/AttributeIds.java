package styleable;

import com.zendavo.R;

/**
 * Attribute id arrays read by the avatar views, in ascending id order as obtainStyledAttributes
 * needs.
 */
public final class AttributeIds {

    /**
     * FontTextView: index 0 its text style, index 1 the asset path of its font.
     */
    public static final int[] attrs = {android.R.attr.textStyle, R.attr.avatarFont};

    private AttributeIds() {
    }
}
