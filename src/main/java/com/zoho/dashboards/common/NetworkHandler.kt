/*
 * Sends HTTP requests and returns each result through a callback as a parsed JSONObject (or a raw
 * string), raw data and an ErrorType. Most requests go through one EncryptedApiClient held in the
 * companion object. Before an on-premise request is sent, resolveOnPremiseRequestMode picks its
 * route. When the isTrusted flag is set and CustomTrustManager holds an OkHttp client for the
 * configured host, the request goes through that client, and its results are posted to the main
 * thread by dispatchOnMain. Otherwise it goes through the shared KMP client.
 */
package com.zoho.dashboards.common

import android.os.Handler
import android.os.Looper
import com.zoho.dashboards.app.ZDAppSetup
import java.io.IOException
import kotlinx.coroutines.cancelChildren
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import unnamed.EncryptedApiClient
import io.ktor.client.engine.okhttp.OkHttpConfig

class NetworkHandler {

    companion object {
        /**
         * The client is created once with the companion object, so every NetworkHandler instance
         * shares it and its engine. cancelInProgressRequests therefore cancels requests started
         * from any instance.
         */
        private val kmpNetworkHandler: EncryptedApiClient =
            EncryptedApiClient(ZDAppSetup.getKMPService(), true) // Direct instantiation

        // Engine config of the shared KMP client when it runs on OkHttp, otherwise null.
        val okHttpConfig: OkHttpConfig?
            get() {
                val delegate = kmpNetworkHandler.client.engine.config
                return delegate as? OkHttpConfig
            }

        /**
         * Cancels the requests still in flight on the shared client, as opening the login screen
         * ends the earlier session; the client stays open for the requests that follow.
         */
        fun cancelInProgressRequests() {
            kmpNetworkHandler.client.engine.coroutineContext.cancelChildren()
        }

        // A trusted host uses the dedicated OkHttp client only when one is registered for it;
        // everything else goes through the KMP client.
        internal fun resolveOnPremiseRequestMode(
            isTrusted: Boolean,
            onPremiseHost: String
        ): OnPremiseRequestMode {
            return if (isTrusted && CustomTrustManager.getTrustedOnPremiseClient(onPremiseHost) != null) {
                OnPremiseRequestMode.DedicatedTrustedOkHttp
            } else {
                OnPremiseRequestMode.Kmp
            }
        }

    }

    enum class OnPremiseRequestMode { DedicatedTrustedOkHttp, Kmp }

    /**
     * OkHttp's enqueue callbacks run off the main thread. This posts the caller's block to the
     * main looper so it runs on the main thread.
     */
    private fun dispatchOnMain(returnBlock: (JSONObject?, Any?, ErrorType) -> Unit,
                               response: JSONObject?,
                               data: Any?,
                               error: ErrorType) {
        Handler(Looper.getMainLooper()).post { // Get a handler that can be used to post to the main thread
            returnBlock.invoke(response, data, error)
        }
    }


    /**
     * When useCompress is true, the JSON argument is null and only the response string is passed.
     * Otherwise that string is parsed, and a missing string becomes an empty object. In both cases
     * the data argument is the string, not bytes, and the request always uses the external
     * namespace.
     */
    fun openURLRequests(
        url: String,
        method: HTTPMethod,
        body: ByteArray? = null,
        myParams: Map<String, String>? = null,
        useCompress: Boolean = kmpNetworkHandler.compressResponse,
        returnBlock: (JSONObject?, Any?, ErrorType) -> Unit
    ) {
        kmpNetworkHandler.sendRequest(
            remoteUrl = url,
            orgId = null,
            httpMethod = method,
            queryParams = myParams ?: emptyMap(),
            useExternalNamespace = true,
            bodyParams = body,
            responseBlock = { payload ->
                if (useCompress) {
                    returnBlock(
                        null,
                        payload.compressedString,
                        ErrorType.getErrorType(payload.kind)
                    )
                } else {
                    returnBlock(
                        JSONObject(payload.compressedString ?: "{}"),
                        payload.compressedString,
                        ErrorType.getErrorType(payload.kind)
                    )
                }
            }
        )
    }

    /**
     * Unlike openURLRequests, this sends no query parameters and passes payload.bytes as the data
     * argument.
     */
    private fun sendKmpOnPremiseRequestWith(
        url: String,
        method: HTTPMethod,
        body: ByteArray?=null,
        returnBlock: (JSONObject?, Any?, ErrorType) -> Unit
    ) {
        kmpNetworkHandler.sendRequest(
            remoteUrl = url,
            orgId = null,
            httpMethod = method,
            useExternalNamespace = true,
            bodyParams = body,
            responseBlock = { payload ->
                returnBlock(
                    JSONObject(payload.compressedString ?: "{}"),
                    payload.bytes,
                    ErrorType.getErrorType(payload.kind)
                )
            }
        )
    }

    /**
     * The route is chosen again on every call from the current SessionHelperFunctions values, so a
     * change to the session settings applies to the next request.
     */
    fun sendOnPremiseRequestWith(
        url: String,
        method: HTTPMethod,
        body: ByteArray?=null,
        returnBlock: (JSONObject?, Any?, ErrorType) -> Unit
    ) {
        when (resolveOnPremiseRequestMode(
            isTrusted = SessionHelperFunctions.isTrusted,
            onPremiseHost = SessionHelperFunctions.onPermiseHost
        )) {
            OnPremiseRequestMode.DedicatedTrustedOkHttp -> sendTrustedOnPremiseRequestWith(url, method, body, returnBlock)
            OnPremiseRequestMode.Kmp -> sendKmpOnPremiseRequestWith(url, method, body, returnBlock)
        }
    }

    private fun sendTrustedOnPremiseRequestWith(
        url: String,
        method: HTTPMethod,
        body: ByteArray?=null,
        returnBlock: (JSONObject?, Any?, ErrorType) -> Unit
    ) {
        // The client is looked up again here. If it is gone by now, the request falls back to the
        // KMP path, so the callback still runs.
        val trustedClient = CustomTrustManager.getTrustedOnPremiseClient(SessionHelperFunctions.onPermiseHost)
            ?: run {
                sendKmpOnPremiseRequestWith(url, method, body, returnBlock)
                return
            }
        val request = okhttp3.Request.Builder().url(url)
        // GET and DELETE carry no body. POST and PUT send an empty body when none is given.
        when (method) {
            HTTPMethod.GET -> request.get()
            HTTPMethod.DELETE -> request.delete()
            HTTPMethod.POST -> request.post((body ?: byteArrayOf()).toRequestBody())
            HTTPMethod.PUT -> request.put((body ?: byteArrayOf()).toRequestBody())
        }
        trustedClient.newCall(request.build()).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                dispatchOnMain(returnBlock, null, null, e.toErrorType())
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // use closes the response, and with it the body stream, on both branches.
                response.use {
                    val body = response.body?.string()
                    // Any non-2xx status gives ResponseError, with null JSON and null data, even
                    // though the body has already been read.
                    if (!response.isSuccessful) {
                        dispatchOnMain(returnBlock, null, null, ErrorType.ResponseError)
                    } else {
                        // The body can only be read once, so the raw data comes from the string already read.
                        // A body that is empty or not a JSON object is passed as an empty JSONObject.
                        val json = try { JSONObject(body ?: "{}") } catch (e: JSONException) { JSONObject() }
                        dispatchOnMain(returnBlock, json, body?.toByteArray(), ErrorType.None)
                    }
                }
            }
        })
    }

    /**
     * UnknownHostException maps to HostNotFound. Any other I/O failure maps to ServerError while
     * the device reports a network, and to NoNetworkConnection without one; for example, a timeout
     * with no network gives NoNetworkConnection.
     */
    private fun IOException.toErrorType(): ErrorType = when (this) {
        is java.net.UnknownHostException -> ErrorType.HostNotFound
        else -> if (DashboardUtils.isNetworkAvailable()) ErrorType.ServerError else ErrorType.NoNetworkConnection
    }



    /**
     * useExternalNamespace is true only when the URL contains the host name from
     * AppProperties.getHostName(true). A URL on another host is sent with it false. orgId is
     * forwarded unchanged, and a null orgId is passed as null.
     */
    fun sendRequestWith(
        url: String,
        method: HTTPMethod,
        body: ByteArray?=null,
        myParams: Map<String, String>?=null,
        isErrorViewNeeded: Boolean = true,
        orgId:Long? = null,
        returnBlock: (JSONObject?, Any?, ErrorType) -> Unit
    )
    {
        kmpNetworkHandler.sendRequest(
            remoteUrl = url,
            orgId = orgId,
            httpMethod = method,
            queryParams = myParams ?: emptyMap(),
            useExternalNamespace = url.contains(AppProperties.getHostName(true), false),
            bodyParams = body,
            responseBlock = { payload ->
                returnBlock(
                    JSONObject(payload.compressedString ?: "{}"),
                    payload.bytes,
                    ErrorType.getErrorType(payload.kind)
                )
            }
        )

    }

    /**
     * Like [sendRequestWith], but hands the raw response string to the callback.
     */
    fun sendRequestWithoutJsonObject(
        url: String,
        method: HTTPMethod,
        body: ByteArray?=null,
        myParams: Map<String, String>?=null,
        isErrorViewNeeded: Boolean = true,
        orgId:Long?,
        returnBlock: (String?, ErrorType) -> Unit
    ) {
        // The callback receives compressedString, which is null whenever the payload is not an
        // InsightsSuccess, along with the mapped error.
        kmpNetworkHandler.sendRequest(
            remoteUrl = url,
            orgId = orgId,
            httpMethod = method,
            queryParams = myParams ?: emptyMap(),
            useExternalNamespace = url.contains(AppProperties.getHostName(true), false),
            bodyParams = body,
            responseBlock = { payload ->
                returnBlock(
                    payload.compressedString,
                    ErrorType.getErrorType(payload.kind)
                )
            }
        )
    }


}
