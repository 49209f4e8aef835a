@file:JvmName("ZDThemeColorsKt")

package com.zoho.dashboards.zdfeature.reports.theme

import unnamed.ReportComponents
import unnamed.fz0
import unnamed.w16
import unnamed.x91
import unnamed.xu1

fun reportGridThemeColorsFromComponents(
    isNightMode: Boolean,
    components: ReportComponents
): ZDThemeColors {
    return ZDThemeColors(
        isNightMode = isNightMode
    )
}

val animationColors: List<fz0> = listOf(
    fz0.c(0.2F, xu1.e(0xFF7F7F7F)),
    fz0.c(0.1F, xu1.e(0xFF7F7F7F))
)

/**
 * The factory always builds a night-mode theme with the default popover color.
 */
val LocalThemeColors: w16<ZDThemeColors> = x91 { ZDThemeColors(isNightMode = true) }
