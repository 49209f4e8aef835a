/*
 * Immutable token holding one column index; two instances are equal and hash alike exactly when
 * their indexes match, and toString shows that index.
 */
package unnamed;

public final class ColumnValue implements ColumnToken {
    public final int columnIndex;
    public ColumnValue(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColumnValue)) {
            return false;
        }
        // Any other ColumnToken type is unequal here, even with the same index.
        return this.columnIndex == ((ColumnValue) other).columnIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.columnIndex);
    }

    @Override
    public final String toString() {
        return "Value(columnIndex=" + this.columnIndex + ')';
    }
}
