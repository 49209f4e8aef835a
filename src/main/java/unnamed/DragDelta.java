/*
 * Immutable UiState carrying a long key and a boolean flag.
 */
package unnamed;

public final class DragDelta extends UiState {
    public final boolean flag;
    public final long key;

    public DragDelta(long key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }
}
