package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.ui.text.SpanStyle

/**
 * Per-role styles for notification text, each held as a SpanStyle.
 */
data class NotificationTextPalette(
    val body: SpanStyle,
    val primary: SpanStyle,
    val link: SpanStyle,
    val role: SpanStyle,
    val success: SpanStyle,
    val failure: SpanStyle
)
