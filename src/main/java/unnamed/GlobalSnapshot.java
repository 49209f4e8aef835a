/*
 * Models the global snapshot, the root from which other snapshots are taken. Nested mutable and
 * read-only snapshots are made by handing a SnapshotCreator with the given observers to
 * SnapshotManager.takeNewSnapshot. Applying it is not allowed, and its getCurrentSnapshot always
 * throws. Advancing goes through SnapshotManager.advanceGlobal. Disposing closes it while holding
 * SnapshotManager.lock, the same lock the manager's shared state uses.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class GlobalSnapshot extends MutableSnapshot {
    @Override
    public final MutableSnapshot takeNestedMutableSnapshot(Function1 function1, Function1 function12) {
        // Both observer functions are wrapped in one lambda before the creator is built, so the
        // nested snapshot gets a single observer object.
        CombinedObserverLambda observer = new CombinedObserverLambda(11, function1, function12);
        return (MutableSnapshot) SnapshotManager.takeNewSnapshot(new SnapshotCreator(observer, 4));
    }

    @Override
    public final void dispose() {
        synchronized (SnapshotManager.lock) {
            // closeLocked must run while SnapshotManager.lock is held, which this block
            // guarantees.
            closeLocked();
        }
    }

    @Override
    public final void applyOrThrow() {
        ComposeUtils.throwUnsupported();
        // If throwUnsupported ever returned, this line would still end the call, with a
        // NullPointerException.
        throw null;
    }

    @Override
    public final void applyAndCheck() {
        ComposeUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void advance() {
        SnapshotManager.advanceGlobal();
    }

    @Override
    public final Snapshot takeSnapshot(Function1 function1) {
        ReadObserverLambda observer = new ReadObserverLambda(function1, 0);
        // The result is cast to ReadonlySnapshot, so the creator must yield that type for this
        // observer.
        return (ReadonlySnapshot) SnapshotManager.takeNewSnapshot(new SnapshotCreator(observer, 4));
    }

    @Override
    public final IamHelper getCurrentSnapshot() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    public GlobalSnapshot(long j, SnapshotIdSet snapshotIdSet, Function1 function1, Function1 function12) {
        super(j, snapshotIdSet, function1, function12);
    }
}
