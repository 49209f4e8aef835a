/*
 * Toggle option whose whole state is one boolean; isEnabled, equals and hashCode depend only on
 * that flag.
 */
package unnamed;

public final class MoveToParentFolder extends ToggleableBase {
    public final boolean enabled;

    public MoveToParentFolder(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof MoveToParentFolder) {
            return this.enabled == ((MoveToParentFolder) other).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states hash
        // differently.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return StringUtils2.formatBoolean("MoveToParentFolder(enabled=", ")", this.enabled);
    }
}
