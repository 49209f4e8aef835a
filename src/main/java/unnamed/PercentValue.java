/*
 * Column token naming a percent value by column index; equality, hashing and toString all depend
 * only on that index.
 */
package unnamed;

public final class PercentValue implements ColumnToken {

    public final int columnIndex;

    public PercentValue(int i) {
        this.columnIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PercentValue) && this.columnIndex == ((PercentValue) obj).columnIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.columnIndex);
    }

    @Override
    public final String toString() {
        // Produces text such as Percent(columnIndex=3).
        return new StringBuilder("Percent(columnIndex=").append(this.columnIndex).append(')').toString();
    }
}
