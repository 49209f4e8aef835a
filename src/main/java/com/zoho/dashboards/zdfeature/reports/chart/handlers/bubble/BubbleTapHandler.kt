/*
 * Handles a tap on a bubble marker. A touch inside the drawn circle toggles that single entry and
 * its series, while a touch outside the circle toggles every entry at the marker's x. The new
 * selection is built in arr and then applied with selectEntry and a redraw, and an empty arr
 * clears the selection.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.bubble

import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.utils.Utils
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape

class BubbleTapHandler: ChartEventHandler {

    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {
        (shape as? MarkerShape)?.let { marker->
            val entry = marker.data as? Entry ?: return

            var arr: ArrayList<Entry?> = arrayListOf()
            val dataSet = chart.data.getDataSetForEntry(entry)
            // Without a MotionEvent, arr stays empty and the selection is cleared below.
            me?.let { mPoint ->
                if (Utils.getDistBetweenPoints(marker.x, marker.y, mPoint.x, mPoint.y) < (marker.boundSize?.width?.toDouble() ?: 0.0) / 2.0)
                    // A touch is a hit when its distance from the marker centre is below half the
                    // bound width. A width of 40 gives a radius of 20, so a touch 15 px away is a
                    // hit.
                    when (chart.lastSelectedDataSet) {
                        null -> {
                            chart.lastSelectedDataSet = dataSet
                            arr.add(entry)
                        }

                        dataSet -> {
                            // Tapping again on the entry that heads the current selection leaves
                            // arr empty, which clears the selection.
                            if (chart.lastSelectedEntries?.firstOrNull() == entry) {
                                chart.lastSelectedDataSet = null
                            } else {
                                chart.lastSelectedDataSet = dataSet
                                arr.add(entry)
                            }
                        }

                        else -> {
                            chart.lastSelectedDataSet = dataSet
                            arr.add(entry)
                        }
                    }
                else {
                    (chart.getEntriesForX(entry.x) ?: emptyList()).also {
                        // A tap off the circle on an x whose entries are already selected with no
                        // series toggles them off.
                        if (chart.lastSelectedEntries == it && chart.lastSelectedDataSet == null) {
                            chart.lastSelectedDataSet = null
                            arr = arrayListOf()
                        } else {
                            chart.lastSelectedDataSet = null
                            arr.addAll(it)
                        }
                    }
                }
            }

            chart.highlightShapes.clear()
            if (arr.isEmpty()) {
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
                chart.plotAffected()
                chart.invalidate()
            } else if (chart.viewPortHandler.isInBounds(marker.x, marker.y)) {
                chart.selectEntry(arr)
                chart.plotAffected()
                chart.invalidate()
            }
        }
    }
}
