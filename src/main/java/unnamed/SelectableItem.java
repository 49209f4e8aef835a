/*
 * Holds an item list, a kind, and optional start and end values and ranges, all of which start as
 * null. Whether an item counts as selected depends only on its membership in the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SelectableItem implements Selectable {
    public Float startValue;
    public Float endValue;
    public AxisRange startRange;
    public AxisRange endRange;
    public final int kind;
    public final List items;

    public SelectableItem(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
        this.startValue = null;
        this.endValue = null;
        this.startRange = null;
        this.endRange = null;
    }

    @Override // unnamed.Selectable
    public final boolean isSelected() {
        // The class does not override equals, so contains matches only this exact instance, not an
        // equal-looking copy.
        return this.items.contains(this);
    }
}
