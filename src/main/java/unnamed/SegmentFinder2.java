/*
 * Walks a lock-free linked list of segments forward from a given segment until it reaches one that
 * is not removed and whose id is at least the requested id. Missing segments are created with the
 * supplied factory and appended with a compare-and-set. If the walk meets the CLOSED marker as a
 * next link, it returns that marker instead of a segment.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class SegmentFinder2 {

    public static final EmptyMarker CLOSED = new EmptyMarker("CLOSED", 4);

    public static final Object findSegment(Segment segment, long id, Function2 function2) {
        outer:
        while (segment.id < id || segment.isRemoved()) {
            Object obj = LinkedListNode.NEXT_UPDATER.get(segment);
            EmptyMarker closed = SegmentFinder2.CLOSED;
            if (obj == closed) {
                return closed;
            }
            Segment next = (Segment) ((LinkedListNode) obj);
            if (next == null) {
                // The factory gets the next id and the current tail, so a tail with id 5 asks for
                // segment 6.
                Segment newSegment = (Segment) function2.invoke(Long.valueOf(segment.id + 1), segment);
                do {
                    // Only one thread can link a successor here; if this one wins and the tail was
                    // removed meanwhile, the tail is unlinked now that it has a successor.
                    if (LinkedListNode.NEXT_UPDATER.compareAndSet(segment, (Object) null, newSegment)) {
                        if (segment.isRemoved()) {
                            segment.remove();
                        }
                        segment = newSegment;
                        continue outer;
                    }
                } while (LinkedListNode.NEXT_UPDATER.get(segment) == null);
                // another thread linked a segment first; retry from the same one
            } else {
                segment = next;
            }
        }
        return segment;
    }
}
