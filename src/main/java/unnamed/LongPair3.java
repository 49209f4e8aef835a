/*
 * Immutable pair of longs, set once in the constructor.
 */
package unnamed;

public final class LongPair3 {
    public final long first;
    public final long second;

    public LongPair3(long j, long j2) {
        this.first = j;
        this.second = j2;
    }
}
