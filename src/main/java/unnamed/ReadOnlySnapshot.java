/*
 * A Compose snapshot that only observes reads: the constructor prepares the parent snapshot, the
 * read observer is block, and every write is refused. Nested snapshots reuse the same id, invalid
 * set and parent, with their observers merged. apply closes the snapshot once, while prepare and
 * abort are unsupported.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.Snapshot;

public final class ReadOnlySnapshot extends Snapshot {
    public final Function1 block;
    public final Snapshot parentSnapshot;

    public ReadOnlySnapshot(long id, InvalidSet invalid, Function1 function1, Snapshot snapshot) {
        super(id, invalid);
        this.block = function1;
        this.parentSnapshot = snapshot;
        snapshot.prepare();
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final Function1 getReadObserver() {
        return this.block;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void prepare() {
        ComposeUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void recordWrite(StateRecordHolder stateRecordHolder) {
        GlobalSnapshotState globalState = SnapshotManager.globalState;
        // Any write attempt fails with IllegalStateException, whatever the state object.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final void abort() {
        ComposeUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void apply() {
        // A second apply returns at once. Otherwise the id is released only when it differs from
        // the parent's, the parent is aborted, and the snapshot is closed while
        // SnapshotManager.lock is held.
        if (this.applied) {
            return;
        }
        Snapshot snapshot = this.parentSnapshot;
        if (this.id != snapshot.getId()) {
            releaseId();
        }
        snapshot.abort();
        this.applied = true;
        synchronized (SnapshotManager.lock) {
            closeLocked();
        }
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 function1) {
        Function1 observer = SnapshotManager.mergeObservers(function1, this.block, true);
        long id = this.id;
        return new ReadOnlySnapshot(id, this.invalid, observer, this.parentSnapshot);
    }
}
