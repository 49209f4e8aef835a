/*
 * Passes its index to IndexedBase and adds no behaviour of its own.
 */
package unnamed;

public final class ClipViewHelper extends IndexedBase {
    public ClipViewHelper(int idx) {
        super(idx);
    }
}
