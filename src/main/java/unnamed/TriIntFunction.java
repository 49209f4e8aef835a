package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract interface TriIntFunction {

    /**
     * Returns an int from two ints and a LayoutDirection; the interface fixes no range.
     */
    public abstract int apply(int p1, int p2, LayoutDirection p3);
}
