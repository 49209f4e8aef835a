package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.ui.unit.dp

/**
 * Shape and size constants for the feedback card and comments field.
 */
internal object ZDAskZiaFeedbackDefaults {
    val CardCornerRadius = 26.dp
    val VisualButtonSize = 32.dp
    val ThumbTouchTargetSize = 32.dp
    val CommentsMinHeight = 142.dp
    val CommentsCornerRadius = 12.dp
}
