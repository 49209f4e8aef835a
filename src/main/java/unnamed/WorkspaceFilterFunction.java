/*
 * Predicate over WorkspaceEntity values, bound to one WorkSpaceProperties. Kind 0 asks
 * DashboardDBHelper.matchesWorkspaceEntityId, and any other kind asks
 * GalleryDBHelper.matchesWorkspaceId. The boolean comes back boxed, as Function1 requires. The
 * argument is cast to WorkspaceEntity, so any other type throws ClassCastException.
 */
package unnamed;

import com.zoho.dashboards.dataModals.WorkSpaceProperties;
import com.zoho.dashboards.database.DashboardDBHelper;
import com.zoho.dashboards.database.GalleryDBHelper;
import com.zoho.dashboards.database.WorkspaceEntity;

import kotlin.jvm.functions.Function1;

public final class WorkspaceFilterFunction implements Function1 {
    public final int kind;
    public final WorkSpaceProperties properties;

    public WorkspaceFilterFunction(WorkSpaceProperties workSpaceProperties, int i) {
        this.kind = i;
        this.properties = workSpaceProperties;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean matchesWorkspaceEntityId;
        switch (this.kind) {
            case 0:
                matchesWorkspaceEntityId = DashboardDBHelper.matchesWorkspaceEntityId(this.properties, (WorkspaceEntity) obj);
                break;
            default:
                matchesWorkspaceEntityId = GalleryDBHelper.matchesWorkspaceId(this.properties, (WorkspaceEntity) obj);
                break;
        }
        return Boolean.valueOf(matchesWorkspaceEntityId);
    }
}
