/*
 * Keeps the views of a person row found by id in the root: the name text, the picture, a check
 * image and the enclosing layout. Each bind reuses these references instead of searching again.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class PersonHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final TextView name;
    public final ImageView picture;
    public final ImageView check;
    public final LinearLayout layout;

    public PersonHolder(View root) {
        super(root);
        this.root = root;
        this.name = (TextView) root.findViewById(R.id.name);
        this.picture = (ImageView) root.findViewById(R.id.picture);
        this.check = (ImageView) root.findViewById(R.id.check);
        this.layout = (LinearLayout) root.findViewById(R.id.layout);
    }
}
