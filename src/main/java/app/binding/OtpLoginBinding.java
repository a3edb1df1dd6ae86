/*
 * Holds references to eleven views of one screen, filled by one of two constructors that pass
 * different widget types in different orders. Where the two constructors disagree, the field takes
 * a shared supertype: otpContainer and cardTop are ViewGroups, and otpView, shimmerText,
 * buttonContainer and cardBottom are plain Views. root, titleText, phoneInput and emailInput
 * receive the same type from both constructors, while messageText is a TextView field that one
 * constructor fills with an EditText.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mukesh.OtpView;
import com.romainpiel.shimmer.ShimmerTextView;

public final class OtpLoginBinding {
  @NonNull
  public final ViewGroup otpContainer;

  @NonNull
  public final View otpView;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final View shimmerText;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final View buttonContainer;

  @NonNull
  public final ViewGroup cardTop;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View cardBottom;

  @NonNull
  public final TextView titleText;

  /**
   * This form stores an OtpView in otpView, a ShimmerTextView in shimmerText, a LinearLayout in
   * buttonContainer and CardViews in both cardTop and cardBottom.
   */
  public OtpLoginBinding(LinearLayout root, TextView titleText, EditText phoneInput,
      LinearLayout otpContainer, OtpView otpView, EditText emailInput, LinearLayout buttonContainer,
      TextView messageText, ShimmerTextView shimmerText, CardView cardTop, CardView cardBottom) {
    this.root = root;
    this.titleText = titleText;
    this.phoneInput = phoneInput;
    this.otpContainer = otpContainer;
    this.otpView = otpView;
    this.emailInput = emailInput;
    this.buttonContainer = buttonContainer;
    this.messageText = messageText;
    this.shimmerText = shimmerText;
    this.cardTop = cardTop;
    this.cardBottom = cardBottom;
  }

  /**
   * This form stores an ImageView in otpView, a Spinner in shimmerText, an EditText in
   * buttonContainer and messageText, and a ProgressBar in cardBottom, so any cast must match the
   * constructor that built the object.
   */
  public OtpLoginBinding(FrameLayout otpContainer, ImageView otpView, EditText phoneInput,
      Spinner shimmerText, EditText emailInput, EditText buttonContainer, RelativeLayout cardTop,
      EditText messageText, LinearLayout root, ProgressBar cardBottom, TextView titleText) {
    this.otpContainer = otpContainer;
    this.otpView = otpView;
    this.phoneInput = phoneInput;
    this.shimmerText = shimmerText;
    this.emailInput = emailInput;
    this.buttonContainer = buttonContainer;
    this.cardTop = cardTop;
    this.messageText = messageText;
    this.root = root;
    this.cardBottom = cardBottom;
    this.titleText = titleText;
  }
}
