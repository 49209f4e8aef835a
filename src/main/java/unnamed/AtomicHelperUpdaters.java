/*
 * Implements the atomic operations of FutureAtomicHelper with five reflective field updaters
 * supplied by the caller: one each for a waiter's thread and next link, and for an owner's
 * waiters, listeners and value fields. The three cas methods share one retry loop. The two
 * exchange methods swap in an EMPTY sentinel, and the two setWaiter methods use ordered lazy
 * writes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelperUpdaters extends FutureAtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicHelperUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean casListeners(Owner owner, ListenerNode expected, ListenerNode update) {
        AtomicReferenceFieldUpdater updater;
        // Retries while the field still holds expected, so a failed compareAndSet is repeated
        // rather than reported. False comes back only once a different reference is stored. The
        // same loop serves casValue and casWaiters.
        do {
            updater = this.listenersUpdater;
            if (updater.compareAndSet(owner, expected, update)) {
                return true;
            }
        } while (updater.get(owner) == expected);
        return false;
    }

    @Override
    public final boolean casValue(Owner owner, Object expected, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.valueUpdater;
            if (updater.compareAndSet(owner, expected, update)) {
                return true;
            }
        } while (updater.get(owner) == expected);
        return false;
    }

    @Override
    public final boolean casWaiters(Owner owner, WaiterNode expected, WaiterNode update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.waitersUpdater;
            if (updater.compareAndSet(owner, expected, update)) {
                return true;
            }
        } while (updater.get(owner) == expected);
        return false;
    }

    @Override
    public final ListenerNode exchangeListeners(Owner owner) {
        // getAndSet swaps in the EMPTY sentinel and returns the previous head in one atomic step,
        // so of two racing callers only the first gets the old head.
        return (ListenerNode) this.listenersUpdater.getAndSet(owner, ListenerNode.EMPTY);
    }

    @Override
    public final WaiterNode exchangeWaiters(Owner owner) {
        WaiterNode empty = WaiterNode.EMPTY;
        return (WaiterNode) this.waitersUpdater.getAndSet(owner, empty);
    }

    @Override
    public final void setWaiterNext(WaiterNode node, WaiterNode next) {
        // lazySet orders this write after earlier writes, but other threads may see it later than
        // they would see a volatile write.
        this.nextUpdater.lazySet(node, next);
    }

    @Override
    public final void setWaiterThread(WaiterNode node, Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }

}
