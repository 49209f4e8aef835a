/*
 * Renders diagnostic rich text as a Compose Text and shows tooltip contents in an alert dialog.
 * DiagnosticRichText converts its source with toDiagnosticAnnotatedString, which appends each
 * segment's text and layers spans for its styles, links and tooltip clicks over the range just
 * appended. Tapping a tooltip segment writes into a remembered state holder; while that holder is
 * non-null the dialog is shown, and closing or dismissing the dialog clears it. The colour helpers
 * turn hex strings and ZDColor values into Compose colours for those spans.
 */
package com.zoho.dashboards.zdfeature.insights.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.zoho.dashboards.zdfeature.insights.R
import unnamed.AnnotatedTextSource
import unnamed.BoldSpanStyle
import unnamed.DialogButton
import unnamed.HexColor
import unnamed.ItalicSpanStyle
import unnamed.LOCAL_COLORS
import unnamed.LocalDarkMode
import unnamed.NoOpModifier
import unnamed.PlainSpanStyle
import unnamed.RichTextIcon
import unnamed.RichTextSegment
import unnamed.SemanticColor
import unnamed.StandardAlertDialog
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import unnamed.TextStyleValue
import unnamed.ThemeColorSpanStyle
import unnamed.TooltipData
import unnamed.WebLinkAction
import unnamed.resolveTextStyle
import androidx.compose.ui.res.stringResource
import unnamed.LinkAction as SpanStyleConfig
import com.zoho.zdcore.zdcommon.libs.ZDColor

@Composable
internal fun DiagnosticRichText(
    text: AnnotatedTextSource,
    modifier: Modifier = Modifier,
    style: TextStyleValue = TextStyleValue.Default,
    align: TextAlign? = null,
    color: Color = LOCAL_COLORS.current.textPrimary,
    darkTheme: Boolean = false,
    bold: Boolean = true,
) {
    // Returns before any state is created when the source has no plain text, so nothing is drawn
    // for empty input.
    if (AnnotatedTextSource.plainText(text).isEmpty()) return
    val zohoLocalColors = LOCAL_COLORS.current
    val isDarkMode = LocalDarkMode.current
    // Keyed on text, so a new source resets any open tooltip; the dialog at the end of this
    // function reads this state.
    val tooltipData = remember(text) { mutableStateOf<TooltipData?>(null) }
    // Null when bold is false, which makes the annotation builder skip those weight spans
    // entirely; otherwise the choice follows the darkTheme parameter, not the ambient dark mode.
    val boldWeight = if (!bold) null else if (darkTheme) FontWeight.t else FontWeight.u

    val resolvedStyle = resolveTextStyle(style)

    // Link colour and the theme-colour choice come from composition locals; the color parameter
    // only sets the base Text colour.
    val annotatedString = text.toDiagnosticAnnotatedString(
        isDarkTheme = isDarkMode,
        linkColor = zohoLocalColors.accent,
        boldWeight = boldWeight,
        onTooltip = { data -> tooltipData.value = data }
    )

    Text(
        text = annotatedString,
        modifier = modifier,
        color = color,
        textAlign = align,
        style = resolvedStyle
    )

    // Tooltip Alert Dialog
    tooltipData.value?.let { tooltip ->
        val message = tooltip.items
            .mapIndexed { index, text ->
                val formattedText = when (tooltip.listType.uppercase()) {
                    "ORDERED_LIST" -> "${index + 1}. $text"
                    "UNORDERED_LIST" -> "\u2022 $text"
                    else -> text
                }
                // List type matching ignores case: for items a and b, ORDERED_LIST gives "1. a"
                // and "2. b", UNORDERED_LIST prefixes a bullet, any other type leaves items
                // unchanged, and lines are joined with newlines.
                formattedText
            }
            .joinToString("\n")

        // Both the close button and dismissal set the state back to null, which removes the dialog
        // on the next recomposition.
        StandardAlertDialog(
            message = message,
            confirmButton = DialogButton(
                stringResource(R.string.zd_insights_close),
                { tooltipData.value = null },
                zohoLocalColors.accent
            ),
            onDismiss = { tooltipData.value = null }
        )
    }
}



// Annotation helpers

private fun AnnotatedString.Builder.addDiagnosticLink(linkTo: String, linkColor: Color, start: Int, end: Int) {
    // Empty ranges are skipped, so zero-length segments get neither a style nor a link.
    if (start < end) {
        addStyle(
            style = SpanStyle(
                color = linkColor,
                textDecoration = TextDecoration.Underline
            ),
            start = start,
            end = end
        )
        // The underline style and the URL annotation share one range, so the visible link and its
        // tap target coincide.
        addLink(
            url = LinkAnnotation.Url(linkTo),
            start = start,
            end = end
        )
    }
}

/**
 * Accepts six (RRGGBB) or eight (AARRGGBB) hex digits after an optional hash and returns null for
 * any other length or unparsable text. For example "#FF8000" gives red 255, green 128, blue 0 and
 * alpha 255, while "80FF0000" gives alpha 128 and red 255.
 */
private fun String.diagnosticColorOrNull(): Color? {
    val c = this.removePrefix("#")
    if (c.length != 6 && c.length != 8) return null
    val value = c.toLongOrNull(16) ?: return null
    val r = ((value shr 16) and 0xFF).toInt()
    val g = ((value shr 8) and 0xFF).toInt()
    val b = (value and 0xFF).toInt()
    val a = if (c.length == 8) ((value shr 24) and 0xFF).toInt() else 255
    return Color(red = r, green = g, blue = b, alpha = a)
}

/**
 * Red, green and blue are scaled from the 0 to 255 range into 0 to 1 in sRGB.
 */
private fun ZDColor.diagnosticComposeColor(): Color =
    Color(
        red = red.toFloat() / 255f,
        green = green.toFloat() / 255f,
        blue = blue.toFloat() / 255f,
        alpha = alpha.toFloat(),
        colorSpace = ColorSpaces.Srgb
    )

/**
 * Each span range runs from the builder length before the append to the length after it, so styles
 * never leak onto neighbouring segments. Icon segments and styles with empty branches still add
 * their text, just without spans.
 */
internal fun AnnotatedTextSource.toDiagnosticAnnotatedString(
    isDarkTheme: Boolean,
    linkColor: Color,
    boldWeight: FontWeight? = FontWeight.u,
    onTooltip: ((TooltipData) -> Unit)? = null
): AnnotatedString {
    val builder = AnnotatedString.Builder()

    this.segments.forEach { item ->
        val start = builder.length
        builder.append(item.text)
        val end = builder.length

        when (item) {
            is RichTextSegment -> {
                val tooltipClickAction = item.clickAction
                // Tooltip data is read from the click action's params under the tooltipData key; a
                // missing action or key, or a value of another type, leaves it null.
                val tooltip = tooltipClickAction?.params?.get("tooltipData") as? TooltipData
                item.styles.forEach { style ->
                    when (style) {
                        NoOpModifier -> {
                            // A null boldWeight adds no span here.
                            if (boldWeight != null) {
                                builder.addStyle(style = SpanStyle(fontWeight = boldWeight), start = start, end = end)
                            }
                        }
                        ItalicSpanStyle -> builder.addStyle(style = SpanStyle(fontStyle = FontStyle.Italic), start = start, end = end)
                        BoldSpanStyle -> builder.addStyle(style = SpanStyle(textDecoration = TextDecoration.Underline), start = start, end = end)
                        is HexColor -> {
                            style.colorHex.diagnosticColorOrNull()?.let { c ->
                                builder.addStyle(style = SpanStyle(color = c), start = start, end = end)
                            }
                        }
                        is ThemeColorSpanStyle -> {
                            // The variant is chosen by the isDarkTheme argument and applied as a
                            // background colour, not as text colour.
                            val color = if (isDarkTheme) style.darkColor else style.lightColor
                            builder.addStyle(style = SpanStyle(background = color.diagnosticComposeColor()), start = start, end = end)
                        }
                        is WebLinkAction -> {
                            // A segment that carries a tooltip gets no URL link, so tapping it
                            // opens the tooltip instead of a web link.
                            if (tooltip == null) builder.addDiagnosticLink(style.url, linkColor, start, end)
                        }
                        is SemanticColor -> {}
                        PlainSpanStyle -> {}
                    }
                }
                // Handle tooltip click — register clickable range so onClick fires on tap
                if (tooltip != null && onTooltip != null && start < end) {
                    // A missing action still registers the clickable with a fallback tag; the
                    // lambda, not the tag, delivers the tooltip.
                    val tag = tooltipClickAction?.action ?: ""
                    builder.addLink(LinkAnnotation.Clickable(tag) { onTooltip(tooltip) }, start, end)
                }
            }
            is RichTextIcon -> {}
        }
    }
    return builder.toAnnotatedString()
}
