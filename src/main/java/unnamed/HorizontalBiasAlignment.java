/*
 * Bias-based horizontal offset; equality, hashing and text depend on the bias alone.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBiasAlignment implements TriIntFunction {
    public final float bias;

    public HorizontalBiasAlignment(float bias) {
        this.bias = bias;
    }

    @Override
    public final int apply(int i, int i1, LayoutDirection layoutDirection) {
        // The offset is half the free space scaled by 1 + bias, with layout direction ignored. For
        // i 100 and i1 300 this gives 0 at bias -1, 100 at bias 0 and 200 at bias 1.
        return Math.round(((float)(i1 - i)) / 2.0f * (1.0f + this.bias));
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HorizontalBiasAlignment)) {
            return false;
        }
        HorizontalBiasAlignment other = (HorizontalBiasAlignment)object;
        // Float.compare makes NaN equal to itself and 0.0 unequal to -0.0, which matches
        // Float.hashCode.
        if (Float.compare(this.bias, other.bias) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.bias + ")";
    }
}
