/*
 * Keeps a row's question and answer TextViews plus its layout container. They are looked up by id
 * once, so each bind sets text through the stored references.
 */
package app.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class QuestionHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final LinearLayout layout;
    public final TextView answer;
    public final TextView question;

    public QuestionHolder(View root) {
        super(root);
        this.root = root;
        this.question = (TextView) root.findViewById(R.id.question);
        this.answer = (TextView) root.findViewById(R.id.answer);
        this.layout = (LinearLayout) root.findViewById(R.id.layout);
    }
}
