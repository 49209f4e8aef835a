/*
 * Measures one child and lays it out at either its raw size or an animated size. Sizes travel as a
 * long with width in the upper 32 bits and height in the lower 32. Lookahead passes use the raw
 * size. Other passes animate through layoutProvider when it is set, publish the animation state to
 * cache and record the result in lastResult.
 */
package unnamed;

public final class ConstrainedMeasureNode extends IntrinsicSizeNode {
    public MeasuredChild lastStartValue;
    public MeasuredChild lastEndValue;
    public SizeTransition layoutProvider;
    public ScrollStateHolder scrollState;
    public AnimatedSizeCache cache;
    public long startOffset;
    public long endOffset;
    public final ChartSeriesLambda startMeasurer;
    public final ChartSeriesLambda endMeasurer;
    public long lastResult;

    public ConstrainedMeasureNode(SizeTransition sizeTransition, ScrollStateHolder q, AnimatedSizeCache sizeCache) {
        super(1);
        this.layoutProvider = sizeTransition;
        this.scrollState = q;
        this.cache = sizeCache;
        this.startOffset = 0;
        this.endOffset = 0;
        this.startMeasurer = new ChartSeriesLambda(this, 1);
        this.endMeasurer = new ChartSeriesLambda(this, 0);
        // Same marker value that onReset writes back; measure replaces it only in a non-lookahead
        // pass.
        this.lastResult = -9223372034707292160L;
    }

    @Override
    public final void onReset() {
        this.lastResult = -9223372034707292160L;
    }

    @Override
    public final MeasurableNode measure(SourceFactory measureScope, MeasurableItem measurable, long constraints) {
        MeasuredChild size = measurable.measure(constraints);
        long size2;
        if (measureScope.isLookingAhead()) {
            // Masking height stops a negative int from sign-extending over the width bits; width
            // 100 and height 50 pack to (100L << 32) | 50.
            size2 = ((long) size.width << 32) | (size.height & 0xFFFFFFFFL);
        } else {
            SizeTransition transition = this.layoutProvider;
            if (transition == null) {
                size2 = ((long) size.width << 32) | (size.height & 0xFFFFFFFFL);
                this.lastResult = size2;
            } else {
                long combinedSize = ((long) size.width << 32) | (size.height & 0xFFFFFFFFL);
                SnapshotStateDelegate state = transition.animate(new OffsetCalculator(this, combinedSize, 0), null, null, new OffsetCalculator(this, combinedSize, 1));
                this.cache.sizeState = state;
                size2 = ((PackedSize) state.getValue()).packed;
                this.lastResult = ((PackedSize) state.getValue()).packed;
            }
        }
        EmptyLineMap layoutBlock = EmptyLineMap.INSTANCE;
        // Lookahead results go to the start fields and startMeasurer, and normal passes to the end
        // fields and endMeasurer, so each kind of pass keeps its own last measurement.
        if (measureScope.isLookingAhead()) {
            this.lastStartValue = size;
            this.startOffset = size2;
            return measureScope.layout((int) (size2 >> 32), (int) (size2 & 0xFFFFFFFFL), layoutBlock, this.startMeasurer);
        } else {
            this.lastEndValue = size;
            this.endOffset = size2;
            return measureScope.layout((int) (size2 >> 32), (int) (size2 & 0xFFFFFFFFL), layoutBlock, this.endMeasurer);
        }
    }
}
