/*
 * Density scope that also exposes a layout direction and a fixed-width flag.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutScope extends DensityScale {

    LayoutDirection getLayoutDirection();

    boolean isFixedWidth();
}
