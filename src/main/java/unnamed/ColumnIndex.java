/*
 * Value type wrapping a column index, with equality and hash based only on that index, so wrappers
 * with equal indexes match as map keys.
 */
package unnamed;

public final class ColumnIndex implements ColumnToken {
    public final int columnIndex;

    public ColumnIndex(int i) {
        this.columnIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColumnIndex)) {
            return false;
        }
        return this.columnIndex == ((ColumnIndex) obj).columnIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.columnIndex);
    }

    @Override
    public final String toString() {
        // For index 3 this yields Column(columnIndex=3).
        return StringBuilderUtils.appendIntChar(new StringBuilder("Column(columnIndex="), this.columnIndex, ')');
    }
}
