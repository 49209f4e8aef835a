package unnamed;

import kotlinx.serialization.KSerializer;

public final class WorkspaceIdsCompanion {
    /**
     * Always returns the shared WorkspaceIdsSerializer instance (WorkspaceIds' serializer), as DashboardRefCompanion does.
     */
    public final KSerializer serializer() {
        return WorkspaceIdsSerializer.INSTANCE;
    }
}
