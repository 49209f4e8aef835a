/*
 * Immutable sparkline variant that carries a single flag, withData. Equality compares only that
 * flag, so two instances are equal exactly when their flags match. The hash and the
 * "DataBar(withData=...)" text also derive from that flag alone.
 */
package unnamed;

public final class DataBarStyle extends SparklineVariant {
    public final boolean withData;

    public DataBarStyle(boolean withData) {
        this.withData = withData;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataBarStyle)) {
            return false;
        }
        DataBarStyle dataBarStyle = (DataBarStyle) other;
        return this.withData == dataBarStyle.withData;
    }

    public int hashCode() {
        return Boolean.hashCode(this.withData);
    }

    public String toString() {
        return "DataBar(withData=" + this.withData + ")";
    }
}
