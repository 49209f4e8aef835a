// Stand-in for the Apptics core SDK's sync orchestrator (outside code that no registry serves): the scheduler that
// DependencyFactory maker [27] builds over the SDK's syncers (crash, logs, updates, notifications) to send their
// stored data to the Apptics service. Plain stand-in: it keeps the parts it is built with; the Apptics service can't
// be had, so nothing is scheduled and a stats sync reports that nothing was sent.
package unnamed

import android.content.SharedPreferences

class SyncOrchestrator(
    val sharedPrefs: SharedPreferences,
    val feedbackTask: Any?,
    val crashSync: Any?,
    val suspendingTask: Any?,
    val logUploader: LogUploader?,
    val updateChecker: Any?,
    val notificationRecord: Any?
) {
    /**
     * Sends the stored engagement stats to the Apptics service (the stats worker's job); with no service here
     * nothing is sent, so this answers false and the worker retries under WorkManager's backoff, as it does offline.
     */
    fun syncStatsWithServer(): Boolean = false

    /** Schedules the syncs again (after a data-centre reset; [force] as the SDK passes it); with no service, none is. */
    @Suppress("UNUSED_PARAMETER")
    fun sync(force: Boolean) {
    }
}
