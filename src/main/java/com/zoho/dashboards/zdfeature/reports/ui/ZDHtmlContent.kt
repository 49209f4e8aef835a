package com.zoho.dashboards.zdfeature.reports.ui

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import com.zoho.dashboards.zdfeature.reports.R
import unnamed.LocalColors
import unnamed.StyledText
import unnamed.TitleTextStyle
import unnamed.ZDHtmlContentType

/**
 * HTML / iframe / media field renderer. Shows the empty state when [emptyText] is set,
 * otherwise dispatches on [ZDHtmlContentType]. Title and Deleted are styled non-WebView
 * paths; HTML / Paragraph / Embed / Image render through a `WebView`.
 */
@Composable
fun ZDHtmlContent(
    html: String?,
    type: ZDHtmlContentType,
    title: String,
    emptyText: String?,
    modifier: Modifier = Modifier
) {
    // A non-null emptyText wins over every type, including Title and Deleted.
    if (emptyText != null) {
        ZDReportEmptyState(modifier = modifier, message = emptyText)
        return
    }
    when (type) {
        ZDHtmlContentType.Title -> ZDSpecialTitleContent(title = title, modifier = modifier)
        ZDHtmlContentType.Deleted -> ZDSpecialDeletedContent(modifier = modifier)
        // Only Html and Embed run JavaScript; Paragraph and Image load with it off.
        ZDHtmlContentType.Html -> renderHtmlOrEmpty(html, modifier, true, ::wrapHtmlDocument)
        ZDHtmlContentType.Paragraph -> renderHtmlOrEmpty(html, modifier, false, ::wrapHtmlDocument)
        ZDHtmlContentType.Embed -> renderEmbedOrEmpty(html, modifier)
        ZDHtmlContentType.Image -> renderHtmlOrEmpty(html, modifier, false, ::wrapImageDocument)
    }
}

@Composable
private fun ZDSpecialTitleContent(title: String, modifier: Modifier = Modifier) {
    val textColor= LocalColors.current.textPrimary
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        StyledText(
            text = title,
            style = TitleTextStyle,
            color = textColor,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun ZDSpecialDeletedContent(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        ZDReportCaptionText(text = stringResource(R.string.zd_reports_special_deleted))
    }
}

/**
 * Shared WebView wrapper — loads [url] when given, otherwise loads [data] as an
 * HTML document via `loadDataWithBaseURL`.
 */
@Composable
private fun ZDSpecialWebView(
    modifier: Modifier = Modifier,
    data: String? = null,
    url: String? = null,
    javaScriptEnabled: Boolean
) {
    AndroidView(
        modifier = modifier.testTag(ZDHtmlContentTestTags.WEB_VIEW),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = javaScriptEnabled
                settings.allowFileAccess = false
            }
        },
        update = { webView ->
            when {
                // When both are set, url wins. When neither is set, the WebView keeps whatever it
                // last loaded.
                url != null -> webView.loadUrl(url)
                // A null base URL makes the page load as about:blank, so relative links in the
                // fragment do not resolve.
                data != null -> webView.loadDataWithBaseURL(
                    null,
                    data,
                    HTML_MIME_TYPE,
                    HTML_ENCODING,
                    null
                )
            }
        },
        onRelease = { it.destroy() }
    )
}

@Composable
private fun renderEmbedOrEmpty(html: String?, modifier: Modifier) {
    // Whitespace-only input also shows the empty state.
    if (html.isNullOrBlank()) {
        ZDReportEmptyState(modifier = modifier)
        return
    }
    // Only an http/https prefix loads as a page. Any other text is wrapped as an HTML fragment.
    if (isHttpUrl(html)) {
        ZDSpecialWebView(
            modifier = modifier,
            data = null,
            url = html,
            javaScriptEnabled = true
        )
    } else {
        ZDSpecialWebView(
            modifier = modifier,
            data = wrapHtmlDocument(html),
            url = null,
            javaScriptEnabled = true
        )
    }
}

@Composable
private fun renderHtmlOrEmpty(
    html: String?,
    modifier: Modifier,
    javaScriptEnabled: Boolean,
    transform: (String) -> String
) {
    // The transform runs only on non-blank input.
    if (html.isNullOrBlank()) {
        ZDReportEmptyState(modifier = modifier)
        return
    }
    ZDSpecialWebView(
        modifier = modifier,
        data = transform(html),
        url = null,
        javaScriptEnabled = javaScriptEnabled
    )
}

/**
 * Base HTML document shell: wraps [bodyContent] in a full-width viewport document
 * with zeroed body margins.
 */
private fun htmlDocument(bodyContent: String): String =
    """
    <html>
    <head>
    <meta charset="utf-8">
    <meta name="viewport" content="width=device-width, initial-scale=1.0">
    <style>body { margin: 0; padding: 0; } img, iframe { max-width: 100%; border: none; }</style>
    </head>
    <body>
    <div style="width:100%;">$bodyContent</div>
    </body>
    </html>
    """.trimIndent()

/** Wraps raw HTML body fragments in the shared document shell. */
private fun wrapHtmlDocument(bodyContent: String): String = htmlDocument(bodyContent)

/** Image fields resolve to a URL; wrap it as an `<img>` using the shared document shell. */
private fun wrapImageDocument(imageUrl: String): String {
    // Escape the URL so it cannot break out of the src attribute.
    val escapedUrl = imageUrl.replace("&", "&amp;").replace("\"", "&quot;")
        .replace("<", "&lt;").replace(">", "&gt;")
    // The URL is escaped before this point, so the attribute stays quoted: a"b becomes a&quot;b.
    return htmlDocument("<img src=\"$escapedUrl\" style=\"max-width:100%\">")
}

private fun isHttpUrl(value: String): Boolean =
    value.startsWith("http://", ignoreCase = true)
            || value.startsWith("https://", ignoreCase = true)

private const val HTML_MIME_TYPE = "text/html"
/**
 * This matches the charset declared in the document shell.
 */
private const val HTML_ENCODING = "utf-8"
