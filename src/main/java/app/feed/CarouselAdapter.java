/*
 * Feeds a RecyclerView carousel from a list of CarouselItem, making a list of two or more items
 * appear endless by reporting a huge count and mapping each position back onto the real items.
 * Each bound cell shows the item's image and label and carries the item as its view tag.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import model.CarouselItem;

import java.util.ArrayList;
import java.util.List;

public final class CarouselAdapter extends RecyclerView.Adapter {

    public final List items;

    public CarouselAdapter(ArrayList<CarouselItem> ruralCatalogue) {
        items = ruralCatalogue;
    }

    public final int getRealCount() {
        return items.size();
    }

    // More than one item gives an endless list; positions wrap around the real items.
    @Override
    public final int getItemCount() {
        // Examples: 0 items give 0 rows, 1 item gives 1 row, and 3 items give Integer.MAX_VALUE
        // rows.
        return items.size() == 0 ? 0 : (items.size() == 1 ? 1 : Integer.MAX_VALUE);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This guard prevents a division by zero in the modulo below.
        if (getRealCount() == 0)
            return;
        // With 3 real items, position 7 maps to 7 % 3 = 1, the second item.
        int itemCount = position % getRealCount();
        int real = getRealCount();

        holder.itemView.setTag(items.get(itemCount));

        CarouselItem item = (CarouselItem) items.get(itemCount);

        ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) holder;

        imageTextViewHolder.image.setImageResource(item.imageRes);
        imageTextViewHolder.label.setText(item.text);

        // The 50-pixel bottom padding is set again on every bind.
        imageTextViewHolder.label.setPadding(
                0,
                0,
                0,
                50
        );
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageTextViewHolder imageTextViewHolder = new ImageTextViewHolder((RecyclerView) parent);
        getRealCount();
        return imageTextViewHolder;
    }
}
