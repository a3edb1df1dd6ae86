/*
 * Keeps final references to an ImageView and a RecyclerView handed to the constructor, and
 * performs no inflation or lookup of its own.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBinding(RelativeLayout root, ImageView icon, RecyclerView recyclerView,
      int variant) {
    this.icon = icon;
    this.recyclerView = recyclerView;
  }
}
