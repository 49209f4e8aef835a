/*
 * Handles taps on the word cloud. A tap on a word first moves the chart to that entry through
 * DashboardInteractionHelper.moveToEntry, and its callback toggles the selection. The word is
 * deselected if it is already selected in the same data set. Otherwise it is selected at once if
 * it lies inside the content area, or after animateZoomTo when it spills outside. The plot object
 * and entry stored in fields by handleTapOnShape let getSelectedShapeFromCurrentPlotSeries find
 * the word again during that zoom. A tap on empty space clears any selection.
 */
package com.zoho.dashboards.Handlers.wordCloud

import android.graphics.RectF
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.utils.ViewPortHandler
import com.zoho.charts.shape.AbstractShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.TextShape
import com.zoho.charts.shape.WordCloudPlotObject
import com.zoho.dashboards.Handlers.combinationChart.EntryDetails
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import kotlin.jvm.internal.Ref

class WordTapHandler : WordZoomTapHandler(), ChartEventHandler {

    /**
     * Set in handleTapOnShape and read by getSelectedShapeFromCurrentPlotSeries while
     * animateZoomTo runs.
     */
    private var dWordCloudPlotObject: WordCloudPlotObject? = null
    private var selectedEntry: Entry? = null

    internal fun handleTapOnShape(
        iShape: Ref.ObjectRef<TextShape>,
        chart: ZChart,
        entryDetails: EntryDetails,
        handler: WordTapHandler,
        zChart: ZChart,
    ) {
        // The shape is looked up again from the chart after moveToEntry, replacing the tapped
        // shape in the same Ref, so the bound checked below matches the moved chart.
        iShape.element = chart.getShapeForObject(entryDetails.entry) as TextShape
        entryDetails.iShape = iShape.element
        // A safe cast; if the plot object is not a WordCloudPlotObject, the field is null and
        // animateZoomTo finds no shape.
        handler.dWordCloudPlotObject = chart.plotObjects.get(ZChart.ChartType.WORD_CLOUD) as? WordCloudPlotObject
        handler.selectedEntry = entryDetails.entry

        val bound: RectF = (iShape.element!! as TextShape).bound
        val viewPortHandler: ViewPortHandler = chart.viewPortHandler

        val entry = entryDetails.entry
        val selectedDataSet = chart.data.getDataSetForEntry(entry)

        //Tapping on the same selected word will deselect it
        //Tapping on a different word will select it
        if (chart.lastSelectedEntries?.contains(entry) == true && chart.lastSelectedDataSet == selectedDataSet) {
            chart.lastSelectedDataSet = null
            chart.selectEntry(null)
            chart.plotAffected()
            chart.invalidate()
        } else {
            chart.lastSelectedDataSet = selectedDataSet
            // Edges count as inside: with contentLeft 20 and bound.left 20, the left test passes.
            if (!(bound.left < viewPortHandler.contentLeft()) && !(bound.right > viewPortHandler.contentRight()) &&
                !(bound.top < viewPortHandler.contentTop()) && !(bound.bottom > viewPortHandler.contentBottom())
            ) {
                chart.selectEntry(listOf(entry))
                chart.plotAffected()
                chart.invalidate()
            } else {
                // Selection is deferred to the animation's end, so the word is highlighted only
                // once it is in view.
                handler.animateZoomTo(chart, iShape.element as AbstractShape, null) {
                    selectEntryAndRefresh(chart, entry)
                }
            }
        }
    }

    private fun selectEntryAndRefresh(chart: ZChart, entry: Entry?) {
        chart.selectEntry(listOf(entry))
        chart.plotAffected()
        chart.invalidate()
    }

    override fun execute(
        me: MotionEvent?,
        shape: IShape?,
        chart: ZChart,
        recognizer: EventRecognizer?,
    ) {
        val iShape = Ref.ObjectRef<TextShape>()
        if (shape != null) {
            iShape.element = shape as TextShape
            val entryDetails = EntryDetails()
            entryDetails.entry = iShape.element!!.data as Entry

            // The selection logic runs in the callback, after the chart has moved to the entry.
            DashboardInteractionHelper.moveToEntry(chart, entryDetails.entry, null, 300) { zChart ->
                handleTapOnShape(iShape, chart, entryDetails, this, zChart)
            }
        } else {
            //tapping on empty space will deselect any already selected word
            if ((chart.lastSelectedEntries != null && !chart.lastSelectedEntries.isNullOrEmpty()) || chart.lastSelectedDataSet != null) {
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
                chart.plotAffected()
                chart.invalidate()
            }
        }
    }

    /**
     * Returns the first shape of the word-cloud series whose data equals the stored entry. It
     * returns null when there is no plot object, no series or no match.
     */
    override fun getSelectedShapeFromCurrentPlotSeries(): AbstractShape? {
        if (dWordCloudPlotObject != null) {
            if (dWordCloudPlotObject!!.wordCloudSeries != null) {
                return dWordCloudPlotObject!!.wordCloudSeries.shapeList.find {
                    (it as TextShape).data != null && it.data == selectedEntry
                } as TextShape?
            }
        }
        return null
    }
}
