/*
 * An immutable list backed by the first length slots of an array, starting at index 0. The
 * constructor keeps the given array as is and internalArray hands it out, so the array must not
 * change after construction.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableList {
    /**
     * Shared zero-length instance.
     */
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableArrayList(int i, Object[] objArr) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyInto(int i, Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i2 = this.length;
        // Copies all length elements into objArr starting at offset i and returns the next free
        // index; for example, i 2 with length 3 returns 5. objArr must have room.
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final Object get(int i) {
        ComposeNodeSetters.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        // The index is checked against length rather than the array size, so slots past length are
        // unreachable; a null slot throws NullPointerException.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
