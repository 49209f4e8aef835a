/*
 * Immutable pair of long bounds plus a flag named inclusive; the constructor only stores the three
 * values.
 */
package unnamed;

public final class TimeRange {
    public final long start;
    public final long end;
    public final boolean inclusive;

    public TimeRange(long j, long j2, boolean z) {
        this.start = j;
        this.end = j2;
        this.inclusive = z;
    }
}
