package unnamed;

/**
 * The sparkline variant of a value cell. Equal exactly when withData matches, so only two distinct
 * values exist; withData picks the variant that also shows the value.
 */
public final class SparklineStyle extends SparklineVariant {
    public final boolean withData;

    public SparklineStyle(boolean withData) {
        this.withData = withData;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SparklineStyle)) {
            return false;
        }
        SparklineStyle sparklineStyle = (SparklineStyle) other;
        return this.withData == sparklineStyle.withData;
    }

    public int hashCode() {
        return Boolean.hashCode(this.withData);
    }

    public String toString() {
        return "Sparkline(withData=" + this.withData + ")";
    }
}
