/*
 * Web view client that adds session handling. A main-frame 401 triggers one token refresh and
 * reload per URL, and SSL errors are accepted only for trusted on-premise sign-ins. POSTs to the
 * provider's URL are replayed through OkHttp with the provider's body and auth headers.
 * Non-redirect navigations open outside the web view, and the only state kept is the last retried
 * URL.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zoho.dashboards.common.CustomTrustManager
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.ZDHtmlWidgetWebClient
import com.zoho.dashboards.common.ZdWebRequestProvider

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AuthWebViewClient(
    val provider: ZdWebRequestProvider
) : WebViewClient() {

    /**
     * Each 401's URL is compared with this, so a page that still answers 401 after a retry is not
     * reloaded again; a 401 on another URL replaces it.
     */
    private var retriedUrl: String? = null

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (errorResponse != null && errorResponse.statusCode == 401 && request?.isForMainFrame == true && request.url.toString() != retriedUrl) {
            retriedUrl = request.url.toString()
            // The reload runs only when the session check reports that the user is not logged out,
            // and only after a fresh token is fetched.
            SessionHelperFunctions.checkAndLogoutUserDuringInvalidOAuth(
                { isLoggedOut -> if (!isLoggedOut) SessionHelperFunctions.getOauthToken { token, _ -> reloadWithToken(request!!, view!!, token) } }
            )
        }
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler,
        error: SslError?
    ) {
        // All three conditions must hold for the load to proceed; otherwise the default handling
        // cancels it.
        if (SessionHelperFunctions.isOnPremiseUserSignedIn() && SessionHelperFunctions.isTrusted && ZDHtmlWidgetWebClient.isOnPremiseHost(error?.url)) {
            handler.proceed()
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // The interceptor cannot see the web view's POST body, so the body always comes from
        // provider.postData rather than from the request.
        if (request.method == "POST" && request.url.toString() == this.provider.url) {
            val client = CustomTrustManager.getOkhttpClient()
            val postData = this.provider.postData
            val mediaType = "application/json".toMediaType()
            val body = postData.toRequestBody(mediaType)

            val builder = Request.Builder()
                .url(request.url.toString())
                .post(body)

            // addHeader appends, so a header present in both the request and the auth headers is
            // sent twice.
            for ((key, value) in request.getRequestHeaders()) {
                builder.addHeader(key, value)
            }
            for ((key, value) in this.provider.authHeaders) {
                builder.addHeader(key, value.toString())
            }

            return try {
                val response = client.newCall(builder.build()).execute()
                // The reply is always labelled HTML in UTF-8, and the response's status and
                // headers are not carried over.
                WebResourceResponse(
                    "text/html", "utf-8", response.body?.byteStream()
                )
            } catch (ex: Exception) {
                // On any failure of the call, the request falls back to the web view's own
                // handling.
                super.shouldInterceptRequest(view, request)
            }
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // Redirects load inside the web view; any other navigation goes to an ACTION_VIEW intent,
        // and returning true stops the web view from loading it.
        if (request.isRedirect()) return false

        val intent = Intent("android.intent.action.VIEW").apply {
            data = Uri.parse(request.url.toString())
        }
        view.context.startActivity(intent)
        return true
    }

    companion object {
        /** With the fetched OAuth token, dispatches the request again in the web view (the 401 path's case 27). */
        @JvmStatic
        fun reloadWithToken(request: WebResourceRequest, view: WebView, token: String?) {
            // A provider built with only the token serves just to produce the auth headers, which
            // are turned into strings for loadUrl.
            val headers = ZdWebRequestProvider(null, null, token).authHeaders.mapValues { it.value.toString() }
            view.loadUrl(request.url.toString(), headers)
        }
    }
}
