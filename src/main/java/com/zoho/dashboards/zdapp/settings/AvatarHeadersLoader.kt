package com.zoho.dashboards.zdapp.settings

import com.zoho.dashboards.zdapp.auth.ZDUserAvatarHelper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.Logger2

/**
 * Fetches the avatar auth headers and pushes them to the settings view
 * model and to [ZDSettingsActivity.avatarHeadersFlow].
 */
private class AvatarHeadersLoader(private val activity: ZDSettingsActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Headers are fetched before the view model is resolved, so a failed fetch updates
            // nothing.
            val headers = ZDUserAvatarHelper.fetchAuthHeaders(activity.zdApp).orEmpty()
            val vm = resolveAfterStartup(activity.zdApp::awaitStartupReady) { activity.settingsViewModel() }
            // The view model is updated before the flow, so both hold the same headers.
            vm.updateProfileAvatarHeaders(headers)
            activity.avatarHeadersFlow.value = headers
        } catch (cause: CancellationException) {
            // Rethrown so cancellation still stops the coroutine instead of being logged as a
            // failure.
            throw cause
        } catch (cause: Exception) {
            // Any other failure is only logged; the old headers stay in place.
            Logger2.tag("ZDSettingsActivity").e("fetchAvatarHeaders failed: " + cause.message)
        }
    }

    companion object {
        /**
         * Returns the settings view model of [ZDSettingsActivity].
         */
        private fun ZDSettingsActivity.settingsViewModel() = this.settingsViewModel
    }
}
