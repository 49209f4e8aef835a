package unnamed;

import com.zoho.dashboards.zdapp.settings.ZDSettingsActivity;
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDDefaultWorkspaceInteractorProvider;

/**
 * Supplies the settings screen's workspace interactor, created in the given coroutine scope.
 */
public final class SettingsWorkspaceProvider implements ZDDefaultWorkspaceInteractorProvider {
    @Override
    public final DefaultWorkspaceInteractor create(TaskScope coroutineScope) {
        return ZDSettingsActivity.createAccountState(coroutineScope);
    }
}
