/*
 * Value type pairing an int display name with a sparkline option. Equality, hashing and the text
 * form all use both fields.
 */
package unnamed;

public final class PivotVisualizationOptions {
    public final int displayName;
    public final SparklineVariant option;

    public PivotVisualizationOptions(int displayName, SparklineVariant option) {
        this.displayName = displayName;
        this.option = option;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PivotVisualizationOptions that)) return false;
        return this.displayName == that.displayName
                && this.option.equals(that.option);
    }

    @Override
    public final int hashCode() {
        // For displayName 2 and an option hashing to 5, the result is 5 + 2 * 31 = 67.
        return this.option.hashCode()
                + (Integer.hashCode(this.displayName) * 31);
    }

    @Override
    public final String toString() {
        return "ZDPivotVisualizationOptions(displayName=" + this.displayName
                + ", option=" + this.option + ")";
    }
}
