// Stand-in for the Apptics core SDK's sync orchestrator (outside code that no registry serves): the scheduler that
// DependencyFactory maker [27] builds over the SDK's syncers (crash, logs, updates, notifications) to send their
// stored data to the Apptics service. Plain stand-in: it keeps the parts it is built with; nothing in the app
// calls another member, and the Apptics service can't be had, so nothing is scheduled.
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
)
