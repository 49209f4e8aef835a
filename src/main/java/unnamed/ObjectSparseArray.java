/*
 * Object store addressed by index and backed by an AtomicReferenceArray. A write past the end
 * grows the array; a read past the end returns null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ObjectSparseArray {
    /**
     * Volatile, because put replaces the whole array when it grows and readers must see the new
     * one.
     */
    private volatile AtomicReferenceArray<Object> array;

    public ObjectSparseArray(int size) {
        this.array = new AtomicReferenceArray<>(size);
    }

    public final int size() {
        return this.array.length();
    }
    public final Object get(final int i) {
        final AtomicReferenceArray<Object> referenceArray = this.array;
        Object o;
        // Indices at or beyond the length read as null rather than throwing.
        if (i < referenceArray.length()) {
            o = referenceArray.get(i);
        } else {
            o = null;
        }
        return o;
    }

    public final void put(final int n, final SlotValue value) {
        final AtomicReferenceArray<Object> referenceArray = this.array;
        int length;
        if (n < (length = referenceArray.length())) {
            referenceArray.set(n, value);
        }
        else {
            // grow to at least double the old length
            final int n2 = n + 1;
            int n3;
            // Example: with length 4, n 5 gives n2 6, which is below 8, so the new length is 8.
            // With n 20 the new length is 21.
            if (n2 > (n3 = length * 2)) {
                n3 = n2;
            }
            final AtomicReferenceArray<Object> array = new AtomicReferenceArray<>(n3);
            // Old slots are copied one by one before the new array is published to the field.
            for (int i = 0; i < length; ++i) {
                array.set(i, (Object)referenceArray.get(i));
            }
            array.set(n, (Object)value);
            this.array = array;
        }
    }
}
