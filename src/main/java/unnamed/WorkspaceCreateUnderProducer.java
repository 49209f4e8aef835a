/*
 * Supplies a CreateUnderProducer for the given coroutine scope by passing the scope to
 * ZDWorkspaceActivity.createRemoteDataSource and returning its result unchanged.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import com.zoho.dashboards.zdapp.workspace.ZDWorkspaceActivity;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDCreateUnderProducerProvider;

public final class WorkspaceCreateUnderProducer implements ZDCreateUnderProducerProvider {
    @Override
    public final CreateUnderProducer create(CoroutineScope scope) {
        return ZDWorkspaceActivity.createRemoteDataSource(scope);
    }
}
