package unnamed;

import kotlinx.serialization.KSerializer;

public final class ModeCompanion {
    public final KSerializer serializer() {
        return ZDDashboardThemeModalSerializer.INSTANCE;
    }

    /**
     * true gives DARK and false gives LIGHT.
     */
    public static ThemeBuilder fromFlag(boolean value) {
        return value ? ThemeBuilder.DARK : ThemeBuilder.LIGHT;
    }
}
