/*
 * Base for items compared only by timestamp: items of any subclass with equal timestamps are
 * equal, hash alike and compare as 0.
 */
package unnamed;

public abstract class TimestampedItem implements Comparable {
    public long timestamp;

    // Newer items sort first.
    @Override
    public int compareTo(Object o) {
        // Comparing with a non-TimestampedItem throws ClassCastException.
        TimestampedItem other = (TimestampedItem) o;
        if (this.timestamp < other.timestamp) return 1;
        if (this.timestamp > other.timestamp) return -1;
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj != null && obj instanceof TimestampedItem && this.timestamp == ((TimestampedItem) obj).timestamp);
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones, the same mixing Long.hashCode uses.
        return (int)(this.timestamp ^ (this.timestamp >>> 32));
    }
}
