/*
 * Pairs a fixed position with a selected flag that starts false.
 */
package unnamed;

public final class ItemState {
    public final int position;
    public boolean selected;

    public ItemState(int pos) {
        position = pos;
    }
}
