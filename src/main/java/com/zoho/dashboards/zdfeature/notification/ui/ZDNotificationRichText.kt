/*
 * Turns an AnnotatedTextSource's segments into NotificationTextParts, which holds a main
 * AnnotatedString and an optional success-message AnnotatedString. Text segments are appended with
 * span styles taken from a palette derived from LocalZadColors. Web links and click actions are
 * stored as tagged string annotations. Segments after a SuccessMessageStart marker are routed into
 * the second buffer. The composable overload remembers both the palette and the result, so
 * conversion reruns only when the source or colors change.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import unnamed.AnnotatedTextSource
import unnamed.BoldSpanStyle
import unnamed.ItalicSpanStyle
import unnamed.LinkAction
import unnamed.LocalZadColors
import unnamed.RichTextIcon
import unnamed.RichTextSegment
import unnamed.SemanticColor
import unnamed.SuccessMessageStart
import unnamed.TextSpanItem
import unnamed.ThemeColorSpanStyle
import unnamed.UnderlineSpanStyle
import unnamed.WebLinkAction
import unnamed.ZadColors
import unnamed.LinkAction as SpanStyleConfig

@Composable
internal fun AnnotatedTextSource.toNotificationTextParts(): NotificationTextParts {
    val palette = rememberNotificationTextPalette()
    return remember(this, palette) {
        toNotificationTextParts(palette)
    }
}

internal fun AnnotatedTextSource.toNotificationTextParts(
    palette: NotificationTextPalette,
): NotificationTextParts {
    // Segments go to notificationText until a success marker is seen. From then on they go to
    // successMessageText, which stays null if no marker ever appears.
    val notificationText = AnnotatedString.Builder()
    var successMessageText: AnnotatedString.Builder? = null
    var appendToSuccessMessage = false

    segments.forEach { segment ->
        val starts =
            (segment as? RichTextSegment)?.styles?.contains(SuccessMessageStart) == true

        // A marker segment switches later segments into the success-only buffer.
        if (starts) {
            // The flag is never reset, so every segment after the first marker, marked or not,
            // lands in the success buffer.
            appendToSuccessMessage = true
            // The first marker only creates the buffer and its own text is dropped. A later marker
            // appends its text without styles. Example: [A, marker "x", B, marker "y"] gives main
            // "A" and success "By".
            if (successMessageText == null) {
                successMessageText = AnnotatedString.Builder()
                return@forEach
            }
            successMessageText?.append((segment as RichTextSegment).text)
            return@forEach
        }

        appendSegment(
            builder = if (appendToSuccessMessage) {
                // The buffer is already non-null whenever the flag is set, because only the marker
                // branch sets it.
                successMessageText ?: AnnotatedString.Builder().also {
                    successMessageText = it
                }
            } else {
                notificationText
            },
            segment = segment,
            palette = palette,
        )
    }

    // The success part is null when no marker appeared or nothing non-empty followed it, for
    // example when a marker is the last segment.
    return NotificationTextParts(
        notificationText.toAnnotatedString(),
        successMessageText
            ?.toAnnotatedString()
            ?.takeIf { it.text.isNotEmpty() },
    )
}

// Keeps the builder-side styling rules separate from parsing/splitting logic.
private fun appendSegment(
    builder: AnnotatedString.Builder,
    segment: TextSpanItem,
    palette: NotificationTextPalette,
) {
    when (segment) {
        is RichTextSegment -> {
            // Every style and annotation below spans exactly this segment's appended text. An
            // empty text gives a zero-length range.
            val start = builder.length
            builder.append(segment.text)
            val end = builder.length

            // With explicit bold, the primary style must not override the font weight.
            val hasExplicitBold = segment.styles.any { it is BoldSpanStyle }

            segment.styles.forEach { style ->
                when (style) {
                    is BoldSpanStyle -> {
                        builder.addStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold),
                            start = start,
                            end = end,
                        )
                    }

                    is ItalicSpanStyle -> {
                        builder.addStyle(
                            style = SpanStyle(fontStyle = FontStyle.Italic),
                            start = start,
                            end = end,
                        )
                    }

                    is UnderlineSpanStyle -> {
                        builder.addStyle(
                            style = SpanStyle(textDecoration = TextDecoration.Underline),
                            start = start,
                            end = end,
                        )
                    }

                    is SemanticColor -> {
                        builder.addStyle(
                            style = palette.styleFor(
                                id = style.colorId,
                                hasExplicitBold = hasExplicitBold,
                            ),
                            start = start,
                            end = end,
                        )
                    }

                    is WebLinkAction -> {
                        // Consumers find the URL by looking up the "notification_web_url" tag over
                        // the tapped range.
                        builder.addStringAnnotation(
                            tag = "notification_web_url",
                            annotation = style.url,
                            start = start,
                            end = end,
                        )
                    }

                    is LinkAction,
                    is ThemeColorSpanStyle,
                    is SuccessMessageStart,
                    -> {
                        // No span style for these markers.
                    }
                }
            }

            // Keep click semantics as string annotations so links can be rebuilt later.
            segment.clickAction?.let { clickAction ->
                builder.addStringAnnotation(
                    tag = "notification_click_action_id",
                    annotation = clickAction.action,
                    start = start,
                    end = end,
                )
                // Params are sorted by key so the string does not depend on map order, then joined
                // as key=value pairs with values inserted as is. For example, {b=2, a=1} becomes
                // "a=1&b=2".
                builder.addStringAnnotation(
                    tag = "notification_click_action_data",
                    annotation = clickAction.params
                        .entries
                        .sortedBy { it.key }
                        .joinToString(separator = "&") { entry ->
                            "${entry.key}=${entry.value}"
                        },
                    start = start,
                    end = end,
                )
            }
        }

        is RichTextIcon -> Unit
    }
}

@Composable
internal fun rememberNotificationTextPalette(): NotificationTextPalette {
    val colors = LocalZadColors.current
    // The palette object is rebuilt only when the colors instance changes, which keeps the
    // remember key in toNotificationTextParts stable.
    return remember(colors) {
        notificationTextPalette(colors)
    }
}

internal fun notificationTextPalette(colors: ZadColors): NotificationTextPalette {
    // The six styles are passed by position, so their order must follow NotificationTextPalette's
    // constructor. Only the second one carries a font weight (Medium) besides its color.
    return NotificationTextPalette(
        SpanStyle(
            color = colors.textPrimary,
        ),
        SpanStyle(
            color = colors.textPrimary,
            fontWeight = FontWeight.Medium,
        ),
        SpanStyle(
            color = colors.accent,
        ),
        SpanStyle(
            color = colors.role,
        ),
        SpanStyle(
            color = colors.success,
        ),
        SpanStyle(
            color = colors.failure,
        ),
    )
}

/**
 * Maps a semantic color id to a palette style, and any unknown id gets the body style. For primary
 * with explicit bold, the weight is cleared. Example: styles [Bold, primary] add a Bold span and
 * then a color-only span, so the text stays bold instead of Medium.
 */
private fun NotificationTextPalette.styleFor(
    id: String,
    hasExplicitBold: Boolean,
): SpanStyle {
    return when (id) {
        "zd_notification_success" -> success
        "zd_notification_primary" -> {
            if (hasExplicitBold) {
                primary.copy(fontWeight = null)
            } else {
                primary
            }
        }

        "zd_notification_link" -> link
        "zd_notification_role" -> role
        "zd_notification_failure" -> failure
        "zd_notification_body" -> body
        else -> body // unknown IDs fall back to the body style
    }
}

/**
 * Only the success style is replaced, and it takes just the body's color, so success-marked text
 * on a warning card looks like body text. All other styles are kept unchanged.
 */
internal fun NotificationTextPalette.forWarningCard(): NotificationTextPalette {
    return copy(
        success = SpanStyle(color = body.color),
    )
}
