/*
 * Base modifier node that lets subclasses reshape the constraints used to measure one child while
 * leaving intrinsic queries unchanged. Subclasses supply calculateContentConstraints and
 * isReverseMeasure, and measure combines them, measures the child once and reports a layout of
 * exactly the child's size, placing it through a PlacementBlock. The mode field is stored for
 * subclasses, but each intrinsic method returns the measurable's own answer whatever the mode.
 */
package unnamed;

public abstract class IntrinsicSizeNode extends androidx.compose.ui.Modifier.Node implements IntrinsicMeasureMixin {
    public final int mode;

    public IntrinsicSizeNode(int mode) {
        this.mode = mode;
    }

    public abstract long calculateContentConstraints(IntrinsicMeasurable measurable, long constraints);

    public abstract boolean isReverseMeasure();

    @Override
    public int maxIntrinsicWidth(NodeCoordinator coordinator, IntrinsicMeasurable measurable, int height) {
        switch (mode) {
            case 0: return measurable.maxWidth(height);
            default: return measurable.maxWidth(height);
        }
    }

    @Override
    public int minIntrinsicWidth(NodeCoordinator coordinator, IntrinsicMeasurable measurable, int height) {
        switch (mode) {
            case 0: return measurable.minWidth(height);
            default: return measurable.minWidth(height);
        }
    }

    @Override
    public MeasurableNode measure(SourceFactory scope, IntrinsicMeasurable measurable, long constraints) {
        // When isReverseMeasure is true, the incoming constraints are constrained by the content
        // constraints through ConstraintsUtil.constrain; otherwise the content constraints replace
        // them outright.
        long content = calculateContentConstraints(measurable, constraints);
        DrawStyle placeable = measurable.measureWith(isReverseMeasure() ? ConstraintsUtil.constrain(constraints, content) : content);
        int width = placeable.width;
        int height = placeable.height;
        return scope.createSource(width, height, EmptyMaps.EMPTY, new PlacementBlock(placeable, 6));
    }

    @Override
    public int maxIntrinsicHeight(NodeCoordinator coordinator, IntrinsicMeasurable measurable, int width) {
        switch (mode) {
            case 0: return measurable.maxHeight(width);
            default: return measurable.maxHeight(width);
        }
    }

    @Override
    public int minIntrinsicHeight(NodeCoordinator coordinator, IntrinsicMeasurable measurable, int width) {
        switch (mode) {
            case 0: return measurable.minHeight(width);
            default: return measurable.minHeight(width);
        }
    }
}
