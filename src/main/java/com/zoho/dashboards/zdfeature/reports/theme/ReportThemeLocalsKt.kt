@file:JvmName("ReportThemeLocalsKt")

package com.zoho.dashboards.zdfeature.reports.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import unnamed.ColorPalettes
import unnamed.LocalNightMode as NightModeLocal

/**
 * Report grid night mode for this composition subtree.
 */
val LocalAppNightMode = staticCompositionLocalOf { false }

/**
 * Large-screen presentation mode for the current report subtree.
 */
val LocalAppIsLargeScreen = staticCompositionLocalOf { false }

/**
 * Provides the report grid's night mode, large-screen flag and resolved theme colors to [content].
 *
 * Night mode comes from `NightModeLocal.current`.
 * The colors are built from it and the palette in `ColorPalettes.LOCAL_COLORS`.
 */
@Composable
fun ProvideReportGridTheme(
    isLargeScreen: Boolean = false,
    content: @Composable () -> Unit
) {
    val nightMode = NightModeLocal.current
    val palette = ColorPalettes.LOCAL_COLORS.current
    // Recomputed only when night mode or the palette changes, not on every recomposition.
    val colors = remember(nightMode, palette) {
        reportGridThemeColorsFromComponents(nightMode, palette)
    }
    // These locals are static, so a changed value recomposes the whole content subtree. Outside
    // this provider, night mode and large screen read false.
    CompositionLocalProvider(
        LocalAppNightMode provides nightMode,
        LocalAppIsLargeScreen provides isLargeScreen,
        LocalThemeColors provides colors,
    ) {
        content()
    }
}
