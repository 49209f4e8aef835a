/*
 * Exposes density, layout direction and a size packed into one long.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutContext {
  DensityScale getDensity();

  LayoutDirection getLayoutDirection();

  long getPackedSize();
}
