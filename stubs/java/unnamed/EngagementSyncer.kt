// Stand-in for the Apptics analytics SDK's engagement syncer (outside code that no registry serves): the store of
// the engagement events (screens, sessions, update pop-up stats) that DependencyFactory maker [8] builds and that
// sends them to the Apptics service. Plain stand-in: only what callers use. It keeps the events the app adds, in
// order; the Apptics service can't be had, so a sync sends nothing and the events stay kept.
package unnamed

import android.content.Context
import android.content.SharedPreferences

@Suppress("UNUSED_PARAMETER")
class EngagementSyncer(
    val appContext: Context,
    val appticsManager: AppticsManager,
    crashConfig: CrashConfig,
    requestConfig: Any?,
    moduleRegistry: Any?,
    feedbackTask: Any?,
    val preferences: SharedPreferences
) {
    private val events = ArrayList<Any>()

    /** Keeps [event] for the next sync. */
    fun addEvent(event: Any) {
        synchronized(events) { events.add(event) }
    }

    companion object {
        /**
         * Syncs the in-memory events of [syncer] after a user change ([userIndex] as the caller counts it).
         * Without the Apptics service nothing is sent and the events stay kept; completes at once with Unit.
         */
        @JvmStatic
        fun syncInMemory(syncer: EngagementSyncer, userIndex: Int, continuation: Any?): Any? = Unit
    }
}
