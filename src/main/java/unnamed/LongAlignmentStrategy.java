/*
 * Contract for computing a long span from a size and the available space, given a layout
 * direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface LongAlignmentStrategy {
    public long computeSpan(long size, long space, LayoutDirection layoutDirection);
}
