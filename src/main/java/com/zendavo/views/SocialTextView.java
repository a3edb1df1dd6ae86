/*
 * Every text set on the view passes through the setText override, which copies it into a plain
 * SpannableString, colours its tags with the static colorTags and hands it on as spannable. The
 * colour starts as the view's own text colour, and setHashtagColor re-sets the current text so
 * that text picks up the new colour.
 */
package com.zendavo.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A TextView that shows the #hashtags and @mentions of its text in the hashtag colour. */
public class SocialTextView extends AppCompatTextView {

    /**
     * A tag is '#' or '@' and then one or more letters, digits or underscores: in "hi #café_2!"
     * the match is "#café_2", and a lone "#" matches nothing.
     */
    public static final Pattern TAG_PATTERN = Pattern.compile("[#@][\\p{L}\\p{N}_]+");

    public int hashtagColor;

    public SocialTextView(Context context) {
        super(context);
        hashtagColor = getCurrentTextColor();
        // Sends the current text through setText again so that it is coloured with the colour just
        // read.
        setText(getText());
    }

    public SocialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hashtagColor = getCurrentTextColor();
        setText(getText());
    }

    public void setHashtagColor(int color) {
        hashtagColor = color;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text goes to TextView as given, with no spans.
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        // toString drops any spans the caller's text carried, so only tag colours remain.
        SpannableString spannable = new SpannableString(text.toString());
        colorTags(spannable, hashtagColor);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    /** Removes earlier tag colours from text and colours each #word and @word with color. */
    public static void colorTags(Spannable text, int color) {
        // Every ForegroundColorSpan goes, so recolouring does not stack spans and a shortened tag
        // loses its old colour.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            text.removeSpan(span);
        }
        Matcher matcher = TAG_PATTERN.matcher(text);
        while (matcher.find()) {
            // EXCLUSIVE_EXCLUSIVE keeps text typed at a tag's edge out of the span until the next
            // colorTags call.
            text.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
