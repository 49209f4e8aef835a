/*
 * Shared dp sizes, the snackbar delay and typing-dot timing for the conversation screen.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.ui.unit.dp

object ZDAskZiaConversationDefaults {
    val BubbleMaxWidth = 280.dp
    val StoppedGenerationMaxWidth = 320.dp
    val DividerVerticalPadding = 12.dp
    val SnackbarVerticalPadding = 12.dp
    /**
     * The value is in milliseconds, so 2,000 is two seconds.
     */
    const val SnackbarDismissDelayMillis = 2_000L
    /**
     * The three dot delays of 0, 150 and 300 ms stagger the dots within this 1,200 ms duration.
     */
    const val DotAnimationDurationMillis = 1_200
    const val ThirdDotDelayMillis = 300
    const val SecondDotDelayMillis = 150
    const val FirstDotDelayMillis = 0
    const val DotAnimationPeakOffsetMillis = 300
    const val DotAnimationEndOffsetMillis = 600
    const val DotMinAlpha = 0f
    const val DotMaxAlpha = 1f
}
