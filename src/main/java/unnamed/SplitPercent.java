/*
 * Value type wrapping a column index as a ColumnToken. Two instances are equal exactly when their
 * indices match, and hashCode and toString derive from that index alone.
 */
package unnamed;

public final class SplitPercent implements ColumnToken {
    public final int columnIndex;

    public SplitPercent(int n) {
        this.columnIndex = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SplitPercent)) {
            return false;
        }
        object = (SplitPercent)object;
        return this.columnIndex == ((SplitPercent)object).columnIndex;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so index 3 hashes to 3, consistent with
        // equals.
        return Integer.hashCode(this.columnIndex);
    }

    @Override
    public final String toString() {
        return "SplitPercent(columnIndex=" + this.columnIndex + ")";
    }
}
