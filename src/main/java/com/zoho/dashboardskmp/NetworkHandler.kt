/*
 * Sends JSON API requests and file downloads over one Ktor client and reports results through
 * callbacks instead of return values. The get, post, put and delete helpers all forward to
 * request, which builds headers and query parameters with getCommonRequestConfig, runs the call in
 * a coroutine on the main scope and routes the response by status to handleSuccess or
 * handleFailure. handleFailure classifies errors by searching the raw error text for the numeric
 * codes in the private ErrorCode enum, or hands them to the service's error handler or auth
 * provider. downloadFile takes the same route but streams the body into a ZDDownloadFile.
 */
package com.zoho.dashboardskmp

import com.zoho.dashboardskmp.libs.ZDDownloadFile
import com.zoho.dashboardskmp.libs.ZDErrorType
import com.zoho.dashboardskmp.libs.ZDFileAttachment
import com.zoho.dashboardskmp.libs.ZDLogger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.date.getTimeMillis
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * zdkmpService supplies the request headers, the errorHandler used for timeouts and globally
 * handled messages, and the authProvider used for session checks.
 */
class NetworkHandler(private val zdkmpService: ZDKMPService) {

    /**
     * Built once per handler and reused for every request and download this instance sends.
     */
    private val httpClient = HttpClient(httpClientConfig)

    /**
     * Sets only the URL, the headers and the query parameters. Callers must still set the method
     * and any body before executing. isPublic chooses the common header set over the service
     * header set.
     */
    private suspend fun getCommonRequestConfig(
        apiURl: String,
        customHeaders: HashMap<String, String> = hashMapOf(),
        isPublic: Boolean = false,
        params: Map<String, Any> = mapOf()
    ): HttpRequestBuilder {
        val httpRequestBuilder = HttpRequestBuilder()
        val headers = if (isPublic)
            zdkmpService.getCommonHeaders(customHeaders)
        else zdkmpService.getServiceHeaders(customHeaders)
        httpRequestBuilder.apply {
            url(apiURl)
            headers.forEach { (key, value) ->
                header(key.toString(), value)
            }
            // Each entry becomes a URL query parameter, never a body field, whatever HTTP method
            // the caller later sets.
            params.forEach { (key, value) ->
                parameter(key, value)
            }
        }
        return httpRequestBuilder
    }

    /**
     * The four verb helpers differ only in the HttpMethod they pass to request. A non-null
     * multiPartData still makes request send a POST, whichever helper was called.
     */
    fun get(
        apiURl: String,
        customHeaders: HashMap<String, String> = hashMapOf(),
        params: Map<String, Any> = mapOf(),
        isPublic: Boolean = false,
        requestBody: Any? = null,
        responseCanBeEmpty: Boolean = false,
        multiPartData: ZDFileAttachment? = null,
        onComplete: (data: JsonObject?, baseResponse: String?, errorType: ZDErrorType) -> Unit
    ) {
        request(
            apiURl,
            HttpMethod.Get,
            customHeaders,
            params,
            isPublic,
            requestBody,
            responseCanBeEmpty,
            multiPartData,
            onComplete
        )
    }

    fun post(
        apiURl: String,
        customHeaders: HashMap<String, String> = hashMapOf(),
        params: Map<String, Any> = mapOf(),
        isPublic: Boolean = false,
        requestBody: Any? = null,
        responseCanBeEmpty: Boolean = false,
        multiPartData: ZDFileAttachment? = null,
        onComplete: (data: JsonObject?, baseResponse: String?, errorType: ZDErrorType) -> Unit
    ) {
        request(
            apiURl,
            HttpMethod.Post,
            customHeaders,
            params,
            isPublic,
            requestBody,
            responseCanBeEmpty,
            multiPartData,
            onComplete
        )
    }

    fun put(
        apiURl: String,
        customHeaders: HashMap<String, String> = hashMapOf(),
        params: Map<String, Any> = mapOf(),
        isPublic: Boolean = false,
        requestBody: Any? = null,
        responseCanBeEmpty: Boolean = false,
        multiPartData: ZDFileAttachment? = null,
        onComplete: (data: JsonObject?, baseResponse: String?, errorType: ZDErrorType) -> Unit
    ) {
        request(
            apiURl,
            HttpMethod.Put,
            customHeaders,
            params,
            isPublic,
            requestBody,
            responseCanBeEmpty,
            multiPartData,
            onComplete
        )
    }

    fun delete(
        apiURl: String,
        customHeaders: HashMap<String, String> = hashMapOf(),
        params: Map<String, Any> = mapOf(),
        isPublic: Boolean = false,
        requestBody: Any? = null,
        responseCanBeEmpty: Boolean = false,
        multiPartData: ZDFileAttachment? = null,
        onComplete: (data: JsonObject?, baseResponse: String?, errorType: ZDErrorType) -> Unit
    ) {
        request(
            apiURl,
            HttpMethod.Delete,
            customHeaders,
            params,
            isPublic,
            requestBody,
            responseCanBeEmpty,
            multiPartData,
            onComplete
        )
    }

    /**
     * Returns at once; the call runs in a coroutine launched on the main scope, so onComplete is
     * invoked from that coroutine.
     */
    fun request(
        apiURl: String,
        httpMethod: HttpMethod,
        customHeaders: HashMap<String, String> = hashMapOf(),
        params: Map<String, Any> = mapOf(),
        isPublic: Boolean = false,
        requestBody: Any? = null,
        responseCanBeEmpty: Boolean = false,
        multiPartData: ZDFileAttachment? = null,
        onComplete: (data: JsonObject?, baseResponse: String?, errorType: ZDErrorType) -> Unit
    ) {
        getMainScope().launch {
            try {
                val httpRequestBuilder =
                    getCommonRequestConfig(apiURl, customHeaders, isPublic, params)
                val statement: HttpStatement
                // The multipart branch ignores both requestBody and httpMethod and builds a form
                // body from the attachment instead.
                if (multiPartData != null) {
                    // Current time in hex serves as the multipart boundary
                    val boundary = getTimeMillis().toULong().toString(16)
                    statement = HttpStatement(
                        httpRequestBuilder.apply {
                            setBody(
                                MultiPartFormDataContent(
                                    parts = formData(
                                        block = multiPartFormBlock(multiPartData)
                                    ), boundary = boundary
                                )
                            )
                            // Upload progress for the attachment goes to a listener built from the
                            // same ZDFileAttachment.
                            onUpload(multiPartUploadListener(multiPartData))
                            method = HttpMethod.Post
                        }, httpClient
                    )
                } else {
                    httpRequestBuilder.method = httpMethod
                    // With a null requestBody no body is set at all, which is the usual case for
                    // GET and DELETE.
                    requestBody?.let { httpRequestBuilder.setBody(it) }
                    statement = HttpStatement(httpRequestBuilder, httpClient)
                }
                // Any exception up to this point, whether from building the request or from the
                // connection, reaches the outer catch and is reported as NoNetworkConnection.
                val response = statement.execute()
                // This inner try keeps failures while reading or parsing a response apart from
                // connection failures, so they are reported as ResponseError instead.
                try {
                    // isSuccess covers the 2xx range; every other status, including 3xx, goes to
                    // handleFailure.
                    if (response.status.isSuccess()) {
                        handleSuccess(response, onComplete, responseCanBeEmpty)
                    } else handleFailure(response, onComplete, responseCanBeEmpty)
                } catch (e: Exception) {
                    onComplete(
                        null,
                        null,
                        ZDErrorType.ResponseError
                    )
                }
            } catch (e: Exception) {
                onComplete(
                    null,
                    null,
                    ZDErrorType.NoNetworkConnection
                )
            }
        }
    }

    /**
     * Always sends a GET. On 2xx the raw byte channel is handed to zdDownloadFile.writeData. Any
     * other status goes through the same handleFailure classification, with its three-argument
     * callback adapted by downloadFailureCallback.
     */
    fun downloadFile(
        apiURl: String,
        customHeaders: HashMap<String, String> = hashMapOf(),
        isPublic: Boolean = false,
        params: Map<String, Any> = mapOf(),
        zdDownloadFile: ZDDownloadFile,
        onComplete: (error: ZDErrorType) -> Unit
    ) {
        // As in request, a failed connection is reported as NoNetworkConnection and a failure
        // while handling the response as ResponseError, both through onComplete.
        getMainScope().launch {
            try {
                val statement = HttpStatement(
                    builder = getCommonRequestConfig(
                        apiURl,
                        customHeaders,
                        isPublic,
                        params
                    ).apply {
                        // Download progress goes to a listener built from the target
                        // ZDDownloadFile.
                        onDownload(downloadProgressListener(zdDownloadFile))
                        method = HttpMethod.Get
                    }, client = httpClient
                )
                val response = statement.execute()
                try {
                    if (response.status.isSuccess()) {
                        val byteReadChannel = response.content
                        // writeData reports its own errors through the callback wrapped around
                        // onComplete and does not report through this method's catch blocks.
                        zdDownloadFile.writeData(
                            byteReadChannel, downloadErrorCallback(onComplete)
                        )
                    } else {
                        handleFailure(
                            response,
                            downloadFailureCallback(onComplete),
                            false
                        )
                    }
                } catch (e: Exception) {
                    onComplete(ZDErrorType.ResponseError)
                }
            } catch (e: Exception) {
                onComplete(ZDErrorType.NoNetworkConnection)
            }
        }
    }

    /**
     * Reads the body twice: first as raw text, then as BaseResponseModal. The caller gets both the
     * parsed data and the raw string.
     */
    private suspend fun handleSuccess(
        response: HttpResponse,
        onComplete: (data: JsonObject?, baseResponse: String?, errorType: ZDErrorType) -> Unit,
        responseCanBeEmpty: Boolean
    ) {
        val responseBody = response.body<String?>()
        // Example: an empty body "" with responseCanBeEmpty true gives (null, null, None). With
        // responseCanBeEmpty false the string "" is not null, so parsing is attempted, fails, and
        // the result is (null, "", ResponseError).
        if (responseBody.isNullOrEmpty() && responseCanBeEmpty)
            onComplete(null, null, ZDErrorType.None)
        else responseBody?.let {
            try {
                val successResponse = response.body<BaseResponseModal>()
                onComplete(successResponse.data, responseBody, ZDErrorType.None)
            } catch (e: Exception) {
                // The raw text is still passed on with ResponseError, so the caller can inspect a
                // body that did not match BaseResponseModal.
                ZDLogger.e("handleSuccess", e.message.toString())
                onComplete(null, responseBody, ZDErrorType.ResponseError)
            }
        }
    }

    /**
     * A 408 status is delegated to the timeout handler. Any other status is classified from its
     * body, and responseCanBeEmpty is not read here.
     */
    private suspend fun handleFailure(
        response: HttpResponse,
        onComplete: (data: JsonObject?, baseResponse: String?, errorType: ZDErrorType) -> Unit,
        responseCanBeEmpty: Boolean
    ) {
        // Both parses run after the status check, so a 408 is handled whatever its body holds.
        when (response.status) {
            HttpStatusCode.RequestTimeout -> {
                zdkmpService.errorHandler.handleTimeOutError(
                    timeOutCallback(onComplete)
                )
            }

            else -> {
                // The typed parse runs before the code search. A body that does not fit
                // BaseErrorResponseModal therefore throws here, and the caller's catch reports
                // ResponseError even when a known code is present.
                val baseErrorResponseModal = response.body<BaseErrorResponseModal>()
                val errorString = response.body<String>()
                // Only these eleven codes are searched. The first one whose digits appear anywhere
                // in the raw error text wins, so this list order decides the result when the body
                // contains several codes.
                when (val errorCode = listOf(
                    ErrorCode.AccessDenied,
                    ErrorCode.PermissionDenied,
                    ErrorCode.WorkspaceError,
                    ErrorCode.DashboardError,
                    ErrorCode.ReportError,
                    ErrorCode.ServerError,
                    ErrorCode.OperationError,
                    ErrorCode.ServiceError,
                    ErrorCode.FreeUserError,
                    ErrorCode.InActiveUser,
                    ErrorCode.ViewerAccessError
                ).firstOrNull {
                    // This is a plain substring test. Example: a body containing 7303 does not
                    // contain 7301, so AccessDenied is skipped and PermissionDenied wins. A body
                    // containing 17005 would also match ServiceError's 7005.
                    errorString.contains(
                        it.zdErrorCode.toString()
                    )
                }) {

                    // These four codes are reported with their mapped type only. The server's
                    // errorMessage is not attached.
                    ErrorCode.ServiceError,
                    ErrorCode.WorkspaceError,
                    ErrorCode.DashboardError,
                    ErrorCode.ReportError -> {
                        onComplete(null, null, errorCode.zdErrorType)
                    }

                    ErrorCode.PermissionDenied,
                    ErrorCode.AccessDenied,
                    ErrorCode.ServerError,
                    ErrorCode.FreeUserError,
                    ErrorCode.InActiveUser,
                    ErrorCode.ViewerAccessError,
                    ErrorCode.OperationError -> {
                        // errorType is the same ZDErrorType instance held by the enum entry, so
                        // the message assigned below stays on that instance until it is assigned
                        // again.
                        val errorType = errorCode.zdErrorType
                        errorType.additionalMessage =
                            baseErrorResponseModal.data.errorMessage
                        onComplete(
                            null,
                            null,
                            errorType
                        )
                    }

                    // No known code was found. A body that still carries an errorMessage key is
                    // handled globally; any other body triggers a session check.
                    null -> {
                        if (errorString.contains("errorMessage")) {
                            zdkmpService.errorHandler.handleErrorGlobally(baseErrorResponseModal.data.errorMessage)
                            onComplete(null, null, ZDErrorType.ErrorHandledGlobally)
                            // Returning here keeps the session check below from also running after
                            // the global handler has reported.
                            return
                        }

                        zdkmpService.authProvider.checkSessionAndLogout(
                            sessionLogoutCallback(onComplete)
                        )
                    }
                }
            }

        }
    }


    /**
     * Maps server numeric codes to the ZDErrorType reported to callers, and several codes share
     * one type: 7005, 7307 and 7545 map to ServerError, 7301 and 7303 to PermissionDenied, and
     * 7104 and 7106 to ViewError.
     */
    private enum class ErrorCode(val zdErrorCode: Int, private val error: ZDErrorType) {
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
        ReportError(7106, ZDErrorType.ViewError);

        /**
         * Each read writes this entry's numeric code into the ZDErrorType before returning it.
         * Example: reading ViewerAccessError sets ServerError's code to 7545, while reading
         * ServiceError sets it to 7005, so the stored code is whichever entry was read last.
         */
        val zdErrorType: ZDErrorType get() {
                error.zdErrorCode = zdErrorCode
            return error }
    }

}
