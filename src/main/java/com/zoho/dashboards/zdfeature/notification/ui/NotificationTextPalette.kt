package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.ui.text.SpanStyle as d57

/**
 * Per-role styles for notification text, each held as a d57.
 */
data class NotificationTextPalette(
    val body: d57,
    val primary: d57,
    val link: d57,
    val role: d57,
    val success: d57,
    val failure: d57
)
