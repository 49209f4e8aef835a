/*
 * Derives the table scroll controls' background, icon tint, outline and bar colours from the
 * night-mode flag, white-based in night mode and black-based otherwise.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.ui.graphics.Color

data class ScrollViewColors(
    val isNightMode: Boolean,
    val tableScrollButtonBackgroundColor: Color = if (isNightMode) Color.White.copy(alpha = 0.16f) else Color.Black.copy(alpha = 0.16f),
    val tableScrollIconTintColor: Color = if (isNightMode) Color(0xFFFFFFFF) else Color(0xFF000000),
    val tableScrollButtonOutlineColor: Color = if (isNightMode) Color(0xFFFFFFFF).copy(alpha = 0.3f) else Color.Black.copy(alpha = 0.3f),
    val tableScrollBarColor: Color = Color(if (isNightMode) 0x7FFFFFFF else 0x7F000000)
)
