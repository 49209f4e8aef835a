package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.ui.unit.dp

/**
 * Default values for Ask Zia insights rendering.
 */
private object ZDAskZiaInsightDefaults {
    /**
     * Bullet size is in dp, so it stays the same when the user changes font size.
     */
    val BulletSize = 18.dp
}
