package unnamed;

import kotlinx.serialization.KSerializer;

public final class DashboardRefCompanion {
    /**
     * Always returns the shared DashboardSerializer2 instance (DashboardRef's serializer).
     */
    public final KSerializer serializer() {
        return DashboardSerializer2.INSTANCE;
    }
}
