/*
 * Measures content at its minimum or maximum intrinsic size, as intrinsicSize chooses, and turns
 * that size into fixed constraints. measureLength converts the incoming length to pixels and asks
 * the measure scope for the chosen intrinsic. It clamps a negative result to zero and builds
 * constraints whose first two values are that size and whose last two span 0 to Integer.MAX_VALUE.
 * The two intrinsic-width queries use the same Min or Max choice.
 */
package unnamed;

public final class IntrinsicSizeModifier extends IntrinsicSizeNode {
    public IntrinsicSize intrinsicSize;
    public boolean enforceIntrinsic;

    @Override
    public long measureLength(IntrinsicMeasureScope $this$measureInternally, long length) {
        int size;
        if (this.intrinsicSize == IntrinsicSize.Min) {
            size = $this$measureInternally.minIntrinsic(DurationHolder.toIntPx(length));
        } else {
            size = $this$measureInternally.maxIntrinsic(DurationHolder.toIntPx(length));
        }
        int valueOrDefault = size >= 0 ? size : 0;
        if (valueOrDefault < 0) {
            ArgumentChecks.throwIllegalArgument("width must be >= 0");
        }
        // Example: a max intrinsic of 120 gives createConstraints(120, 120, 0, Integer.MAX_VALUE),
        // and a result of -5 is clamped to 0 first.
        return DurationFactory.createConstraints(valueOrDefault, valueOrDefault, 0, Integer.MAX_VALUE);
    }

    @Override
    public boolean isReversed() {
        return this.enforceIntrinsic;
    }

    /**
     * The result depends on intrinsicSize, not on which query is made, so this method and
     * minIntrinsicWidth always return the same value for the same height.
     */
    @Override
    public int maxIntrinsicWidth(NodeCoordinator $this$minIntrinsicWidth_u24lambda_u231, IntrinsicMeasureScope measurable, int height) {
        if (this.intrinsicSize == IntrinsicSize.Min) {
            return measurable.minIntrinsic(height);
        }
        return measurable.maxIntrinsic(height);
    }

    @Override
    public int minIntrinsicWidth(NodeCoordinator $this$minIntrinsicWidth_u24lambda_u231, IntrinsicMeasureScope measurable, int height) {
        if (this.intrinsicSize == IntrinsicSize.Min) {
            return measurable.minIntrinsic(height);
        }
        return measurable.maxIntrinsic(height);
    }

    public IntrinsicSizeModifier(int intrinsicWidth) {
        super(intrinsicWidth);
    }
}
