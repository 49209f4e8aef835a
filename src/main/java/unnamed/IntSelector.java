/*
 * Maps an int to another int, given the current layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface IntSelector {
    int select(int value, LayoutDirection layoutDirection);
}
