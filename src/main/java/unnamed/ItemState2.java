/*
 * Immutable pair of an index and a selected flag. DEFAULT is index 0, not selected.
 */
package unnamed;

public final class ItemState2 {
    public static final ItemState2 DEFAULT = new ItemState2(0, false);

    public final boolean selected;
    public final int index;

    public ItemState2(int index, boolean selected) {
        this.selected = selected;
        this.index = index;
    }
}
