package com.zoho.dashboards.comments.views

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * The rich-text styles of the comment composer, each with the span style that marks it in the
 * composer's annotated string. [TextStyleState] tells the styles apart by their span style, so each
 * one is distinct.
 */
enum class ZDComposerTextStyle(val spanStyle: SpanStyle) {
    Bold(SpanStyle(fontWeight = FontWeight.Bold)),
    Italic(SpanStyle(fontStyle = FontStyle.Italic)),
    UnderLine(SpanStyle(textDecoration = TextDecoration.Underline)),
    StrikeThrough(SpanStyle(textDecoration = TextDecoration.LineThrough)),
    UnderLineAndStrikeThrough(
        SpanStyle(textDecoration = TextDecoration.combine(listOf(TextDecoration.Underline, TextDecoration.LineThrough)))
    ),

    /** A mentioned user's name ("@John"), shown in the link colour. */
    Mention(SpanStyle(color = Color(0xFF1A73E8)))
}
