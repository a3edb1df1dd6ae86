// Stand-in for the FadeInTextView library (believe.cht.fadeintextview.TextView), which is not
// served by Maven Central: a TextView that shows its text letter by letter, one letter every
// letterDuration milliseconds, and tells its TextViewListener when it starts and finishes.
package believe.cht.fadeintextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextView extends AppCompatTextView {

    public CharSequence fullText = "";
    public int shown;
    public long letterDuration = 250L;
    public TextViewListener listener;

    public final Runnable nextLetter = new Runnable() {
        @Override
        public void run() {
            if (shown < fullText.length()) {
                shown++;
                TextView.super.setText(fullText.subSequence(0, shown), BufferType.NORMAL);
                postDelayed(this, letterDuration);
            } else {
                if (listener != null) {
                    listener.onTextFinish();
                }
            }
        }
    };

    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts showing text from its first letter. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (nextLetter == null) {
            // Called by the TextView constructor, before this class's fields exist.
            super.setText(text, type);
            return;
        }
        fullText = text == null ? "" : text;
        shown = 0;
        removeCallbacks(nextLetter);
        if (fullText.length() == 0) {
            super.setText(fullText, type);
            return;
        }
        super.setText("", type);
        if (listener != null) {
            listener.onTextStart();
        }
        postDelayed(nextLetter, letterDuration);
    }

    public void setLetterDuration(long duration) {
        letterDuration = duration;
    }

    public void setListener(TextViewListener listener) {
        this.listener = listener;
    }
}
