/*
 * Handles a long press and the drag that follows it on a scatter chart, turning the marker under
 * the finger into a chart selection. When the press starts, the handler picks a first selection
 * from what the chart already has selected: either one data set with its sibling series, or every
 * entry at the marker's x. As the finger moves, the handler locks into one of three modes held in
 * its fields. It can keep following the selected series, sweep whole x positions, or switch
 * between data sets. The mode fields and the start point are reset on each BEGIN, so UPDATE
 * handling relies on BEGIN having come first in the gesture.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.scatter

import android.content.res.Resources
import android.graphics.Point
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getDataSetInfo
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isDataOrForecast
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper
import kotlin.math.abs
import kotlin.math.sqrt

class ScatterLongPressHandler(private val isComboChart: Boolean = false) : ChartEventHandler {

    /**
     * Touch point at the start of the gesture; the drag distance that chooses a mode is measured
     * from here.
     */
    private var startLoc: Point? = null
    /**
     * Entry that last produced a selection; an UPDATE over the same entry does nothing, which
     * avoids reselecting and redrawing on every move event.
     */
    private var prevEntry: Entry? = null
    /**
     * Set when the drag first goes mainly sideways, or at BEGIN when entries were already
     * selected; each new x then selects every entry at it.
     */
    private var xSelectionMode = false
    /**
     * Set when the drag first goes mainly up or down; the data set under the finger then becomes
     * the selected one.
     */
    private var dataSetSelectionMode = false
    /**
     * Set at BEGIN when the chart already had a selected data set; the drag then stays within that
     * set's parent series group, and neither of the other two modes can be chosen.
     */
    private var singleDataSetSelection = false

    override fun execute(
        me: MotionEvent,
        shape: IShape?,
        chart: ZChart,
        recognizer: EventRecognizer?
    ) {
        // Looks for a marker across all data sets; any other shape type gives null, and the rest
        // of the handler runs only when a marker holding an Entry is found.
        val shape = DashboardInteractionHelper.getShapeForAllSets(chart, me, shape) as? MarkerShape
        // The reset also happens here so that a gesture starting off any marker still clears state
        // left from the previous gesture.
        if (recognizer?.state == GestureState.BEGIN) {
            startLoc = Point(me.x.toInt(), me.y.toInt())
            prevEntry = null
            xSelectionMode = false
            dataSetSelectionMode = false
            singleDataSetSelection = false
        }
        shape?.data?.let {
            val entry = it as? Entry ?: return
            var entries = mutableListOf<Entry>()
            val currentLoc = Point(me.x.toInt(), me.y.toInt())
            var entriesAtX: List<Entry>? = emptyList()
            if (recognizer?.state == GestureState.BEGIN) { //BEGIN
                startLoc = currentLoc
                xSelectionMode = false
                dataSetSelectionMode = false
                singleDataSetSelection = false
                var selectedDataset =
                    chart.lastSelectedDataSet
                // An existing data set selection is kept. The press selects the touched entry if
                // it belongs to that set; otherwise it selects the entries at the same x that come
                // from the selected set or from any data or forecast set sharing its
                // parentSeriesIndex.
                if (selectedDataset != null) {
                    singleDataSetSelection = true
                    val entryDataset = chart.data.getDataSetForEntry(entry)
                    if(entryDataset == selectedDataset) {
                        entries.add(entry)
                    } else {
                        val entriesAtEntryX = chart.getEntriesForX(entry.x)
                        entriesAtEntryX?.forEach { currentEntry ->
                            var currentDs = chart.data.getDataSetForEntry(currentEntry)
                            if (currentDs != null && currentDs.isDataOrForecast()) {
                                val isDividedGroup: Boolean =
                                    currentDs.getDataSetInfo()?.parentSeriesIndex == selectedDataset.getDataSetInfo()?.parentSeriesIndex
                                val isSelected = currentDs == selectedDataset
                                val belongsToCurrentGroup = (isSelected || isDividedGroup)
                                if (belongsToCurrentGroup) {
                                    entries.add(currentEntry)
                                }
                            }
                        }
                    }

                } else {
                    var selectedEntries = chart.lastSelectedEntries
                    // With entries already selected but no data set, the gesture starts in x mode.
                    // With nothing selected, all entries at x are selected but no mode is set, so
                    // the drag direction decides it.
                    if (selectedEntries != null) {
                        xSelectionMode = true
                        entries.addAll(chart.getEntriesForX(entry.x) ?: emptyList())
                    } else {
                        entriesAtX = chart.getEntriesForX(entry.x)
                        entries.addAll(entriesAtX ?: emptyList())
                    }
                }
                // prevEntry is recorded only when something was selected, so an empty result lets
                // the next UPDATE try again on the same entry.
                if (entries.isNotEmpty()) {
                    chart.selectEntry(entries)
                    prevEntry = entry
                }
                chart.plotAffected()
                chart.invalidate()
                return
            }
            // Ten density-independent pixels converted to screen pixels; with density 2.0 this is
            // 20 px, so a move of 21 px from the start chooses a mode and a move of 20 px does
            // not.
            val interactionDist =
                Resources.getSystem().displayMetrics.density * 10.0
            if (recognizer?.state == GestureState.UPDATE) {
                // Horizontal movement is checked first, so a diagonal drag past the threshold on
                // both axes chooses x mode; once any mode is set, neither branch can fire again
                // for the rest of the gesture.
                if (!singleDataSetSelection && !xSelectionMode && !dataSetSelectionMode && kotlin.math.abs(
                        (startLoc?.x ?: 0) - currentLoc.x
                    ) > interactionDist
                ) {
                    xSelectionMode = true
                    prevEntry = null
                } else if (!singleDataSetSelection && !xSelectionMode && !dataSetSelectionMode && abs(
                        (startLoc?.y ?: 0) - currentLoc.y
                    ) > interactionDist
                ) {
                    dataSetSelectionMode = true
                    prevEntry = null
                }

                if (prevEntry != entry) {
                    if (singleDataSetSelection) {
                        // Moving onto an entry of the same parent series group moves the selection
                        // to that entry's own data set, so the drag can pass between divided parts
                        // of one series.
                        val entryGroup =
                            chart.data.getDataSetForEntry(entry)?.getDataSetInfo()?.parentSeriesIndex
                        val selectedEntryGroup =
                            chart.lastSelectedDataSet?.getDataSetInfo()?.parentSeriesIndex
                        if (entryGroup == selectedEntryGroup) {
                            chart.lastSelectedDataSet =
                                chart.data.getDataSetForEntry(entry)
                        }

                        val entryDataSet = chart.data.getDataSetForEntry(entry)
                        if (entryDataSet == chart.lastSelectedDataSet) {
                            entries.add(entry)
                        } else {
                            // Otherwise the nearest qualifying marker at the same x wins: for a
                            // marker at (100, 50) and a touch at (103, 54), the distance is sqrt(9
                            // + 16) = 5. Because of the <= test, a later entry at equal distance
                            // replaces an earlier one, and entries is replaced rather than
                            // appended so that only one entry ends up selected.
                            var minDist = Double.MAX_VALUE
                            val currentLoc = Point(me.x.toInt(), me.y.toInt())
                            var entriesAtEntryX = chart.getEntriesForX(entry.x)
                            entriesAtEntryX?.forEach { currentEntry ->
                                var currentDs = chart.data.getDataSetForEntry(currentEntry)
                                if (currentDs != null && currentDs.isDataOrForecast()) {
                                    val isDividedGroup =
                                        currentDs.getDataSetInfo()?.parentSeriesIndex == chart.lastSelectedDataSet?.getDataSetInfo()?.parentSeriesIndex
                                    val isSelected =
                                        currentDs == chart.lastSelectedDataSet
                                    val belongsToCurrentGroup =
                                        (isSelected || isDividedGroup)
                                    if (belongsToCurrentGroup) {
                                        val entryLoc =
                                            DashboardInteractionHelper.markerPoint(
                                                chart,
                                                currentEntry
                                            )
                                        val dist = sqrt(
                                            ((entryLoc.x - currentLoc.x) * (entryLoc.x - currentLoc.x) + (entryLoc.y - currentLoc.y) * (entryLoc.y - currentLoc.y))
                                                .toDouble()
                                        )
                                        if (minDist == Double.MAX_VALUE || dist <= minDist) {
                                            minDist = dist
                                            entries = arrayListOf(currentEntry)
                                        }
                                    }
                                }
                            }
                        }
                    } else if (xSelectionMode) {

                        // Only a change of x reselects; moving between markers at the same x
                        // leaves entries empty, so the current selection stays and prevEntry is
                        // not updated.
                        if (prevEntry?.x != entry.x) {
                            chart.lastSelectedDataSet = null
                            entries.addAll(chart.getEntriesForX(entry.x) ?: emptyList())
                        }
                    } else if (dataSetSelectionMode) {
                        chart.lastSelectedDataSet =
                            chart.data.getDataSetForEntry(entry)
                        entries.add(entry)
                    } else {
                        // No mode has been chosen yet because the finger has not moved past the
                        // threshold, so the selection made at BEGIN is left as it is.
                        return
                    }

                    if (entries.isNotEmpty()) {
                        chart.selectEntry(entries)
                        prevEntry = entry
                    }

                    chart.plotAffected()
                    chart.invalidate()
                }
            }
        }
    }
}
