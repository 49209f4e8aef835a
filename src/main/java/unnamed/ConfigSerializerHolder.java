/*
 * Returns the shared DashboardSettingsSerializer instance as this type's kotlinx serializer.
 */
package unnamed;

public final class ConfigSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return DashboardSettingsSerializer.INSTANCE;
    }
}
