/*
 * Fetches a widget image by passing request IDs as named bindings, and returns null for empty or
 * failed results.
 */
package unnamed

import java.util.concurrent.CancellationException

class RemoteImageSource(
    apiConfig: ApiConfig,
    id: Long?,
) : ImageFetcher {
    val imageApi = TaggedHolder(apiConfig, id)

    override suspend fun fetchImage(request: DfsImageRequest): ByteArray? {
        return try {
            // linkedMapOf keeps the bindings in insertion order.
            val bindings = linkedMapOf(
                "OBJID" to request.objId,
                "DFSID" to request.dfsId,
                "DASHBOARDID" to request.dashboardId,
                "DBID" to request.dbId,
            )
            val bytes = imageApi.fetchWidgetImage(bindings) as ByteArray?
            if (bytes == null || bytes.isEmpty()) null else bytes
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates, and every other
            // exception becomes null.
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
