/*
 * Holds a TabLayout, a ViewPager and one ExtendedFloatingActionButton reachable through two
 * fields, fab and actionButton. The constructor sets both fields to the same instance, so a change
 * made through either field affects the same view.
 */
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

  /** The same button as fab; the page listener shows it only on the first tab. */
  @NonNull
  public final ExtendedFloatingActionButton actionButton;

  public TabsFabBinding(LinearLayout root, ExtendedFloatingActionButton fab, TabLayout tabs,
      ViewPager pager, int variant) {
    this.fab = fab;
    this.tabs = tabs;
    this.pager = pager;
    this.actionButton = fab;
  }
}
