/*
 * Pairs a border's stroke width in dp with its color.
 */
package com.zoho.dashboards.zdfeature.reports.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class BorderProps(val strokeWidth: Dp, val color: Color)
