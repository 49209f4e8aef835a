package unnamed;

public final class ConfigSerializerHolder {
    /**
     * Returns the shared DashboardSettingsSerializer instance on every call.
     */
    public final DataSerializer serializer() {
        return DashboardSettingsSerializer.INSTANCE;
    }
}
