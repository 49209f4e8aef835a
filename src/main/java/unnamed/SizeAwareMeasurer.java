/*
 * Measures a single child and publishes the constraints of each pass to a state flow, starting
 * from zeroConstraints. measure stores the incoming constraints, measures the child with them and
 * lays out at the child's size. provide collects that flow on the given continuation.
 */
package unnamed;

public final class SizeAwareMeasurer implements ValueProvider, IntrinsicMeasurePolicy3 {

    public final MutableStateFlow state;

    public SizeAwareMeasurer() {
        long constraints = ComposeHelper.zeroConstraints;
        this.state = StateFlowFactory.create(new DurationHolder(constraints));
    }

    @Override
    public final Object provide(SuspendContinuation continuation) {
        return FlowKt.collectFlow(new FlowBlock(state, 3), continuation);
    }

    @Override
    public final MeasurableNode measure(SourceFactory scope, MeasurableChild receiver, long l) {
        DurationHolder sizeData = new DurationHolder(l);

        MutableStateFlow stateFlow = this.state;
        stateFlow.getClass();
        // The state is updated before the child is measured, so anything collecting the flow sees
        // the constraints of the current pass.
        stateFlow.updateState(null, sizeData);
        DrawStyle painter = receiver.measure(l);

        int width = painter.width;
        int height = painter.height;
        EmptyMap map = EmptyMap.INSTANCE;
        PlaceBlock placeBlock = new PlaceBlock(painter, 1);

        // The layout takes the child's exact width and height, with an empty alignment map and a
        // PlaceBlock built from the measured child.
        return scope.layout(width, height, map, placeBlock);
    }
}
