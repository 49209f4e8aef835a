/*
 * Private dp sizes for the context menu: the list height cap, tablet width, compact padding and
 * shadow elevation.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.ui.unit.dp

private object ZDAskZiaContextMenuDefaults {
    val MaxListHeight = 600.dp
    val TabletWidth = 328.dp
    val CompactHorizontalPadding = 16.dp
    val ShadowElevation = 8.dp
}
