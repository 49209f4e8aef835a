/*
 * Holds a window size class defined by minimum width and height in dp, with value equality over
 * both fields. The static initializer builds the breakpoint lists: widths 0, 600 and 840 (extended
 * with 1200 and 1600), and heights 0, 480 and 900. It passes each width list, paired with the
 * height breakpoints, to ShapeRenderer.addAllPairs. breakpoints is the same list object as
 * heightBreakpoints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class WindowSizeClass {
    public static final List<Integer> breakpoints;
    public static final List<Integer> heightBreakpoints;
    public static final List<Integer> widthBreakpoints;
    public final int minHeightDp;
    public final int minWidthDp;

    public WindowSizeClass(int minWidthDp, int minHeightDp) {
        this.minWidthDp = minWidthDp;
        this.minHeightDp = minHeightDp;
        // Negative dimensions never yield an object: either failNegative throws, or throw null
        // raises a NullPointerException.
        if (minWidthDp < 0) {
            SerializationErrors.failNegative(minWidthDp, "Expected minWidthDp to be at least 0, minWidthDp: ");
            throw null;
        }
        if (minHeightDp < 0) {
            SerializationErrors.failNegative(minHeightDp, "Expected minHeightDp to be at least 0, minHeightDp: ");
            throw null;
        }
    }

    static {
        ShapeRenderer shapeRenderer = new ShapeRenderer(16);
        widthBreakpoints = kotlin.collections.ArraysKt.asList(new Integer[]{0, 600, 840});
        ArrayList extendedWidthBreakpoints = ListUtils.concatenate((Collection) widthBreakpoints, (Iterable) kotlin.collections.ArraysKt.asList(new Integer[]{1200, 1600}));
        heightBreakpoints = kotlin.collections.ArraysKt.asList(new Integer[]{0, 480, 900});
        breakpoints = heightBreakpoints;
        ShapeRenderer.addAllPairs(shapeRenderer, widthBreakpoints, breakpoints);
        ShapeRenderer.addAllPairs(shapeRenderer, extendedWidthBreakpoints, breakpoints);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An exact class check, so only another WindowSizeClass with the same width and height is
        // equal.
        if (other == null || other.getClass() != WindowSizeClass.class) {
            return false;
        }
        WindowSizeClass windowSizeClass = (WindowSizeClass) other;
        return this.minWidthDp == windowSizeClass.minWidthDp && this.minHeightDp == windowSizeClass.minHeightDp;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals. For example, (600, 480) gives 600*31 + 480 = 19080.
        return (this.minWidthDp * 31) + this.minHeightDp;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendIntChar(new StringBuilder("WindowSizeClass(minWidthDp=").append(this.minWidthDp).append(", minHeightDp="), this.minHeightDp, ')');
    }
}
