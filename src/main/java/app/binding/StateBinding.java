/*
 * Holds twelve Object slots that are filled either with views or with state values. Three
 * constructors fill them with views, each taking different widget types in a different order. In
 * the state form, the no-argument constructor starts headerContainer, bodyContainer, avatarView
 * and iconView at IdleState, labelTop, labelBottom, valueText and listView at FloatValue(0.0F),
 * and the other four at Defaults.create(). The snapshot constructor fills all twelve from a
 * StateSnapshot, and toSnapshot passes this object to StateSnapshot. Fields are not final, so any
 * holder can replace a slot.
 */
package app.binding;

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

import com.zendavo.views.AvatarView;
import com.zendavo.views.SocialAutoCompleteTextView;

import defaults.Defaults;
import imaging.ImageUtils;
import state.DoneState;
import state.FloatValue;
import state.IdleState;
import state.StateSnapshot;

public final class StateBinding {
  /**
   * Typed Object so that one slot can take a FrameLayout or LinearLayout from a view constructor
   * and an IdleState or snapshot value in the state form. Readers must cast according to how the
   * object was built.
   */
  @NonNull
  public Object bodyContainer;

  @NonNull
  public Object avatarView;

  @NonNull
  public Object labelTop;

  @NonNull
  public Object iconView;

  @NonNull
  public Object labelBottom;

  @NonNull
  public Object valueText;

  @NonNull
  public Object loadingBar;

  @NonNull
  public Object listView;

  @NonNull
  public Object subtitleText;

  @NonNull
  public Object headerContainer;

  @NonNull
  public Object spinnerOne;

  @NonNull
  public Object spinnerTwo;

  /**
   * In this view form listView is a RecyclerView. The second constructor makes it a RelativeLayout
   * and the third an AvatarView, so casts on listView depend on the constructor used.
   */
  public StateBinding(FrameLayout bodyContainer, ImageView avatarView, TextView labelTop,
      ImageView iconView, TextView labelBottom, TextView valueText, ProgressBar loadingBar,
      RecyclerView listView, TextView subtitleText, LinearLayout headerContainer,
      Spinner spinnerOne, Spinner spinnerTwo) {
    this.bodyContainer = bodyContainer;
    this.avatarView = avatarView;
    this.labelTop = labelTop;
    this.iconView = iconView;
    this.labelBottom = labelBottom;
    this.valueText = valueText;
    this.loadingBar = loadingBar;
    this.listView = listView;
    this.subtitleText = subtitleText;
    this.headerContainer = headerContainer;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
  }

  // Type check with no effect on either branch.
  public static void checkType(ImageUtils value) {
    if (value instanceof IdleState) {
      IdleState idleState = (IdleState) value;
      return;
    }
    if (value instanceof DoneState) {
      DoneState doneState = (DoneState) value;
    }
  }

  public StateBinding(LinearLayout headerContainer, ImageView avatarView, TextView labelTop,
      ImageView iconView, LinearLayout bodyContainer, TextView labelBottom,
      RelativeLayout listView, EditText subtitleText, ProgressBar loadingBar, Spinner spinnerOne,
      EditText spinnerTwo, TextView valueText) {
    this.headerContainer = headerContainer;
    this.avatarView = avatarView;
    this.labelTop = labelTop;
    this.iconView = iconView;
    this.bodyContainer = bodyContainer;
    this.labelBottom = labelBottom;
    this.listView = listView;
    this.subtitleText = subtitleText;
    this.loadingBar = loadingBar;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.valueText = valueText;
  }

  /**
   * Several slots change type compared with the other view constructors: iconView becomes a
   * SocialAutoCompleteTextView, spinnerTwo a RecyclerView and loadingBar a TextView.
   */
  public StateBinding(LinearLayout headerContainer, TextView labelTop, ImageView avatarView,
      LinearLayout bodyContainer, EditText subtitleText, TextView labelBottom,
      SocialAutoCompleteTextView iconView, Spinner spinnerOne, AvatarView listView,
      TextView valueText, RecyclerView spinnerTwo, TextView loadingBar) {
    this.headerContainer = headerContainer;
    this.labelTop = labelTop;
    this.avatarView = avatarView;
    this.bodyContainer = bodyContainer;
    this.subtitleText = subtitleText;
    this.labelBottom = labelBottom;
    this.iconView = iconView;
    this.spinnerOne = spinnerOne;
    this.listView = listView;
    this.valueText = valueText;
    this.spinnerTwo = spinnerTwo;
    this.loadingBar = loadingBar;
  }

  /**
   * Each IdleState and FloatValue slot gets a new object of its own, and the four FloatValue slots
   * all start at 0.0F.
   */
  public StateBinding() {
    headerContainer = new IdleState();
    bodyContainer = new IdleState();
    avatarView = new IdleState();
    iconView = new IdleState();
    labelTop = new FloatValue(0.0F);
    labelBottom = new FloatValue(0.0F);
    valueText = new FloatValue(0.0F);
    listView = new FloatValue(0.0F);
    subtitleText = Defaults.create();
    spinnerTwo = Defaults.create();
    loadingBar = Defaults.create();
    spinnerOne = Defaults.create();
  }

  public StateBinding(StateSnapshot snapshot) {
    headerContainer = new IdleState();
    bodyContainer = new IdleState();
    avatarView = new IdleState();
    iconView = new IdleState();
    labelTop = new FloatValue(0.0F);
    labelBottom = new FloatValue(0.0F);
    valueText = new FloatValue(0.0F);
    listView = new FloatValue(0.0F);
    subtitleText = Defaults.create();
    spinnerTwo = Defaults.create();
    loadingBar = Defaults.create();
    spinnerOne = Defaults.create();
    // Every slot is overwritten from the snapshot, so none of the defaults set above survive, and
    // a null in the snapshot stays null here. The default-type slots map first to fourth as
    // subtitleText, spinnerTwo, loadingBar, spinnerOne.
    headerContainer = snapshot.firstState;
    bodyContainer = snapshot.secondState;
    avatarView = snapshot.thirdState;
    iconView = snapshot.fourthState;
    labelTop = snapshot.firstValue;
    labelBottom = snapshot.secondValue;
    valueText = snapshot.thirdValue;
    listView = snapshot.fourthValue;
    subtitleText = snapshot.firstDefault;
    spinnerTwo = snapshot.secondDefault;
    loadingBar = snapshot.thirdDefault;
    spinnerOne = snapshot.fourthDefault;
  }

  /**
   * Builds a StateSnapshot from this object. The constructor above reads firstState through
   * fourthDefault back into the slots using the mapping listed there.
   */
  public final StateSnapshot toSnapshot() {
    return new StateSnapshot(this);
  }
}
