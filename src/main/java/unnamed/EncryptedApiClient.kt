/*
 * Sends HTTP requests through a lazily built Ktor client, with bodies encrypted by the
 * environment's encryption handler before sending and answers decrypted after. Results reach
 * caller callbacks as InsightsSuccess or Failure values, not as return values. The send methods
 * launch coroutines on AuthDefaults.scope and return at once. sendRequest hands off to
 * FetchResponseLambda, sendBytesRequest to LaunchSyncJob, and sendStringRequest to fetchInsight.
 * LaunchSyncJob calls buildRequestUrl to assemble headers, URL and encrypted payload, executes the
 * request, then passes the response and the secure data from encryption to parseErrorCodeResponse.
 * Answers with a non-success status go through handleAuthResponse, which maps the error body to a
 * ZDErrorType.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDDownloadFile
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.configure
import com.zoho.zdcore.zdcommon.getJson
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.kotlinx.json.json
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

internal class EncryptedApiClient(
    private val environment: AuthContext,
    private val encryptionEnabled: Boolean
) {
    /** The flag this client was built with, as NetworkHandler reads it (its requests' default for raw-text answers). */
    val compressResponse: Boolean get() = encryptionEnabled

    /** The environment this client was built with (BlockRunner's auth-failure handler reads its error handler). */
    val config: AuthContext get() = environment

    /**
     * The HTTP client is built on first access only, not when this client is constructed.
     */
    private val lazyDelegate = lazy {
        // Built as the core's NetworkHandler builds the app's client: the OkHttp engine, seven-minute timeouts,
        // JSON content negotiation, the account's user agent, on-premise SSL trust.
        HttpClient(OkHttp) {
            install(HttpTimeout) {
                connectTimeoutMillis = 7 * 60 * 1000L
                requestTimeoutMillis = 7 * 60 * 1000L
            }
            install(ContentNegotiation) {
                json(getJson())
            }
            install(UserAgent) {
                agent = environment.authProvider.getUserAgent()
            }
            configure(environment.authProvider.isOnPremiseUserSignedIn)
        }
    }

    /** The HTTP client the requests are sent with. */
    internal val client: HttpClient
        get() = lazyDelegate.value

    /**
     * On a 2xx status, decrypts the base64 body into bytes and delivers them in the fourth slot of
     * InsightsSuccess. Any other status is resolved by handleAuthResponse. An exception raised in
     * either path is reported as Failure(ResponseError).
     */
    internal suspend fun handleDecryptedResponse(
        sh: HttpResponse,
        o: Any?,
        function: (Any?) -> Unit
    ) {
        try {
            if (sh.status.isSuccess()) {
                // The nullable cast lets a null decryption result pass through as null data
                // instead of throwing.
                val data =
                    (environment.encryptionHandler.decryptBase64Response(sh, o)) as ByteArray?
                function(
                    InsightsSuccess(
                        null,
                        null,
                        null,
                        data
                    )
                )
            } else {

                // handleAuthResponse only ever hands Failure values to its callback, so this cast
                // holds.
                handleAuthResponse(sh, o) { function(it as SealedPayload) }
            }

        } catch (e: Exception) {
            function(Failure(ZDErrorType.ResponseError))
        }

    }

    /**
     * Used for downloads. A successful body is decrypted to bytes and streamed into the download
     * file. The InsightsSuccess() callback fires only from writeData's completion block.
     */
    internal suspend fun parseErrorCodeResponse(
        sh: HttpResponse,
        m: ZDDownloadFile,
        n: Any?,
        l1: (Any?) -> Unit
    ) {

        try {
            if (sh.status.isSuccess()) {
                // The cast is to a non-null ByteArray, so a null decryption result throws here and
                // ends as Failure(ResponseError).
                val data = (environment.encryptionHandler.decryptBase64Response(sh, n)) as ByteArray
                // A success status can still carry an error. For example, a 200 answer whose
                // decrypted text contains "errorCode" is sent to handleAuthResponse and is not
                // written to the file.
                if (data.toString(Charsets.UTF_8).contains("errorCode")) {
                    handleAuthResponse(sh, n) { l1(it as SealedPayload) }
                } else {
                    // writeData reads from a channel, so the decrypted bytes are wrapped in one.
                    val w = io.ktor.utils.io.ByteReadChannel(data)
                    m.writeData(w) { l1(InsightsSuccess()) }
                }
            } else {
                handleAuthResponse(sh, n) { l1(it as SealedPayload) }
            }
        } catch (e: Exception) {
            l1(Failure(ZDErrorType.ResponseError))
        }
    }


    /**
     * z short-circuits the call: it reports an empty InsightsSuccess without decrypting the body.
     * Otherwise the body is decrypted to text. With m set, the raw text goes in the third slot of
     * InsightsSuccess; without it, AuthDefaults.parseResponse builds the result.
     */
    internal suspend fun decryptStringResponse(
        sh: HttpResponse,
        o: Any?,
        function: (Any?) -> Unit,
        z: Boolean,
        m: Boolean,
    ) {
        if (z) {
            function(
                InsightsSuccess(
                    null,
                    null,
                    null,
                    null
                )
            )
        } else {
            try {
                // A null decryption result is passed on as null, either as the raw text or as the
                // input to parseResponse.
                val data = (environment.encryptionHandler.decryptResponse(sh, o)) as String?
                function(
                    if (m) {
                        InsightsSuccess(
                            null,
                            null,
                            data,
                            null
                        )
                    } else {
                        AuthDefaults.parseResponse(data)
                    }
                )
            } catch (e: Exception) {

                // The message is logged before the callback receives a generic ResponseError.
                val errorMessage = e.message.toString();
                Logger2.logger.debug("handleSuccess")
                Logger2.logger.error(errorMessage)

                function(Failure(ZDErrorType.ResponseError))

            }
        }
    }

    // Treats connectivity-related failures as a missing network connection.
    internal fun mapExceptionToError(e: Exception): ZDErrorType {
        // Searches both the message and the full stack trace, so a matching exception name
        // anywhere in the "Caused by" chain counts. For example, a wrapped
        // java.net.UnknownHostException gives NoNetworkConnection. Matching ignores case.
        val combinedInfo = buildString {
            append("")
            e.message?.let { append(" $it") }
            append(" ${e.stackTraceToString()}")
        }
        val networkErrors = listOf(
            "UnknownHostException",
            "UnresolvedAddressException",
            "NoRouteToHostException",
            "ConnectException",
            "SocketTimeoutException",
            "ConnectTimeoutException",
            "HttpRequestTimeoutException",
            "Network is unreachable",
            "No address associated with hostname",
            "Unable to resolve host",
            "Failed to connect",
            "Connection refused",
            "Connection reset",
            "timed out",
            "timeout",
            "NSURLErrorDomain"
        )
        for (networkError in networkErrors) {
            if (combinedInfo.contains(networkError, ignoreCase = true)) {
                return ZDErrorType.NoNetworkConnection
            }
        }
        // Any exception that matches none of the markers is treated as a response error.
        return ZDErrorType.ResponseError
    }

    /**
     * Sent as a GET with the standard headers (useExternalNamespace false), no body, z1 true and
     * no attachment.
     */
    fun sendGetRequest(
        s: String,
        l: Long?,
        map: HashMap<String, String>,
        map1: Map<String, String> = emptyMap(),
        function: (Any?) -> Unit
    ) {
        sendRequest(
            s, l, HttpMethod.GET, map, map1, false, null, true, null,
            responseBlock = function
        )
    }

    /**
     * The caller's map is used as the query parameters, and the header map starts empty. The
     * request runs in a LaunchSyncJob, which writes a successful body into xp.
     */
    fun sendBytesRequest(
        url: String,
        orgId: Long?,
        httpMethod: HttpMethod,
        map: Map<String, String> = emptyMap(),
        xp: ZDDownloadFile,
        byteArray: ByteArray,
        function: (Any?) -> Unit
    ) {
        val map1 = HashMap<String,String>()
        AuthDefaults.scope.launch(
            block = LaunchSyncJob(
                this,
                url,
                orgId,
                map1,
                map,
                byteArray,
                httpMethod,
                function,
                xp,
                null
            )
        )
    }

    /**
     * Launches fetchInsight with an empty header map. queryParams may be null and is passed
     * through unchanged.
     */
    fun sendStringRequest(
        urlEndpoint: String,
        orgId: Long?,
        contentType: ContentType,
        isFromGallery: Boolean = false,
        queryParams: Map<String, String>? = emptyMap(),
        function: (Any?) -> Unit
    ) {
        val map1 = HashMap<String, String>()
        val z1 = isFromGallery
        AuthDefaults.scope.launch {
            fetchInsight(urlEndpoint, orgId, map1, z1, queryParams, contentType, function)
        }
    }

    @JvmOverloads
    fun sendPostRequest(
        s: String, l: Long?,
        map: HashMap<String, String> = HashMap(),
        map1: Map<String, String> = emptyMap(),
        z: Boolean = true, z1: Boolean = encryptionEnabled,
        function: (Any?) -> Unit
    ) {
        sendRequest(
            s, l, HttpMethod.POST, map, map1, z, null, false, null,
            z2 = z1, responseBlock = function
        )
    }


    /**
     * bs is the request body, z becomes sendRequest's z1, and s1 is the content type.
     */
    fun sendPutRequest(
        s: String, l: Long?,
        map: HashMap<String, String> = HashMap(),
        map1: Map<String, String> = emptyMap(),
        bs: ByteArray? = null, z : Boolean = true, s1: String? = null,
        function: (Any?) -> Unit
    ) {
        sendRequest(
            s, l, HttpMethod.PUT, map, map1, false, bs, z, null,
            s1, responseBlock = function
        )
    }

    /**
     * Sent with no body and the standard headers. z becomes sendRequest's z1.
     */
    fun sendDeleteRequest(
        s: String, l: Long?,
        map: HashMap<String, String> = HashMap(),
        map1: Map<String, String> = emptyMap(),
        z: Boolean = true,
        function: (Any?) -> Unit
    ) {
        sendRequest(
            s, l, HttpMethod.DELETE, map, map1, false, null, z, null,
            responseBlock = function
        )
    }

    /** GET of [url] (a full URL, or a path on the service host), with no org and no extra headers. */
    fun get(url: String, callback: (SealedPayload) -> Unit) {
        sendRequest(url, null, HttpMethod.GET, responseBlock = callback)
    }

    /** POST of [url] with [body] sent as its JSON object body. */
    fun post(url: String, body: Map<String, kotlinx.serialization.json.JsonElement>, callback: (SealedPayload) -> Unit) {
        // The map is serialized as one JSON object and sent as its UTF-8 bytes, with the content
        // type set to match.
        val bytes = kotlinx.serialization.json.JsonObject(body).toString().encodeToByteArray()
        sendRequest(url, null, HttpMethod.POST, bodyParams = bytes, s1 = "application/json", responseBlock = callback)
    }

    /**
     * z3 and z4 default to the value of useExternalNamespace, and z2 to encryptionEnabled, so callers pass them only
     * to differ.
     */
    fun sendRequest(
        remoteUrl: String,
        orgId: Long?,
        httpMethod: HttpMethod,
        headers: HashMap<String, String> = HashMap(),
        queryParams: Map<String, String> = emptyMap(),
        useExternalNamespace: Boolean = false,
        bodyParams: ByteArray? = null,
        z1: Boolean = false,
        vt: FileAttachment? = null,
        s1: String? = null,
        z2: Boolean = encryptionEnabled,
        z3: Boolean = useExternalNamespace,
        z4: Boolean = useExternalNamespace,
        responseBlock: (SealedPayload) -> Unit
    ) {

        // Only launches the work and returns. responseBlock is invoked later from the launched
        // coroutine. FetchResponseLambda takes the flags in its own order, so z3 and z4 sit right
        // after useExternalNamespace.
        AuthDefaults.scope.launch {
            FetchResponseLambda(
                this@EncryptedApiClient, remoteUrl, orgId, headers, useExternalNamespace, z3, z4, queryParams, bodyParams, vt,
                s1, responseBlock, httpMethod, z1, z2
            )()
        }
    }

    /**
     * Builds the URL, then suspends until the encryption handler produces the request builder.
     * useCommonHeaders selects the common headers over the service headers. secure chooses the
     * host. timeout is passed on as the org id and compress as the public-URL flag. The second
     * item of the returned Pair is the handler's secure data, which the decrypt calls need.
     */
    internal suspend fun buildRequestUrl(
        path: String,
        timeout: Long?,
        headers: HashMap<String, String>,
        useCommonHeaders: Boolean,
        secure: Boolean,
        compress: Boolean,
        queryParams: Map<String, String>,
        payload: ByteArray?,
        requestBody: FileAttachment?,
        contentType: String?
    ): Pair<io.ktor.client.request.HttpRequestBuilder, Any?> {
        val finalHeaders: Map<Any, Any> = if (useCommonHeaders) {
            environment.getCommonHeaders(headers)
        } else {
            environment.getServiceHeaders(headers)
        }
        // Entries are joined as given, in the map's iteration order. For example, {a=1, b=2} gives
        // "?a=1&b=2", and an empty map adds nothing.
        val queryString = if (queryParams.isNotEmpty()) {
            "?" + queryParams.entries.joinToString("&") { (key, value) ->
                "$key=$value"
            }
        } else {
            ""
        }

        val baseUrl = environment.getHostName(secure)
        // A path that starts with "/" gets the host prepended, so "/api/x" becomes host +
        // "/api/x". Any other string is taken as a complete URL.
        val fullPath = if (path.startsWith("/")) {
            "$baseUrl$path"
        } else {
            path
        }
        val finalUrl = fullPath + queryString
        // The HttpRequestBuilder callback resumes this continuation. The coroutine stays suspended
        // until encryptPayload calls onComplete.
        return suspendCoroutine<Any?>{ continuation ->
            environment.encryptionHandler
                .encryptPayload(
                    url = finalUrl,
                    body = payload,
                    orgId = timeout,
                    zdFileAttachment = requestBody,
                    isPublicUrl = compress,
                    onComplete = HttpRequestBuilder(
                        continuation, finalHeaders, this,
                        requestBody, contentType
                    )
                )
        } as Pair<io.ktor.client.request.HttpRequestBuilder, Any?>

    }

    /**
     * Turns an error answer into exactly one Failure. The decrypted text must be non-null and must
     * decode as BaseErrorResponseModal; otherwise this throws to the caller. Known server error
     * codes are checked against the raw text before the session is consulted.
     */
    internal suspend fun handleAuthResponse(sh: HttpResponse, o: Any?, function: (Any?) -> Unit) {

        val content =
            environment.encryptionHandler.decryptResponse(sh, o) as String?
        val qa =
            AuthDefaults.jsonCodec.decodeFromString<BaseErrorResponseModal>(
                content!!
            )
        // A 408 answer skips code matching. The error handler decides between HostNotFound (true)
        // and NoNetworkConnection (false).
        if (sh.status != HttpStatusCode.RequestTimeout) {
            val r: (Any?) -> Unit = { function(Failure(it as ZDErrorType)) }
            val s2 = listOf(
                ServerErrorCode.AccessDenied,
                ServerErrorCode.PermissionDenied,
                ServerErrorCode.WorkspaceError,
                ServerErrorCode.DashboardError,
                ServerErrorCode.ReportError,
                ServerErrorCode.ServerError,
                ServerErrorCode.JsonAttributeServerError,
                ServerErrorCode.OperationError,
                ServerErrorCode.UnMatchedFileError,
                ServerErrorCode.DependentViewPresentError,
                ServerErrorCode.NameAlreadyExists,
                ServerErrorCode.ReportNameAlreadyExists,
                ServerErrorCode.DependentDataPresent,
                ServerErrorCode.DependentPresentTrashError,
                ServerErrorCode.NlpNoTablePresent,
                ServerErrorCode.ExportPdfRecordLimitExceeded,
                ServerErrorCode.InsightsInsufficientData
            ).find {
                // A code matches when its numeric code, or its non-empty message, appears anywhere
                // in the text. Because this is substring matching, the first matching entry in
                // list order wins.
                it.zdErrorCode()?.let { code -> content!!.contains(code.toString()) } == true
                        || (it.message().isNotEmpty() && content.contains(it.message()))
            }
            when (s2) {
                null -> {
                    // When no known code matches, the session is checked first. An invalid session
                    // gives AuthenticationFailure. Otherwise, a body containing "errorMessage"
                    // (case-sensitive) is passed to the global error handler and reported as
                    // ErrorHandledGlobally. Anything else becomes ServerError.
                    environment.authProvider.checkSessionAndLogout { invalidAuthStatus ->
                        if (invalidAuthStatus) r.invoke(ZDErrorType.AuthenticationFailure)
                        else if (content.contains("errorMessage", false)) {
                            val status = ZDErrorType.ErrorHandledGlobally
                            status.additionalMessage = qa.data.errorMessage
                            environment.errorHandler.handleErrorGlobally(qa.data)
                            r.invoke(status)
                        } else r.invoke(ZDErrorType.ServerError)
                    }
                }

                // These five codes are reported without the server's message attached.
                ServerErrorCode.AccessDenied, ServerErrorCode.PermissionDenied, ServerErrorCode.WorkspaceError, ServerErrorCode.DashboardError, ServerErrorCode.ReportError -> r.invoke(
                    s2.toServiceErrorCode()
                )

                else -> {
                    // All other matched codes carry the server's errorMessage as
                    // additionalMessage.
                    var e = s2.toServiceErrorCode()
                    e.additionalMessage = qa.data.errorMessage
                    r.invoke(e)
                }
            }
        } else {
            environment.errorHandler.handleTimeOutError(
                { function(Failure(if (it) ZDErrorType.HostNotFound else ZDErrorType.NoNetworkConnection)) }
            )
        }


    }
}

/**
 * The coroutine of [EncryptedApiClient.sendBytesRequest]: sends [body] to [url] with [method]
 * (built like the client's other requests, through buildRequestUrl), then hands the answer to
 * parseErrorCodeResponse, which writes a successful body into [file] and reports errors to
 * [callback]. A failure while building or sending the request reaches [callback] as a Failure;
 * cancellation is rethrown instead.
 * [continuation] is the compiler's slot for the caller's continuation; it is not read.
 */
internal class LaunchSyncJob(
    private val owner: EncryptedApiClient,
    private val url: String,
    private val orgId: Long?,
    private val headers: HashMap<String, String>,
    private val queryParams: Map<String, String>,
    private val body: ByteArray,
    private val method: HttpMethod,
    private val callback: (Any?) -> Unit,
    private val file: com.zoho.zdcore.zdcommon.libs.ZDDownloadFile,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            // Uses service headers, the non-secure host, no public-URL flag, and no attachment or
            // content type. orgId fills buildRequestUrl's timeout slot.
            val (builder, secureData) = owner.buildRequestUrl(
                url, orgId, headers, false, false, false, queryParams, body, null, null
            )
            // The HTTP method is set on the builder only after encryption has produced it.
            val response = io.ktor.client.statement.HttpStatement(
                builder.apply { method = this@LaunchSyncJob.method.toKtorHTTPMethod() }, owner.client
            ).execute()
            // secureData from encryption is needed to decrypt this same response.
            owner.parseErrorCodeResponse(response, file, secureData, callback)
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so that cancelling the scope does not turn into a callback failure.
            throw e
        } catch (e: Exception) {
            AppLog.d(e.toString())
            AppLog.e(e.stackTraceToString())
            // Connectivity problems become NoNetworkConnection, and everything else becomes
            // ResponseError.
            callback(Failure(owner.mapExceptionToError(e)))
        }
    }
}
