package unnamed

import org.json.JSONObject

/**
 * Apptics' crash store as the sync scheduler and the crash handler see it: whether stored crashes
 * wait to be sent, and storing one caught exception (when crash tracking is on).
 */
interface CrashSyncContract {
    suspend fun hasPendingCrashes(): Boolean

    suspend fun reportIfEnabled(exceptionJson: JSONObject, flag: Boolean)
}
