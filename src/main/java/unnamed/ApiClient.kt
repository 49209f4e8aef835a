package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The app's API client: [ApiClient2] of kind 8, wrapping the [EncryptedApiClient] that AppComponent
 * builds from the session's auth context; under the name its callers use.
 */
typealias ApiClient = ApiClient2

/**
 * Sends one request through the wrapped [EncryptedApiClient] and suspends until its callback
 * gives the result: [InsightsSuccess] (the body parsed as JSON) or [Failure]. [viewId] is the org
 * id the request goes out for (null for none); [queries] go as query parameters, [rawBody] as the
 * body. With [expectJsonBody] false the body is not read and a success carries no data.
 */
suspend fun ApiClient2.executeRequest(
    path: String,
    method: HttpMethod,
    viewId: Long? = null,
    headers: Map<String, Any?>? = emptyMap(),
    queries: Map<String, Any?>? = null,
    rawBody: ByteArray? = null,
    expectJsonBody: Boolean = true,
): SealedPayload = suspendCoroutine { continuation ->
    (target as EncryptedApiClient).sendRequest(
        path,
        viewId,
        method,
        HashMap((headers ?: emptyMap()).mapValues { it.value.toString() }),
        queries?.mapValues { it.value.toString() } ?: emptyMap(),
        bodyParams = rawBody,
        z1 = !expectJsonBody,
        responseBlock = { continuation.resume(it) },
    )
}
