package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.JvmField;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateRecord;
import androidx.compose.runtime.FloatState;

public final class ParcelableFloatState extends StateObjectBase implements Parcelable, FloatState, MutableSnapshotState {


    @Override
    public ItemComparator getPolicy() {
        return DispatchHelper.STRUCTURAL_EQUALITY_POLICY;
    }


    public void setFloatValue(float value) {
        // Equal values skip the write. Float == means NaN never matches, so setting NaN always
        // writes, while -0 and 0 match.
        final FloatRecord current = (FloatRecord) SnapshotManager.current(state);
        if (current.value == value) {
            return;
        }
        final Snapshot next;
        final FloatRecord record = state;
        final Object lock = SnapshotManager.lock;
        // The writable record is obtained and set under the global lock. The write is announced
        // only after the lock is released.
        synchronized (lock) {
            next = SnapshotManager.currentSnapshot();
            final FloatRecord writable = (FloatRecord) SnapshotManager.overwritableRecord(record, this, next, current);
            writable.value = value;
        }

        SnapshotManager.notifyWrite(next, this);
    }


    public float getFloatValue() {
        return ((FloatRecord) SnapshotManager.readable(this.state, this)).value;
    }

    @Override
    public StateRecord getFirstStateRecord() {
        return this.state;
    }



    @Override
    public StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        final FloatRecord currentRecord = (FloatRecord) current;
        final FloatRecord appliedRecord = (FloatRecord) applied;
        // Merging succeeds only when both sides hold the same value. null signals a conflict.
        return currentRecord.value == appliedRecord.value ? current : null;
    }

    @Override
    public void prependStateRecord(StateRecord value) {
        this.state = (FloatRecord) value;
    }

    @Override
    public String toString() {
        return "MutableFloatState(value=" + ((FloatRecord) SnapshotManager.current(this.state)).value +
                ")@" + this.hashCode();
    }

    public FloatRecord state;

    public ParcelableFloatState(float value) {
        final Snapshot snapshot = SnapshotManager.currentSnapshot();
        final FloatRecord record = new FloatRecord(value, snapshot.getId());
        // Outside the global snapshot, a second record with id 1 is chained behind the first. The
        // initial value then also exists under id 1.
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.next = new FloatRecord(value, 1L);
        }
        this.state = record;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the current float is written, not the record chain.
        dest.writeFloat(this.getFloatValue());
    }

    @JvmField
    public static final Parcelable.Creator<ParcelableFloatState> CREATOR = new ProfileCreatorFactory(6);

}
