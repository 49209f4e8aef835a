/*
 * Immutable pair of longs with value equality, where each component is compared through its own
 * helper and the hash mixes both.
 */
package unnamed;

public final class LongPair {
    public static final LongPair ZERO = new LongPair(0L, 0L);
    public final long first;
    public final long second;

    public LongPair(long left, long right) {
        this.first = left;
        this.second = right;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LongPair) {
                LongPair that = (LongPair) other;
                long currentLeft = this.first;
                long otherLeft = that.first;

                // first goes through PackedSize.equalsPacked and second through
                // Offset.equalsPacked; both must hold.
                if (PackedSize.equalsPacked(currentLeft, otherLeft) && Offset.equalsPacked(this.second, that.second)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        long left = this.first;
        // Mixes with multiplier 31. For ZERO, Long.hashCode(0) is 0, so the result is 0 * 31 + 0 =
        // 0.
        int result = Long.hashCode(left);
        result = result * 31 + Long.hashCode(this.second);
        return result;
    }
}
