/*
 * Handles taps on a conversion bar chart and updates which entry is selected. A tap on a
 * level-marker bar is passed to the x-axis tap handler, so it acts like a tap on the axis label
 * whose text equals the entry's x string. Any other tap must fall inside the viewport's x range
 * and within the bar's column, or the chart is deselected. A tap inside the column toggles
 * selection: a new entry becomes the only selection, the other bars are dimmed and note markers
 * are hidden, while tapping the entry that is already selected clears the selection.
 * conversionEntrySelect applies the same dimming and note hiding to a given list of entries.
 */
package com.zoho.dashboards.Handlers.conversionBar

import android.view.MotionEvent

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.BarPlotObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.TextShape
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.ZDEntryType

class ConversionBarTapHandler : ChartEventHandler {
    override fun execute(
        me: MotionEvent,
        shape: IShape?,
        chart: ZChart?,
        recognizer: EventRecognizer?
    ) {
        chart ?: return
        shape ?: return//step0 : return if chart or shape is null
        val barshape = shape as BarShape
        // Both casts throw if the tapped shape is not a BarShape or its data is not an Entry.
        val entry = barshape.data as Entry//cast the shape into BarShape and get the entry object
        if ((entry.data as EntryInfo).entryType == ZDEntryType.CONVERSION_BAR_LEVEL_MARKER_ENTRY) {//step1 : check whether it's a label
            val xAxisTapHandler = chart.xAxis.tapEventListener.handler
            // The tick labels are found on the axis object whose data is chart.xAxis, matched by
            // comparing each label's data with the entry's x string.
            val axisObject = chart.axisObjectGroup.axesList.find { it.data == chart.xAxis }
            val currentLabel = axisObject?.tickLabelShapes?.find {
                it is TextShape && it.data == entry.getxString()
            }
            xAxisTapHandler.execute(
                me,
                chart.axisObjectGroup.axesList.find { it.data == chart.xAxis },
                currentLabel
            )
        } else if (chart.viewPortHandler.isInBoundsX(barshape.centerX())) {//step2 : check whether its in boundsx
            if (barshape.bound.isAboveBar(me.x, me.y, chart.isRotated)) {//step3 : check whether touch is above bar or not
                //step4 : if touch is above bar, select/deselect of new hitbox contains touch point
                if (barshape.contains(me.x, me.y)) {
                    // The data set is recorded only when the touch is inside the bar's own hit
                    // area; a tap elsewhere in the column still selects the entry but leaves
                    // lastSelectedDataSet null.
                    chart.lastSelectedDataSet = chart.data.getDataSetForEntry(entry)
                } else {
                    chart.lastSelectedDataSet = null
                }
                val selectedBarEntries = ArrayList<Entry>()
                // With nothing selected yet, the tapped entry becomes the whole selection.
                if (chart.lastSelectedEntries == null) {
                    selectedBarEntries.add(entry)
                    chart.selectEntry(selectedBarEntries)
                    val barPlot = chart.plotObjects[ZChart.ChartType.BAR] as? BarPlotObject
                    barPlot?.let {
                        val barShapes = barPlot.barSeries.shapeList
                        setAlphaForUnselectedBarShape(barShapes.toList(), barshape)
                    }
                    setNoteEntryVisibility(chart.noteShapes ?: emptyList(), false)
                } else {
                    // Tapping the entry that is already selected clears the selection and calls
                    // plotAffected; tapping a different entry replaces the selection with that
                    // entry alone.
                    val isAvailabeToDeSelect = chart.lastSelectedEntries?.contains(barshape.data) == true
                    if (isAvailabeToDeSelect) {
                        chart.lastSelectedDataSet = null
                        chart.selectEntry(null)
                        chart.plotAffected()
                    } else {
                        selectedBarEntries.add(entry)
                        chart.selectEntry(selectedBarEntries)
                        val barPlot = chart.plotObjects[ZChart.ChartType.BAR] as? BarPlotObject
                        barPlot?.let {
                            val barShapes = barPlot.barSeries.shapeList
                            setAlphaForUnselectedBarShape(barShapes.toList(), barshape)
                        }
                        setNoteEntryVisibility(chart.noteShapes ?: emptyList(), false)

                    }
                }

                // This redraw runs after both the select branch and the deselect branch above.
                chart.invalidate()

            } else { //step5 : if touch not above bar, deselect the chart

                DashboardInteractionHelper.deSelectChart(chart)
            }
        } else {//step6 : if bar tap is out of bounds, deselect the chart
            DashboardInteractionHelper.deSelectChart(chart)
        }
    }

    companion object {
        /**
         * The tapped bar gets alpha 255 and other bars get 51. Level-marker bars take 51 only when
         * they share the tapped bar's x, and 26 otherwise. Bars whose data is not an Entry holding
         * EntryInfo get 51.
         */
        private fun setAlphaForUnselectedBarShape(shapeList: List<IShape>, currentShape: BarShape) {
            shapeList.forEach { shape ->
                val bar = shape as BarShape
                if (bar == currentShape) {
                    bar.alpha = 255
                } else {
                    val entryData = bar.data
                    if (entryData is Entry && entryData.data is EntryInfo) {
                        val entryInfo = entryData.data as EntryInfo
                        if (entryInfo.entryType == ZDEntryType.CONVERSION_BAR_LEVEL_MARKER_ENTRY && bar.x == currentShape.x) {
                            bar.alpha = 51
                        } else if (entryInfo.entryType == ZDEntryType.CONVERSION_BAR_LEVEL_MARKER_ENTRY) {
                            val alpha = 26
                            bar.alpha = alpha
                        } else {
                            bar.alpha = 51
                        }
                    } else {
                        bar.alpha = 51
                    }
                }
            }
        }

        /**
         * Every note marker is enabled or disabled together; the callers here always pass false,
         * so notes are hidden while a bar is selected.
         */
        private fun setNoteEntryVisibility(noteShapes: List<MarkerShape>, showNoteEntry: Boolean) {
            noteShapes.forEach {
                it.enabled = showNoteEntry
            }
        }

        /**
         * Picks the bar to highlight from at most two entries and skips the level-marker entry.
         * For example, with [bar, marker] the first entry is used, and with [marker, bar] the
         * second. A single marker entry, or any other count, highlights nothing, but the chart is
         * still redrawn.
         */
        fun conversionEntrySelect(chartView: ZChart, selectedEntries: List<Entry>) {
            // at max 2 entries and one of is a label entry so take the non label entry
            val entryToHighlight = if (selectedEntries.size == 1) {
                val entryInfo = selectedEntries.first().data as EntryInfo
                if (entryInfo.entryType == ZDEntryType.CONVERSION_BAR_LEVEL_MARKER_ENTRY) {
                    null
                } else {
                    selectedEntries.first()
                }
            } else if (selectedEntries.size == 2) {
                val entryInfo = (selectedEntries[1].data as EntryInfo)
                if (entryInfo.entryType == ZDEntryType.CONVERSION_BAR_LEVEL_MARKER_ENTRY) {
                    selectedEntries.first()
                } else {
                    selectedEntries[1]
                }
            } else {
                null
            }
            entryToHighlight?.let {
                val barPlot = chartView.plotObjects[ZChart.ChartType.BAR] as? BarPlotObject
                barPlot?.let {
                    // Nothing is dimmed if the plot has no BarShape for the chosen entry, though
                    // the entries are still selected and note markers are still hidden.
                    val mapBarShape = chartView.getShapeForObject(entryToHighlight, ZChart.ChartType.BAR) as? BarShape

                    mapBarShape?.let {
                        val shapeList = barPlot.barSeries.shapeList
                        setAlphaForUnselectedBarShape(shapeList.toList(), mapBarShape)
                    }

                }
                chartView.selectEntry(selectedEntries)
                setNoteEntryVisibility(chartView.noteShapes ?: emptyList(), false)
            }
            chartView.invalidate()
        }
    }

}
