/*
 * Provides a read-only navigable set backed by an immutable list sorted by a comparator, answering
 * every lookup by binary search over that list. Navigation queries turn a probe into a list index
 * through insertionIndex or boundIndex. Range views are built by createRange as sublists that keep
 * the same comparator, and subSet applies both bounds in turn. The descending view is built on
 * first request and cached in both directions, and removal through the poll methods is refused.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ImmutableSortedSet extends AbstractImmutableSortedSet implements NavigableSet, Iterable {

    // Shared empty set with natural ordering, handed out for empty ranges whose comparator is that
    // exact ordering instance.
    public static final ImmutableSortedSet EMPTY =
            new ImmutableSortedSet(ImmutableArrayList.EMPTY, NaturalOrdering.INSTANCE);
    // Built on the first descendingSet call and linked both ways, so reversing the reversed view
    // returns this set without any rebuild.
    public transient ImmutableSortedSet descending;
    public final transient Comparator elementComparator;
    public final transient ImmutableList elements;

    public final SortedSet headSet(Object to) {
        // Calling getClass on a null bound throws a NullPointerException before any search.
        to.getClass();
        // The exclusive bound leaves out the element itself: with [10,20,30] and to 20, boundIndex
        // returns 1, giving the range [0,1), which is {10}.
        return createRange(0, boundIndex(to, false));
    }

    public final NavigableSet tailSet(Object from, boolean fromInclusive) {
        from.getClass();
        return createRange(insertionIndex(from, fromInclusive), elements.size());
    }

    public ImmutableSortedSet(ImmutableList elements, Comparator comparator) {
        this.elementComparator = comparator;
        this.elements = elements;
    }

    // Returns the first index at or above value (inclusive) or strictly above it (exclusive). On a
    // miss, binarySearch returns -(insertion point)-1, so ~index recovers the insertion point.
    // Example with [10,20,30]: 20 gives 1 inclusive and 2 exclusive, and 25 gives 2 either way.
    public final int insertionIndex(Object value, boolean inclusive) {
        value.getClass();
        int index = Collections.binarySearch(this.elements, value, this.elementComparator);
        if (index >= 0) {
            return inclusive ? index : index + 1;
        } else {
            return ~index;
        }
    }

    public final Object ceiling(Object e) {
        ImmutableList elements = this.elements;
        int i = insertionIndex(e, true);
        // An index equal to size means no element is at or above e, so the result is null.
        return i == elements.size() ? null : this.elements.get(i);
    }

    public final Comparator comparator() {
        return this.elementComparator;
    }

    public final boolean contains(Object target) {
        try {
            // A null target, or one the comparator rejects with ClassCastException, counts as
            // absent instead of throwing.
            return target != null
                    && Collections.binarySearch(this.elements, target, this.elementComparator)
                    >= 0;
        } catch (ClassCastException e) {
            return false;
        }
    }

    public final boolean containsAll(Collection<?> targets) {
        if (targets instanceof Multiset) {
            targets = ((Multiset) targets).elementSet();
        }
        Collection other = targets;
        Comparator comparator = this.elementComparator;
        // The merge walk below needs both sides in the same order. Otherwise, or when there are
        // zero or one targets, the check falls back to the superclass's per-element test.
        if (!Preconditions6.hasSameComparator(comparator, other) || other.size() <= 1) {
            return super.containsAll(other);
        }
        // Both sides are sorted by the same comparator, so they can be walked together.
        UnmodifiableIterator thisIter = iterator();
        Iterator otherIter = other.iterator();

        // Here the other collection has at least two elements, so an empty set cannot contain them
        // all.
        if (!thisIter.hasNext()) {
            return false;
        }
        Object theirItem = otherIter.next();
        Object ourItem = thisIter.next();
        try {
            while (true) {
                // If our element is smaller, advance this set; if equal, the target is found and
                // the next target is taken; if larger, the target was passed unmatched. Example:
                // ours [1,3,5] and theirs [3,5] compare 1<3, 3=3, then 5=5, giving true.
                int cmp = comparator.compare(ourItem, theirItem);
                if (cmp < 0) {
                    if (thisIter.hasNext()) {
                        ourItem = thisIter.next();
                    } else {
                        return false;
                    }
                } else if (cmp == 0) {
                    if (otherIter.hasNext()) {
                        theirItem = otherIter.next();
                    } else {
                        return true;
                    }
                } else if (cmp > 0) {
                    return false;
                }
            }
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    public final Iterator descendingIterator() {
        return this.elements.reverse().listIterator(0);
    }

    public final NavigableSet descendingSet() {
        ImmutableSortedSet result = this.descending;
        if (result == null) {
            // Example: elements [1,2,3] give a view holding [3,2,1] with the reversed comparator.
            // An empty set reuses EMPTY only when the reversed comparator is the natural-ordering
            // instance itself.
            Comparator reversedOrder = Collections.reverseOrder(this.elementComparator);
            result =
                    isEmpty()
                            ? NaturalOrdering.INSTANCE == reversedOrder
                            ? EMPTY
                            : new ImmutableSortedSet(ImmutableArrayList.EMPTY, reversedOrder)
                            : new ImmutableSortedSet(this.elements.reverse(), reversedOrder);
            this.descending = result;
            result.descending = this;
        }
        return result;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any Set of equal size holding the same elements counts as equal, whatever its class, as
        // the Set contract requires.
        if (!(object instanceof Set)) {
            return false;
        } else {
            Set that = (Set) object;
            if (this.elements.size() != that.size()) {
                return false;
            } else if (isEmpty()) {
                return true;
            } else {
                Collection other = (Collection) that;
                Comparator comparator = this.elementComparator;
                // Sizes already match, so checking that this set holds every element of the other
                // is enough to prove equality.
                if (!Preconditions6.hasSameComparator(comparator, other)) {
                    return this.containsAll(that);
                } else {
                    Iterator otherIterator = that.iterator();

                    try {
                        Iterator thisIterator = this.iterator();

                        Object element;
                        Object otherElement;
                        // With the same order on both sides, equal sets line up element by
                        // element; the first null or differing element in the other set ends the
                        // loop with false.
                        do {
                            if (!thisIterator.hasNext()) {
                                return true;
                            }

                            element = thisIterator.next();
                            otherElement = otherIterator.next();
                        } while (otherElement != null && comparator.compare(element, otherElement) == 0);

                        return false;
                    } catch (ClassCastException | NoSuchElementException e) {
                        return false;
                    }
                }
            }
        }
    }

    public final Object first() {
        if (!this.isEmpty()) {
            return this.elements.get(0);
        } else {
            MultiProvider.throwNoSuchElement();
            return null;
        }
    }

    public final Object floor(Object e) {
        // An inclusive boundIndex counts the elements at or below e, so the one before it is the
        // floor. Example [10,20,30]: e 25 gives 2, index 1, value 20; e 5 gives 0, index -1, null.
        int index = boundIndex(e, true) - 1;
        return index == -1 ? null : this.elements.get(index);
    }

    public final ImmutableList getElements() {
        return this.elements;
    }

    public final NavigableSet headSet(Object to, boolean inclusive) {
        to.getClass();
        return createRange(0, boundIndex(to, inclusive));
    }

    public final Object higher(Object e) {
        ImmutableList elements = this.elements;
        int i = insertionIndex(e, false);
        return i == elements.size() ? null : this.elements.get(i);
    }

    public final int copyInto(int offset, Object[] target) {
        return this.elements.copyInto(offset, target);
    }

    public final Object[] internalArray() {
        return this.elements.internalArray();
    }

    public final Object last() {
        if (!this.isEmpty()) {
            return this.elements.get(this.elements.size() - 1);
        } else {
            MultiProvider.throwNoSuchElement();
            return null;
        }
    }

    public final Object lower(Object e) {
        // An exclusive boundIndex counts only the elements strictly below e. Example [10,20,30]: e
        // 20 gives 1, so index 0 and value 10.
        int index = boundIndex(e, false) - 1;
        return index == -1 ? null : this.elements.get(index);
    }

    public final int getCharacteristics() {
        return this.elements.getCharacteristics();
    }

    public final int getOffset() {
        return this.elements.getOffset();
    }

    // The backing list is immutable, so removing polls always throw.
    public final Object pollFirst() {
        throw new UnsupportedOperationException();
    }

    public final Object pollLast() {
        throw new UnsupportedOperationException();
    }

    public final boolean isPartial() {
        return this.elements.isPartial();
    }

    public final int size() {
        return this.elements.size();
    }

    public final SortedSet subSet(Object fromInclusive, Object toExclusive) {
        return subSet(fromInclusive, true, toExclusive, false);
    }

    public final SortedSet tailSet(Object from) {
        from.getClass();
        return createRange(insertionIndex(from, true), elements.size());
    }

    public final UnmodifiableIterator iterator() {
        return elements.listIterator(0);
    }

    // Covers the half-open range [fromIndex, toIndex). The full range returns this without a new
    // sublist. An empty or inverted range yields an empty set that keeps the comparator, reusing
    // EMPTY for the natural ordering.
    public final ImmutableSortedSet createRange(int fromIndex, int toIndex) {
        if (fromIndex == 0 && toIndex == elements.size()) {
            return this;
        }
        if (fromIndex < toIndex) {
            return new ImmutableSortedSet(elements.subList(fromIndex, toIndex), elementComparator);
        }
        return NaturalOrdering.INSTANCE == elementComparator
                ? EMPTY
                : new ImmutableSortedSet(ImmutableArrayList.EMPTY, elementComparator);
    }

    // Mirror of insertionIndex: returns the count of elements strictly below value (exclusive) or
    // at or below it (inclusive). Example [10,20,30]: 20 gives 1 exclusive and 2 inclusive, and 25
    // gives 2.
    public final int boundIndex(Object value, boolean inclusive) {
        value.getClass();
        int index = Collections.binarySearch(this.elements, value, this.elementComparator);
        if (index >= 0) {
            return inclusive ? index + 1 : index;
        } else {
            return ~index;
        }
    }

    public final ImmutableSortedSet subSet(
            Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
        fromElement.getClass();
        toElement.getClass();
        // Rejects a from bound that sorts after the to bound.
        ComposeNodeSetters.checkArgument(
                this.elementComparator.compare(fromElement, toElement) <= 0
        );

        // The lower bound is cut first, and the upper bound is then found within that subset,
        // because the indices are relative to each sublist. Example [10,20,30,40],
        // subSet(20,true,40,false): the tail from index 1 is [20,30,40], and 40 exclusive bounds
        // at 2, giving [20,30].
        ImmutableSortedSet subSet = createRange(insertionIndex(fromElement, fromInclusive), elements.size());
        return subSet.createRange(0, subSet.boundIndex(toElement, toInclusive));
    }
}
