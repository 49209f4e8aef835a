/*
 * Defines the filter-view colors. Two are fixed values, and the rest are getters that pick a night
 * or day value from AppProperties.isNightMode.
 */
package com.zoho.dashboards.components.filterView

import androidx.compose.ui.graphics.Color
import com.zoho.dashboards.common.AppProperties

val filterPillBorderColor = Color(0xFF636366)
val timeSlicerGridSelectionBackground = Color(0xFFE5E5EA)

/**
 * Each of these is a getter, not a stored value, so every read checks the night-mode flag again
 * and a theme switch shows up on the next read.
 */
val dashReportFilterBackgroundColor: Color
    get() = if (AppProperties.isNightMode) {
        Color(0xFF333333)
    } else {
        Color(0xFFF3F3F3)
    }

val disabledTextColor: Color
    get() = if (AppProperties.isNightMode) {
        Color(0xFF8E8E93)
    } else {
        Color(0xFFE5E5EA)
    }

val filterBackgroundColor: Color
    get() = if (AppProperties.isNightMode) {
        Color(0xFF151515)
    } else {
        Color(0xFFF2F2F7)
    }

val filterDisabledColor: Color
    get() = if (AppProperties.isNightMode) {
        Color(0xFF48484A)
    } else {
        Color(0xFFAEAEB2)
    }

val filterResetTextColor: Color
    get() = if (AppProperties.isNightMode) {
        Color(0xFFFF453A)
    } else {
        Color(0xFFFF3B2F)
    }

val timeSlicerResetButtonBackground: Color
    get() = if (AppProperties.isNightMode) {
        Color(0xFF48484A)
    } else {
        Color(0xFF333333)
    }
