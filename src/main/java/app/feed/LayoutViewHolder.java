/*
 * Makes a row holder whose item view is the binding's m field cast to LinearLayout; a
 * non-LinearLayout m throws.
 */
package app.feed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public final com.google.android.gms.internal.measurement.t_2 binding;

    public LayoutViewHolder(com.google.android.gms.internal.measurement.t_2 binding) {
         super((LinearLayout) binding.m);
        this.binding = binding;
    }
}
