/*
 * Shows a web page full screen inside the app: a scaffold with a titled top bar hosts an Android
 * WebView through AndroidView. The view loads the URL when created, loads again only when a new
 * URL differs from the one stored in its tag, and is destroyed on release. The system back gesture
 * and the bar's back arrow both call onBack.
 */
package com.zoho.dashboards.zdfeature.settings.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import unnamed.LocalZDColors
import unnamed.ZDTopAppBarDefaults
import unnamed.topAppBar

@Composable
internal fun ZDInAppWebViewScreen(
    url: String,
    screenTitle: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BackHandler(onBack = onBack)
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            topAppBar(
                title = screenTitle,
                onNavigateBack = onBack,
                colors = ZDTopAppBarDefaults.colors(
                    containerColor = LocalZDColors.current.background,
                ),
            )
        },
    ) { contentPadding ->
        InAppWebView(
            url = url,
            modifier = Modifier.fillMaxSize().padding(contentPadding),
        )
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun InAppWebView(
    url: String,
    modifier: Modifier = Modifier,
) {
    // Compose calls update right after factory and again on recomposition, so the tag set in
    // createWebView stops the first update from loading the same URL twice; onRelease frees the
    // view when it leaves composition.
    AndroidView(
        factory = { context -> createWebView(context, url) },
        modifier = modifier,
        onRelease = { webView -> destroyWebView(webView) },
        update = { webView -> updateWebViewUrl(webView, url) },
    )
}

internal fun createWebView(
    context: Context,
    url: String,
): WebView {
    return WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.allowFileAccess = false
        webViewClient = WebViewClient()
        // A blank URL loads nothing and leaves the tag null, so a later non-blank URL passed to
        // updateWebViewUrl still loads.
        if (url.isNotBlank()) {
            tag = url
            loadUrl(url)
        }
    }
}

private fun destroyWebView(webView: WebView) {
    webView.destroy()
}

// The last loaded URL is kept in the view's tag so the page only reloads when the URL changes.
internal fun updateWebViewUrl(
    webView: WebView,
    url: String,
) {
    val currentUrl = webView.tag as? String
    if (url.isNotBlank() && currentUrl != url) {
        webView.tag = url
        webView.loadUrl(url)
    }
}
