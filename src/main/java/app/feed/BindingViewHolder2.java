/*
 * Holds a generated binding object and hands the LinearLayout taken from it to RecyclerView as the
 * row's item view.
 */
package app.feed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public final com.google.android.gms.internal.measurement.t_2 binding;

    public BindingViewHolder2(com.google.android.gms.internal.measurement.t_2 binding) {
        super((LinearLayout) binding.m);
        this.binding = binding;
    }
}
