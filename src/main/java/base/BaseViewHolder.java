package base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

/**
 * Holder of one carousel card: it inflates the card layout into the carousel it is built for, and
 * subclasses look the card's views up with findView.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(RecyclerView parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_carousel_item, parent, false));
    }

    public final View findView(int id) {
        return itemView.findViewById(id);
    }
}
