/*
 * A snapshot layered over a parent WritableSnapshot, or over SnapshotManager.globalSnapshot when
 * the parent is null. It keeps its own merged read and write observers, dispose state and creating
 * thread id. Ids, validity, counts, state sets, recorded modifications and pending applies all go
 * to that parent. Requests for further nested snapshots become requests on the parent with merged
 * observers, while apply, abort, commit, restoreIds and setWriteCount call
 * ComposeUtils.throwUnsupported and never return normally.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.Snapshot;

public final class NestedSnapshot extends WritableSnapshot {
    public final boolean isRootLevel;
    public final WritableSnapshot parent;
    public final boolean propagatesDispose;
    public Function1 readObserver;
    public Function1 writeObserver;
    public final long threadId;

    public NestedSnapshot(WritableSnapshot previous, Function1 function1, Function1 function12, boolean isRootLevel, boolean propagatesDispose) {
        // The observers are merged in static helpers because no instance state may be used before
        // the superclass constructor returns.
        super(0L, SnapshotIds.EMPTY, composeReadObserver(previous, function1, isRootLevel), composeWriteObserver(previous, function12));
        this.parent = previous;
        this.isRootLevel = isRootLevel;
        this.propagatesDispose = propagatesDispose;
        this.readObserver = this.baseReadObserver;
        this.writeObserver = this.baseWriteObserver;
        this.threadId = CommonUtils.currentThreadId();
    }

    /**
     * Starts from the parent's read observer and falls back to the global snapshot's base read
     * observer when there is no parent or it reports none. It then merges in the given observer
     * under the isRootLevel flag.
     */
    private static final Function1 composeReadObserver(WritableSnapshot previous, Function1 function1, boolean isRootLevel) {
        Function1 parentObserver = previous != null ? previous.getReadObserverOrNull() : null;
        if (parentObserver == null) {
            parentObserver = SnapshotManager.globalSnapshot.baseReadObserver;
        }
        return SnapshotManager.mergedReadObserver(function1, parentObserver, isRootLevel);
    }

    private static final Function1 composeWriteObserver(WritableSnapshot previous, Function1 function1) {
        Function1 parentObserver = previous != null ? previous.getWriteObserverValue() : null;
        if (parentObserver == null) {
            parentObserver = SnapshotManager.globalSnapshot.baseWriteObserver;
        }
        return SnapshotManager.mergedWriteObserver(function1, parentObserver);
    }

    /**
     * Every delegating method goes through here, so a nested snapshot without a parent acts as a
     * view of the global snapshot.
     */
    public final WritableSnapshot getParentOrEmpty() {
        WritableSnapshot snapshot = this.parent;
        return snapshot == null ? SnapshotManager.globalSnapshot : snapshot;
    }

    @Override
    public final void applyChanges(Completer completer) {
        ComposeUtils.throwUnsupported();
        // throw null runs only if throwUnsupported returns, and then raises NullPointerException,
        // so the method never completes normally.
        throw null;
    }

    @Override
    public final WritableSnapshot takeNestedSnapshot(Function1 function1, Function1 function12) {
        Function1 mergedRead = SnapshotManager.mergedReadObserver(function1, this.readObserver, true);
        Function1 mergedWrite = SnapshotManager.mergedWriteObserver(function12, this.writeObserver);
        // Below root level, the parent builds a nested snapshot with no read observer and the
        // merged write observer. A new non-root NestedSnapshot that propagates dispose wraps it
        // with the merged read observer, so disposing the wrapper also disposes the snapshot the
        // parent made. At root level the parent's nested snapshot is returned directly.
        return !this.isRootLevel ? new NestedSnapshot(getParentOrEmpty().takeNestedSnapshot(null, mergedWrite), mergedRead, mergedWrite, false, true) : getParentOrEmpty().takeNestedSnapshot(mergedRead, mergedWrite);
    }

    @Override
    public final void disposeSnapshot() {
        this.disposed = true;
        // Only snapshots built with propagatesDispose pass disposal upward; a null parent ends the
        // chain.
        if (this.propagatesDispose) {
            WritableSnapshot snapshot = this.parent;
            if (snapshot != null) {
                snapshot.disposeSnapshot();
            }
        }
    }

    @Override
    public final SnapshotIds getSnapshotId() {
        return getParentOrEmpty().getSnapshotId();
    }

    @Override
    public final Function1 getReadObserverValue() {
        return this.readObserver;
    }

    @Override
    public final Attachment getSnapshotState() {
        return getParentOrEmpty().getSnapshotState();
    }

    @Override
    public final Completer getSnapshotSet() {
        return getParentOrEmpty().getSnapshotSet();
    }

    @Override
    public final Function1 getWriteObserverValue() {
        return this.writeObserver;
    }

    @Override
    public final boolean isValid() {
        return getParentOrEmpty().isValid();
    }

    @Override
    public final void abortSnapshot() {
        ComposeUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void commitSnapshot() {
        ComposeUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final int getCount() {
        return getParentOrEmpty().getCount();
    }

    @Override
    public final Function1 getReadObserverOrNull() {
        return this.readObserver;
    }

    @Override
    public final long getWriteCount() {
        return getParentOrEmpty().getWriteCount();
    }

    @Override
    public final void applyPending() {
        getParentOrEmpty().applyPending();
    }

    @Override
    public final void recordModification(StateRecordHolder stateRecordHolder) {
        getParentOrEmpty().recordModification(stateRecordHolder);
    }

    @Override
    public final void restoreIds(SnapshotIds snapshotIds) {
        ComposeUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void setWriteCount(long j) {
        ComposeUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void setCount(int i) {
        getParentOrEmpty().setCount(i);
    }

    @Override
    public final Snapshot openNested(Function1 function1) {
        Function1 mergedRead = SnapshotManager.mergedReadObserver(function1, this.readObserver, true);
        // Follows the same split as takeNestedSnapshot: below root level the parent opens a
        // snapshot with no observer and a transparent snapshot adds the merged read observer,
        // while at root level the parent opens one with it directly.
        return !this.isRootLevel ? SnapshotManager.createTransparentSnapshot(getParentOrEmpty().openNested(null), mergedRead, true) : getParentOrEmpty().openNested(mergedRead);
    }
}
