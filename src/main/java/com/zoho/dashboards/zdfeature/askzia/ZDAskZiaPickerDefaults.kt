package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.ui.unit.dp

/**
 * Shared layout defaults for Ask Zia picker surfaces.
 */
object ZDAskZiaPickerDefaults {
    /**
     * Limits dialog width so picker dialogs do not stretch across wide screens.
     */
    val DialogMaxWidth = 560.dp
    /**
     * 48dp matches the usual minimum touch target height.
     */
    val RowMinHeight = 48.dp
}
