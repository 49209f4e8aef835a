/*
 * Compose snapshot state record that holds a long offset. create() copies the offset into a record
 * for the current snapshot's id, and assign copies the offset from another record.
 */
package unnamed;

public final class OffsetPosition extends androidx.compose.runtime.snapshots.StateRecord {
    public long offset;

    public OffsetPosition(long j, long j2) {
        super(j);
        this.offset = j2;
    }

    @Override
    public final androidx.compose.runtime.snapshots.StateRecord create() {
        return create(androidx.compose.runtime.snapshots.Snapshot.Companion.getCurrent().getSnapshotId());
    }

    @Override
    public final androidx.compose.runtime.snapshots.StateRecord create(long j) {
        return new OffsetPosition(j, this.offset);
    }

    @Override
    public final void assign(androidx.compose.runtime.snapshots.StateRecord record) {
        record.getClass();
        // The source record must be an OffsetPosition; any other StateRecord throws
        // ClassCastException.
        this.offset = ((OffsetPosition) record).offset;
    }
}
