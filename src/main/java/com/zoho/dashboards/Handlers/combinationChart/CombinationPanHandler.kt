/*
 * Turns a pan gesture across chart markers into a live entry selection on a combination chart. The
 * selection either stays inside one data set or covers every entry that shares an x value. At the
 * BEGIN state the handler picks the mode from how many data sets are visible and what the chart
 * already has selected, and stores that mode in two flags. Each UPDATE reuses those flags as the
 * finger moves. The selection itself is read from and written to the chart (lastSelectedDataSet,
 * lastSelectedEntries), not kept in this handler.
 */
package com.zoho.dashboards.Handlers.combinationChart

import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate

class CombinationPanHandler(private val drillDelegate: ChartInterActionDelegate) : ChartEventHandler {

    /**
     * Holds the marker handled by the previous event, including BEGIN, so UPDATE can skip repeated
     * moves over the same marker. It is not cleared between gestures, but BEGIN never reads it.
     */
    private var prevEntry: Entry? = null
    /**
     * When true, every UPDATE limits the selection to chart.lastSelectedDataSet.
     */
    private var singleDataSetSelection = false
    /**
     * Set at BEGIN when several data sets are visible, none is locked and some entries were
     * already selected. UPDATEs then react only to changes of x.
     */
    private var xSelectionMode = false

    override fun execute(event: MotionEvent?, shape: IShape?, chart: ZChart, eventRecognizer: EventRecognizer?) {
        // Only MarkerShape hits whose data is an Entry are handled. Any other shape, or none,
        // leaves both the selection and prevEntry untouched.
        if (shape != null) {
            (shape as? MarkerShape)?.let { markerShape ->
                val entry = markerShape.data as? Entry
                if (entry != null) {
                    val selectEntries: ArrayList<Entry> = arrayListOf()
                    // A null recognizer, or a state other than BEGIN or UPDATE, does nothing
                    // except record prevEntry.
                    when (eventRecognizer?.state) {
                        GestureState.BEGIN -> {
                            // Both modes are reset so a new gesture never inherits the previous
                            // gesture's mode.
                            xSelectionMode = false
                            singleDataSetSelection = false
                            if (chart.data.visibleDataSetCount > 1) {
                                singleDataSetSelection = false
                                if (chart.lastSelectedDataSet != null) {
                                    // A data set is already selected: keep the selection within it
                                    singleDataSetSelection = true
                                    // Example: sets A and B are visible, A is locked, and the pan
                                    // starts on B's marker at x 3. The entries at x 3 that belong
                                    // to A are selected instead.
                                    if (chart.data.getDataSetForEntry(entry) != chart.lastSelectedDataSet) {
                                        for (chartEntry in chart.getEntriesForX(entry.x)) {
                                            if (chart.data.getDataSetForEntry(chartEntry) == chart.lastSelectedDataSet) {
                                                selectEntries.add(chartEntry)
                                            }
                                        }
                                    } else {
                                        selectEntries.add(entry)
                                    }
                                } else {
                                    // Both branches select every entry at this x. They differ only
                                    // in whether xSelectionMode is enabled for the following
                                    // UPDATEs.
                                    if (chart.lastSelectedEntries != null) {
                                        xSelectionMode = true
                                        selectEntries.addAll(chart.getEntriesForX(entry.x))
                                    } else {
                                        selectEntries.addAll(chart.getEntriesForX(entry.x))
                                    }
                                }
                            } else {
                                // With a single visible set, the touched entry's set is locked so
                                // later moves stay inside it.
                                singleDataSetSelection = true
                                chart.lastSelectedDataSet = chart.data.getDataSetForEntry(entry)
                                selectEntries.add(entry)
                            }

                            // An empty list, such as no entry of the locked set at this x, leaves
                            // the existing selection as it is, but the chart is still redrawn.
                            if (selectEntries.isNotEmpty()) {
                                chart.selectEntry(selectEntries)
                            }
                            chart.plotAffected()
                            chart.invalidate()
                        }
                        GestureState.UPDATE -> {
                            // Moving within the same marker does no work and no redraw. Right
                            // after BEGIN, prevEntry is the starting marker, so the first UPDATE
                            // on it is skipped.
                            if (prevEntry != entry) {
                                if (singleDataSetSelection) {
                                    if (chart.data.getDataSetForEntry(entry) != chart.lastSelectedDataSet) {
                                        for (chartEntry in chart.getEntriesForX(entry.x)) {
                                            if (chart.data.getDataSetForEntry(chartEntry) == chart.lastSelectedDataSet) {
                                                selectEntries.add(chartEntry)
                                            }
                                        }
                                    } else {
                                        selectEntries.add(entry)
                                    }
                                } else {
                                    if (xSelectionMode) {
                                        // At the same x nothing is added, so the current selection
                                        // stays. A null prevEntry counts as a new x.
                                        if (prevEntry?.x != entry.x) {
                                            chart.lastSelectedDataSet = null
                                            selectEntries.addAll(chart.getEntriesForX(entry.x))
                                        }
                                    } else {
                                        // Example: moving from A at x 2 to B at x 2 selects only
                                        // B's entry and locks B. Moving on to x 4 unlocks the set
                                        // and selects all entries at x 4.
                                        if (prevEntry?.x != entry.x) {
                                            chart.lastSelectedDataSet = null
                                            selectEntries.addAll(chart.getEntriesForX(entry.x))
                                        } else {
                                            chart.lastSelectedDataSet = chart.data.getDataSetForEntry(entry)
                                            selectEntries.add(entry)
                                        }
                                    }
                                }
                                if (selectEntries.isNotEmpty()) {
                                    chart.selectEntry(selectEntries)
                                }
                                chart.plotAffected()
                                chart.invalidate()
                            }
                        }
                        else -> {}
                    }
                    // Recorded after every handled state so the next UPDATE compares against the
                    // latest marker.
                    prevEntry = entry
                }
            }
        }
    }
}
