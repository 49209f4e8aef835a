/*
 * Selects the packed bubble nearest a long-press and lets the drag that follows keep picking
 * bubbles. It runs only when the event hit a shape, and it gets the nearest MarkerShape and its
 * entry from PackedBubbleTapHandler.getPackedBubbleEntry. On BEGIN it records whether a data set
 * was already selected. While that mode holds, a new entry is selected only if it belongs to the
 * same data set. Outside that mode, any entry not already selected becomes the only selection.
 */
package com.zoho.dashboards.Handlers.packedBubble

import android.graphics.Point
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape

class PackedBubbleLongPressHandler : ChartEventHandler {

    /**
     * Set on each BEGIN and kept for the rest of the press, so later events follow the mode chosen
     * when the press started.
     */
    var dataSelectionMode = false

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, curRecognizer: EventRecognizer?) {
        if (shape != null) {
            val point = Point(me.x.toInt(), me.y.toInt())
            val entryDetails = PackedBubbleTapHandler.getPackedBubbleEntry(point, chart)
            val iShape = entryDetails.iShape
            val markerShape = if (iShape is MarkerShape) iShape else null

            if (markerShape != null) {
                val entry = entryDetails.entry

                if (entry != null) {
                    val getDataSet = chart.getData().getDataSetForEntry(entry)

                    if (curRecognizer?.state == GestureState.BEGIN) {
                        dataSelectionMode = chart.getLastSelectedDataSet() != null
                    }

                    if (dataSelectionMode) {
                        val lastSelectedEntries = chart.getLastSelectedEntries()
                        // An entry that is already selected is skipped, so holding over the same
                        // bubble does not redraw on every event.
                        if (lastSelectedEntries != null && !lastSelectedEntries.contains(entry)) {
                            // An entry from another data set ends handling here, which keeps the
                            // selection inside the data set selected when the press began.
                            if (getDataSet != chart.getLastSelectedDataSet()) return

                            chart.setLastSelectedDataSet(getDataSet)
                            chart.selectEntry(java.util.Collections.singletonList<Entry>(entry))
                            chart.plotAffected()
                            chart.invalidate()
                        }
                        // In selection mode the code below never runs, even when the entry was
                        // skipped.
                        return
                    }

                    // When there is no selection, or it does not contain this entry, the touched
                    // entry becomes the only selected entry.
                    if (chart.getLastSelectedEntries() == null || !chart.getLastSelectedEntries().contains(entry)) {
                        chart.setLastSelectedDataSet(getDataSet)
                        chart.selectEntry(java.util.Collections.singletonList<Entry>(entry))
                        chart.plotAffected()
                        chart.invalidate()
                    }
                }
            }
        }
    }
}
