package unnamed;

/**
 * Measure policy whose measured size comes only from the scope; the three fields are not read in
 * measure.
 */
public final class SpacerMeasurePolicy extends androidx.compose.ui.Modifier.Node implements IntrinsicMeasureMixin {
    public float minWidth;
    public boolean fillMaxWidth;
    public float weight;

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
        return source.createSource(width, height, EmptyMap.INSTANCE, function);
    }
}
