/*
 * Drill event holding one int, compared and hashed by that value alone.
 */
package unnamed;

/**
 * Request to navigate to a breadcrumb entry by index.
 */
public final class SelectDrillBreadcrumb extends DrillEvent {
    public final int value;

    public SelectDrillBreadcrumb(int index) {
        this.value = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectDrillBreadcrumb)) return false;
        SelectDrillBreadcrumb that = (SelectDrillBreadcrumb) other;
        return value == that.value;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so index 3 hashes to 3.
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        // Prints as SelectDrillBreadcrumb(index=…), although the field is named value.
        return StringUtils2.wrapInt(value, "SelectDrillBreadcrumb(index=", ")");
    }
}
