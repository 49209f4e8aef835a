/*
 * Holds a notification's header text and an optional body, both as annotated strings.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.ui.text.AnnotatedString as vq

data class NotificationTextParts(
    val header: vq,
    val body: vq?
)
