/*
 * Lookup table from each State.Constraint constant's ordinal to a fixed case number, 1 for
 * LEFT_TO_LEFT through 18 for CENTER_VERTICALLY. This lets a switch branch on stable numbers
 * instead of ordinals. The array is filled once in the static initializer. Each assignment has its
 * own try, so a constant missing from the loaded enum raises NoSuchFieldError only for its own
 * slot, and the remaining slots are still filled.
 */
package unnamed;

public abstract class ConstraintSideSwitchMap {
  /**
   * The array is sized by values().length when the class loads, so every ordinal of the loaded
   * enum has a slot. Slots not assigned below keep 0.
   */
  public static final int[] $SwitchMap$unnamed$ConstraintSideEnum = new int[androidx.constraintlayout.core.state.State.Constraint.values().length];

  static {
    try {
      // Case numbers follow the listing order, not the ordinals. For example, if LEFT_TO_LEFT has
      // ordinal 0, slot 0 holds 1.
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.LEFT_TO_LEFT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.LEFT_TO_RIGHT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.RIGHT_TO_LEFT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.RIGHT_TO_RIGHT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      // The start/end pairs take cases 5 to 8, after the left/right pairs at 1 to 4.
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.START_TO_START.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.START_TO_END.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.END_TO_START.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.END_TO_END.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      // The top/bottom pairs take cases 9 to 12.
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.TOP_TO_TOP.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.TOP_TO_BOTTOM.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.BOTTOM_TO_TOP.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.BOTTOM_TO_BOTTOM.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      // The baseline constraints take cases 13 to 15.
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.BASELINE_TO_BOTTOM.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.BASELINE_TO_TOP.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.BASELINE_TO_BASELINE.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      // The circular constraint and the two centering constraints close the table as cases 16, 17
      // and 18.
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.CIRCULAR_CONSTRAINT.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.CENTER_HORIZONTALLY.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ConstraintSideEnum[androidx.constraintlayout.core.state.State.Constraint.CENTER_VERTICALLY.ordinal()] = 18;
    } catch (NoSuchFieldError e) {}
  }
}
