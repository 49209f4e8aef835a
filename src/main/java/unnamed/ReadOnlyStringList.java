/*
 * Presents a BackingStringList as a read-only, random-access List by forwarding size, get and
 * iteration to the delegate and refusing observers. Its iterators wrap the delegate's iterators
 * instead of handing them out directly, and getUnmodifiableView returns this same object.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyStringList extends AbstractList implements IndexedItemList, RandomAccess {
    public final BackingStringList delegate;

    public ReadOnlyStringList(BackingStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public List asList() {
        return Collections.unmodifiableList(this.delegate.list);
    }

    @Override
    public void addObserver(ByteString2 byteString) {
        // Observers are refused outright; every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object get(int i) {
        // Goes through the delegate's get and casts the result to String, whereas getItem reads
        // the delegate's list field directly.
        return (String) this.delegate.get(i);
    }

    @Override
    public Object getItem(int i) {
        return this.delegate.list.get(i);
    }

    @Override
    public IndexedItemList getUnmodifiableView() {
        return this;
    }

    @Override
    public Iterator iterator() {
        WrappingIterator iterator = new WrappingIterator(3);
        iterator.source = this.delegate.iterator();
        return iterator;
    }

    @Override
    public ListIterator listIterator(int i) {
        WrappingListIterator iterator = new WrappingListIterator(2);
        iterator.source = this.delegate.listIterator(i);
        return iterator;
    }

    @Override
    public int size() {
        return this.delegate.size();
    }
}
