/*
 * A Function1 that snaps a proposed thumb position on a two-thumb slider and applies it; mode 0
 * moves the end thumb and any other mode moves the start thumb. Both branches pass the target with
 * the range bounds through kotlin.ranges.a.S, move it to the nearest step tick when that thumb has
 * steps, and stop if the result equals the thumb's current value. Otherwise the new pair, which
 * keeps the other thumb's current value, goes to onValueChange when set, or is written into the
 * SliderState directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SliderStepSnapper implements Function1 {
    public final int mode;
    public final FloatRange2 range;
    public final SliderState state;
    public SliderStepSnapper(FloatRange2 floatRange, SliderState state, int mode) {
        this.mode = mode;
        this.range = floatRange;
        this.state = state;
    }

    // Returns whether the snapped value differs from the current one
    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        boolean changed = true;
        SliderState state = this.state;
        FloatRange2 range = this.range;
        switch (mode) {
            case 0: {
                // Moves the end thumb
                ParcelableFloatState startState = state.startState;
                ParcelableFloatState endState = state.endState;
                float target = (Float) value;
                float start = range.start;
                float end = range.endInclusive;
                float snapped = kotlin.ranges.a.S(target, start, end);
                // With 0 steps, or a negative count, the value stays as kotlin.ranges.a.S returned
                // it and is not snapped.
                if (state.getEndSteps() > 0) {
                    // For n steps there are n + 2 ticks at fractions step / (n + 1). With 4 steps,
                    // step runs from 0 to 5, giving fractions 0, 0.2, 0.4, 0.6, 0.8 and 1, which
                    // are passed to FloatRange3.lerp with the range bounds.
                    int lastStep = state.getEndSteps() + 1;
                    if (lastStep >= 0) {
                        float minDistance = Float.POSITIVE_INFINITY;
                        float closest = snapped;
                        int step = 0;
                        // Pick the nearest tick
                        while (true) {
                            float tick = FloatRange3.lerp(start, end, (float) step / (state.getEndSteps() + 1));
                            float distance = tick - snapped;
                            // Using <= lets the later tick win a tie: with those six ticks, a
                            // value exactly between the second and third keeps the third.
                            if (Math.abs(distance) <= minDistance) {
                                minDistance = Math.abs(distance);
                                closest = tick;
                            }
                            if (step == lastStep) {
                                snapped = closest;
                                break;
                            }
                            step++;
                        }
                    }
                }

                // A snapped value equal to the end thumb returns false and triggers no update;
                // every other path returns true.
                if (snapped == endState.getValue()) {
                    changed = false;
                } else {
                    // Both pairs are packed by FloatPairPacker, so comparing start and end
                    // together is a single long equality.
                    long packed = FloatPairPacker.pack(startState.getValue(), snapped);
                    long current = FloatPairPacker.pack(startState.getValue(), endState.getValue());
                    int unspecified = FloatRange.UNSPECIFIED_HASH;
                    if (packed != current) {
                        Function1 onValueChange = state.onValueChange;
                        // When a callback is set, it alone receives the new range and the state is
                        // left for the caller to update; without one, end is written before start.
                        if (onValueChange != null) {
                            onValueChange.invoke(new FloatRange(packed));
                        } else {
                            state.updateEnd(FloatRange.endOf(packed));
                            state.updateStart(FloatRange.startOf(packed));
                        }
                    }
                }

                return changed;
            }
            default: {
                // Moves the start thumb
                ParcelableFloatState endState = state.endState;
                ParcelableFloatState startState = state.startState;
                float target = (Float) value;
                float start = range.start;
                float end = range.endInclusive;
                float snapped = kotlin.ranges.a.S(target, start, end);
                if (state.getStartSteps() > 0) {
                    int lastStep = state.getStartSteps() + 1;
                    if (lastStep >= 0) {
                        float minDistance = Float.POSITIVE_INFINITY;
                        float closest = snapped;
                        int step = 0;
                        // Pick the nearest tick
                        while (true) {
                            float tick = FloatRange3.lerp(start, end, (float) step / (state.getStartSteps() + 1));
                            float distance = tick - snapped;
                            if (Math.abs(distance) <= minDistance) {
                                minDistance = Math.abs(distance);
                                closest = tick;
                            }
                            if (step == lastStep) {
                                snapped = closest;
                                break;
                            }
                            step++;
                        }
                    }
                }

                // Same rule as the end branch, checked against the start thumb and using the start
                // step count.
                if (snapped == startState.getValue()) {
                    changed = false;
                } else {
                    // Here the snapped value becomes the start, while the end keeps its current
                    // value.
                    long packed = FloatPairPacker.pack(snapped, endState.getValue());
                    long current = FloatPairPacker.pack(startState.getValue(), endState.getValue());
                    int unspecified = FloatRange.UNSPECIFIED_HASH;
                    if (packed != current) {
                        Function1 onValueChange = state.onValueChange;
                        if (onValueChange != null) {
                            onValueChange.invoke(new FloatRange(packed));
                        } else {
                            state.updateEnd(FloatRange.endOf(packed));
                            state.updateStart(FloatRange.startOf(packed));
                        }
                    }
                }

                return changed;
            }
        }
    }
}
