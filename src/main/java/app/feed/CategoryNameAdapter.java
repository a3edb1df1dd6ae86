/*
 * Binds a list of strings to rows inflated from the category layout and draws every row with the
 * border background and black text. Each row stores its index as the view tag and gets a
 * MenuClickListener built from that index, the code 2 and this adapter.
 */
package app.feed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.StringUtils;

import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

public final class CategoryNameAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    public OnItemPositionListener holder;

    /*
     * Category names shown by this adapter.
     */
    public ArrayList items = new ArrayList();

    /*
     * This is our adapter's construtor.
     */
    public CategoryNameAdapter(ArrayList categories) {
        App app = App.instance;
        // The given list is held by reference; a null argument makes getItemCount throw.
        this.items = categories;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringUtils.inflate(parent, R.layout.adapter_categories, parent, false);
        return new NameViewHolder2(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NameViewHolder2 viewHolder = (NameViewHolder2) holder;

        Integer object = position;
        viewHolder.itemView.setTag(object);
        // Items are cast to CharSequence, so the list must hold strings or other CharSequence
        // values, or binding throws ClassCastException.
        viewHolder.nameView.setText((CharSequence) items.get(position));
        viewHolder.itemView.setOnClickListener(new MenuClickListener(position, 2, this));

        viewHolder.layoutView.setBackgroundResource(R.drawable.round_rect_border);
        viewHolder.nameView.setTextColor(Color.BLACK);
    }
}
