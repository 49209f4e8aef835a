/*
 * Computes a popup's packed position from the anchor bounds and size, the layout direction and the
 * popup size.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface PositionCalculator {
    long calculatePosition_llwVHH4(IntRect anchorBounds, long anchorSize, LayoutDirection layoutDirection, long popupSize);
}
