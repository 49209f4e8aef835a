/*
 * Hands composables a ReportCellTypography built from the surrounding text style's font family,
 * rebuilt only when that family changes.
 */
package com.zoho.dashboards.zdfeature.reports.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.material3.LocalTextStyle

/**
 * Remembers [ReportCellTypography] keyed on the current [LocalTextStyle] font family.
 */
@Composable
fun rememberReportCellTypography(): ReportCellTypography {
    // A text style with no family set yields null, so FontFamily.Default is used instead.
    val fontFamily = LocalTextStyle.current.fontFamily ?: FontFamily.Default
    return remember(fontFamily) { ReportCellTypography(fontFamily) }
}
