/*
 * Implements the updater hooks for WaiterNode and WaiterQueueState using plain field writes and
 * lock-based compare-and-set. Each compare method locks the state object, replaces its listeners,
 * value or waiters field only when that field still holds the expected reference, and reports
 * whether it wrote.
 */
package unnamed;

public final class WaiterFieldUpdater extends ComposableLambdas {
    @Override
    public final void onSelectionChanged(WaiterNode node, WaiterNode from) {
        node.next = from;
    }

    @Override
    public final void onThreadChanged(WaiterNode node, Thread from) {
        node.thread = from;
    }

    @Override
    public final boolean onCompareItems(WaiterQueueState state, WaiterListener expect, WaiterListener update) {
        synchronized (state) {
            // The comparison is by reference, so an equal but distinct object counts as a mismatch
            // and returns false without writing.
            if (state.listeners != expect) {
                return false;
            }
            state.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean onCompareValues(WaiterQueueState state, Object expect, Object update) {
        synchronized (state) {
            if (state.value != expect) {
                return false;
            }
            state.value = update;
            return true;
        }
    }

    @Override
    public final boolean onCompareContents(WaiterQueueState state, WaiterNode expect, WaiterNode update) {
        synchronized (state) {
            if (state.waiters != expect) {
                return false;
            }
            state.waiters = update;
            return true;
        }
    }
}
