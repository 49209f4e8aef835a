/*
 * Builds and stores an ANR record when the logger is enabled, error tracking is on and the app
 * version is not archived; otherwise it logs why it skipped and returns null. It first resolves a
 * version id (cached value or network fetch) and an attempts count (cached counter or background
 * fetch). It then attaches the JSON report and source and inserts the record through
 * CoroutineHelper.withTask. On success it returns the record with its row id; any failed lookup or
 * insert returns null.
 */
package unnamed

import android.util.Log
import org.json.JSONObject

suspend fun AnrStatsInsertLambda(
    timestamp: Long,
    tracker: AnrTrackerContext,
    anrDetails: JSONObject
): AnrRecord? {
    val sdkManager = tracker.config
    val eventLogger = tracker.eventLogger
    val apiClient = tracker.apiClient

    // All three conditions must hold: for example, if the version is archived, the inner
    // expression is true, its negation is false, and control falls through to the disabled branch.
    if (eventLogger.isEnabled() && !(AppticsDebug.isVersionArchived || !AppticsDebug.isErrorTrackingEnabled)) {
        var versionId = apiClient.cachedVersionId

        // A value of -1 means no version id is cached, so it is fetched; a null response stops the
        // function before any insert.
        if (versionId == -1) {
            val versionResponse = apiClient.fetchVersionId()
            if (versionResponse == null) {
                return null
            }
            versionId = versionResponse.versionId
        }

        val attemptsCounter = (sdkManager as AppStateManager).counter
        var attemptsCount = attemptsCounter.get()

        // A counter value of -1 means unset; if the background fetch also yields null, the count
        // stays -1.
        if (attemptsCount == -1) {
            val userInfoEntity = sdkManager.fetchInBackground()
            attemptsCount = userInfoEntity?.attempts ?: -1
        }

        val status = eventLogger.status()

        // The attempt count is not reported for statuses 4 and 6
        if (status == 4 || status == 6) {
            attemptsCount = -1
        }

        val anrRecord = AnrRecord(versionId, attemptsCount, timestamp)
        val detailsStr = anrDetails.toString()
        anrRecord.anrJson = detailsStr // the ANR report body (ANRStats.anrJson)

        val source = AppticsConstants.anrSource
        anrRecord.source = source

        val appticsManager = tracker.appticsManager

        val anrInsertTask = AnrInsertTask(anrRecord, null, 1)
        // A null row id from the insert task ends the function with null.
        val anrRowId = CoroutineHelper.withTask(appticsManager, anrInsertTask) as Int? ?: return null

        val logMessage = TextUtils2.appendIntToString(anrRowId, "AppticsCrashTracker - The ANR stats have been inserted into the database. Row ID: ")
        if (AppticsDebug.isDebugMode) {
            Log.d("Apptics Debug", logMessage, null)
        }
        // The row id is set only after a successful insert.
        anrRecord.rowId = anrRowId
        return anrRecord
    }

    if (AppticsDebug.isDebugMode) {
        Log.d("Apptics Debug", "AppticsCrashTracker - The ANR Tracker has been disabled or app version was archived.", null)
    }
    val eventLoggerEnabled = eventLogger.isEnabled()
    val versionArchived = AppticsDebug.isVersionArchived
    val errorTrFlag = AppticsDebug.isErrorTrackingEnabled

    val sb = StringUtils2.buildStatus(
        "AppticsCrashTracker - Apptics Crash Tracker: ",
        ", Version Archived: ",
        ", Error Tracking Status: ",
        eventLoggerEnabled,
        versionArchived
    )
    sb.append(errorTrFlag)
    val debugMessage = sb.toString()
    if (AppticsDebug.isDebugMode) {
        Log.d("Apptics Debug", debugMessage, null)
    }
    return null
}
