/*
 * Binds a list of Category objects to rows inflated from one layout and highlights the row whose
 * index equals selectedPosition. Each row stores its index as the view tag and gets a
 * ViewClickListener built from this adapter and the code 8.
 */
package app.feed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.StringUtils;
import app.model.Category;
import app.social.ViewClickListener;

import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

public final class CategoryAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * -1 matches no index, so until it is changed every row binds with the border style.
     */
    public int selectedPosition = -1;

    /*
     * Categories shown by this adapter.
     */
    public ArrayList items = new ArrayList();

    /*
     * This is our adapter's construtor.
     */
    public CategoryAdapter(ArrayList categories) {
        App app = App.instance;
        // The given list replaces the empty default and is held by reference; a null argument
        // makes getItemCount throw.
        this.items = categories;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringUtils.inflate(parent, R.layout.adapter_categories, parent, false);
        return new NameViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NameViewHolder viewHolder = (NameViewHolder) holder;

        Integer object = position;
        viewHolder.root.setTag(object);

        Category category = (Category) items.get(position);
        viewHolder.nameText.setText(category.name);
        viewHolder.root.setOnClickListener(new ViewClickListener(this, 8));

        /*
         * Become active category
         */
        if (selectedPosition == position) {
            // Both branches set background and text color because holders are recycled and would
            // otherwise keep a previous row's style; with selectedPosition 2, only row 2 gets the
            // theme background and white text.
            viewHolder.container.setBackgroundResource(R.drawable.round_rect_theme);
            viewHolder.nameText.setTextColor(Color.WHITE);
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.round_rect_border);
            viewHolder.nameText.setTextColor(Color.BLACK);
        }

    }
}
