/*
 * Copies twelve fields of a StateBinding into twelve final Object slots when it is built. The
 * constructor alone fixes which binding field lands in which slot.
 */
package state;

import app.binding.StateBinding;

/** The twelve slots of a StateBinding, read back by StateBinding(StateSnapshot). */
public final class StateSnapshot {
  public final Object firstState;
  public final Object secondState;
  public final Object thirdState;
  public final Object fourthState;
  public final Object firstValue;
  public final Object secondValue;
  public final Object thirdValue;
  public final Object fourthValue;
  public final Object firstDefault;
  public final Object secondDefault;
  public final Object thirdDefault;
  public final Object fourthDefault;

  /**
   * Slots are typed Object, so the reader has to cast them back. Swapping two lines here would
   * hand the reader the wrong view.
   */
  public StateSnapshot(StateBinding binding) {
    firstState = binding.headerContainer;
    secondState = binding.bodyContainer;
    thirdState = binding.avatarView;
    fourthState = binding.iconView;
    firstValue = binding.labelTop;
    secondValue = binding.labelBottom;
    thirdValue = binding.valueText;
    fourthValue = binding.listView;
    firstDefault = binding.subtitleText;
    secondDefault = binding.spinnerTwo;
    thirdDefault = binding.loadingBar;
    fourthDefault = binding.spinnerOne;
  }
}
