/*
 * Tracks a slider drag between discrete values. Each update stores the raw position in the
 * controller's state, finds the values on either side of it, and commits the next value once the
 * drag has covered at least half the gap between them. fromValue, toValue and range keep the last
 * bracket computed; range stays NaN until an update runs with an earlier position present.
 */
package unnamed;

public final class SliderValueTracker {
    public final SliderController controller;
    public Object fromValue;
    public float range;
    public Object toValue;

    public SliderValueTracker(SliderController sliderController) {
        this.controller = sliderController;
        this.range = Float.NaN;
    }

    public static void updatePrimary(SliderValueTracker tracker, float value) {
        // Updates with a secondary position of 0.
        tracker.update(value, 0.0f);
    }

    public final void update(float value, float secondary) {
        SliderController sliderController = this.controller;
        ParcelableFloatState parcelableFloatState = sliderController.valueState;
        float previous = parcelableFloatState.getValue();
        parcelableFloatState.setValue(value);
        sliderController.secondaryState.setValue(secondary);
        // With no earlier position (NaN), the direction can't be judged, so only the state is
        // stored and no bracket or commit follows.
        if (Float.isNaN(previous)) {
            return;
        }
        // An unchanged position counts as increasing.
        boolean increasing = value >= previous;
        float currentPosition = sliderController.getRange().toPosition(sliderController.valueHolder.getValue());
        // If the position sits exactly on the committed value's position, the bracket runs from
        // that value to the value one step of 1 further in the drag direction; when no value lies
        // there, the committed value stands in.
        if (parcelableFloatState.getValue() == currentPosition) {
            float target = parcelableFloatState.getValue() + (increasing ? 1.0f : -1.0f);
            Object next = sliderController.getRange().fromPosition(target, increasing);
            if (next == null) {
                next = sliderController.valueHolder.getValue();
            }
            if (increasing) {
                this.fromValue = sliderController.valueHolder.getValue();
                this.toValue = next;
            } else {
                this.fromValue = next;
                this.toValue = sliderController.valueHolder.getValue();
            }
        } else {
            // Otherwise the bracket is the values just below and just above the position, and each
            // falls back to the committed value when none is found.
            Object lower = sliderController.getRange().fromPosition(parcelableFloatState.getValue(), false);
            if (lower == null) {
                lower = sliderController.valueHolder.getValue();
            }
            Object upper = sliderController.getRange().fromPosition(parcelableFloatState.getValue(), true);
            if (upper == null) {
                upper = sliderController.valueHolder.getValue();
            }
            this.fromValue = lower;
            this.toValue = upper;
        }
        Object from = this.fromValue;
        float position = sliderController.getRange().toPosition(from);
        Object to = this.toValue;
        // For example, neighbours at positions 2 and 3 give a range of 1. A drag moving up to 2.6
        // is 0.6 from the committed position 2, which is at least 0.5, so toValue is committed. A
        // range of 0 always passes and recommits the current value.
        this.range = Math.abs(position - sliderController.getRange().toPosition(to));
        // Commit once the drag has passed half of the distance between the neighbouring values
        if (Math.abs(parcelableFloatState.getValue() - sliderController.getRange().toPosition(sliderController.valueHolder.getValue())) >= this.range / 2.0f) {
            // The value ahead in the drag direction is chosen, or the current value if that one is
            // null.
            Object chosen = increasing ? this.toValue : this.fromValue;
            sliderController.commitValue(chosen == null ? sliderController.valueHolder.getValue() : chosen);
        }
    }
}
