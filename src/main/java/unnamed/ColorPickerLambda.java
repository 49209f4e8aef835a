/*
 * Turns one integer input into a color update, with the path chosen by switchId. Cases 0 to 2
 * delegate to the ZDColorPickerKt input handlers. Every other case stores the input in state1 and
 * calls callback with ColorUtils.toColor, built from the input plus the current state2 and state3
 * values; the case decides where the input goes among the three arguments.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.components.ZDColorPickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ColorPickerLambda implements Function1 {
  public final int switchId;

  public final Function1 callback;

  public final MutableState state1;

  public final MutableState state2;

  public final MutableState state3;

  public ColorPickerLambda(
      Function1 callback,
      MutableState state1,
      MutableState state2,
      MutableState state3,
      final int switchId) {
    this.switchId = switchId;
    this.callback = callback;
    this.state1 = state1;
    this.state2 = state2;
    this.state3 = state3;
  }

  /**
   * Takes the same values as the other constructor in a different parameter order, and the fields
   * end up the same.
   */
  public ColorPickerLambda(
      MutableState state1,
      Function1 callback,
      MutableState state2,
      MutableState state3,
      final int switchId) {
    this.switchId = switchId;
    this.state1 = state1;
    this.callback = callback;
    this.state2 = state2;
    this.state3 = state3;
  }

  @Override
  public Object invoke(Object inp) {
    int switchId = this.switchId;
    Unit unit = Unit.INSTANCE;
    MutableState state3 = this.state3;
    MutableState state2 = this.state2;
    MutableState state1 = this.state1;
    Function1 callback = this.callback;
    // Unchecked cast, so a non-Integer input throws ClassCastException; cases 3 and above also
    // unbox it, so a null input throws NullPointerException there.
    Integer input = (Integer) inp;

    switch (switchId) {
      case 0:
        return ZDColorPickerKt.onHueInputChanged(state1, callback, state2, state3, input);
      case 1:
        return ZDColorPickerKt.onSaturationInputChanged(state1, callback, state2, state3, input);
      case 2:
        return ZDColorPickerKt.onLightnessChanged(state1, callback, state2, state3, input);
      case 3:
        // The input goes first: with input 50, state2 120 and state3 40, this calls toColor(50,
        // 120, 40).
        int input1 = input;
        state1.setValue(input);
        callback.invoke(
            ColorUtils.toColor(input1, ((Number) state2.getValue()).intValue(),
                ((Number) state3.getValue()).intValue()));
        return unit;
      case 4:
        int input2 = input;
        state1.setValue(input);
        callback.invoke(
            ColorUtils.toColor(((Number) state2.getValue()).intValue(), input2,
                ((Number) state3.getValue()).intValue()));
        return unit;
    }

    // Reached for any switchId other than 0 to 4; here the input goes last.
    int input3 = input;
    state1.setValue(input);
    callback.invoke(
        ColorUtils.toColor(((Number) state2.getValue()).intValue(),
            ((Number) state3.getValue()).intValue(), input3));
    return unit;
  }
}
