/*
 * Pairs a payload with a slot number and passes kind on to ItemBase's constructor.
 */
package unnamed;

public final class SlotItem extends ItemBase {
    public final Object payload;
    public final int slot;

    public SlotItem(int slot, int kind, Object obj) {
        super(kind);
        this.payload = obj;
        this.slot = slot;
    }
}
