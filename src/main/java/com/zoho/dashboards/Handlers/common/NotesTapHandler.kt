/*
 * Handles taps on note markers by toggling the selection of the tapped note. A tap on a note
 * selects that note, its data set and its entry. Tapping the same note again calls reset, and so
 * does tapping a shape that holds no note. When the tapped shape is disabled, the note shapes are
 * searched by the touch point instead.
 */
package com.zoho.dashboards.Handlers.common

import android.view.MotionEvent
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.data.NoteEntry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.common.entryInfo
import com.zoho.dashboards.dataModals.EntryInfo

class NotesTapHandler: ChartEventHandler {
    /**
     * Returns the first enabled marker whose bounds strictly contain the point; only the first
     * noteEntries.size shapes are checked, and each must be a MarkerShape. For a shape at (10,20)
     * sized 16x16, a touch at (18,30) hits and a touch at (10,30) misses.
     */
    private fun getNoteShapeForTouchPoint(chart: ZChart, x: Float, y: Float): IShape? {
        chart.notes?.let {
            chart.noteShapes?.let {
                if(it.isEmpty()) return@getNoteShapeForTouchPoint null
                val notesDataSize = chart.notes.noteEntries.size
                for (index in 0 until notesDataSize) {
                    val shape = it[index] as MarkerShape

                    if (x > shape.x && x < shape.x + shape.boundSize.width && y > shape.y && y < shape.y + shape.boundSize.height && shape.isEnabled) {
                        return@getNoteShapeForTouchPoint shape
                    }
                }
            }
        }
        return null
    }

    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart?, recognizer: EventRecognizer?) {
        if(me != null && shape != null && chart != null) {
            var currentShape = shape
            // A disabled shape means the hit is resolved by coordinates; if nothing is hit, the
            // selection is left unchanged.
            if(!shape.isEnabled) {
                currentShape = getNoteShapeForTouchPoint(chart, me.x, me.y)
                if(currentShape == null) return
            }
            val entrySelected = (currentShape as MarkerShape).data as? NoteEntry
            entrySelected?.let { entry ->
                if(chart.selectedNoteEntryList.contains(entry)) {
                    reset(chart)
                    return
                }
                // A single-element list replaces any earlier selected note.
                chart.selectedNoteEntryList = listOf(entry)
                val entryInfo: EntryInfo? = entry.noteData.entryInfo
                entryInfo?.let { entryInfo ->
                    val dataSetIndex = entryInfo.dataSetIndex
                    val dataSets = chart.data.dataSets
                    // getOrNull skips data set selection when the stored index is out of range.
                    val dataSet: DataSet? = dataSets.getOrNull(dataSetIndex)
                    dataSet?.let { chart.selectDataSet(it) }
                }
                chart.selectEntry(listOf(entry.noteData))
                chart.plotAffected()
                chart.invalidate()
            }?: run {
                reset(chart)
            }
        }
    }

    /**
     * Clears the note list, the last selected data set and the entry selection, then recomputes
     * the plot and redraws it.
     */
    fun reset(chart: ZChart) {
        chart.selectedNoteEntryList =  emptyList<NoteEntry>()
        chart.setLastSelectedDataSet(null)
        chart.selectEntry(null)
        chart.plotAffected()
        chart.invalidate()
    }
}
