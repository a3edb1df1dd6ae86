/*
 * Holds a FrameLayout container, an ImageView, a ViewPager and a TabLayout as final fields set
 * once by the constructor. Linking the tabs to the pager is left to the caller.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class PagerBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  public PagerBinding(FrameLayout container, ImageView icon, ViewPager pager, TabLayout tabs,
      int variant) {
    this.container = container;
    this.icon = icon;
    this.pager = pager;
    this.tabs = tabs;
  }
}
