/*
 * Caches a market price row's root view and its market, date, price and commodity text views,
 * looked up once so each rebinding only sets text.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class MarketPriceViewHolder extends RecyclerView.ViewHolder {
    public final TextView market, date, price, commodity;
    public final View rootView;

    public MarketPriceViewHolder(View view) {
        super(view);
        this.rootView = view;

        market = view.findViewById(R.id.market);
        date = view.findViewById(R.id.date);
        price = view.findViewById(R.id.price);
        commodity = view.findViewById(R.id.commodity);
    }
}
