/*
 * A snapshot state record holding a persistent list with flags and generation counters. assign
 * copies all three values from another record under SnapshotListOps.lock, so code that holds the
 * same lock sees them change together. create makes a record for a new id that shares the same
 * list, while flags and generation start at 0.
 */
package unnamed;

import kotlinx.collections.immutable.PersistentList;

public final class StateRecordValue extends StateRecord {
    public int flags;
    public int generation;
    public PersistentList stateObject;

    public StateRecordValue(long j, PersistentList persistentList) {
        super(j);
        this.stateObject = persistentList;
    }

    @Override
    public final void assign(StateRecord stateRecord) {
        synchronized (SnapshotListOps.lock) {
            // The getClass call throws on null; the casts below throw if the source is a different
            // record type.
            stateRecord.getClass();
            this.stateObject = ((StateRecordValue) stateRecord).stateObject;
            this.flags = ((StateRecordValue) stateRecord).flags;
            this.generation = ((StateRecordValue) stateRecord).generation;
        }
    }

    @Override
    public final StateRecord create(long j) {
        // The list is shared, not copied; the new record's flags and generation keep their default
        // of 0 until assign runs.
        return new StateRecordValue(j, this.stateObject);
    }
}
