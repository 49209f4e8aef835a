/*
 * A layout node that measures its child once and reports the child's size unchanged, leaving
 * placement to a callback that holds both the child and this node.
 */
package unnamed;

public final class ZIndexModifier extends androidx.compose.ui.Modifier.Node implements IntrinsicMeasureMixin {
    public float zIndex;

    @Override
    public final MeasurableNode measure(SourceFactory measure, MeasureInput measurable, long j) {
        DrawStyle placeable = measurable.measure(j);
        // No alignment lines are reported, and the callback receives the measured child together
        // with this node.
        return measure.createSource(placeable.width, placeable.height, kotlin.collections.MapsKt.emptyMap(), new ReportActionInvoker(7, placeable, this));
    }

    @Override
    public final String toString() {
        return "ZIndexModifier(zIndex=" + this.zIndex + ")";
    }
}
