/*
 * Read-only window of size elements over another immutable list, starting at offset. Reads go
 * straight to that list with shifted indices.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ListSlice extends ImmutableList {
    public final ImmutableList delegate;
    public final transient int offset;
    public final transient int size;

    public ListSlice(ImmutableList immutableList, int i, int i2) {
        this.delegate = immutableList;
        this.offset = i;
        this.size = i2;
    }

    @Override
    public final Object get(int i) {
        // Indices are checked against the slice size, not the backing list, then shifted by
        // offset: with offset 3, get(0) reads element 3 of the backing list.
        ComposeNodeSetters.checkElementIndex(i, this.size);
        return this.delegate.get(i + this.offset);
    }

    /**
     * Adds offset and size to the backing list's p value; with p 2, offset 3 and size 4, this
     * gives 9.
     */
    @Override
    public final int o() {
        return this.delegate.p() + this.offset + this.size;
    }

    /**
     * Adds offset to the backing list's p value, so the result is always size less than o.
     */
    @Override
    public final int p() {
        return this.delegate.p() + this.offset;
    }

    @Override
    public final boolean q() {
        return true;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        // Bounds are checked against this slice, then the range is shifted by offset and taken
        // from the backing list instead of wrapping this slice again.
        ComposeNodeSetters.checkPositionIndexes(i, i2, this.size);
        int i3 = this.offset;
        return this.delegate.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object[] j() {
        return this.delegate.j();
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }
}
