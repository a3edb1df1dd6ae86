/*
 * Keeps the given d_2 and uses the view returned by its f() as this holder's item view.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.d_2;

public final class NativeAdHolder extends RecyclerView.ViewHolder {
  public final d_2 adView;

  public NativeAdHolder(d_2 binding) {
    super(binding.f());
    adView = binding;
  }
}
