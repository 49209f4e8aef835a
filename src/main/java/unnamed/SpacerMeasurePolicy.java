package unnamed;

/**
 * Measure policy whose measured size comes only from the scope; the three fields (offset x, y in dp and
 * rtlAware) are read by the placement block (DispatchFunction12 case 25).
 */
public final class SpacerMeasurePolicy extends androidx.compose.ui.Modifier.Node implements IntrinsicMeasureMixin {
    public float x;
    public boolean rtlAware;
    public float y;

    @Override
    public final boolean isMeasureDeferred() {
        return false;
    }

    @Override
    public final MeasurableNode measure(SourceFactory source, MeasureScope scope, long constraints) {
        // The result size is exactly what the scope reports for the incoming constraints.
        DrawStyle drawStyle = scope.measureFor(constraints);
        int width = drawStyle.width;
        int height = drawStyle.height;

        DispatchFunction12 function = new DispatchFunction12(25, this, drawStyle);
        return source.createSource(width, height, kotlin.collections.MapsKt.emptyMap(), function);
    }
}
