/*
 * Supplies the serializer for the dashboard theme mode and turns a boolean into a ThemeStyle
 * through ThemeStyle.fromBoolean.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ModeCompanion {
    public final KSerializer serializer() {
        return ZDDashboardThemeModalSerializer.INSTANCE;
    }

    public static ThemeStyle fromFlag(boolean value) {
        return ThemeStyle.fromBoolean(value);
    }
}
