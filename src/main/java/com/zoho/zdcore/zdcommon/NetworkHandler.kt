/*
 * Sends HTTP calls through a Ktor client that each NetworkHandler builds once, and reports each
 * outcome to a callback instead of returning it. get, post, put and delete all forward to request.
 * request builds headers and query parameters in getCommonRequestConfig, picks a file, form or
 * plain body, and launches the call on mainScope. Successful replies go through handleSuccess.
 * Failed ones go through handleFailure, which maps error codes found in the body to ZDErrorType or
 * hands them to the session check and the global error handler. The two downloadFile overloads
 * share that setup but stream the body into a ZDDownloadFile or return it as bytes.
 */
package com.zoho.zdcore.zdcommon

import io.ktor.client.HttpClientConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.serialization.json.Json
import com.zoho.zdcore.zdcommon.libs.ZDDownloadFile
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.libs.ZDFileAttachment
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import com.zoho.zdcore.zdcommon.libs.name
import com.zoho.zdcore.zdcommon.libs.toByteArray
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.date.getTimeMillis
import io.ktor.utils.io.core.writeFully
import kotlinx.coroutines.launch
import kotlinx.io.Buffer
import kotlinx.serialization.json.JsonObject

/**
 * Every request and download coroutine is launched in this scope; MainScope uses the Main
 * dispatcher, so the launched code, including direct onComplete calls, runs there.
 */
internal val mainScope: CoroutineScope = MainScope()

/**
 * Used by ContentNegotiation and, through getJson, by callers. Unknown keys are skipped, so extra
 * server fields do not fail decoding. Lenient mode accepts loosely formatted JSON.
 * coerceInputValues replaces nulls in non-nullable fields, and unknown enum values, with the
 * property defaults.
 */
internal val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
}

/**
 * The shared Json above, for the API classes that decode responses with it.
 */
@JvmName("sharedJson")
fun getJson(): Json = json

/**
 * Hands client setup to the platform's configureForPlatform; trustSSL comes from
 * isOnPremiseUserSignedIn, and the Android version adds nothing.
 */
internal fun HttpClientConfig<*>.configure(trustSSL: Boolean) {
    configureForPlatform(trustSSL)
}

/**
 * The service supplies headers, the user agent, the on-premise flag, the session check and the
 * error handler; each instance owns a separate HttpClient.
 */
class NetworkHandler(private val zdkmpService: ZDKMPServiceProtocol) {

    /**
     * Built when the handler is created, so the user agent and the on-premise flag are read once
     * at that point; a later change in sign-in state does not reach this client.
     */
    private val httpClient = HttpClient {
        install(HttpTimeout) {
            // 7 * 60 * 1000 = 420000 ms (seven minutes), used as both the connect timeout and the
            // whole-request timeout.
            val requestTimeoutMillis = 7 * 60 * 1000L

            this.connectTimeoutMillis = requestTimeoutMillis
            this.requestTimeoutMillis = requestTimeoutMillis
        }
        install(ContentNegotiation) {
            json(json)
        }
        install(UserAgent) {
            agent = zdkmpService.authProvider.getUserAgent()
        }
        configure(zdkmpService.authProvider.isOnPremiseUserSignedIn)
    }

    /**
     * Starts every request. With isPublic true it takes only the common headers (version, platform
     * and custom); otherwise it takes the service headers, which add auth and MDM headers. Header
     * keys are typed Any, so each is turned to text, and each params entry becomes a URL query
     * parameter. Method and body are set later by the caller.
     */
    private suspend fun getCommonRequestConfig(apiURl: String, customHeaders: HashMap<String, String> = hashMapOf(), isPublic: Boolean = false, params: Map<String, Any> = mapOf()): HttpRequestBuilder {
        val headers = if (isPublic) {
            zdkmpService.getCommonHeaders(customHeaders)
        } else {
            zdkmpService.getServiceHeaders(customHeaders)
        }

        return HttpRequestBuilder().apply {
            url(apiURl)
            headers.map {
                header(it.key.toString(), it.value)
            }
            params.map {
                this.parameter(it.key, it.value)
            }
        }
    }

    /**
     * Sends GET through request, but if zdFileAttachment is set, request sends POST instead;
     * requestBody is ignored whenever an attachment or form fields are given.
     */
    fun get(
        url: String,
        headers: HashMap<String, String>? = hashMapOf(),
        queryParams: Map<String, Any> = mapOf(),
        isPublic: Boolean = false,
        requestBody: Any? = null,
        responseCanBeEmpty: Boolean = false,
        zdFileAttachment: ZDFileAttachment? = null,
        multiPartFormData: Map<String, String>? = null,
        useMultiPart: Boolean = false,
        onComplete: (data: JsonObject?, text: String?, error: ZDErrorType) -> Unit,
    ) {
        request(url, HttpMethod.Get, headers, queryParams, isPublic, requestBody, responseCanBeEmpty, zdFileAttachment, multiPartFormData, useMultiPart, onComplete)
    }

    /**
     * Sends POST through request, with the same body rules as get.
     */
    fun post(
        url: String,
        headers: HashMap<String, String>? = hashMapOf(),
        queryParams: Map<String, Any> = mapOf(),
        isPublic: Boolean = false,
        requestBody: Any? = null,
        responseCanBeEmpty: Boolean = false,
        zdFileAttachment: ZDFileAttachment? = null,
        multiPartFormData: Map<String, String>? = null,
        useMultiPart: Boolean = false,
        onComplete: (data: JsonObject?, text: String?, error: ZDErrorType) -> Unit,
    ) {
        request(url, HttpMethod.Post, headers, queryParams, isPublic, requestBody, responseCanBeEmpty, zdFileAttachment, multiPartFormData, useMultiPart, onComplete)
    }

    /**
     * Sends PUT through request; an attachment still turns it into a POST.
     */
    fun put(
        url: String,
        headers: HashMap<String, String>? = hashMapOf(),
        queryParams: Map<String, Any> = mapOf(),
        isPublic: Boolean = false,
        requestBody: Any? = null,
        responseCanBeEmpty: Boolean = false,
        zdFileAttachment: ZDFileAttachment? = null,
        multiPartFormData: Map<String, String>? = null,
        useMultiPart: Boolean = false,
        onComplete: (data: JsonObject?, text: String?, error: ZDErrorType) -> Unit,
    ) {
        request(url, HttpMethod.Put, headers, queryParams, isPublic, requestBody, responseCanBeEmpty, zdFileAttachment, multiPartFormData, useMultiPart, onComplete)
    }

    /**
     * Sends DELETE through request; an attachment still turns it into a POST.
     */
    fun delete(
        url: String,
        headers: HashMap<String, String>? = hashMapOf(),
        queryParams: Map<String, Any> = mapOf(),
        isPublic: Boolean = false,
        requestBody: Any? = null,
        responseCanBeEmpty: Boolean = false,
        zdFileAttachment: ZDFileAttachment? = null,
        multiPartFormData: Map<String, String>? = null,
        useMultiPart: Boolean = false,
        onComplete: (data: JsonObject?, text: String?, error: ZDErrorType) -> Unit,
    ) {
        request(url, HttpMethod.Delete, headers, queryParams, isPublic, requestBody, responseCanBeEmpty, zdFileAttachment, multiPartFormData, useMultiPart, onComplete)
    }

    /**
     * Returns at once and does the work in a coroutine on mainScope. The body is chosen in
     * priority order: a file attachment wins, then form fields (multiPartFormData or
     * useMultiPart), then requestBody. A null headers map counts as empty. onComplete gets the
     * decoded data, the raw text and a ZDErrorType.
     */
    fun request(
        url: String,
        method: HttpMethod,
        headers: HashMap<String, String>? = hashMapOf(),
        queryParams: Map<String, Any> = mapOf(),
        isPublic: Boolean = false,
        requestBody: Any? = null,
        responseCanBeEmpty: Boolean = false,
        zdFileAttachment: ZDFileAttachment? = null,
        multiPartFormData: Map<String, String>? = null,
        useMultiPart: Boolean = false,
        onComplete: (data: JsonObject?, text: String?, error: ZDErrorType) -> Unit,
    ) {
        mainScope.launch {
            try {
                val requestBuilder = getCommonRequestConfig(url, headers ?: hashMapOf(), isPublic, queryParams)
                val response: HttpResponse = if (zdFileAttachment != null) {
                    // The boundary is the current time in milliseconds written in hex; for
                    // example, a clock value of 4096 gives "1000".
                    val boundary = getTimeMillis().toULong().toString(16)
                    httpClient.prepareRequest(
                        requestBuilder.apply {
                            setBody(
                                MultiPartFormDataContent(
                                    formData {
                                        // The file goes as one part under this key, with the
                                        // attachment's mime type and a filename disposition. Size
                                        // is the length of the converted bytes, and the content
                                        // block converts the attachment again to fill a fresh
                                        // Buffer.
                                        appendInput(
                                            key = "\"FILENAME\"",
                                            headers = Headers.build {
                                                append(HttpHeaders.ContentType, zdFileAttachment.mimeType)
                                                append(HttpHeaders.ContentDisposition, "filename=\"${zdFileAttachment.name}\"")
                                            },
                                            size = zdFileAttachment.toByteArray().size.toLong(),
                                        ) {
                                            Buffer().also { it.writeFully(zdFileAttachment.toByteArray()) }
                                        }
                                    },
                                    boundary = boundary,
                                )
                            )

                            // Progress is reported only when the content length is known;
                            // bytesSentTotal counts the bytes sent so far.
                            onUpload { bytesSentTotal, contentLength ->
                                if (contentLength != null) {
                                    zdFileAttachment.zdUploadProgressListener?.uploadProgress(bytesSentTotal, contentLength)
                                }
                            }
                            // Set after the body, this forces POST whatever method the caller or
                            // wrapper passed.
                            this.method = HttpMethod.Post
                        }
                    ).execute()
                } else if (multiPartFormData != null || useMultiPart) {
                    // Form fields (e.g. CONFIG) go as multipart/form-data when useMultiPart is
                    // set, else URL-encoded, in the method the caller passed.
                    val fields = multiPartFormData ?: emptyMap()
                    // Unlike the attachment branch, this keeps the method passed in.
                    httpClient.prepareRequest(
                        requestBuilder.apply {
                            this.method = method
                            // With useMultiPart and no map, fields is empty, so an empty multipart
                            // form is sent.
                            if (useMultiPart) {
                                setBody(MultiPartFormDataContent(formData { fields.forEach { (key, value) -> append(key, value) } }))
                            } else {
                                setBody(FormDataContent(Parameters.build { fields.forEach { (key, value) -> append(key, value) } }))
                            }
                        }
                    ).execute()
                } else {
                    // Plain branch: a null requestBody sends no body. Any other value goes to
                    // setBody and, unless Ktor can send it as is, is encoded by ContentNegotiation
                    // with the shared json.
                    httpClient.prepareRequest(
                        requestBuilder.apply {
                            this.method = method
                            if (requestBody != null) {
                                setBody(requestBody)
                            }
                        }
                    ).execute()
                }

                // Errors while reading or decoding the reply land in this catch and become
                // ResponseError without logging; errors from building or sending the call go to
                // the outer catch.
                try {
                    // isSuccess covers statuses 200 to 299; every other status goes to
                    // handleFailure.
                    if (response.status.isSuccess()) {
                        handleSuccess(response, onComplete, responseCanBeEmpty)
                    } else {
                        handleFailure(response, onComplete, responseCanBeEmpty)
                    }
                } catch (e: Exception) {
                    onComplete(null, null, ZDErrorType.ResponseError)
                }
            } catch (e: Exception) {
                // The exception is logged first, then classified by its text: one whose string
                // contains "UnknownHostException" maps to NoNetworkConnection, and any other, such
                // as a timeout, maps to ResponseError.
                ZDLogger.e(e.toString(), e.stackTraceToString())
                when {
                    "$e".contains("UnknownHostException") -> onComplete(null, null, ZDErrorType.NoNetworkConnection)
                    else -> onComplete(null, null, ZDErrorType.ResponseError)
                }
            }
        }
    }

    /**
     * Streams a reply into zdDownloadFile. Only Post is kept as the method; every other value, Put
     * and Delete included, is sent as GET. Headers, query and body come from
     * getCommonRequestConfig and requestBody, as in request.
     */
    fun downloadFile(
        url: String,
        method: HttpMethod,
        headers: HashMap<String, String>? = hashMapOf(),
        isPublic: Boolean = false,
        queryParams: Map<String, Any> = mapOf(),
        zdDownloadFile: ZDDownloadFile,
        requestBody: Any? = null,
        onComplete: (error: ZDErrorType) -> Unit,
    ) {
        mainScope.launch {
            try {
                val requestBuilder = getCommonRequestConfig(url, headers ?: hashMapOf(), isPublic, queryParams)
                requestBuilder.apply {
                    if (requestBody != null) {
                        setBody(requestBody)
                    }
                    // Passes the bytes received so far to the progress listener; the total length
                    // is dropped, so the listener never sees it.
                    onDownload { bytesSent, _ ->
                        zdDownloadFile.progressListener?.onDownloadProgress(bytesSent)
                    }
                }
                val response = if (method == HttpMethod.Post) {
                    httpClient.prepareRequest(requestBuilder.apply { this.method = HttpMethod.Post }).execute()
                } else {
                    httpClient.prepareRequest(requestBuilder.apply { this.method = HttpMethod.Get }).execute()
                }

                handleFileData(response, zdDownloadFile, onComplete)
            } catch (e: Exception) {
                ZDLogger.e(e.toString(), e.stackTraceToString())
                when {
                    "$e".contains("UnknownHostException") -> onComplete(ZDErrorType.NoNetworkConnection)
                    else -> onComplete(ZDErrorType.ResponseError)
                }
            }
        }
    }

    /**
     * Makes the same request as the streaming overload, but the whole body comes back as a
     * ByteArray, with null data on any error.
     */
    fun downloadFile(
        url: String,
        method: HttpMethod,
        headers: HashMap<String, String>? = hashMapOf(),
        isPublic: Boolean = false,
        queryParams: Map<String, Any> = mapOf(),
        requestBody: Any? = null,
        onComplete: (error: ZDErrorType, data: ByteArray?) -> Unit,
    ) {
        mainScope.launch {
            try {
                val requestBuilder = getCommonRequestConfig(url, headers ?: hashMapOf(), isPublic, queryParams)
                requestBuilder.apply {
                    if (requestBody != null) {
                        setBody(requestBody)
                    }
                    // Registers an empty download listener, so this overload reports no progress.
                    onDownload { _, _ -> }
                }
                val response = if (method == HttpMethod.Post) {
                    httpClient.prepareRequest(requestBuilder.apply { this.method = HttpMethod.Post }).execute()
                } else {
                    httpClient.prepareRequest(requestBuilder.apply { this.method = HttpMethod.Get }).execute()
                }

                handleFileByteArray(response, onComplete)
            } catch (e: Exception) {
                ZDLogger.e(e.toString(), e.stackTraceToString())
                when {
                    "$e".contains("UnknownHostException") -> onComplete(ZDErrorType.NoNetworkConnection, null)
                    else -> onComplete(ZDErrorType.ResponseError, null)
                }
            }
        }
    }

    /**
     * On a 2xx reply the body channel goes to writeData, and the ZDErrorType it reports is
     * forwarded unchanged. Otherwise handleFailure maps the error and only its ZDErrorType is
     * kept. Any exception becomes ResponseError.
     */
    private suspend fun handleFileData(
        httpResponse: HttpResponse,
        zdDownloadFile: ZDDownloadFile,
        onComplete: (error: ZDErrorType) -> Unit,
    ) {
        try {
            if (httpResponse.status.isSuccess()) {
                val rawContent = httpResponse.bodyAsChannel()
                zdDownloadFile.writeData(rawContent) { error ->
                    onComplete(error)
                }
            } else {
                handleFailure(httpResponse, { _, _, error -> onComplete(error) }, false)
            }
        } catch (e: Exception) {
            onComplete(ZDErrorType.ResponseError)
        }
    }

    /**
     * readRawBytes loads the whole body into memory before onComplete receives it with None.
     */
    private suspend fun handleFileByteArray(
        httpResponse: HttpResponse,
        onComplete: (error: ZDErrorType, data: ByteArray?) -> Unit,
    ) {
        try {
            if (httpResponse.status.isSuccess()) {
                val byteArray = httpResponse.readRawBytes()
                onComplete(ZDErrorType.None, byteArray)
            } else {
                handleFailure(httpResponse, { _, _, error -> onComplete(error, null) }, false)
            }
        } catch (e: Exception) {
            onComplete(ZDErrorType.ResponseError, null)
        }
    }

    /**
     * Reads the body as text first. An empty or missing body with responseCanBeEmpty gives None
     * and no data. Otherwise the text is decoded again as BaseResponseModal, and its data goes out
     * with the text. An empty body when emptiness is not allowed fails that decode, so the caller
     * gets the empty text with ResponseError.
     */
    private suspend fun handleSuccess(response: HttpResponse, onComplete: (data: JsonObject?, text: String?, error: ZDErrorType) -> Unit, responseCanBeEmpty: Boolean) {
        val responseBody = response.body<String?>()
        when {
            ((responseBody == null || responseBody.isEmpty()) && responseCanBeEmpty) -> {
                onComplete(null, null, ZDErrorType.None)
            }

            responseBody != null -> {
                try {
                    onComplete(response.body<BaseResponseModal>().data, responseBody, ZDErrorType.None)
                } catch (e: Exception) {
                    ZDLogger.e("handleSuccess", "${e.message}")
                    onComplete(null, responseBody, ZDErrorType.ResponseError)
                }
            }
        }
    }

    /**
     * Maps numeric codes found in an error body to ZDErrorType. errorKey is extra text that also
     * counts as a match and is set only for UnMatchedFileError. Several codes share a type; for
     * example, 7005, 7307 and 7545 all give ServerError.
     */
    private enum class ErrorCode(val zdErrorCode: Int, private val error: ZDErrorType, val errorKey: String = "") {
        ServiceError(7005, ZDErrorType.ServerError),
        AccessDenied(7301, ZDErrorType.PermissionDenied),
        PermissionDenied(7303, ZDErrorType.PermissionDenied),
        ServerError(7307, ZDErrorType.ServerError),
        ViewerAccessError(7545, ZDErrorType.ServerError),
        WorkspaceError(7103, ZDErrorType.WorkSpaceError),
        DashboardError(7104, ZDErrorType.ViewError),
        FreeUserError(6054, ZDErrorType.FreeUserError),
        InActiveUser(6028, ZDErrorType.InActiveUser),
        OperationError(7918, ZDErrorType.OperationError),
        UnMatchedFileError(8512, ZDErrorType.OperationError, "UNMATCHED_FILE_CONTENT_TYPE"),
        ReportError(7106, ZDErrorType.ViewError),
        DependentViewPresentError(7277, ZDErrorType.DependentViewPresent),
        NameAlreadyExists(7140, ZDErrorType.NameAlreadyExists),
        DependentDataPresent(7941, ZDErrorType.DependentDataPresent);

        /**
         * Writes this entry's number into zdErrorCode on the ZDErrorType it holds and returns that
         * same object, not a copy, so later readers see the last code written. For example,
         * AccessDenied yields PermissionDenied with zdErrorCode 7301.
         */
        fun getZdErrorType(): ZDErrorType {
            return error.apply {
                zdErrorCode = this@ErrorCode.zdErrorCode
            }
        }
    }

    /**
     * Turns a non-2xx reply into a ZDErrorType for onComplete and never passes data or text.
     */
    private suspend fun handleFailure(response: HttpResponse, onComplete: (data: JsonObject?, text: String?, error: ZDErrorType) -> Unit, responseCanBeEmpty: Boolean) {
        // Both reads run after the status check, so a 408 is handled whatever its body holds.
        when (response.status) {
            // A 408 goes to the error handler, whose callback picks HostNotFound or
            // NoNetworkConnection.
            HttpStatusCode.RequestTimeout -> {
                zdkmpService.errorHandler.handleTimeOutError { isHostNotFound ->
                    if (isHostNotFound) {
                        onComplete(null, null, ZDErrorType.HostNotFound)
                    } else {
                        onComplete(null, null, ZDErrorType.NoNetworkConnection)
                    }
                }
            }

            else -> {
                // Both reads decode the same body, once as BaseErrorResponseModal and once as text. If
                // the error body does not fit the modal, this throws, and the caller's catch reports
                // ResponseError.
                val modal: BaseErrorResponseModal = response.body()
                val text: String = response.body()
                // find returns the first entry, in this list's order, whose number or errorKey
                // appears anywhere in the body text. The match is a plain substring, so a body
                // containing both 7301 and 7303 maps to AccessDenied, and a longer number such as
                // 17301 also matches 7301.
                val errorCode = listOf(
                    ErrorCode.AccessDenied,
                    ErrorCode.PermissionDenied,
                    ErrorCode.WorkspaceError,
                    ErrorCode.DashboardError,
                    ErrorCode.ReportError,
                    ErrorCode.ServerError,
                    ErrorCode.ServiceError,
                    ErrorCode.ViewerAccessError,
                    ErrorCode.FreeUserError,
                    ErrorCode.InActiveUser,
                    ErrorCode.OperationError,
                    ErrorCode.UnMatchedFileError,
                    ErrorCode.DependentViewPresentError,
                    ErrorCode.NameAlreadyExists,
                    ErrorCode.DependentDataPresent,
                )
                    .find { errorObj ->
                        text.contains(errorObj.zdErrorCode.toString()) || (errorObj.errorKey.isNotEmpty() && text.contains(errorObj.errorKey))
                    }

                // With no known code, the session check runs first; if it logs the user out,
                // onComplete is not called. Otherwise a body mentioning errorMessage is passed to
                // handleErrorGlobally and reported as ErrorHandledGlobally, and anything else
                // becomes ServerError.
                if (errorCode == null) {
                    zdkmpService.authProvider.checkSessionAndLogout { isLogout ->
                        if (!isLogout) {
                            when {
                                text.contains("errorMessage") -> {
                                    zdkmpService.errorHandler.handleErrorGlobally(modal.data)
                                    onComplete(null, null, ZDErrorType.ErrorHandledGlobally)
                                }

                                else -> onComplete(null, null, ZDErrorType.ServerError)
                            }
                        }
                    }
                } else {
                    // The first group returns the type with only its code set; the second also
                    // writes the server's errorMessage into additionalMessage on the object
                    // getZdErrorType returned.
                    when (errorCode) {
                        ErrorCode.ServiceError,
                        ErrorCode.WorkspaceError,
                        ErrorCode.DashboardError,
                        ErrorCode.ReportError,
                        -> {
                            onComplete(null, null, errorCode.getZdErrorType())
                        }

                        ErrorCode.PermissionDenied,
                        ErrorCode.AccessDenied,
                        ErrorCode.ServerError,
                        ErrorCode.FreeUserError,
                        ErrorCode.InActiveUser,
                        ErrorCode.ViewerAccessError,
                        ErrorCode.OperationError,
                        ErrorCode.UnMatchedFileError,
                        ErrorCode.DependentViewPresentError,
                        ErrorCode.NameAlreadyExists,
                        ErrorCode.DependentDataPresent,
                        -> {
                            onComplete(
                                null,
                                null,
                                errorCode.getZdErrorType().apply {
                                    additionalMessage = modal.data.errorMessage
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
