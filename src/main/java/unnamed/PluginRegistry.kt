package unnamed

/**
 * Where the data SDK's session registers its analytics tracker once it is up (DataManagerHolder's
 * onAnalyticsTrackerInitialized, before the service gets it too): the registry keeps the last one registered.
 * Written from that one caller; nothing reads it back yet.
 */
object PluginRegistry {
    @Volatile
    var supportAnalyticsTracker: SupportAnalyticsTracker? = null
        private set

    @JvmStatic
    fun registerSupportAnalyticsTracker(tracker: SupportAnalyticsTracker) {
        supportAnalyticsTracker = tracker
    }
}
