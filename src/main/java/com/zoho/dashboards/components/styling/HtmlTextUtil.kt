/*
 * Parsing runs first, then the plain text is copied, then each recognised span is laid back over
 * the same range as a Compose style or link. Spans of other kinds add nothing but their text.
 */
package com.zoho.dashboards.components.styling

import android.graphics.Typeface
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Turns HTML into Compose text for HtmlText.
 */
object HtmlTextUtil {

    /**
     * The framework's HTML reader gives the text and its spans. Every span range gets [htmlStyle], plus the
     * span's own bold, italic, underline, strike-through, colour or link. HTML images are not drawn, so the
     * inline content map is empty.
     */
    fun htmlToAnnotatedString(
        input: String,
        htmlStyle: TextStyle,
    ): Pair<AnnotatedString, Map<String, InlineTextContent>> {
        // Compact mode separates block elements with single line breaks. The parsed result's
        // indices are used unchanged below.
        val spanned = Html.fromHtml(input, Html.FROM_HTML_MODE_COMPACT)
        val annotated = buildAnnotatedString {
            // The plain text goes in first, so each span's start and end index the same characters
            // here.
            append(spanned.toString())
            // Asking for Any returns every span kind. Kinds not matched below hit the continue and
            // add no style.
            for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                // For example, `<b>Hi</b>` yields a bold StyleSpan over 0 to 2, which becomes a
                // bold style over those two characters.
                val spanStyle = when (span) {
                    is StyleSpan -> when (span.style) {
                        Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                        Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                        Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                        else -> null
                    }
                    is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                    is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
                    is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
                    is URLSpan -> {
                        // The link covers the span's range. The underline style returned next is
                        // what draws it as a link.
                        addLink(LinkAnnotation.Url(span.url), start, end)
                        SpanStyle(textDecoration = TextDecoration.Underline)
                    }
                    else -> null
                } ?: continue
                // merge lets the span's own fields win over htmlStyle where both set one.
                // Overlapping spans each add their own style over their own range.
                addStyle(htmlStyle.toSpanStyle().merge(spanStyle), start, end)
            }
        }
        return annotated to emptyMap()
    }
}
