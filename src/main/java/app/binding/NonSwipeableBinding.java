/*
 * Holds a FrameLayout container, an ImageView, four views typed only as View, and a
 * NonSwipeableViewPager from the app's util package, each set once by the constructor from its
 * argument. Because the four middle fields are plain View, callers must cast them to use anything
 * beyond the View API.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zendavo.Util.NonSwipeableViewPager;

public final class NonSwipeableBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  @NonNull
  public final NonSwipeableViewPager pager;

  public NonSwipeableBinding(FrameLayout container, ImageView icon, View firstView,
      View secondView, View thirdView, View fourthView, NonSwipeableViewPager pager, int variant) {
    this.container = container;
    this.icon = icon;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.pager = pager;
  }
}
