/*
 * Fixed dp heights for the chart shell's operation bar and its chart content area.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.ui.unit.dp

private object ZDAskZiaChartShellDefaults {
    val OperationBarHeight = 64.dp
    val ChartContentHeight = 334.dp
}
