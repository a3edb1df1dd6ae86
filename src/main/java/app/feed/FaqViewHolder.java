/*
 * Keeps references to the question, answer and container views of one FAQ row for the binding
 * code.
 */
package app.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView answerView;
    public final LinearLayout layoutView;
    public final TextView questionView;

    public FaqViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // A missing ID leaves the matching field null rather than throwing, since findViewById
        // returns null.
        questionView = (TextView) rootView.findViewById(R.id.question);
        answerView = (TextView) rootView.findViewById(R.id.answer);
        layoutView = (LinearLayout) rootView.findViewById(R.id.layout);
    }
}
