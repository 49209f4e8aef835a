package unnamed

import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Receives the encryption handler's result for one request of [client] (EncryptedApiClient.buildRequestUrl) and
 * resumes the waiting request with the Ktor request it describes and the encryption config its answer is read
 * with: the result's URL, the request's headers and then the result's own, and the result's body (which already
 * stands for [attachment] when the request sends a file) sent as [contentType] when one is given.
 */
internal class HttpRequestBuilder(
    private val continuation: Continuation<Any?>,
    private val headers: Map<*, *>,
    private val client: EncryptedApiClient,
    private val attachment: FileAttachment?,
    private val contentType: String?,
) : (PayloadResult) -> Unit {

    override fun invoke(result: PayloadResult) {
        val requestHeaders = headers
        val bodyType = contentType
        val request = io.ktor.client.request.HttpRequestBuilder().apply {
            url(result.url)
            requestHeaders.forEach { (name, value) -> if (name != null && value != null) header(name.toString(), value) }
            result.headers.forEach { (name, value) -> header(name, value) }
            val body = result.body
            if (body != null) {
                bodyType?.let { contentType(ContentType.parse(it)) }
                setBody(body)
            }
        }
        continuation.resume(Pair(request, result.encryptionConfig))
    }
}
