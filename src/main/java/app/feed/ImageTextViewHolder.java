/*
 * Holds a carousel cell's image and label. Both are looked up through BaseViewHolder.findView
 * after the base class builds the cell for the given RecyclerView, and CarouselAdapter creates and
 * binds these holders.
 */
package app.feed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

import base.BaseViewHolder;

public final class ImageTextViewHolder extends BaseViewHolder {
    public final ImageView image;
    public final TextView label;

    public ImageTextViewHolder(RecyclerView  recyclerView) {
        super(recyclerView);
         image = (ImageView) findView(R.id.image);
        label = (TextView) findView(R.id.text);
    }
}
