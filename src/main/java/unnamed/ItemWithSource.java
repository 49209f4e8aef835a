/*
 * Immutable pairing of an ItemSource with the IntRect bounds it came from.
 */
package unnamed;

public final class ItemWithSource {
    public final ItemSource item;
    public final IntRect source;

    public ItemWithSource(ItemSource item, IntRect bounds) {
        this.item = item;
        this.source = bounds;
    }
}
