/*
 * One segment in a linked chain of semaphore segments, holding a fixed number of slots that are
 * updated atomically. The three constructor arguments go straight to the base class. Cancelling a
 * slot stores the cancelled token in it and then tells the base that a slot was cleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends SegmentBase
{
    public final AtomicReferenceArray slots;
    
    public SemaphoreSegment(final long n, final SemaphoreSegment semaphoreSegment, final int n2) {
        super(n, semaphoreSegment, n2);
        this.slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);
    }
    
    @Override
    public final int getSegmentSize() {
        return SemaphoreConstants.segmentSize;
    }
    
    @Override
    public final void markCancelled(final int n, final CoroutineContext coroutineContext) {
        // The token is written before onSlotCleaned, so the base sees the slot already marked when
        // it is notified.
        this.slots.set(n, SemaphoreConstants.cancelledToken);
        this.onSlotCleaned();
    }
    
    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + ']';
    }
}
