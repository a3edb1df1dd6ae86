/*
 * Gives callers direct, typed references to the eighteen views of one screen, so they need no
 * repeated lookups. The views are a root FrameLayout, three icons, a header LinearLayout, title
 * and subtitle texts, three progress bars, a RecyclerView with an extra text, a footer text and
 * layout, one SearchableSpinner and three platform Spinners. The constructor is the only way to
 * fill it. It copies each argument into the final field of the same name and inflates or looks up
 * nothing, so the caller must find the views first.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.views.SearchableSpinner;

public final class FilterBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final ProgressBar thirdProgress;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SearchableSpinner searchSpinner;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final Spinner thirdSpinner;

  public FilterBinding(FrameLayout rootFrame, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, LinearLayout headerLayout, TextView titleText, ProgressBar firstProgress,
      TextView subtitleText, ProgressBar secondProgress, ProgressBar thirdProgress,
      RecyclerView listView, TextView emptyText, TextView footerText, LinearLayout footerLayout,
      SearchableSpinner searchSpinner, Spinner firstSpinner, Spinner secondSpinner,
      Spinner thirdSpinner) {
    this.rootFrame = rootFrame;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.firstProgress = firstProgress;
    this.subtitleText = subtitleText;
    this.secondProgress = secondProgress;
    this.thirdProgress = thirdProgress;
    this.listView = listView;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.searchSpinner = searchSpinner;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.thirdSpinner = thirdSpinner;
  }
}
