/*
 * Holds a border's stroke width and colour as Compose units.
 */
package com.zoho.dashboards.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Border(
    val strokeWidth: Dp,
    val color: Color
)
