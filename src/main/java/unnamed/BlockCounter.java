/*
 * Counts outstanding blocks for an owner until cancellation. tryBlock raises the count and returns
 * true only while the cancelled flag is false, and unblock lowers it again. Both methods lock on
 * the instance, so the cancel check and its increment cannot interleave with another call's.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlockCounter {
    public final CallbackOwner owner;
    public final AtomicInteger blockCount;
    public final AtomicBoolean cancelled;

    public BlockCounter(final CallbackOwner owner) {
        this.owner = owner;
        this.blockCount = new AtomicInteger(0);
        this.cancelled = new AtomicBoolean(false);
    }
    
    public final boolean tryBlock() {
        synchronized (this) {
            if (!this.cancelled.get()) {
                this.blockCount.incrementAndGet();
                return true;
            }
            return false;
        }
    }
    
    public final void unblock() {
        synchronized (this) {
            this.blockCount.decrementAndGet();
            if (this.blockCount.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }
}
