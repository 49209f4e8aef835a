/*
 * A lock-free queue of Runnable tasks kept as a chain of QueueNode segments, with _cur$volatile
 * pointing at the segment now in use, first created as QueueNode(8, false). Each public operation
 * reads that segment and tries its own operation on it. When the segment reports it can no longer
 * serve, the operation swings the pointer to that segment's next() by compare-and-set and retries
 * on the new segment. The pointer is only ever moved to the current segment's next(), so a thread
 * that loses the race just rereads it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ConcurrentTaskQueue {

    /**
     * Every read and swap of the current segment goes through this updater, which gives the
     * volatile field atomic compare-and-set.
     */
    public static final AtomicReferenceFieldUpdater queueUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentTaskQueue.class, Object.class, "_cur$volatile");

    private volatile Object _cur$volatile = new QueueNode(8, false);

    /**
     * Result codes from QueueNode.addLast: 0 means the task was stored and true is returned, 1
     * means move to the next segment and retry, 2 means return false, and any other code retries
     * on the same pointer.
     */
    public final boolean addLast(final Runnable runnable) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        while (true) {
            atomicReferenceFieldUpdater = ConcurrentTaskQueue.queueUpdater;
            final QueueNode queueNode = (QueueNode)atomicReferenceFieldUpdater.get(this);
            final int addLast = queueNode.addLast(runnable);
            if (addLast != 0) {
                if (addLast == 1) {
                    final QueueNode queueNode2 = queueNode.next();
                    // Move on to the next node unless another thread already replaced it.
                    while (!atomicReferenceFieldUpdater.compareAndSet(this, queueNode, queueNode2) && atomicReferenceFieldUpdater.get(this) == queueNode) {}
                    continue;
                }
                if (addLast == 2) {
                    return false;
                }
                continue;
            }
            else {
                return true;
            }
        }
    }

    /**
     * Repeats until some segment's close() returns true, moving to next() after each false so the
     * close reaches a segment that accepts it.
     */
    public final void close() {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = ConcurrentTaskQueue.queueUpdater;
            final QueueNode queueNode = (QueueNode)atomicReferenceFieldUpdater.get(this);
            if (queueNode.close()) {
                return;
            }
            final QueueNode queueNode2 = queueNode.next();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, queueNode, queueNode2) && atomicReferenceFieldUpdater.get(this) == queueNode) {}
        } while (true);
    }

    /**
     * The segment's state packs one 30-bit count in bits 30–59 and another in bits 0–29, and size
     * is their difference masked to 30 bits, so wraparound still gives a small result: upper 2 and
     * lower 0x3FFFFFFE give (2 − 1073741822) & 0x3FFFFFFF = 4. Only the current segment is
     * counted.
     */
    public final int size() {
        final QueueNode instance = (QueueNode)ConcurrentTaskQueue.queueUpdater.get(this);
        final long value = QueueNode.stateUpdater.get(instance);
        return 0x3FFFFFFF & (int)((value & 0xFFFFFFFC0000000L) >> 30) - (int)(0x3FFFFFFFL & value);
    }

    /**
     * QueueNode.REMOVED from a segment means the pointer must advance and the removal retry; any
     * other value, null included, is returned as is.
     */
    public final Object removeFirstOrNull() {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        while (true) {
            atomicReferenceFieldUpdater = ConcurrentTaskQueue.queueUpdater;
            final QueueNode queueNode = (QueueNode)atomicReferenceFieldUpdater.get(this);
            final Object removeFirstOrNull = queueNode.removeFirstOrNull();
            if (removeFirstOrNull != QueueNode.REMOVED) {
                return removeFirstOrNull;
            }
            final QueueNode queueNode2 = queueNode.next();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, queueNode, queueNode2) && atomicReferenceFieldUpdater.get(this) == queueNode) {}
        }
    }
}
