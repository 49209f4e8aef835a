/*
 * Padding source with fixed left and top values given as raw ints. Right and bottom are always
 * zero, and density and layout direction are ignored, so the left value stays on the left in
 * right-to-left layouts.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class Insets2 implements IntrinsicSizeSource {
    public final int left;
    public final int top;

    public Insets2(int left, int top) {
        this.left = left;
        this.top = top;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Insets2)) {
            return false;
        }
        Insets2 other = (Insets2) o;
        if (this.left != other.left) {
            return false;
        }
        return this.top == other.top;
    }

    @Override
    public int hashCode() {
        // The two trailing zero terms stand for right and bottom; for example, left 1 and top 2
        // give ((1*31+2)*31)*31 = 31713.
        int result = 0;
        result = (result * 31) + this.left;
        result = (result * 31) + this.top;
        result = (result * 31) + 0;
        return (result * 31) + 0;
    }

    @Override
    public String toString() {
        // Reports right and bottom as 0 to match what the padding methods return.
        return "Insets(left=" + this.left + ", top=" + this.top + ", right=0, bottom=0)";
    }

    @Override
    public int calculateLeftPadding(DensityScale density, LayoutDirection layoutDirection) {
        return this.left;
    }

    @Override
    public int calculateTopPadding(DensityScale density) {
        return this.top;
    }

    @Override
    public int calculateRightPadding(DensityScale density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public int calculateBottomPadding(DensityScale density) {
        return 0;
    }
}
