/*
 * Flattens an iterator of iterators into one sequence: outer yields inner iterators, and current
 * is drained before the next one is taken. When an inner iterator is itself a FlatteningIterator,
 * its state is spliced in instead of being iterated through, so nesting adds no delegation layer
 * per level. Outer iterators that are waiting to resume are kept on stack.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class FlatteningIterator implements Iterator {
    public Iterator current;
    public Iterator last;
    public Iterator outer;
    public ArrayDeque stack;

    @Override
    public final boolean hasNext() {
        while (true) {
            Iterator iterator = this.current;
            // current must be set before the first call; a null current throws
            // NullPointerException here.
            iterator.getClass();
            if (iterator.hasNext()) {
                return true;
            }
            Iterator iterator3;
            // Finds an outer iterator with items left, falling back to waiting ones popped from
            // the front of stack; if none are left, the whole sequence is finished.
            while (true) {
                Iterator iterator2 = this.outer;
                if (iterator2 != null && iterator2.hasNext()) {
                    iterator3 = this.outer;
                    break;
                }
                ArrayDeque pending = this.stack;
                if (pending == null || pending.isEmpty()) {
                    iterator3 = null;
                    break;
                }
                this.outer = (Iterator) this.stack.removeFirst();
            }
            this.outer = iterator3;
            if (iterator3 == null) {
                return false;
            }
            Iterator iterator4 = (Iterator) iterator3.next();
            this.current = iterator4;
            // Our outer is pushed to resume later, then the nested stack's entries are moved in
            // front in their order (nested [A,B] over ours [O] gives [A,B,O]), and the nested
            // outer takes over; the nested stack ends up empty.
            if (iterator4 instanceof FlatteningIterator) {
                FlatteningIterator iterator5 = (FlatteningIterator) iterator4;
                this.current = iterator5.current;
                if (this.stack == null) {
                    this.stack = new ArrayDeque();
                }
                this.stack.addFirst(this.outer);
                if (iterator5.stack != null) {
                    while (!iterator5.stack.isEmpty()) {
                        this.stack.addFirst((Iterator) iterator5.stack.removeLast());
                    }
                }
                this.outer = iterator5.outer;
            }
        }
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // The producing iterator is kept so that remove deletes from it.
            this.last = this.current;
            return this.last.next();
        }
        MultiProvider.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        // Allows one remove per next; clearing last makes a second remove fail.
        if (this.last != null) {
            this.last.remove();
            this.last = null;
        } else {
            ErrorReporter2.throwIllegalState("no calls to next() since the last call to remove()");
        }
    }
}
