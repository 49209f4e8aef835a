/*
 * Sends one request built by the owning EncryptedApiClient and passes the outcome to callback. A
 * success status is decrypted, any other status goes to handleAuthResponse, and an exception
 * becomes a Failure. An exception thrown while handling the response becomes ResponseError, while
 * one thrown while building or sending the request is mapped by mapExceptionToError.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import io.ktor.client.statement.HttpStatement
import io.ktor.http.isSuccess

internal class FetchResponseLambda(
    private val owner: EncryptedApiClient,
    private val key: String,
    private val timeout: Long?,
    private val headers: HashMap<String, String>,
    private val useCache: Boolean,
    private val allowRetry: Boolean,
    private val verbose: Boolean,
    private val extras: Map<String, Any?>,
    private val body: ByteArray?,
    private val requestType: FileAttachment?,
    private val mimeType: String?,
    private val callback: (SealedPayload) -> Unit,
    private val dispatcher: HttpMethod,
    private val isRetry: Boolean,
    private val isCached: Boolean
) {
    suspend operator fun invoke() {
        try {
            // Extras are turned into strings with toString, so a null value is sent as the text
            // "null". The returned pair holds the ktor request builder and the secure data that is
            // later used to read the response.
            val (builder, secureData) = owner.buildRequestUrl(
                key, timeout, headers, useCache, allowRetry, verbose,
                extras.mapValues { it.value.toString() }, body, requestType, mimeType
            ) as Pair<io.ktor.client.request.HttpRequestBuilder, Any?>

            // The HTTP method comes from dispatcher and is set on the builder just before the
            // statement runs on the owner's client.
            val httpResponse = HttpStatement(builder.apply { method = dispatcher.toKtorHTTPMethod() }, owner.client)
                .execute()

            try {
                when {
                    // Non-success statuses are passed to handleAuthResponse, not treated as
                    // failures here.
                    // isRetry (sendRequest's z1) is the skip-the-body flag (executeRequest's
                    // expectJsonBody = false); isCached (z2, the client's compressResponse) is the
                    // raw-text flag: the legacy NetworkHandler reads the body text
                    // (InsightsSuccess.json).
                    httpResponse.status.isSuccess() -> {
                        owner.decryptStringResponse(
                            httpResponse, secureData, { callback(it as SealedPayload) }, isRetry, isCached
                        )
                    }
                    else -> owner.handleAuthResponse(
                        httpResponse, secureData, { callback(it as SealedPayload) }
                    )
                }
            } catch (httpE: Exception) {
                // This also catches exceptions thrown by callback itself inside the decrypt or
                // auth handling, and reports them as ResponseError.
                callback(Failure(ZDErrorType.ResponseError))
            }
        } catch (e: Exception) {
            // Logs the message and the stack trace before reporting the mapped error.
            AppLog.d(e.toString())
            AppLog.e(e.stackTraceToString())
            callback(Failure(owner.mapExceptionToError(e)))
        }
    }
}
