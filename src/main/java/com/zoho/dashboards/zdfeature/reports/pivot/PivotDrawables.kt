/*
 * Picks the light or dark drawable resource IDs for the pivot table's icons from the night-mode
 * flag, evaluated once when the object is constructed.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import com.zoho.dashboards.zdfeature.reports.R

/**
 * Defaults read isNightMode only at construction, so copy(isNightMode = false) keeps the dark
 * icons; build a new instance to switch themes.
 */
data class PivotDrawables(
    val isNightMode: Boolean,
    val expandedCellIcon: Int = if (isNightMode) R.drawable.zd_table_cell_expand_dark else R.drawable.zd_table_cell_expand_light,
    val collapsedCellIcon: Int = if (isNightMode) R.drawable.zd_table_cell_collapse_dark else R.drawable.zd_table_cell_collapse_light,
    val expandAllIcon: Int = if (isNightMode) R.drawable.zd_table_expand_dark else R.drawable.zd_table_expand_light,
    val collapseAll: Int = if (isNightMode) R.drawable.zd_table_collapse_dark else R.drawable.zd_table_collapse_light
)
