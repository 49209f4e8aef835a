/*
 * Reports the rendered height of the HTML widget's content to a listener after a page loads. SSL
 * errors are let through only for a signed-in user on the on-premise host. Link taps go to an
 * outside app unless the widget is embedded.
 */
package com.zoho.dashboards.common

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ZDHtmlWidgetWebClient(
    val isEmbed: Boolean,
    val includePaddingValue: Boolean,
    val isTitleEnabled: Boolean = false,
    val onHeightFindListener: (Float) -> Unit
) : WebViewClient() {
    val useNewHeightFlow = true
    /**
     * When their flags are set, 17 dp of title space and 8 dp of padding, in pixels, are added to
     * every reported height.
     */
    val webViewTitleHeight =
        if (isTitleEnabled) (17F * Resources.getSystem().displayMetrics.density) else 0F
    val paddingSize = if (includePaddingValue) (8F * Resources.getSystem().displayMetrics.density) else 0F

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (useNewHeightFlow) {
            // Waits 3000 ms, then reads clientHeight of the element with that id; at density 2 a
            // result of 250 becomes 500 plus title and padding. A missing element yields null, so
            // the listener is not called.
            view?.postDelayed({
                view?.evaluateJavascript(
                    "document.getElementById(\"zoho_dashboards_app_unique_id\").clientHeight;"
                ) { value ->
                    value?.toFloatOrNull()?.let { height ->
                        onHeightFindListener.invoke(height * view.resources.displayMetrics.density + (webViewTitleHeight + paddingSize))
                    }
                }
            }, 3000)
        } else {
            view?.evaluateJavascript(
                "document.getElementById(\"zoho_dashboards_app_unique_id\").clientHeight;"
            ) { value ->
                value?.toFloatOrNull()?.let { height ->
                    onHeightFindListener.invoke(height * view.resources.displayMetrics.density + (webViewTitleHeight + paddingSize))
                }
            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (SessionHelperFunctions.isOnPremiseUserSignedIn() && isOnPremiseHost(error?.url)) {
            handler?.proceed()
        } else super.onReceivedSslError(view, handler, error)
    }

    companion object {
        /** Whether the page of [url] is on the on-premise host; the sign-in web view asks this too. */
        internal fun isOnPremiseHost(url: String?): Boolean {
            val host = url?.let { Uri.parse(it).host } ?: return false
            val configured = SessionHelperFunctions.onPermiseHost.toString().trim()
            val expected = Uri.parse(if (configured.contains("://")) configured else "https://$configured").host
            return !expected.isNullOrEmpty() && host.equals(expected, ignoreCase = true)
        }
    }

    /**
     * Embedded widgets load links in place; otherwise any request opens through an ACTION_VIEW
     * intent, and returning true keeps the WebView from loading it.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        if (isEmbed) return false
        request?.url?.let {
            val browserIntent = Intent(Intent.ACTION_VIEW, it)
            view?.context?.startActivity(browserIntent)
        }

        return true

    }
}
