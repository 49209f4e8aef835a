/*
 * Value type for switch-style trailing settings content that holds only a checked flag. Equality,
 * hash code and toString all derive from that flag, so two instances with the same flag are equal.
 */
package unnamed;

public final class SwitchTrailing extends SettingsTrailingContent {
    public final boolean checked;

    public SwitchTrailing(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchTrailing)) {
            return false;
        }
        return this.checked == ((SwitchTrailing) obj).checked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.checked);
    }

    @Override
    public final String toString() {
        return StringFormatter.formatBoolean("SwitchTrailing(checked=", ")", this.checked);
    }
}
