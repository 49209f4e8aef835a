/*
 * dp sizes for the feedback UI: card corners, the visual button, the thumb touch target, and the
 * minimum height and corners of the comments box.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.ui.unit.dp

internal object ZDAskZiaFeedbackDefaults {
    val cardCornerRadius = 26.dp
    val visualButtonSize = 32.dp
    val thumbTouchTargetSize = 32.dp
    val commentsMinHeight = 142.dp
    val commentsCornerRadius = 12.dp
}
