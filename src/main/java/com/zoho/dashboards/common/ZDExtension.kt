/*
 * Converts between pixel and dp values using the system display density, and turns an
 * AnnotatedTextSource into a Compose AnnotatedString. The composable overload takes the Context
 * from LocalContext and hands off to the Context overload. That overload appends each segment's
 * text in order. For rich segments it then lays each listed style, and any click action, over
 * exactly that segment's character range.
 */
package com.zoho.dashboards.common

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Builder as AnnotatedStringBuilder
import unnamed.AnnotatedTextSource
import unnamed.BoldSpanStyle
import androidx.compose.ui.graphics.Color
import unnamed.DefaultSpec
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import unnamed.HexColor
import unnamed.ItalicSpanStyle
import unnamed.RichTextSegment
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import unnamed.ThemeColorSpanStyle
import androidx.compose.ui.text.LinkAnnotation
import unnamed.WebLinkAction
import unnamed.toColorLong

/**
 * Divides a pixel value by the system density, so 100 px at density 2.5 gives 40f; the Int form
 * does the same and returns a Float.
 */
fun Float.toDp(): Float = this / Resources.getSystem().displayMetrics.density
fun Int.toDp(): Float = this / Resources.getSystem().displayMetrics.density
/**
 * Multiplies dp by density to get pixels; Dp.toInt rounds the product, so 10.5.dp at density 2
 * gives 21.
 */
fun Dp.toFloat(): Float = this.value * Resources.getSystem().displayMetrics.density
fun Dp.toInt(): Int = (this.value * Resources.getSystem().displayMetrics.density).roundToInt()

@Composable
fun AnnotatedTextSource.toAnnotatedString(onClickListener: ((String, Map<String, Any>) -> Unit)? = null): AnnotatedString {
    val context = LocalContext.current
    return this.toAnnotatedString(
        context,
        onClickListener
    )
}

fun AnnotatedTextSource.toAnnotatedString(context: Context, onClickListener: ((String, Map<String, Any>) -> Unit)? = null): AnnotatedString {
    val builder = AnnotatedStringBuilder()
    for (segment in this.segments) {
        // start and end are read just before and after the append, so every span below covers this
        // segment alone; an empty segment gives start equal to end.
        val start = builder.length
        builder.append(segment.text)
        val end = builder.length

        // Segments that are not RichTextSegment add plain text with no styles and no click
        // annotation.
        if (segment is RichTextSegment) {

            for (style in segment.styles) {

                when (style) {

                    is DefaultSpec -> {
                        // A DefaultSpec entry applies bold weight, while a BoldSpanStyle entry
                        // below applies an underline.
                        builder.addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            start,
                            end
                        )
                    }

                    is ItalicSpanStyle -> {
                        builder.addStyle(
                            SpanStyle(fontStyle = FontStyle.Italic),
                            start,
                            end
                        )
                    }

                    is BoldSpanStyle -> {
                        builder.addStyle(
                            SpanStyle(textDecoration = TextDecoration.Underline),
                            start,
                            end
                        )
                    }

                    is HexColor -> {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse; catching it leaves the default text color while the segment's
                        // other styles still apply.
                        try {
                            builder.addStyle(
                                SpanStyle(color = Color(android.graphics.Color.parseColor(style.colorHex))),
                                start,
                                end
                            )
                        } catch (e: IllegalArgumentException) {
                            // Keep default text color for invalid colors, but still apply other styles
                        }
                    }

                    is ThemeColorSpanStyle -> {
                        // Sets the background, not the text color, choosing the dark or light
                        // value from night mode when the string is built, so a later theme change
                        // needs the string rebuilt.
                        builder.addStyle(
                            SpanStyle(background = (if (AppProperties.isNightMode()) style.darkColor else style.lightColor).toColorLong()),
                            start,
                            end
                        )
                    }

                    is WebLinkAction -> {
                        builder.addLink(
                            LinkAnnotation.Url(
                                url = style.url
                            ),
                            start,
                            end
                        )
                    }

                }
            }
            // The click action is stored as a string annotation tagged CLICK with the action as
            // its value, for a click handler to look up by tag over this range.
            segment.clickAction?.let { click ->
                builder.addStringAnnotation(
                    "CLICK",
                    click.action,
                    start,
                    end
                )
            }
        }
    }
    return builder.toAnnotatedString()
}
