package com.zoho.dashboards.zdapp.settings

import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsAction
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDSettingsViewModel

/**
 * Pushes UI actions from the settings screen back into the view model.
 */
private class HandleActionReference(private val vm: ZDSettingsViewModel) : (ZDSettingsAction) -> Unit {
    /**
     * Every action goes straight to the view model, with no filtering here.
     */
    override fun invoke(action: ZDSettingsAction) {
        vm.handleAction(action)
    }
}
