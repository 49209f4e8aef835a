/*
 * Implements the move-destination producer provider by passing the given coroutine scope to a
 * static factory on the workspace activity. It keeps no state, so each create call returns
 * whatever that factory builds for the scope.
 */
package unnamed;

import com.zoho.dashboards.zdapp.workspace.ZDWorkspaceActivity;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDMoveDestinationProducerProvider;
import kotlinx.coroutines.CoroutineScope;

public final class WorkspaceMoveDestinationProvider implements ZDMoveDestinationProducerProvider {
    @Override // com.zoho.dashboards.zdfeature.home.workspace.folder.ZDMoveDestinationProducerProvider
    public final MoveDestinationIntentHandler create(CoroutineScope scope) {
        return ZDWorkspaceActivity.createLocalDataSource(scope);
    }
}
