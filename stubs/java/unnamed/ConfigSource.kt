// Stand-in for the Apptics core SDK's config source (outside code that no registry serves): the store of the app's
// registration with the Apptics service, which DependencyFactory maker [23] builds from the Apptics manager, the user
// manager and the feedback request helper. Plain stand-in: only what callers use. The config work runs on the
// dispatcher the AppticsExecutor stand-in keeps for the SDK's background work (PublishLambda.publishConfig);
// refresh() marks the registration stale after the service rejected a request (ResourceFetchCoroutine, step 6),
// so the next registration starts over.
package unnamed

import com.zoho.apptics.core.AppticsExecutor
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("UNUSED_PARAMETER")
class ConfigSource(appticsManager: AppticsManager, userManager: Any?, feedbackRequestHelper: FeedbackRequestHelper) {
    val dispatcher: CoroutineDispatcher
        get() = AppticsExecutor.dispatcher

    /** Time of the last refresh() in ms, 0 while the registration was never marked stale. */
    @Volatile
    var refreshedAt: Long = 0L
        private set

    val isStale: Boolean
        get() = refreshedAt != 0L

    fun refresh() {
        refreshedAt = System.currentTimeMillis()
    }
}
