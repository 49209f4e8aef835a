/*
 * Adds top-level theme helpers beside ZDThemeColors: a builder that takes a mode flag, a two-step
 * grey list, and the composition local that passes the theme down the UI tree.
 */
@file:JvmName("ZDThemeColorsKt")

package com.zoho.dashboards.zdfeature.reports.theme

import unnamed.ColorPalette as ReportComponents
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

fun reportGridThemeColorsFromComponents(
    isNightMode: Boolean,
    components: ReportComponents
): ZDThemeColors {
    return ZDThemeColors(
        isNightMode = isNightMode
    )
}

val animationColors: List<Color> = listOf(
    Color(0xFF7F7F7F).copy(alpha = 0.2F),
    Color(0xFF7F7F7F).copy(alpha = 0.1F)
)

/**
 * Screens composed with no provider for this local get a night-mode theme.
 */
val LocalThemeColors: ProvidableCompositionLocal<ZDThemeColors> = staticCompositionLocalOf { ZDThemeColors(isNightMode = true) }
