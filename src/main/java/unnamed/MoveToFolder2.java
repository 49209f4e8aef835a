/*
 * Value object wrapping one enabled flag. isEnabled, equals and hashCode all read that flag alone,
 * so two instances with the same flag are equal and hash alike.
 */
package unnamed;

public final class MoveToFolder2 extends ToggleableBase {
    public final boolean enabled;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof MoveToFolder2)) {
            return false;
        }
        return this.enabled == ((MoveToFolder2)other).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // The prefix, suffix and flag are handed to concatBoolean to form the text.
        return StringUtils2.concatBoolean("MoveToFolder(enabled=", ")", this.enabled);
    }

    public MoveToFolder2(boolean enabled) {
        super();
        this.enabled = enabled;
    }
}
