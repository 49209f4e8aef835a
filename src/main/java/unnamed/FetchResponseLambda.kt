package unnamed

class FetchResponseLambda(
    private val owner: EncryptedApiClient,
    private val key: String,
    private val timeout: Long?,
    private val headers: HashMap<String, String>,
    private val useCache: Boolean,
    private val allowRetry: Boolean,
    private val verbose: Boolean,
    private val extras: Map<String, Any?>,
    private val body: ByteArray?,
    private val requestType: RequestBody2,
    private val mimeType: String,
    private val callback: (ErrorResponse) -> Unit,
    private val dispatcher: RequestMethod,
    private val isRetry: Boolean,
    private val isCached: Boolean
) {
    suspend operator fun invoke() {
        try {
            val (builder, secureData) = owner.buildRequestUrl(
                key = key, timeout = timeout, headers = headers, useCache = useCache,
                allowRetry = allowRetry, verbose = verbose, extras = extras,
                body = body, requestType = requestType, mimeType = mimeType
            )

            // The HTTP method is set on the builder before it is bound to the client and executed.
            val httpResponse = PreparedRequest(builder.apply { method = dispatcher }, owner.client)
                .execute()

            // Failures while reading or handling a response report ResponseError. Failures while
            // building or sending the request go to mapExceptionToError below.
            try {
                when {
                    // Non-success statuses are passed to handleAuthResponse, not treated as
                    // failures here.
                    httpResponse.status.isSuccessful() -> {
                        owner.decryptStringResponse(
                            httpResponse, secureData, callback,
                            isRetry = isRetry, isCached = isCached
                        )
                    }
                    else -> owner.handleAuthResponse(
                        httpResponse, secureData, callback
                    )
                }
            } catch (httpE: Exception) {
                callback(Failure(ApiError.ResponseError))
            }
        } catch (e: Exception) {
            // The exception is logged before being mapped to an error for the callback.
            AppLog.d(e.toString())
            AppLog.e(e.stackTraceToString())
            callback(Failure(owner.mapExceptionToError(e)))
        }
    }
}
