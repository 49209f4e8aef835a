/*
 * Supplies the default-workspace interactor by passing the caller's coroutine scope to
 * ZDSettingsActivity.createAccountState and returning its result unchanged.
 */
package unnamed;

import com.zoho.dashboards.zdapp.settings.ZDSettingsActivity;
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDDefaultWorkspaceInteractorProvider;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsWorkspaceProvider implements ZDDefaultWorkspaceInteractorProvider {
    @Override
    public final DefaultWorkspaceInteractor create(CoroutineScope coroutineScope) {
        return ZDSettingsActivity.createAccountState(coroutineScope);
    }
}
