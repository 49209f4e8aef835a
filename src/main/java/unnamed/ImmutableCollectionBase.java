/*
 * Base for read-only collections: every mutating method throws UnsupportedOperationException.
 * Subclasses supply membership, iteration, partial-view status and copyIntoArray. toArray either
 * copies a backing array slice directly, when a subclass exposes one through internalArray with
 * start and end bounds, or sizes a destination array and asks copyIntoArray to fill it.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollectionBase<E> extends AbstractCollection<E> implements Serializable {
    /**
     * Shared zero-length array passed by toArray(), which makes the result an Object[].
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract int copyIntoArray(int i, Object[] objArr);

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public abstract boolean contains(Object obj);

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returning null here makes toArray skip the direct-slice path. Subclasses that return an
     * array must also override internalArrayStart and internalArrayEnd, which otherwise throw.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isPartialView();

    public abstract ImmutableList iteratorImpl();

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Spliterator<E> spliterator() {
        return Spliterators.spliterator(this, 1296);
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        Object[] objArrCopyOfRange;
        Objects.requireNonNull(objArr);
        int iSize = size();
        // When the given array is too small, a new one of the same runtime type and exactly size()
        // long is made; for example, size 3 with a length-1 String[] yields a String[3].
        if (objArr.length < iSize) {
            Object[] objArrInternalArray = internalArray();
            if (objArrInternalArray != null) {
                return Arrays.copyOfRange(objArrInternalArray, internalArrayStart(), internalArrayEnd(), objArr.getClass());
            }
            // Trimming to length 0 first means the later copy carries no old elements, only nulls,
            // before copyIntoArray fills it.
            if (objArr.length != 0) {
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArrCopyOfRange = Arrays.copyOf(objArr, iSize);
        } else {
            objArrCopyOfRange = objArr;
            // A larger array gets null just after the last element; for example, size 2 in a
            // length-5 array sets index 2 to null and leaves indices 3 and 4 untouched.
            if (objArr.length > iSize) {
                objArr[iSize] = null;
            }
        }
        // Fills from position 0; the int that copyIntoArray returns is ignored here.
        copyIntoArray(0, objArrCopyOfRange);
        return objArrCopyOfRange;
    }
}
