package unnamed

/**
 * The app-update module's install-state listener for flexible updates: [AppUpdateManager] holds one, and
 * CallbackDispatcher registers it with the update manager before the flexible flow starts. When the store reports
 * the update downloaded (install status 11, Play Core's DOWNLOADED), it installs it, as CallbackDispatcher's own
 * "downloaded" branch does.
 */
class UpdateRegistry {
    fun onStateUpdate(installStatus: Int) {
        if (installStatus == 11) {
            (AppUpdateManager.appUpdateModule.cache as AppUpdateManagerProvider).completeUpdate()
        }
    }
}
