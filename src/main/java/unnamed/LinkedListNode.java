/*
 * Node of a concurrent doubly linked list whose next and prev links are read and swapped through
 * atomic field updaters. Subclasses decide when a node counts as removed, and remove then splices
 * the list past it without locks. A next link holding ListMarkers.CLOSED reads as having no
 * successor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedListNode {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class,
            "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class,
            "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LinkedListNode(SegmentNode prevNode) {
        this._prev$volatile = prevNode;
    }

    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    public final LinkedListNode getNextNode() {
        Object obj = NEXT_UPDATER.get(this);
        if (obj == ListMarkers.CLOSED) {
            return null;
        }
        return (LinkedListNode) obj;
    }

    // Links the nearest live neighbours to each other, retrying while either of them gets removed concurrently.
    public final void remove() {
        // A node with no successor, because it is last or closed, is left linked.
        if (getNextNode() == null) {
            return;
        }
        retry:
        while (true) {
            AtomicReferenceFieldUpdater prevUpdater = PREV_UPDATER;
            LinkedListNode prev;
            // Walks back over removed predecessors to the nearest live one, or to null.
            for (prev = (LinkedListNode) prevUpdater.get(this); prev != null && prev.isRemoved(); prev = (LinkedListNode) prevUpdater.get(prev)) {}
            LinkedListNode next = getNextNode();
            next.getClass();
            LinkedListNode nextNext;
            // Walks forward over removed successors but stops at the last node even if it is
            // removed, because there is no further node to link to.
            for (; next.isRemoved(); next = nextNext) {
                nextNext = next.getNextNode();
                if (nextNext == null) {
                    break;
                }
            }
            while (true) {
                Object current = prevUpdater.get(next);
                // A successor whose prev was cleared to null keeps null instead of being pointed
                // back.
                LinkedListNode newPrev = (LinkedListNode) current == null ? null : prev;
                // The CAS is retried only while next.prev still holds the value read; once another
                // thread changes it, the enclosing loop reads it again.
                do {
                    if (prevUpdater.compareAndSet(next, current, newPrev)) {
                        if (prev != null) {
                            NEXT_UPDATER.set(prev, next);
                        }
                        // If either neighbour was removed in the meantime, the splice may point at
                        // a dead node, so the whole search starts over.
                        if (next.isRemoved() && next.getNextNode() != null || prev != null && prev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (prevUpdater.get(next) == current);
            }
        }
    }

    public abstract boolean isRemoved();
}
