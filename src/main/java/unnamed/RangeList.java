/*
 * Read-only view of a contiguous slice of a PersistentList that shifts each index by a fixed
 * offset.
 */
package unnamed;

import java.util.List;

import kotlin.collections.AbstractList;
import kotlinx.collections.immutable.PersistentList;

public final class RangeList extends AbstractList {
    public final int offset;
    public final int rangeSize;
    public final PersistentList backingList;

    public RangeList(PersistentList persistentList, int fromIndex, int toIndex) {
        super();
        this.backingList = persistentList;
        this.offset = fromIndex;
        // The requested bounds are checked against the backing list's size, and rangeSize is then
        // taken as toIndex minus fromIndex.
        StringResourcesKt.checkRange(fromIndex, toIndex, persistentList.size());
        this.rangeSize = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.rangeSize;
    }

    @Override
    public final Object get(int index) {
        StringResourcesKt.checkElementIndex(index, this.rangeSize);
        return this.backingList.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // A slice of a slice is rebuilt over the original backing list with the offset added, so
        // offset 3 and subList(1, 4) give RangeList(backing, 4, 7) and lookups never chain through
        // views.
        StringResourcesKt.checkRange(fromIndex, toIndex, this.rangeSize);
        PersistentList persistentList = this.backingList;
        int offset = this.offset;
        return new RangeList(persistentList, fromIndex + offset, offset + toIndex);
    }
}
