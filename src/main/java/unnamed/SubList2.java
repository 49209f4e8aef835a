/*
 * Read-only window of length elements over a CoroutineJobList, starting at offset; get shifts each
 * index into the parent.
 */
package unnamed;

import java.util.List;

import kotlin.collections.AbstractList;

public final class SubList2 extends AbstractList implements SliceableList {
    public final int length;
    public final int offset;
    public final CoroutineJobList parentList;

    public SubList2(CoroutineJobList list, int fromIndex, int toIndex) {
        super(0);
        this.parentList = list;
        this.offset = fromIndex;
        IamHelper.checkRange(fromIndex, toIndex, list.size());
        // The range is checked against the parent's size only at creation; after that the length
        // is fixed.
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int g() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        IamHelper.checkIndex(index, this.length);
        return this.parentList.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        IamHelper.checkRange(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // Nested views point straight at the parent. For example, offset 2 with subList(1, 3)
        // gives a view over parent indices 3 up to 5.
        return new SubList2(this.parentList, fromIndex + offset, offset + toIndex);
    }
}
