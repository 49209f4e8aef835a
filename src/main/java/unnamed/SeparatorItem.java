/*
 * Pivot cell option for a separator, compared, hashed and printed by its single isSection flag.
 */
package unnamed;

public final class SeparatorItem implements PivotCellOption {
    public final boolean isSection;

    public SeparatorItem(boolean isSection) {
        this.isSection = isSection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two separators are equal exactly when their isSection flags match, which is consistent
        // with hashCode.
        return (obj instanceof SeparatorItem) && this.isSection == ((SeparatorItem) obj).isSection;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSection);
    }

    @Override
    public final String toString() {
        return StringUtils2.concatBoolean("Separator(isSection=", ")", this.isSection);
    }
}
