/*
 * Wraps another IntrinsicMeasure. getParentData and every intrinsic query are passed to that
 * delegate unchanged. measure builds a MeasureResult from a single intrinsic query along the
 * chosen dimension. The kind code picks which enum family the mode and dimension are compared
 * against: IntrinsicDimension/IntrinsicSize, MeasureDimension/MeasureMode, or
 * LayoutDimension/LayoutMode. That same code becomes the result's third argument. All fields are
 * final.
 */
package unnamed;

import androidx.compose.foundation.layout.IntrinsicSize;

public final class IntrinsicSizeModifier2 implements IntrinsicMeasure {
    /**
     * Compared by identity against the Width constant of the family selected by kind. Any other
     * value takes the height path, including null or a constant from a different family.
     */
    public final Enum dimension;
    /**
     * Any value other than the family's Max constant, null included, selects the min intrinsic
     * query.
     */
    public final Enum intrinsicMode;
    public final IntrinsicMeasure measurable;
    /**
     * Kind 0 uses the Intrinsic constants and 1 the Measure constants. Every other value uses the
     * Layout constants and passes 2 to MeasureResult.
     */
    public final int kind;

    public IntrinsicSizeModifier2(IntrinsicMeasure measurable, Enum intrinsicMode, Enum dimension, int kind) {
        this.kind = kind;
        this.measurable = measurable;
        this.intrinsicMode = intrinsicMode;
        this.dimension = dimension;
    }

    @Override
    public Object getParentData() {
        return this.measurable.getParentData();
    }

    @Override
    public int minIntrinsicWidth(int h) {
        return this.measurable.minIntrinsicWidth(h);
    }

    @Override
    public int maxIntrinsicWidth(int h) {
        return this.measurable.maxIntrinsicWidth(h);
    }

    @Override
    public int minIntrinsicHeight(int w) {
        return this.measurable.minIntrinsicHeight(w);
    }

    @Override
    public int maxIntrinsicHeight(int w) {
        return this.measurable.maxIntrinsicHeight(w);
    }

    // 32767 stands in for an unbounded size.
    @Override
    public DrawStyle measure(long constraints) {
        switch (this.kind) {
            case 0: {
                // Width path: DurationHolder.widthOf(constraints) is the argument to the intrinsic
                // width query. The same value becomes the reported height when hasWidth holds. For
                // example, widthOf 300 with hasWidth true yields MeasureResult(intrinsic width,
                // 300, 0).
                if (this.dimension == IntrinsicDimension.Width) {
                    int w = this.intrinsicMode == IntrinsicSize.Max ? this.measurable.maxIntrinsicWidth(DurationHolder.widthOf(constraints)) : this.measurable.minIntrinsicWidth(DurationHolder.widthOf(constraints));
                    int h = DurationHolder.hasWidth(constraints) ? DurationHolder.widthOf(constraints) : 32767;
                    return new MeasureResult(w, h, 0);
                }
                // The height path mirrors this with heightOf and hasHeight. Here the bound (or
                // 32767) goes first and the intrinsic height second, giving MeasureResult(bound,
                // intrinsic height, kind).
                int h2 = this.intrinsicMode == IntrinsicSize.Max ? this.measurable.maxIntrinsicHeight(DurationHolder.heightOf(constraints)) : this.measurable.minIntrinsicHeight(DurationHolder.heightOf(constraints));
                int w2 = DurationHolder.hasHeight(constraints) ? DurationHolder.heightOf(constraints) : 32767;
                return new MeasureResult(w2, h2, 0);
            }
            case 1: {
                if (this.dimension == MeasureDimension.Width) {
                    int w = this.intrinsicMode == MeasureMode.Max ? this.measurable.maxIntrinsicWidth(DurationHolder.widthOf(constraints)) : this.measurable.minIntrinsicWidth(DurationHolder.widthOf(constraints));
                    int h = DurationHolder.hasWidth(constraints) ? DurationHolder.widthOf(constraints) : 32767;
                    return new MeasureResult(w, h, 1);
                }
                int h2 = this.intrinsicMode == MeasureMode.Max ? this.measurable.maxIntrinsicHeight(DurationHolder.heightOf(constraints)) : this.measurable.minIntrinsicHeight(DurationHolder.heightOf(constraints));
                int w2 = DurationHolder.hasHeight(constraints) ? DurationHolder.heightOf(constraints) : 32767;
                return new MeasureResult(w2, h2, 1);
            }
            default: {
                if (this.dimension == LayoutDimension.Width) {
                    int w = this.intrinsicMode == LayoutMode.Max ? this.measurable.maxIntrinsicWidth(DurationHolder.widthOf(constraints)) : this.measurable.minIntrinsicWidth(DurationHolder.widthOf(constraints));
                    int h = DurationHolder.hasWidth(constraints) ? DurationHolder.widthOf(constraints) : 32767;
                    return new MeasureResult(w, h, 2);
                }
                int h2 = this.intrinsicMode == LayoutMode.Max ? this.measurable.maxIntrinsicHeight(DurationHolder.heightOf(constraints)) : this.measurable.minIntrinsicHeight(DurationHolder.heightOf(constraints));
                int w2 = DurationHolder.hasHeight(constraints) ? DurationHolder.heightOf(constraints) : 32767;
                return new MeasureResult(w2, h2, 2);
            }
        }
    }
}
