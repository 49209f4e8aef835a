/*
 * Computes where a child sits inside a parent using a horizontal bias, with the vertical bias
 * fixed at -1 so the child always lands at the top. Sizes and the result pack two 32-bit ints into
 * one long, with x or width in the high half and y or height in the low half. The layout direction
 * argument is never read. equals, hashCode and toString treat the fixed -1 as a second field.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAbsoluteAlignment implements LongAlignmentStrategy {

    /**
     * A bias of -1 puts the child at the left edge, 0 centres it and 1 puts it at the right edge
     * of the free space.
     */
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float horizontalBias) {
        this.horizontalBias = horizontalBias;
    }

    @Override
    public final long computeSpan(long childSize, long parentSize, LayoutDirection layoutDirection) {
        // Subtracts the child size from the parent size separately in each half, giving the free
        // space; parent (100, 50) with child (40, 20) gives (60, 30).
        long parentSizeInt = (long) ((int) (parentSize >> 32) - (int) (childSize >> 32)) << 32
                | (int) (parentSize & 0xFFFFFFFFL) - (int) (childSize & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        // Free width 60 with bias 0.5 gives round(30 * 1.5) = 45.
        int width = Math.round(((int) (parentSizeInt >> 32) / 2.0F) * (1 + this.horizontalBias));
        // Vertical bias is fixed at -1, so the factor (1 + bias) is zero
        int height = Math.round((int) (parentSizeInt & 0xFFFFFFFFL) / 2.0F * 0.0F);
        return (long) height & 0xFFFFFFFFL | (long) width << 32;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BiasAbsoluteAlignment) {
                BiasAbsoluteAlignment alignment = (BiasAbsoluteAlignment) other;
                // The -1 comparison always yields 0, so equality depends only on horizontalBias;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
                if (Float.compare(this.horizontalBias, alignment.horizontalBias) == 0 &&
                        Float.compare(-1.0F, -1.0F) == 0) {
                    return true;
                }
            }
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.horizontalBias) * 31;
        return result + Float.hashCode(-1.0F);
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0" + ")";
    }
}
