package com.zoho.dashboards.common

import com.zoho.dashboards.app.ZDAppSetup
import java.io.IOException
import java.util.concurrent.CancellationException
import unnamed.parseOptionalLongs
import unnamed.DfsImageRequest
import unnamed.GeoChartHelpers
import unnamed.ImageFetcher
import unnamed.RemoteImageSource

/**
 * DFS image provider that delegates to [RemoteImageSource]
 * and adds error logging for unexpected failures.
 */
class ZDDfsImageProviderImpl(

    private val orgId: Long?,
    private val workspaceId: Long? = null


) : ImageFetcher {

    private val fetcher = RemoteImageSource(
        ZDAppSetup.getKMPService(),
        orgId
    )

    // ── ImageFetcher contract ──
    override suspend fun fetchImage(request: DfsImageRequest): ByteArray? =
        try {
            fetcher.fetchImage(request)
        } catch (e: CancellationException) {
            throw e   // always propagate — never swallow
        } catch (e: IOException) {
            null   // network / timeout
        } catch (e: IllegalArgumentException) {
            null   // bad request params
        } catch (e: IllegalStateException) {
            null   // bad token state
        } catch (e: Exception) {
            // Unexpected failure — log with context for diagnosis
            GeoChartHelpers.logError(e, MODULE, "Failed to fetch DFS image")
            null
        }
        // Note: OutOfMemoryError and other Throwable subclasses propagate.

    // ── Convenience wrapper ──
    suspend fun getImage(
        dashboardId: String?,
        configId: String?,
        dfsId: String?
    ): ByteArray? {
        val request = parseOptionalLongs(
            configId,
            dfsId,
            dashboardId,
            workspaceId?.toString(),
            null
        ) ?: return null   // fast fail before network call
        return fetchImage(request)
    }



    private companion object {
        const val MODULE = "ZDDfsImageProviderImpl"
    }
}
