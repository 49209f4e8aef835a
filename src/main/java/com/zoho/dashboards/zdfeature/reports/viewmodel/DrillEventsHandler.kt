/*
 * Turns a drill request into one report action and passes it to the dispatch function given at
 * construction. Entry info comes from the explicit argument first, then from the entry's
 * getEntryInfo, then from the entry's data. When all three are missing it sends NoEntryDrill
 * instead of PerformDrill.
 */
package com.zoho.dashboards.zdfeature.reports.viewmodel

import com.zoho.charts.model.data.Entry
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getEntryInfo
import unnamed.DrillAction
import unnamed.EntryInfo
import unnamed.NoEntryDrill
import unnamed.PerformDrill
import unnamed.PreparedDrillColumn
import unnamed.ZDReportAction

class DrillEventsHandler
    (
    private val dispatch: (action: ZDReportAction) -> Unit,
) {
    fun performDrill(
        entry: Entry? = null,
        entryInfo: EntryInfo? = null,
        xSelection: Boolean,
        drillColumn: PreparedDrillColumn? = null,
        isLabelDrill: Boolean = false
    ) {
        // Without explicit info, take it from the entry, or from the entry's data.
        val resolvedEntryInfo: EntryInfo? = entryInfo ?: (entry?.getEntryInfo()
            ?: entry?.data as? EntryInfo)

        // Each call dispatches exactly one action: this early return keeps PerformDrill from also
        // being sent.
        if (resolvedEntryInfo == null) {
            dispatch(DrillAction(NoEntryDrill()))
            return
        }

        dispatch(
            DrillAction(
                PerformDrill(
                    entryInfo = resolvedEntryInfo,
                    xSelection = xSelection,
                    drillColumn = drillColumn,
                    isLabelDrill = isLabelDrill
                )
            )
        )
    }
}
