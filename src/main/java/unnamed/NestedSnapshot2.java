/*
 * A snapshot layered over a parent, or over the global snapshot when it has none, that keeps only
 * its own read observer and disposed flag. Type, id, pending-modification state, apply and state
 * recording all go to that root, and no write observer is exposed. The read observer merges the
 * caller's observer with the parent's, falling back to the global snapshot's observer. Nested
 * snapshots chain observers further before asking the root for a new snapshot.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.Snapshot;

public final class NestedSnapshot2 extends Snapshot {
    public Function1 readObserver;
    /**
     * When true, disposing this snapshot also disposes its parent, if there is one.
     */
    public final boolean dispatchOnDispose;
    /**
     * Passed to combineObservers, and also decides in takeNestedSnapshot whether the root receives
     * the observer directly or through a wrapper.
     */
    public final boolean permanent;
    /**
     * Id of the thread that built this object, not a snapshot id; getId reports the root's id
     * instead.
     */
    public final long snapshotId;
    public final Snapshot parent;

    public NestedSnapshot2(Snapshot parent, Function1 readObserver, boolean permanent, boolean dispatchOnDispose) {
        super(0L, SnapshotType.INITIAL);
        Function1 parentObserver;
        this.parent = parent;
        this.permanent = permanent;
        this.dispatchOnDispose = dispatchOnDispose;
        // A null parent, or a parent without a read observer, falls back to the global snapshot's
        // observer.
        if (parent != null) {
            parentObserver = parent.getReadObserver();
            if (parentObserver == null) {
                parentObserver = SnapshotManager.globalSnapshot.readObserver;
            }
        } else {
            parentObserver = SnapshotManager.globalSnapshot.readObserver;
        }
        this.readObserver = SnapshotManager.combineObservers(readObserver, parentObserver, permanent);
        this.snapshotId = CommonUtils.currentThreadId();
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        if (this.dispatchOnDispose) {
            Snapshot snapshot = this.parent;
            if (snapshot != null) {
                snapshot.dispose();
            }
        }
    }

    @Override
    public final SnapshotType getType() {
        return getRoot().getType();
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean getPendingModifications() {
        return getRoot().getPendingModifications();
    }

    @Override
    public final long getId() {
        return getRoot().getId();
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void failUnsupported() {
        // If throwUnsupported ever returned, throw null would raise a NullPointerException, so
        // this method never returns normally.
        ComposeUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void failUnsupportedRead() {
        ComposeUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void apply() {
        getRoot().apply();
    }

    @Override
    public final void recordState(StateRecordHolder value) {
        getRoot().recordState(value);
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 readObserver) {
        // The new observer is combined with this snapshot's own, so both stay attached.
        Function1 chainedObserver = SnapshotManager.combineObservers(readObserver, this.readObserver, true);
        // Non-permanent: the root takes its nested snapshot with no observer, and wrapWithObserver
        // attaches the chained one. Permanent: the root gets the chained observer directly.
        if (!this.permanent) {
            return SnapshotManager.wrapWithObserver(getRoot().takeNestedSnapshot(null), chainedObserver, true);
        }
        return getRoot().takeNestedSnapshot(chainedObserver);
    }

    /**
     * Falls back to the global snapshot, so the delegating methods still have a target when there
     * is no parent.
     */
    public final Snapshot getRoot() {
        Snapshot snapshot = this.parent;
        return snapshot == null ? SnapshotManager.globalSnapshot : snapshot;
    }
}
