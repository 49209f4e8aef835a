package com.zoho.dashboards.zdfeature.reports.table

import unnamed.NamedItem

/**
 * Abstracts user-interaction callbacks from a reusable pivot table component.
 */
interface ZDPivotCellActions {

    /**
     * Called when the user taps a cell that should open/inspect the underlying report.
     */
    fun openVUD(config: String? = null)

    /**
     * Called when the user expands or collapses a hierarchy row.
     */
    fun expandPerformedOnCell(action: NamedItem)

    /**
     * Called when the configuration has changed and data should be fetched.
     */
    fun onConfigChangedAndFetch()
}
