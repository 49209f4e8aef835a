/*
 * Mutable record of one layout measurement. The root item, orientation and wrapped flag are fixed
 * at construction. Children per side, center and baseline, four side-set flags, width and height
 * specs, the measured list and weight (starting at 0) are left for other code to fill.
 */
package unnamed;

import java.util.ArrayList;

public final class MeasureState {
    public LayoutItem baselineChild;
    public LayoutItem bottomChild;
    public LayoutItem centerChild;
    public boolean bottomSet;
    public final LayoutItem layoutRoot;
    public LayoutItem leftChild;
    public boolean leftSet;
    public ArrayList measured;
    public final int orientation;
    public int heightSpec;
    public LayoutItem rightChild;
    public boolean rightSet;
    public LayoutItem topChild;
    public boolean topSet;
    public final boolean wrapped;
    public int widthSpec;
    public float weight = 0.0f;

    public MeasureState(LayoutItem layoutItem, int orientation, boolean wrapped) {
        this.layoutRoot = layoutItem;
        this.orientation = orientation;
        this.wrapped = wrapped;
    }
}
