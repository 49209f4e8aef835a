/*
 * Sends stored engagement statistics one record at a time while holding the syncer's mutex. run
 * quits if tracking is disabled in preferences or if another run holds the mutex. Otherwise it
 * runs a database task given a calendar set seven days back, fetches a first record and loops:
 * send the record, update the sync preferences from the returned status, fetch the next record.
 * The loop ends when no record is left, after maxSyncCount sends, on throttling, or after one send
 * when singleBatch is set.
 */
package unnamed

import android.util.Log
import java.util.Calendar
import kotlin.jvm.internal.Ref

class EngagementSyncTask(
    private val engagementSync: EngagementSyncer, 
    private val singleBatch: Boolean
) {
    suspend fun run() {
        if (!AppticsCore.getPreferences().getBoolean("engagement_tracking_status", true)) {
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", "Engagement not added due to disabled status.", null)
            }
            return
        }
        // Because a locked mutex makes the run return instead of wait, calls that overlap do not
        // queue behind the running one.
        if (engagementSync.syncMutex.isLocked) {
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", "Sync Engagement mutex has been locked.", null)
            }
            return
        }
        val c = engagementSync.syncMutex
        c.lock()
        try {
            val calendarInstance = Calendar.getInstance()
            calendarInstance.add(Calendar.DAY_OF_MONTH, -7)
            CoroutineHelper.runWithDatabase(engagementSync.appticsManager, AppticsTask(calendarInstance, engagementSync, null, 8))
            val memberRef = Ref.ObjectRef<Any?>()
            memberRef.element = CoroutineHelper.runWithDatabase(engagementSync.appticsManager, FetchEngagementLambda(2, null, 5))
            var sentCount = 0
            while (true) {
                val localActivityList = memberRef.element
                // With maxSyncCount 3, three records are sent and this check stops before a
                // fourth. A value of 0 sends nothing.
                if (localActivityList == null || sentCount >= engagementSync.maxSyncCount) {
                    return
                }
                val stat = localActivityList as EngagementStat
                if (AppticsDebug.isDebugMode) {
                    Log.d("Apptics Debug", "Engagement Stats:${stat.data}", null)
                }
                val apiStatus = engagementSync.sendEngagementStats(stat.deviceRowId, stat.rowId, stat.userRowId, stat.data)
                // An unknown host status leaves the last synced time unchanged; every other
                // status, including other failures, stamps the current time.
                if (apiStatus.status != FailureReason.UNKNOWN_HOST) {
                    val editor = engagementSync.preferences.edit()
                    editor.putLong("lastEngagementSyncedTime", System.currentTimeMillis()).apply()
                }
                // Throttling sets the blocked flag and ends the run; any other status clears the
                // flag.
                if (apiStatus.status == FailureReason.URL_THROTTLING_ERROR) {
                    engagementSync.preferences.edit().putBoolean("isEngagementSyncBlocked", true).apply()
                    return
                }
                engagementSync.preferences.edit().putBoolean("isEngagementSyncBlocked", false).apply()
                sentCount++
                if (singleBatch) return
                // The next fetch receives memberRef, whose element still holds the record that was
                // just sent.
                memberRef.element = CoroutineHelper.runWithDatabase(engagementSync.appticsManager, LatestEngagementStatsFetcher(memberRef, null))
            }
        } finally {
            // This also runs on each return inside the loop and on exceptions, so the mutex is
            // released however the run ends.
            c.unlock()
        }
    }
}
