/*
 * Derives all four intrinsic measurements from the single abstract measure method. Each default
 * builds a measure scope from the coordinator and its layout direction, and wraps the measurable
 * in an IntrinsicSizeModifier2 tagged Min or Max with the dimension asked for. It then runs
 * measure under packed constraints and reads back the matching size.
 */
package unnamed;

import androidx.compose.foundation.layout.IntrinsicSize;

public interface IntrinsicMeasurePolicy3 extends ContextElement {
    default int maxIntrinsicHeight(NodeCoordinator coordinator, IntrinsicMeasurable intrinsicMeasurable, int width) {
        // Height queries pack the given width as the second argument with code 13; width queries
        // pack the given height as the fourth argument with code 7.
        return measure(new MeasureScopeImpl(coordinator, coordinator.getLayoutDirection()), new IntrinsicSizeModifier2(intrinsicMeasurable, IntrinsicSize.Max, Dimension.Height, 1), ConstraintPacking.packConstraints(0, width, 0, 0, 13)).getHeight();
    }

    MeasurableNode measure(SourceFactory measureScope, IntrinsicMeasurable intrinsicMeasurable, long constraints);

    default int maxIntrinsicWidth(NodeCoordinator coordinator, IntrinsicMeasurable intrinsicMeasurable, int height) {
        return measure(new MeasureScopeImpl(coordinator, coordinator.getLayoutDirection()), new IntrinsicSizeModifier2(intrinsicMeasurable, IntrinsicSize.Max, Dimension.Width, 1), ConstraintPacking.packConstraints(0, 0, 0, height, 7)).getWidth();
    }

    default int minIntrinsicHeight(NodeCoordinator coordinator, IntrinsicMeasurable intrinsicMeasurable, int width) {
        return measure(new MeasureScopeImpl(coordinator, coordinator.getLayoutDirection()), new IntrinsicSizeModifier2(intrinsicMeasurable, IntrinsicSize.Min, Dimension.Height, 1), ConstraintPacking.packConstraints(0, width, 0, 0, 13)).getHeight();
    }

    default int minIntrinsicWidth(NodeCoordinator coordinator, IntrinsicMeasurable intrinsicMeasurable, int height) {
        return measure(new MeasureScopeImpl(coordinator, coordinator.getLayoutDirection()), new IntrinsicSizeModifier2(intrinsicMeasurable, IntrinsicSize.Min, Dimension.Width, 1), ConstraintPacking.packConstraints(0, 0, 0, height, 7)).getWidth();
    }
}
