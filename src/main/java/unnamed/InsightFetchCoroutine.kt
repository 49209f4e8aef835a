/*
 * Sends one encrypted insight request and routes its outcome. buildRequestUrl yields the request
 * plus a meta value. The HTTP method is then set from contentType and the statement is executed on
 * client. handleDecryptedResponse receives the response with that same meta and onError. Any
 * failure other than cancellation is mapped by mapExceptionToError, wrapped in Failure and passed
 * to onError.
 */
package unnamed

import io.ktor.client.plugins.onDownload
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun EncryptedApiClient.fetchInsight(
    endPoint: String,
    reportId: Long?,
    headers: HashMap<String, String>,
    hasMasterEncryption: Boolean,
    params: Map<String, String>?,
    contentType: ContentType,
    onError: (Any?) -> Unit
) {

    try {
        // hasMasterEncryption fills three separate arguments, so those flags can never differ
        // here. A null params becomes an empty map.
        val (request, meta) = buildRequestUrl(
                endPoint,
                reportId,
                headers,
                hasMasterEncryption,
                hasMasterEncryption,
                hasMasterEncryption,
                params.orEmpty(),
                null,
                null,
                null
            )
        request.onDownload { _, _ -> }

        // Only ALTERNATE is sent as POST; every other content type goes out as GET.
        if (contentType == ContentType.ALTERNATE) {
            request.method = HttpMethod.Post
            val response = HttpStatement(request, client).execute()
            this.handleDecryptedResponse(response, meta, onError)
        } else {
            request.method = HttpMethod.Get
            val response = HttpStatement(request, client).execute()
            this.handleDecryptedResponse(response, meta, onError)
        }

    } catch (e: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation keeps propagating rather than being
        // reported through onError.
        throw e
    } catch (e: Exception) {
        // Any other Exception, including one thrown inside handleDecryptedResponse, is logged and handed
        // to onError once. Nothing else is rethrown.
        val message = e.toString()
        val stackTrace = e.stackTraceToString()
        LogHolder.logger.debug(message)
        LogHolder.logger.detail(stackTrace)
        onError(Failure(mapExceptionToError(e)))
    }
}
