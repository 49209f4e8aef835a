/*
 * Spacing on four sides; leading and trailing depend on the layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface SizeMetrics {
    float getBottomSpace();

    float getLeadingSpace(LayoutDirection layoutDirection);

    float getTopSpace();

    float getTrailingSpace(LayoutDirection layoutDirection);
}
