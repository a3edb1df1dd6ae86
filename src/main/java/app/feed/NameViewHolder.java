/*
 * Keeps a row's root view together with its name text view and the layout container found by ID,
 * so binding code can set them directly.
 */
package app.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class NameViewHolder extends RecyclerView.ViewHolder {

    public final View root;
    public final TextView nameText;
    public final LinearLayout container;

    public NameViewHolder(View v) {
        super(v);
        this.root = v;
        nameText = (TextView) root.findViewById(R.id.name);
        container = (LinearLayout) root.findViewById(R.id.layout);

    }

}
