/*
 * Lazily loads bitmaps keyed by DfsImageRequest. bitmapFor returns a cached bitmap, or returns
 * null and starts at most one fetch for that request. Bytes are fetched on fetchDispatcher, then
 * decoded and recorded on the UI dispatcher, and onReady signals the caller to ask again.
 * Successes are cached, and null or failed results are remembered so they are not fetched again
 * until clear() cancels all work and empties every collection. The maps have no locking, so they
 * stay consistent only while bitmapFor runs on the uiDispatcher thread. buildWidgetDfsImageRequest
 * assembles a request from chart ids.
 */
package com.zoho.dashboards.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DfsImageRequest
import unnamed.ExceptionMapper
import unnamed.ImageFetcher
import kotlinx.coroutines.SupervisorJob
import unnamed.parseOptionalLongs
import unnamed.WidgetImageConfig

internal class WidgetDfsBitmapLoader(
    private val provider: ImageFetcher,
    private val onReady: () -> Unit,
    private val decodeBitmap: (ByteArray) -> Bitmap? = { bytes ->
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    },
    uiDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private val fetchDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    // Checked after each fetch, so a result that finishes after clear() neither fills the cache
    // nor calls onReady.
    @Volatile private var released = false
    // As a SupervisorJob, one failing fetch does not cancel its siblings, while cancelling it
    // stops them all.
    private val loaderJob: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(loaderJob + uiDispatcher)

    private val bitmapCache = mutableMapOf<DfsImageRequest, Bitmap>()
    private val inFlightJobs = mutableMapOf<DfsImageRequest, Job>()
    private val failedRequests = mutableSetOf<DfsImageRequest>()

    fun bitmapFor(request: DfsImageRequest): Bitmap? {
        bitmapCache[request]?.let { return it }
        if (request in failedRequests || request in inFlightJobs) {
            return null
        }
        inFlightJobs[request] = scope.launch {
            try {
                val bitmap = fetchBitmap(request)

                if (!released) {
                    if (bitmap != null) {
                        bitmapCache[request] = bitmap
                    } else {
                        failedRequests.add(request)
                    }

                    onReady()
                }
            } finally {
                // Runs on success, failure and cancellation, so a request never stays marked in
                // flight.
                inFlightJobs.remove(request)
            }
        }
        return null
    }

    fun clear() {
        released = true
        loaderJob.cancel(CancellationException("$MODULE released"))
        bitmapCache.clear()
        inFlightJobs.clear()
        failedRequests.clear()
    }

    private suspend fun fetchBitmap(request: DfsImageRequest): Bitmap? {
        try {
            val bytes = withContext(
                fetchDispatcher,
            ) {
                // A null from fetchImage returns null, and the launching job then records the
                // request as failed.
                provider.fetchImage(request) as ByteArray?
            } ?: return null

            return decodeBitmap(bytes)
        } catch (e: CancellationException) {
            // Cancellation must propagate so the coroutine stops.
            throw e
        } catch (e: IllegalArgumentException) {
            // Treated as a failed request without logging.
            return null
        } catch (e: IllegalStateException) {
            return null
        } catch (e: Exception) {
            ExceptionMapper.logError(e, MODULE, "fetchBitmap failed")
            return null
        }
    }

    private companion object {
        const val MODULE = "WidgetDfsBitmapLoader"
    }
}

fun buildWidgetDfsImageRequest(
    chartUserData: ChartUserData,
    imageConfig: WidgetImageConfig?
): DfsImageRequest? {
    if (imageConfig == null) {
        return null
    }

    val dashboardId = chartUserData.widgetDashboardId
    val configId = chartUserData.widgetConfigId
    val reportId = chartUserData.widgetReportId
    val workspaceId = chartUserData.widgetWorkspaceId
    val dfsId = imageConfig.dfsId ?: return null

    // Returns null when the config or dfsId is absent. Otherwise parseOptionalLongs receives the
    // five ids in exactly this order.
    return parseOptionalLongs(configId, dfsId, dashboardId, workspaceId, reportId)
}
