/*
 * Keeps top-level composition locals for the report, filter and tooltip themes, each seeded from
 * AppProperties.isNightMode() when this file's properties first load.
 * handleCompositionLocalThemeProviderOnThemeChange replaces the report and tooltip locals with new
 * ones built for the current mode. Composables see the new locals only when they next compose.
 */
@file:JvmName("ZDThemeProviderKt")

package com.zoho.dashboards.common

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import unnamed.FilterViewColors
import unnamed.ReportViewTheme
import unnamed.ThemeStyle
import unnamed.TooltipViewColors

var LocalReportViewThemeProvider: ProvidableCompositionLocal<ReportViewTheme> = if (AppProperties.isNightMode()) { staticCompositionLocalOf { ReportViewTheme(ThemeStyle.DARK, ThemeStyle.DARK) } } else { staticCompositionLocalOf { ReportViewTheme(ThemeStyle.LIGHT, ThemeStyle.LIGHT) } }
/**
 * The default is a lambda, so the mode is checked each time it is invoked, and this local needs no
 * replacing on a theme change.
 */
var LocalFilterViewColorProvider: ProvidableCompositionLocal<() -> FilterViewColors> = staticCompositionLocalOf { { FilterViewColors(if (AppProperties.isNightMode()) ThemeStyle.DARK else ThemeStyle.LIGHT) } }
var LocalTooltipViewColorProvider : ProvidableCompositionLocal<TooltipViewColors> =
    if (AppProperties.isNightMode()) {
        staticCompositionLocalOf { TooltipViewColors(ThemeStyle.DARK) }
    } else {
        staticCompositionLocalOf { TooltipViewColors(ThemeStyle.LIGHT) }
    }

/**
 * Call after the night mode setting changes, so later compositions get the matching report and
 * tooltip themes.
 */
fun handleCompositionLocalThemeProviderOnThemeChange() {
    LocalTooltipViewColorProvider = if (AppProperties.isNightMode()) {
        staticCompositionLocalOf { TooltipViewColors(ThemeStyle.DARK) }
    } else {
        staticCompositionLocalOf { TooltipViewColors(ThemeStyle.LIGHT) }
    }

    LocalReportViewThemeProvider = if (AppProperties.isNightMode()) {
        staticCompositionLocalOf { ReportViewTheme(ThemeStyle.DARK, ThemeStyle.DARK) }
    } else {
        staticCompositionLocalOf { ReportViewTheme(ThemeStyle.LIGHT, ThemeStyle.LIGHT) }
    }
}
