/*
 * Fetches the gallery catalogue with a GET to /sample and turns the outcome into an ApiResult. A
 * Failure response becomes an ApiFailure carrying its error type. A success body is decoded twice:
 * once as GalleryCatalogueResponse to check status and data, and once through GalleryParserModal
 * to get the workspace rows. A blank or missing body and any decoding or validation error become
 * ApiFailure, while cancellation is rethrown.
 */
package unnamed

import com.zoho.dashboards.dataModals.GalleryParserModal
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import java.util.concurrent.CancellationException

class GalleryCatalogueFetcher(
    val client: ApiClient2
) {
    suspend fun fetchGalleryCatalogue(): ApiResult {
        val response = client.executeRequest(
            "/sample",
            HttpMethod.GET,
            null,
            null,
            null,
            null,
            true
        )

        return when (response) {
            is Failure -> ApiFailure(
                IllegalStateException("Gallery catalogue request failed"),
                errorType = response.errorType
            )

            is InsightsSuccess -> {
                // A null body and a whitespace-only body both skip parsing and fall through to the
                // ResponseError failure below.
                response.body?.takeIf { !it.isBlank() }?.let { json ->
                    try {
                        val parsed = AuthDefaults.json.decodeFromString(GalleryCatalogueResponse.serializer(), json)
                        // require failures here are caught below and returned as ApiFailure.
                        require(parsed.status == "success") { "Gallery catalogue request was not successful" }
                        val data = requireNotNull(parsed.data) { "Gallery catalogue is missing data" }
                        val rows = GalleryParserModal(json).workspaces.orEmpty()
                        // An empty data list is accepted with no rows, but non-empty data must
                        // yield at least one parsed workspace; e.g. non-empty data with zero rows
                        // fails.
                        require(data.isEmpty() || rows.isNotEmpty()) { "Gallery catalogue has no decodable rows" }
                        SuccessResult(rows)
                    } catch (e: CancellationException) {
                        // Rethrown so that coroutine cancellation is not turned into an
                        // ApiFailure.
                        throw e
                    } catch (e: Throwable) {
                        ApiFailure(e, errorType = toErrorType(e))
                    }
                }
                    ?: ApiFailure(
                        CodedException2(ZDErrorType.ResponseError, "Empty Gallery response data"),
                        errorType = ZDErrorType.ResponseError
                    )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
