/*
 * Indexed iterator over one of two sources, fixed by the constructor used: kind 0 yields an
 * iterator for each part of an IterableGroup, and kind 1 yields the elements of an ItemList.
 */
package unnamed;

public final class IndexedItemProvider extends IndexedIteratorBase {
    public final int kind;
    public final Iterable source;

    /**
     * Kind 0 starts at index 0 and takes its size from the caller.
     */
    public IndexedItemProvider(IterableGroup group, int size) {
        super(size, 0);
        this.kind = 0;
        this.source = group;
    }

    /**
     * Kind 1 takes its size from list.size() and starts at the given index.
     */
    public IndexedItemProvider(ItemList list, int index) {
        super(list.size(), index);
        this.kind = 1;
        this.source = list;
    }

    @Override // unnamed.IndexedIteratorBase
    public final Object getElement(int i) {
        switch (this.kind) {
            case 0:
                return ((IterableGroup) this.source).parts[i].iterator();
            default:
                return ((ItemList) this.source).get(i);
        }
    }
}
