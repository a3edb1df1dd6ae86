/*
 * Holds references to seventeen views of one screen, set by one of two constructors that take very
 * different widget types under the same field names. Each field is declared with a type that fits
 * the arguments of both constructors. Most fields are plain View; a field is TextView where both
 * constructors pass text-based widgets, and EditText or LinearLayout where they agree exactly.
 * Neither constructor inflates or looks anything up.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.login.widget.LoginButton;
import com.opensooq.pluto.PlutoIndicator;
import com.opensooq.pluto.PlutoView;
import com.otpless.views.WhatsappLoginButton;

public final class LoginBinding {
  @NonNull
  public final View frameContainer;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final View logoImage;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final View otpButton;

  @NonNull
  public final TextView facebookButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View socialContainer;

  @NonNull
  public final View cardView;

  @NonNull
  public final View whatsappButton;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final View carouselView;

  @NonNull
  public final View signupText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView headerText;

  /**
   * After this constructor several View fields hold input or radio widgets. indicator,
   * socialContainer, cardView and carouselView are EditTexts, signupText is a RadioGroup and
   * whatsappButton is a ProgressBar, so casts on these fields must follow the constructor that was
   * used.
   */
  public LoginBinding(FrameLayout frameContainer, EditText phoneInput, ImageView logoImage,
      EditText indicator, RadioButton subtitleText, EditText termsText, RelativeLayout otpButton,
      EditText facebookButton, LinearLayout rootLayout, EditText socialContainer,
      EditText cardView, ProgressBar whatsappButton, RadioButton forgotText,
      EditText carouselView, RadioGroup signupText, EditText resendText, TextView headerText) {
    this.frameContainer = frameContainer;
    this.phoneInput = phoneInput;
    this.logoImage = logoImage;
    this.indicator = indicator;
    this.subtitleText = subtitleText;
    this.termsText = termsText;
    this.otpButton = otpButton;
    this.facebookButton = facebookButton;
    this.rootLayout = rootLayout;
    this.socialContainer = socialContainer;
    this.cardView = cardView;
    this.whatsappButton = whatsappButton;
    this.forgotText = forgotText;
    this.carouselView = carouselView;
    this.signupText = signupText;
    this.resendText = resendText;
    this.headerText = headerText;
  }

  /**
   * After this constructor the same fields hold a PlutoIndicator, a LinearLayout, a CardView, a
   * PlutoView, a TextView and a WhatsappLoginButton. facebookButton receives a LoginButton, which
   * fits its TextView type because LoginButton extends Button. Many parameters here are TextViews,
   * so a call with two of them swapped still compiles and fills the wrong fields.
   */
  public LoginBinding(LinearLayout rootLayout, TextView headerText, TextView frameContainer,
      PlutoIndicator indicator, TextView termsText, LoginButton facebookButton,
      EditText phoneInput, LinearLayout socialContainer, CardView cardView,
      PlutoView carouselView, TextView resendText, TextView logoImage, TextView subtitleText,
      TextView forgotText, TextView otpButton, WhatsappLoginButton whatsappButton,
      TextView signupText) {
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.frameContainer = frameContainer;
    this.indicator = indicator;
    this.termsText = termsText;
    this.facebookButton = facebookButton;
    this.phoneInput = phoneInput;
    this.socialContainer = socialContainer;
    this.cardView = cardView;
    this.carouselView = carouselView;
    this.resendText = resendText;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.forgotText = forgotText;
    this.otpButton = otpButton;
    this.whatsappButton = whatsappButton;
    this.signupText = signupText;
  }
}
