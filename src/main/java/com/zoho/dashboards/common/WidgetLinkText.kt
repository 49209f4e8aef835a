/*
 * Turns widget text plus an HTML source into a Compose AnnotatedString whose links call a
 * caller-supplied handler. widgetLinkText parses the HTML, aligns its characters with the display
 * text while skipping whitespace, and copies each URLSpan onto the matching range.
 * widgetAnnotatedText then turns those spans, or one associated URL covering the whole text, into
 * underlined link annotations. rememberWidgetLinkText caches that result within composition.
 */
package com.zoho.dashboards.common

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/**
 * Recomputed whenever any of the four inputs changes, including the handler instance.
 */
@Composable
internal fun rememberWidgetLinkText(
    text: String,
    html: String,
    onHrefOpen: ((String) -> Unit)?,
    fallbackHref: String? = null,
): AnnotatedString = remember(text, html, onHrefOpen, fallbackHref) {
    widgetAnnotatedText(text, html, onHrefOpen, fallbackHref)
}

internal fun widgetAnnotatedText(
    displayText: String,
    source: String,
    onOpenUrl: ((String) -> Unit)?,
    associatedUrl: String? = null,
): AnnotatedString {
    // Without a handler, the plain text is returned with no links at all.
    if (onOpenUrl == null) {
        return AnnotatedString(displayText)
    }
    val spannedText = widgetLinkText(displayText, source)
    return buildAnnotatedString {
        append(displayText)
        // A non-blank associated URL makes the whole text one link and overrides any anchors in
        // the HTML. Empty display text gets no link.
        if (!associatedUrl.isNullOrBlank() && displayText.isNotEmpty()) {
            addBrowserLink(onOpenUrl, associatedUrl, 0, displayText.length)
        } else {
            spannedText.getSpans(0, spannedText.length, URLSpan::class.java).forEach { span ->
                addBrowserLink(onOpenUrl, span.url, spannedText.getSpanStart(span), spannedText.getSpanEnd(span))
            }
        }
    }
}

private fun AnnotatedString.Builder.addBrowserLink(
    onHrefOpen: (String) -> Unit,
    href: String,
    start: Int,
    end: Int,
) {
    // Clicks go to onHrefOpen with the span's href, and the link text is underlined.
    addLink(
        url = LinkAnnotation.Url(
            url = href,
            styles = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline)),
            linkInteractionListener = { onHrefOpen(href) },
        ),
        start = start,
        end = end,
    )
}

internal fun widgetLinkText(displayText: String, source: String): SpannableString {
    val spannable = SpannableString(displayText)
    // Entities are decoded first so escaped tags become markup, then every remaining "&" is
    // re-escaped. "a &amp; b" becomes "a & b", then "a &amp; b", and shows as "a & b".
    val spanned = Html.fromHtml(
        source
            .replace("&amp;", "&")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&quot;", "\"")
            .replace("&#39;", "'")
            .replace("&", "&amp;"),
        Html.FROM_HTML_MODE_COMPACT,
    )
    // Maps each character of the parsed HTML to its index in the display text, or -1.
    val spannedToText = IntArray(spanned.length) { -1 }
    var textIndex = 0
    for (spannedIndex in spanned.indices) {
        // Before a non-whitespace character, whitespace in the display text is skipped, so
        // differing spaces or line breaks still align. For example, parsed "Go\nhere" maps onto
        // display "Go here", and the newline stays at -1.
        if (!spanned[spannedIndex].isWhitespace()) {
            while (textIndex < displayText.length && displayText[textIndex].isWhitespace()) {
                textIndex++
            }
        }
        if (textIndex < displayText.length && spanned[spannedIndex] == displayText[textIndex]) {
            spannedToText[spannedIndex] = textIndex
            textIndex++
        } else if (!spanned[spannedIndex].isWhitespace()) {
            return spannable
        }
    }
    // Display text left unmatched at the end is also treated as a mismatch.
    if (textIndex != displayText.length) {
        return spannable
    }
    spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
        val mappedIndexes = (spanned.getSpanStart(span) until spanned.getSpanEnd(span))
            .map { spannedToText[it] }
            .filter { it >= 0 }
        // Each span runs from its first to its last mapped character, so unmapped whitespace
        // inside a link is bridged.
        if (mappedIndexes.isNotEmpty()) {
            spannable.setSpan(URLSpan(span.url), mappedIndexes.first(), mappedIndexes.last() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}
