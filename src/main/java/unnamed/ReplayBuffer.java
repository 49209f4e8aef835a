/*
 * Queues value-push and removal operations for flow values and replays them into a shared pending
 * map under a lock. functionFor hands out one cached callback per flow value, and each call of
 * that callback queues a TypedValue3. enqueue queues a removal, and flush applies the queue in
 * order to pending and then clears it. onRemoved drops the cached callback, queues a removal and
 * flushes at once. reset disposes the snapshot apply observer and empties the queue, the cache and
 * the pending map.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.Channel;

public final class ReplayBuffer extends Headers2 {
    public final MutableScatterMap pending;
    public final ArrayList queuedOps;
    public final MutableScatterMap functionCache;
    public final androidx.compose.runtime.snapshots.ObserverHandle scheduler;

    public ReplayBuffer() {
        super(5);
        this.pending = Dp.createBuffer();
        this.queuedOps = new ArrayList();
        this.functionCache = new MutableScatterMap();
        ColorSchemeLambda callback = new ColorSchemeLambda(this, 24);
        // Registers the callback as a snapshot apply observer; the handle removes it again.
        this.scheduler = androidx.compose.runtime.snapshots.Snapshot.Companion.registerApplyObserver(callback);
    }

    @Override
    public final void flush() {
        Object lock = this.lock;
        // Operations are applied in the order they were queued, under the same lock that reset
        // takes.
        synchronized (lock) {
            ArrayList ops = this.queuedOps;
            for (int i = 0, size = ops.size(); i < size; i++) {
                ReplayOperation op = (ReplayOperation) ops.get(i);
                if (op instanceof TypedValue3) {
                    Dp.addTypedValue(this.pending, ((TypedValue3) op).value, ((TypedValue3) op).type);
                } else if (op instanceof ReplayRemoval) {
                    Dp.removeFlowValue(this.pending, ((ReplayRemoval) op).flow);
                } else {
                    // Any other operation type aborts the flush with NoWhenBranchMatchedException,
                    // and the queue is left uncleared.
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        // The queue is cleared outside the lock, only after every operation has been applied.
        this.queuedOps.clear();
    }

    @Override
    public final void enqueue(FlowValue obj) {
        ReplayRemoval op2 = new ReplayRemoval(obj);
        this.queuedOps.add(op2);
    }

    @Override
    public final void onRemoved(Channel sliceModel) {
        // The cached callback is dropped first, so a later functionFor call for the same key
        // builds a fresh one.
        this.functionCache.remove(sliceModel);
        enqueue(sliceModel);
        flush();
    }


    @Override
    public final void reset() {
        // The observer is disposed before the buffers are emptied; only pending is cleared under
        // the lock.
        this.scheduler.dispose();
        this.queuedOps.clear();
        this.functionCache.clear();
        Object lock = this.lock;
        synchronized (lock) {
            this.pending.clear();
        }
    }

    @Override
    public final Function1 functionFor(FlowValue fv) {
        MutableScatterMap cache = this.functionCache;
        Function1 f = (Function1) cache.get(fv);
        // On a miss, a new callback is built; each time it runs it appends a TypedValue3 of the
        // received value and fv to the queue.
        if (f == null) {
            f = value -> {
                this.queuedOps.add(new TypedValue3(value, fv));
                return kotlin.Unit.INSTANCE;
            };
            // The slot is written directly; a negative result is turned into an index by bitwise
            // complement, e.g. -4 becomes 3.
            int index = cache.findInsertIndex(fv);
            int i = index >= 0 ? index : ~index;
            Object oldValue = cache.values[i];
            cache.keys[i] = fv;
            cache.values[i] = f;
        }
        return f;
    }
}
