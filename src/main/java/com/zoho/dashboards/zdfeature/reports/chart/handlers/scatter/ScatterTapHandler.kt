/*
 * Handles a tap on a scatter chart, toggling a selection either on the tapped marker's data set or
 * on every entry at its x. A tap close to the marker's centre selects that single entry and its
 * data set, or clears the selection when the same entry was already selected. A tap on the
 * marker's shape farther from the centre selects or clears the whole x position. Taps on markers
 * from sets that are not data or forecast clear the whole selection.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.scatter

import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.utils.Utils
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isDataOrForecast
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper

class ScatterTapHandler : ChartEventHandler {

    override fun execute(
        me: MotionEvent,
        shape: IShape?,
        chart: ZChart,
        recognizer: EventRecognizer?
    ) {
        val shape = DashboardInteractionHelper.getShapeForAllSets(chart, me, shape) as? MarkerShape
        if (shape != null) {
            //clicked on a marker
            val entry = shape.data as Entry
            val selectedEntries = mutableListOf<Entry>()
            var dataset = chart.data.getDataSetForEntry(entry)
            // Markers from other kinds of sets cannot be selected, so the tap clears highlights
            // and the selection instead.
            if (!dataset.isDataOrForecast()) {
                chart.highlightShapes.clear()
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
                chart.plotAffected()
                chart.invalidate()
                return
            }

            // The hit test compares the distance from the marker centre with the marker width. For
            // a 20 px wide marker, a tap 12 px away selects the entry, and a tap 25 px away falls
            // through to the x branch.
            if (Utils.getDistBetweenPoints(
                    shape.x,
                    shape.y,
                    me.x,
                    me.y
                ) < shape.boundSize.width
            ) { //actual marker clicked
                if (chart.lastSelectedDataSet != null) {
                    if (chart.lastSelectedDataSet == dataset) {
                        //last selected dataset is clicked

                        if (chart.lastSelectedEntries
                                ?.firstOrNull() == entry
                        ) { //previous entry also clicked, unselect
                            chart.lastSelectedDataSet = null
                        } else { //different entry clicked in same dataset, select
                            chart.lastSelectedDataSet = dataset
                            selectedEntries.add(entry)
                        }
                    } else { //different dataset clicked last on, select
                        chart.lastSelectedDataSet = dataset
                        selectedEntries.add(entry)
                    }
                } else { //no dataset previously selected select new
                    chart.lastSelectedDataSet = dataset
                    selectedEntries.add(entry)
                }
            } else {
                //select whole x, or unselect it if it is already selected
                val entries = chart.getEntriesForX(entry.getX()) ?: emptyList()
                // The selection at x is removed only when the current selection already equals
                // these entries and no data set is selected; in that case selectedEntries stays
                // empty and the code below clears the selection.
                if (chart.lastSelectedEntries != entries || chart.lastSelectedDataSet != null) {

                    chart.lastSelectedDataSet = null
                    selectedEntries.addAll(entries)
                } else {
                    chart.lastSelectedDataSet = null
                }
            }

            // An empty list always ends as a full clear, which covers both unselect branches
            // above.
            chart.highlightShapes.clear()
            if (selectedEntries.isEmpty()) {
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
            } else {
                chart.selectEntry(selectedEntries)
            }
            chart.plotAffected()
            chart.invalidate()

        }
    }
}
