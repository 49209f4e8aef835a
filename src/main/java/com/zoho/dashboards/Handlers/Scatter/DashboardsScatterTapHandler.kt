/*
 * Handles a tap on a scatter marker by toggling between a single-point dataset selection and a
 * selection of every entry at the tapped x value. A tap within the marker's width of its centre
 * selects that point and its dataset, while a farther tap that still resolves to the marker
 * selects the whole x column. Repeating the same tap deselects, and a marker whose dataset is
 * neither data nor forecast clears everything. The chart's lastSelectedDataSet and
 * lastSelectedEntries carry the state between taps.
 */
package com.zoho.dashboards.Handlers.Scatter

import android.view.MotionEvent

import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.utils.Utils
import com.zoho.charts.model.data.Entry
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.common.isDataOrForecast

class DashboardsScatterTapHandler : ChartEventHandler {

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {
        val highlights = ArrayList<Entry>()
        val pair = DashboardInteractionHelper.getShapeForAllSets(chart, me, shape)
        val markerShape = (pair as? MarkerShape)
        // A tap that resolves to no marker changes nothing and triggers no redraw.
        if (markerShape != null) {
            val entry = markerShape.data as Entry
            val curDataSet = chart.data.getDataSetForEntry(entry)
            if (!curDataSet.isDataOrForecast()) {
                // clicked shape belongs to a dataset that is neither data nor forecast, so clear the selection
                chart.highlightShapes.clear()
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
                chart.plotAffected()
                chart.invalidate()
                return
            }
            val dist = Utils.getDistBetweenPoints(markerShape.x, markerShape.y, me!!.x, me.y)
            // Example: with a marker width of 20, a tap 12 px from the centre selects the point,
            // while one 25 px away selects the x column.
            if (dist < markerShape.boundSize.width) {
                if (chart.lastSelectedDataSet != null) {
                    if (chart.lastSelectedDataSet == curDataSet) {
                        // Tapping the last selected entry of the already selected dataset leaves
                        // highlights empty, which deselects below.
                        if (chart.lastSelectedEntries?.last() == entry) {
                            chart.lastSelectedDataSet = null
                        } else {
                            chart.lastSelectedDataSet = curDataSet
                            highlights.add(entry)
                        }
                    } else {
                        chart.lastSelectedDataSet = curDataSet
                        highlights.add(entry)
                    }
                } else {
                    // previous highlight was x-cross-hair, so clear that and create a new highlight for dataset
                    chart.lastSelectedDataSet = curDataSet
                    highlights.add(entry)
                }
            } else {
                // highlight all entries for this X
                val highlight = chart.getEntriesForX(entry.x)
                // When this column is already selected with no dataset, highlights stay empty, so
                // the tap toggles the column off.
                if (chart.lastSelectedEntries == highlight && chart.lastSelectedDataSet == null) {
                    chart.lastSelectedDataSet = null
                } else {
                    chart.lastSelectedDataSet = null
                    highlights.addAll(highlight)
                }

            }
            // Old highlight shapes are dropped before each new selection; an empty result also
            // clears the dataset and passes null to selectEntry.
            chart.highlightShapes.clear()
            if (highlights.isEmpty()) {
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
            } else {
                chart.selectEntry(highlights)
            }
            chart.plotAffected()
            chart.invalidate()
        }
    }
}
