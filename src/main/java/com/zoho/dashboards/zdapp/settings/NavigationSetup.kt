/*
 * Waits for app startup, then collects the settings view model's navigation events and passes each
 * one to the activity's navigation handler.
 */
package com.zoho.dashboards.zdapp.settings

import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDSettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards [ZDSettingsViewModel.navigationEvents] into
 * [ZDSettingsActivity.handleNavigation].
 */
private class NavigationSetup(private val activity: ZDSettingsActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val vm = resolveAfterStartup(activity.zdApp::awaitStartupReady) { activity.settingsViewModel() }
        // This call suspends for as long as the flow keeps emitting, and each event is handled
        // before the next one is collected.
        vm.navigationEvents.collect { action -> activity.handleNavigation(action) }
    }

    companion object {
        /**
         * Returns the settings view model of [ZDSettingsActivity].
         */
        private fun ZDSettingsActivity.settingsViewModel() = this.settingsViewModel
    }
}
