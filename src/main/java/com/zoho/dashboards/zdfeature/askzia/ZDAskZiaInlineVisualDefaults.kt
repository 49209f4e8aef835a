/*
 * Fixed content heights for inline chart and widget visuals.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.ui.unit.dp

internal object ZDAskZiaInlineVisualDefaults {
    val ChartContentHeight = 334.dp
    val WidgetContentHeight = 82.dp
}
