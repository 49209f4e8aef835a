package com.zoho.dashboards.reportView

import com.zoho.dashboards.dataModals.DrillColumnInfo

/**
 * Receives the choices made in the drill column lists (time operations and columns) of the drill
 * dialog.
 */
interface TimeListDelegate {
    /**
     * A column, or one of its time operations (value), was picked; value is null when the column
     * itself was picked.
     */
    fun timeListSelected(drillColumnInfo: DrillColumnInfo, value: String?)

    /** Shows or hides the "no results" view of the column search. */
    fun errorView(show: Boolean)
}
