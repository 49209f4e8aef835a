/*
 * Final subclass that passes its int straight to the IndexedBase constructor.
 */
package unnamed;

public final class IndexedSubclass extends IndexedBase {
    public IndexedSubclass(int i2) {
        super(i2);
    }
}
