/*
 * Hands out the shared AppConfigPrivacySerializer instance as a ZDAppConfigPrivacy serializer.
 */
package unnamed;

public final class DataCellCompanion {
    public final kotlinx.serialization.KSerializer<ZDAppConfigPrivacy> serializer() {
        return AppConfigPrivacySerializer.INSTANCE;
    }
}
