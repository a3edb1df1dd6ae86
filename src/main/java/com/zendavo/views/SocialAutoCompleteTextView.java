package com.zendavo.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/**
 * An input for post text: #hashtags and @mentions are shown in the hashtag colour as they are
 * typed, and a word starting with '#' is completed from the hashtag adapter.
 */
public class SocialAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {

    public int hashtagColor;

    public SocialAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    public SocialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        hashtagColor = getCurrentTextColor();
        setTokenizer(new HashtagTokenizer());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SocialTextView.colorTags(s, hashtagColor);
            }
        });
    }

    public void setHashtagColor(int color) {
        hashtagColor = color;
        SocialTextView.colorTags(getText(), color);
    }

    /** The suggestions offered while a #word is typed. */
    public <T> void setHashtagAdapter(ArrayAdapter<T> adapter) {
        setAdapter(adapter);
    }

    /** Tokens are the words separated by white space; only a word starting with '#' is completed. */
    public static final class HashtagTokenizer implements MultiAutoCompleteTextView.Tokenizer {

        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int start = cursor;
            while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) {
                start--;
            }
            // Not a hashtag: an empty token, so nothing is suggested.
            if (start >= cursor || text.charAt(start) != '#') {
                return cursor;
            }
            return start;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int end = cursor;
            while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
                end++;
            }
            return end;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text + " ";
        }
    }
}
