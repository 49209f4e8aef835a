package unnamed;

import com.zoho.dashboards.zdapp.workspace.ZDWorkspaceActivity;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDMoveDestinationProducerProvider;

public final class WorkspaceMoveDestinationProvider implements ZDMoveDestinationProducerProvider {
    @Override // com.zoho.dashboards.zdfeature.home.workspace.folder.ZDMoveDestinationProducerProvider
    public final MoveDestinationIntentHandler create(ni1 scope) {
        return ZDWorkspaceActivity.createLocalDataSource(scope);
    }
}
