/*
 * Immutable value recording whether a menu's leading element is selected; equality, hashing and
 * text all depend on that one flag.
 */
package unnamed;

public final class MenuLeadingSelection {
    public final boolean selected;

    public MenuLeadingSelection(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MenuLeadingSelection)) {
            return false;
        }
        MenuLeadingSelection other = (MenuLeadingSelection)object;
        return this.selected == other.selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        // The text is assembled by StringUtils2.concatBoolean from the prefix, the closing bracket
        // and the flag.
        return StringUtils2.concatBoolean("ZDMenuLeadingSelection(selected=", ")", this.selected);
    }
}
