/*
 * Read-only List view over a shared Object array that exposes length elements, taken from every
 * second slot starting at offset.
 */
package unnamed;

import java.util.Objects;

public final class ArrayRangeList extends BaseImmutableList {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ArrayRangeList(int offset, int length, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override // java.util.List
    public final Object get(int index) {
        CommonUtils.checkIndex(index, this.length);
        // Element i lives at slot offset + 2i, so with offset 1, index 2 reads slot 5. A null slot
        // makes requireNonNull throw.
        Object obj = this.elements[(index * 2) + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // unnamed.BaseImmutableList
    public final boolean isPartial() {
        return true;
    }

    @Override // java.util.List
    public final int size() {
        return this.length;
    }
}
