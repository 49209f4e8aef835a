/*
 * Singleton SettingsDefaults whose equality and hash read no instance state, so every
 * DefaultSettings instance compares and hashes alike.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultSettings implements SettingsDefaults {
    public static final DefaultSettings DEFAULT = new DefaultSettings();

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DefaultSettings)) return false;
        // Each equalsNullable call compares null with null, so the result rests only on that
        // helper once the instanceof check passes.
        return UtilityHelpers.equalsNullable(null, null) && UtilityHelpers.equalsNullable(null, null) && UtilityHelpers.equalsNullable(null, null) && UtilityHelpers.equalsNullable(null, null) && UtilityHelpers.equalsNullable(null, null);
    }

    @Override
    public final int hashCode() {
        // The array is fixed, so the hash is the same constant for every call.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
