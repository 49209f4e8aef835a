/*
 * Immutable pair of an integer index and a WebLayoutItem, with value equality over both fields.
 */
package unnamed;

public final class IndexedLayoutItem {
    public final int index;
    public final WebLayoutItem item;

    public IndexedLayoutItem(int i, WebLayoutItem item) {
        this.index = i;
        this.item = item;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndexedLayoutItem)) {
            return false;
        }
        IndexedLayoutItem indexedLayoutItem = (IndexedLayoutItem) o;
        return this.index == indexedLayoutItem.index && this.item.equals(indexedLayoutItem.item);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the index hash plus the item hash. Integer.hashCode returns the int
        // itself, so index 2 contributes 62.
        return this.item.hashCode() + (Integer.hashCode(this.index) * 31);
    }

    @Override
    public final String toString() {
        return "IndexedLayoutItem(index=" + this.index + ", item=" + this.item + ")";
    }
}
