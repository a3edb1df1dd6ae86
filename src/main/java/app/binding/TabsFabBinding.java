package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class TabsFabBinding {
  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  /**
   * root and variant are accepted but not stored. fab, tabs and pager are kept as given.
   */
  public TabsFabBinding(LinearLayout root, ExtendedFloatingActionButton fab, TabLayout tabs,
      ViewPager pager, int variant) {
    this.fab = fab;
    this.tabs = tabs;
    this.pager = pager;
  }
}
