package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

/** Views of the feed's services row (view_holder_home_menu): the list of service buttons. */
public final class HomeMenuViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;

    public HomeMenuViewHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.recyclerview);
    }
}
