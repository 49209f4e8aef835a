/*
 * Wraps an iterator with a one-element lookahead slot: while hasPeeked is set, next returns and
 * clears peekedValue instead of advancing the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public final class PeekingIterator implements Iterator {
    public final Iterator iterator;
    public boolean hasPeeked;
    public Object peekedValue;

    public PeekingIterator(Iterator it) {
        it.getClass();
        this.iterator = it;
    }

    @Override
    public final boolean hasNext() {
        return this.hasPeeked || this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.hasPeeked) {
            return this.iterator.next();
        }
        Object obj = this.peekedValue;
        // Clearing the slot releases the reference and sends later calls back to the wrapped
        // iterator.
        this.hasPeeked = false;
        this.peekedValue = null;
        return obj;
    }

    @Override
    public final void remove() {
        // Removal is refused while a value is buffered, because the wrapped iterator has already
        // moved past it.
        ComposeNodeSetters.checkState("Can't remove after you've peeked at next", !this.hasPeeked);
        this.iterator.remove();
    }
}
