/*
 * Immutable holder that pairs a CellValue with enabled and visible flags, all fixed at
 * construction.
 */
package unnamed;

public final class FlaggedValue {
    public final CellValue value;
    public final boolean isEnabled;

    public final boolean isVisible;

    public FlaggedValue(CellValue cellValue, boolean enabled, boolean visible) {
        this.value = cellValue;
        this.isEnabled = enabled;
        this.isVisible = visible;
    }
}
