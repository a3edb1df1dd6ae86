/*
 * Holds final references to the views of one form: two icons and a title, four EditText inputs and
 * a footer text. The constructor copies each view argument into its field and does no inflation or
 * lookup, so the caller must supply views already found in the layout.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FormBinding {
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final EditText inputThree;

  @NonNull
  public final EditText inputFour;

  @NonNull
  public final TextView footerText;

  public FormBinding(LinearLayout root, ImageView iconLeft, TextView titleView, ImageView iconRight,
      EditText inputOne, EditText inputTwo, EditText inputThree, EditText inputFour,
      TextView footerText, int variant) {
    this.iconLeft = iconLeft;
    this.titleView = titleView;
    this.iconRight = iconRight;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.footerText = footerText;
  }
}
