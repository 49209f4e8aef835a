/*
 * Holds a count that must be greater than zero, with value equality.
 */
package unnamed;

public final class PositiveCount {
    public final int count;

    public PositiveCount(int count) {
        this.count = count;
        // A zero or negative count goes to the failure helper after the field is set.
        if (!(count > 0)) {
            ArgumentChecks.fail("Provided count should be larger than zero");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PositiveCount) {
            int otherCount = ((PositiveCount) o).count;
            if (this.count == otherCount) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Negating the count keeps hashes equal whenever counts are equal.
        return -count;
    }
}
