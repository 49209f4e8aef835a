/*
 * A versioned state record carrying a persistent map and a count, copied between snapshot records.
 */
package unnamed;

public final class CounterBucket extends StateRecord {
    public int count;
    public PersistentMapBase payload;

    public CounterBucket(long j, PersistentMapBase map) {
        super(j);
        this.payload = map;
    }

    @Override
    public final void copyFrom(StateRecord value) {
        CounterBucket newRecord = (CounterBucket) value;
        // Both fields are copied under the shared sentinel lock, so the pair changes as one step
        // for any other code that locks the same object.
        synchronized (ComposeUtils.sentinel) {
            this.payload = newRecord.payload;
            this.count = newRecord.count;
        }
    }

    @Override
    public final StateRecord copyWithTime(long j) {
        // Only the payload carries over; the new record's count starts at 0.
        return new CounterBucket(j, this.payload);
    }
}
