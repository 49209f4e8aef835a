/*
 * Records the timing and outcome of network calls through the Apptics tracker, but only while the
 * app's feature implementation returns an Apptics instance. startTrackApi takes a new id from the
 * shared tracker's counter and stores an in-flight legacy entry under it, and endTrackApi must
 * later receive that id along with a response code. At the end, an id found in the tracker's
 * ongoing map is removed and a hook fires. Otherwise, the matching legacy entry becomes a
 * completed call that goes to the stats recorder. Debug messages are logged only while Apptics
 * debugging is on.
 */
package com.zoho.dashboards.common

import android.util.Log
import unnamed.ApiStatsRecorder
import unnamed.ApiTracker
import unnamed.ApiTrackerHooks
import unnamed.ApiTrackerProvider
import unnamed.CompletedApiCall
import unnamed.LegacyOngoingApi
import unnamed.AppticsNetworkInfo.getConnectivityStatus
import unnamed.AppticsNetworkInfo.getNetworkType
import unnamed.isAppticsDebugEnabled

object ZDApiTracker {
    /**
     * Returns null when no Apptics implementation is present, so callers carry a nullable id into
     * endTrackApi, which ignores null.
     */
    fun startTrackApi(apiId: Long, requestMethod: String) :Int? {
        if (AppDelegate.zdFeatureImpl.getAppticsImpl() != null) {
            val initiatedMessage = "Network call initiated - apiId: $apiId"
            if (isAppticsDebugEnabled()) {
                Log.d("Apptics Debug", initiatedMessage, null)
            }

            // If the lazy value is not an ApiTracker, this cast throws ClassCastException, and
            // endTrackApi reads the same counter and maps through the same cast.
            val trackerHolder = ApiTrackerProvider.lazyTracker.value as ApiTracker

            val safeTrackId = trackerHolder.trackIdCounter.incrementAndGet()

            val startTime = System.currentTimeMillis()

            // Captures the start time, connectivity status and network type when the request
            // starts, so the completed record reflects the conditions at the start and not at the
            // end.
            val legacyApi = LegacyOngoingApi(
                apiId,
                requestMethod,
                startTime,
                getConnectivityStatus(),
                getNetworkType()
            )

            // Stored only in legacyOngoingApis, so endTrackApi reaches this entry through its
            // fallback branch after the ongoingApis lookup misses.
            trackerHolder.legacyOngoingApis[safeTrackId] = legacyApi
            val startedMessage = "API Tracking (Legacy) - Started: apiId=$apiId [trackId=$safeTrackId]"
            if (isAppticsDebugEnabled()) {
                Log.d("Apptics Debug", startedMessage, null)
            }

            return safeTrackId
        }
        return null
    }


    /**
     * Does nothing for a null id or when Apptics is absent, which matches the case where
     * startTrackApi returned null.
     */
    fun endTrackApi(trackingId: Int?, responseCode: Int) {
        if (trackingId != null &&
            AppDelegate.zdFeatureImpl.getAppticsImpl() != null) {

            val endMessage = "API Tracking - End: trackId=$trackingId, code=$responseCode"
            if (isAppticsDebugEnabled()) {
                Log.d("Apptics Debug", endMessage, null)
            }

            val trackerHolder = ApiTrackerProvider.lazyTracker.value as ApiTracker

            // A negative id is skipped entirely, with no warning logged.
            if (trackingId >= 0) {
                val sdkKey = trackingId
                // ongoingApis is checked first, and a hit there only removes the entry and runs
                // the hook, so no completed record is made and responseCode goes unused.
                val currentImpl = trackerHolder.ongoingApis.remove(sdkKey)

                if (currentImpl != null) {
                    ApiTrackerHooks.onActiveApiRemoved()
                } else {
                    // remove returns and deletes the entry in one step, so a second end call with
                    // the same id finds nothing and falls through to the warning.
                    trackerHolder.legacyOngoingApis.remove(trackingId)?.let { legacyOngoingApi ->
                        val endTime = System.currentTimeMillis()
                        // For example, a call that started at 1000 ms and ended at 1250 ms gets
                        // startTime 1000 and endTime 1250, and the log shows duration=250ms.
                        val completedApi = CompletedApiCall(
                            apiId = legacyOngoingApi.apiId,
                            method = legacyOngoingApi.method
                        ).apply {
                            this.startTime = legacyOngoingApi.startTime
                            this.endTime = endTime
                            this.responseCode = responseCode
                            this.message = ""
                            this.networkStatus = legacyOngoingApi.networkStatus
                            this.edge = legacyOngoingApi.edge
                            // Uses session id 0 when there is no current session.
                            this.sessionId = trackerHolder.sessionTracker.currentSession?.sessionId ?: 0L
                        }

                        val completedMessage =
                            "API Tracking (Legacy) - Completed: apiId=${legacyOngoingApi.apiId} " +
                                    "[code=$responseCode, duration=${endTime - legacyOngoingApi.startTime}ms]"
                        if (isAppticsDebugEnabled()) {
                            Log.d("Apptics Debug", completedMessage, null)
                        }

                        ApiStatsRecorder.instance.record(completedApi)
                        // Returning here skips the warning, so the warning is reached only when
                        // the id was in neither map.
                        return
                    }

                    val warningMessage =
                        "API Tracking - Warning: Attempted to stop non-existent API [trackId=$trackingId]"
                    if (isAppticsDebugEnabled()) {
                        Log.d("Apptics Debug", warningMessage, null)
                    }
                }
            }
        }
    }
}
