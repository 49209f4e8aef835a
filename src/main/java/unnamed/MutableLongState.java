/*
 * Holds a long as a snapshot-tracked value: each read resolves the record visible to the current
 * snapshot, and each changed write goes through a writable record under SnapshotManager's lock,
 * then sends a notification. Records form a chain headed by state, which the snapshot system
 * replaces through prependStateRecord. Concurrent writes merge only when both sides hold the same
 * value. As a Parcelable it writes just the current long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.JvmField;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateRecord;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class MutableLongState extends SnapshotStateObject implements Parcelable, PolicyBackedState, State, MutableState {
    @JvmField
    public static final Parcelable.Creator<MutableLongState> CREATOR = new ProfileCreatorFactory(8);
    /**
     * Head of the record chain; reads and writes go through SnapshotManager rather than using it
     * directly.
     */
    public OffsetPosition state;

    @Override
    public final ItemComparator getComparator() {
        return ItemComparators.DEFAULT;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final long getLongValue() {
        // Resolves the record visible to the current snapshot, which may not be the head.
        return ((OffsetPosition) SnapshotManager.readable(this.state, this)).offset;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final Object getValue() {
        return getLongValue();
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        OffsetPosition offsetPosition = (OffsetPosition) stateRecord2;
        OffsetPosition offsetPosition2 = (OffsetPosition) stateRecord3;
        if (offsetPosition.offset == offsetPosition2.offset) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final void prependStateRecord(StateRecord stateRecord) {
        this.state = (OffsetPosition) stateRecord;
    }

    public final void setLongValue(long offset) {
        // When the value already matches, the method returns early, so equal writes take no lock
        // and send no notification.
        OffsetPosition offsetPosition = (OffsetPosition) SnapshotManager.firstRecord(this.state);
        if (offsetPosition.offset != offset) {
            OffsetPosition offsetPosition2 = this.state;
            Snapshot snapshotCurrentSnapshot;
            // The current snapshot and its writable record are obtained together under the shared
            // lock, so the written record belongs to that snapshot.
            synchronized (SnapshotManager.lock) {
                snapshotCurrentSnapshot = SnapshotManager.currentSnapshot();
                ((OffsetPosition) SnapshotManager.writableRecord(offsetPosition2, this, snapshotCurrentSnapshot, offsetPosition)).offset = offset;
            }
            // The write notification is sent only after the lock is released.
            SnapshotManager.notifyWrite(snapshotCurrentSnapshot, this);
        }
    }

    @Override
    public final void setValue(Object value) {
        // Accepts any Number, narrowed to long; a non-Number value throws ClassCastException.
        setLongValue(((Number) value).longValue());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MutableLongState(value=");
        sb.append(((OffsetPosition) SnapshotManager.firstRecord(this.state)).offset);
        sb.append(")@");
        sb.append(hashCode());
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes only the current value; describeContents returns 0 because no file descriptors
        // are written.
        parcel.writeLong(getLongValue());
    }

    public MutableLongState(long j) {
        Snapshot snapshotCurrentSnapshot = SnapshotManager.currentSnapshot();
        // The head record is tagged with the current snapshot's id.
        OffsetPosition offsetPosition = new OffsetPosition(snapshotCurrentSnapshot.getId(), j);
        // Outside the global snapshot, a second record with id 1 and the same value is chained
        // behind the head.
        if (!(snapshotCurrentSnapshot instanceof androidx.compose.runtime.snapshots.GlobalSnapshot)) {
            offsetPosition.next = new OffsetPosition(1L, j);
        }
        this.state = offsetPosition;
    }
}
