package com.zoho.dashboards.components

import androidx.compose.ui.graphics.Color

/**
 * Color provider for time slicer composables.
 * Built once from ThemeColors - composables just use the final color values.
 */
data class TimeSlicerColorProvider(
    val cardBackground: Color,
    val itemBackground: Color,
    val accentBackground: Color,
    val selectionBackground: Color,
    val gridSelectionBackground: Color,
    val selectionTextColor: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val rowBackground: Color,
    val dividerColor: Color,
    val tabDividerColor: Color,
    val resetButtonBackground: Color,
    val resetButtonTextColor: Color,
    val resetButtonTextRegular: Boolean
)
