package unnamed;

import kotlinx.serialization.KSerializer;

public final class PreferencesCompanion {
    /** The app-config preferences model's serializer singleton. */
    public final KSerializer<ZDAppConfigPreferences> serializer() {
        return AppConfigPreferencesSerializer.INSTANCE;
    }
}
