package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.ui.graphics.Color
/**
 * Color configuration for Pivot table components
 *
 * @property isNightMode Whether the table is displayed in night mode
 * @property pivotMoreSectionSeparator Color for the separator in the pivot more section
 * @property pivotMoreActionSeparator Color for the action separator in the pivot more section
 * @property pivotMoreBackgroundColor Background color for the pivot more section
 * @property pivotMoreShadowColor Shadow color for the pivot more section
 * @property pivotMoreContentColor Content color for the pivot more section
 * @property pivotSectionHeaderColor Color for section headers in pivot tables
 */
data class PivotColors(
    val isNightMode: Boolean,
    val pivotMoreSectionSeparator: Color = if (isNightMode) Color(0xFF242426) else Color(0xFFEBEBF0),
    val pivotMoreActionSeparator: Color = if (isNightMode) Color(0xFF3A3A3C) else Color(0xFFE5E5EA),
    val pivotMoreBackgroundColor: Color = if (isNightMode) Color(0xFF2C2C2E) else Color.White,
    val pivotMoreShadowColor: Color = if (isNightMode) Color(0x66000000) else Color(0x3D456280),
    val pivotMoreContentColor: Color = if (isNightMode) Color.White else Color.Black,
    val pivotSectionHeaderColor: Color = Color(0xFF8E8E93)
)
