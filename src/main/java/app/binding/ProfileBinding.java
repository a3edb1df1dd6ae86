/*
 * Holds references to twelve views of one screen, set by one of two constructors that take
 * different widget types for the same names. Fields typed View accept whichever widget each
 * constructor passes. For example, recyclerView receives a CircleImageView from the first
 * constructor and a RecyclerView from the second. nameText, bioText, avatarImage, coverImage and
 * headerLayout keep one type in both, and neither constructor inflates or looks up views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.views.SocialAutoCompleteTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

public final class ProfileBinding {
  @NonNull
  public final View submitButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View progressBar;

  @NonNull
  public final View recyclerView;

  @NonNull
  public final View frameContainer;

  @NonNull
  public final View loadingBar;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final View dividerView;

  /**
   * Here submitButton takes a RelativeLayout, progressBar a RichLinkView and loadingBar a Spinner.
   * searchInput takes a SocialAutoCompleteTextView, which must therefore be an EditText subclass
   * for the assignment to type-check.
   */
  public ProfileBinding(LinearLayout root, TextView nameText, ImageView avatarImage,
      ImageView coverImage, RelativeLayout headerLayout, RelativeLayout submitButton,
      SocialAutoCompleteTextView searchInput, RichLinkView progressBar, Spinner loadingBar,
      CircleImageView recyclerView, ImageView frameContainer, ImageView dividerView,
      TextView bioText) {
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.headerLayout = headerLayout;
    this.submitButton = submitButton;
    this.searchInput = searchInput;
    this.progressBar = progressBar;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.frameContainer = frameContainer;
    this.dividerView = dividerView;
    this.bioText = bioText;
  }

  /**
   * In this form both progressBar and loadingBar are ProgressBars, frameContainer is a FrameLayout
   * and dividerView may be any View, so code that casts these fields must know which constructor
   * ran.
   */
  public ProfileBinding(LinearLayout root, Button submitButton, ImageView avatarImage,
      ImageView coverImage, EditText searchInput, RelativeLayout headerLayout, TextView nameText,
      ProgressBar progressBar, RecyclerView recyclerView, FrameLayout frameContainer,
      ProgressBar loadingBar, TextView bioText, View dividerView) {
    this.submitButton = submitButton;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.searchInput = searchInput;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.frameContainer = frameContainer;
    this.loadingBar = loadingBar;
    this.bioText = bioText;
    this.dividerView = dividerView;
  }
}
