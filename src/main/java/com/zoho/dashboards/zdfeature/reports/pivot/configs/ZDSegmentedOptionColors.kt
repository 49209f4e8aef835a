/*
 * Holds the background and icon colors for a segmented option, both selected and unselected.
 */
package com.zoho.dashboards.zdfeature.reports.pivot.configs

import androidx.compose.ui.graphics.Color

data class ZDSegmentedOptionColors(
    val selectedBg: Color,
    val unselectedBg: Color,
    val selectedIcon: Color,
    val unselectedIcon: Color
)
