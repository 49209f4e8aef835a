/*
 * Composition locals supply the pivot table's icon size, colours and drawables; readers with no
 * provider get 24f and night-mode sets.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static locals skip read tracking, so providing a new value recomposes the whole subtree under
 * the provider.
 */
val LocalPivotIconSize = staticCompositionLocalOf { 24f }

val LocalScrollViewColors = staticCompositionLocalOf { ScrollViewColors(isNightMode = true) }

val LocalPivotColors = staticCompositionLocalOf { PivotColors(isNightMode = true) }

val LocalPivotDrawables = staticCompositionLocalOf { PivotDrawables(isNightMode = true) }
