/*
 * Base for read-only random-access lists that builds equality, hashing, search, iteration, copying
 * and slicing on top of size() and get(). Factories wrap arrays after a null check and return the
 * shared empty list for zero length. Every mutator declared here throws
 * UnsupportedOperationException. Reversed lists and slices are separate wrapper classes that keep
 * a reference to this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableIndexedList extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * Shared iterator over the empty list at position 0, handed out for every empty list so none
     * is allocated.
     */
    public static final IndexedItemProvider EMPTY_ITERATOR = new IndexedItemProvider(ImmutableArrayList.EMPTY, 0);

    // Wraps the array without copying; a zero length gives the shared empty list.
    public static ImmutableArrayList fromArray(int length, Object[] elements) {
        if (length == 0) {
            return ImmutableArrayList.EMPTY;
        }
        return new ImmutableArrayList(length, elements);
    }

    /**
     * An immutable collection is reused through its list form unless that form reports
     * isPartialView, in which case its elements are copied into a new array-backed list. Other
     * collections are copied with toArray, and any null element is rejected.
     */
    public static ImmutableIndexedList copyOf(Collection collection) {
        if (collection instanceof ImmutableCollectionBase) {
            ImmutableIndexedList immutableList = ((ImmutableCollectionBase) collection).asImmutableList();
            if (immutableList.isPartialView()) {
                Object[] array = immutableList.toArray(ImmutableCollectionBase.EMPTY_ARRAY);
                immutableList = fromArray(array.length, array);
            }
            return immutableList;
        }
        Object[] array2 = collection.toArray();
        CommonUtils.checkNoNullElements(array2.length, array2);
        return fromArray(array2.length, array2);
    }

    public static ImmutableArrayList copyOfArray(Object[] objArr) {
        if (objArr.length == 0) {
            return ImmutableArrayList.EMPTY;
        }
        // Cloning before the check means later writes to the caller's array cannot reach the list.
        Object[] objArrCopy = (Object[]) objArr.clone();
        CommonUtils.checkNoNullElements(objArrCopy.length, objArrCopy);
        return fromArray(objArrCopy.length, objArrCopy);
    }

    /**
     * Wraps one element after rejecting null.
     */
    public static ImmutableArrayList of(Object obj) {
        Object[] elements = {obj};
        CommonUtils.checkNoNullElements(1, elements);
        return fromArray(1, elements);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object obj) {
        // Relies on indexOf, so a null argument gives false.
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared index by index; other lists are walked with both
        // iterators at once.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!PointFactory.areEqual(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator it2 = iterator();
        Iterator it3 = list.iterator();
        while (it2.hasNext()) {
            if (!it3.hasNext() || !PointFactory.areEqual(it2.next(), it3.next())) {
                return false;
            }
        }
        return !it3.hasNext();
    }

    @Override
    public final ImmutableIndexedList asImmutableList() {
        return this;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Since ~(~x) equals x, this is the usual List hash: start at 1, then multiply by 31
            // and add each element's hash. For example, [a] gives 31 + a.hashCode(). Elements must
            // be non-null, which the factories enforce.
            i = ~(~((i * 31) + get(i2).hashCode()));
        }
        return i;
    }

    @Override
    public int copyInto(int i, Object[] objArr) {
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override
    public int indexOf(Object obj) {
        // A null argument is never found, because the factories reject null elements.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj != null) {
            for (int size = size() - 1; size >= 0; size--) {
                if (obj.equals(get(size))) {
                    return size;
                }
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final IndexedItemProvider listIterator(int i) {
        // An index equal to size is allowed and places the cursor after the last element. The
        // check runs before the empty shortcut, so a bad index throws even for an empty list.
        ComposeSetters.checkPositionIndex(i, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new IndexedItemProvider(this, i);
    }

    public ImmutableIndexedList reverse() {
        // With zero or one element the reversed order is the same, so no wrapper is made.
        if (size() <= 1) {
            return this;
        }
        return new ReversedImmutableList(this);
    }

    @Override
    public ImmutableIndexedList subList(int i, int i2) {
        // The start index is inclusive and the end index exclusive. The full range returns this
        // and an empty range the shared empty list. Any other range returns a ListSlice of length
        // i2 - i; for example, subList(1, 4) on six elements gives a slice of 3 starting at index
        // 1.
        ComposeSetters.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return ImmutableArrayList.EMPTY;
        }
        return new ListSlice(this, i, i3);
    }
}
