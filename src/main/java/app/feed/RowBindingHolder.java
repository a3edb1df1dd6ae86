/*
 * The binding's root view becomes the row's item view, so the binding must already be inflated
 * when the holder is made.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemSchemeBinding;

/** RowBindingHolder holds a binding reference. */
public final class RowBindingHolder extends RecyclerView.ViewHolder {
  public final ItemSchemeBinding binding;
  public RowBindingHolder(ItemSchemeBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
