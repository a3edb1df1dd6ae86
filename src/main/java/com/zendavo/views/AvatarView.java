/*
 * An avatar frame that shows a rounded image over a text badge holding initials. The constructor
 * inflates the layout and reads styled attributes for the corner radius, badge colour, text
 * colour, text size and font. It applies the radius to both the image and the badge's
 * GradientDrawable. setAvatar then writes the initials into the badge and, when a URL is given,
 * loads the picture with Glide; when there is no URL it clears the image drawable instead.
 */
package com.zendavo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zendavo.R;
import com.bumptech.glide.Glide;

import app.network.ResourceIds;

import com.bumptech.glide.request.RequestOptions;

import app.handlers.ImageLoadCallback;

import app.util.StringBuilders;

import java.util.ArrayList;
import java.util.List;

import me.brilelin.avatarview.FontTextView;
import me.brilelin.avatarview.rounded.DynamicRoundedImageView;

public class AvatarView extends FrameLayout {

    public final DynamicRoundedImageView avatarImage;
    public final FontTextView nameText;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_avatar, this);
        avatarImage = findViewById(R.id.round_img_avatar);
        nameText = findViewById(R.id.text_avatar_name);

        // Attributes are read by index in ResourceIds.firstIds: 0 is the background colour, 1 the
        // corner radius, 2 the font name, 3 the text colour and 4 the text size. Each one falls
        // back to the default given when it is unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.firstIds);
        int cornerRadius = ta.getDimensionPixelSize(1, 0);
        int backgroundColor = ta.getColor(0, Color.parseColor("#e2fedb"));
        int textColor = ta.getColor(3, Color.parseColor("#FFFFFF"));
        // The 24sp default is converted to pixels for this display, which is why it is applied
        // later with COMPLEX_UNIT_PX.
        float textSize = ta.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                context.getResources().getDisplayMetrics()));
        String fontStyle = ta.getString(2);
        ta.recycle();

        avatarImage.setCornerRadius((float) cornerRadius);

        // The badge background from the layout must be a GradientDrawable for this cast to work;
        // it is changed in place so its corners match the image.
        GradientDrawable backgroundDrawable = (GradientDrawable) nameText.getBackground();
        backgroundDrawable.setCornerRadius((float) cornerRadius);
        backgroundDrawable.setColor(backgroundColor);
        nameText.invalidate();

        nameText.setTextColor(textColor);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        nameText.setFont(fontStyle);
    }

    public final void setAvatar(String name, String imageUrl) {
        // The badge is made visible even when an image load follows.
        nameText.setVisibility(View.VISIBLE);

        // An empty or null name leaves the badge text as it was.
        if (!TextUtils.isEmpty(name)) {
            // Double spaces are collapsed before splitting. For example, "Ada  Love Lace" becomes
            // three words and gives "A" + "L" = "AL", while a single word gives only one letter,
            // because the else-if skips index 0.
            String text = name.replace("  ", " ").trim();
            String[] arr = text.split(" ");
            List<String> list = new ArrayList<>();
            String initials = "";
            int x = arr.length;

            // Initials from the first and the last word only
            for(int i = 0; i < arr.length; ++i) {
                if (i == 0) {
                    initials = StringBuilders.from(initials).append(arr[0].charAt(0)).toString();
                } else if (i == x - 1) {
                    initials = StringBuilders.from(initials).append(arr[i].charAt(0)).toString();
                }
            }

            nameText.setText(initials);
        }

        if (TextUtils.isEmpty(imageUrl)) {
            avatarImage.setImageDrawable(null);
        } else {
            // listener replaces any request listeners with the single load callback
            Glide.with(getContext()).load(imageUrl).apply(RequestOptions.centerCropTransform())
                    .listener(new ImageLoadCallback(this, 2))
                    .into(avatarImage);
        }
    }
}
