/*
 * Immutable duration summary; merge combines two summaries into a new instance.
 */
package unnamed;

public final class DurationAccumulator {
    public final long maxMillis;
    public final long totalMillis;
    public final boolean isActive;

    public DurationAccumulator(long totalMillis, long maxMillis, boolean isActive) {
        this.totalMillis = totalMillis;
        this.maxMillis = maxMillis;
        this.isActive = isActive;
    }

    public final DurationAccumulator merge(DurationAccumulator other) {
        // Totals are added, the larger maximum is kept and the active flags are ORed, so (100, 40,
        // false) merged with (50, 70, true) gives (150, 70, true).
        return new DurationAccumulator(this.totalMillis + other.totalMillis, Math.max(this.maxMillis, other.maxMillis), this.isActive || other.isActive);
    }
}
