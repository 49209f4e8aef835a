/*
 * Handles taps on dial and bullet widget charts. Both branches work the same way. They recolour
 * the main plot shape and the level-marker shapes to show what was hit, report the hit to the
 * interaction delegate through updateToolTipForWidget, and then redraw. previousSelectedItemIndex
 * carries the last hit between taps, so a second tap on the same target clears the highlight.
 * resetHandler tells the delegate nothing is selected whenever the event or the plot object is
 * missing.
 */
package com.zoho.dashboards.Handlers.widget

import android.view.MotionEvent
import com.zoho.charts.model.datasetoption.BarDataSetOption
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.plotdata.DialPlotOption
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.ArcShape
import com.zoho.charts.shape.BarPlotObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.DialPlotObject
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate
import com.zoho.dashboards.common.WidgetColorUtils
import com.zoho.dashboards.common.bgIsDarkColor
import com.zoho.dashboards.dataModals.DashboardsChartType

class WidgetTapHandler(
    val chartType: DashboardsChartType,
    private val chartInterActionDelegate: ChartInterActionDelegate?
) : ChartEventHandler {
    /**
     * Holds the level-marker index kept from the last tap that did not clear. A value of -1 means
     * the main shape was hit, and null means there is nothing to clear on the next tap.
     */
    private var previousSelectedItemIndex: Int? = null
    /**
     * This is true exactly when any shape's bounding box holds the touch point, since the found
     * shape's bound is checked again.
     */
    private fun isBulletDateColumnSelected(shapeList: List<IShape>?, motionEvent: MotionEvent): Boolean {
        return shapeList?.firstOrNull { it.bound.contains(motionEvent.x, motionEvent.y) }?.bound?.contains(motionEvent.x, motionEvent.y) ?: false
    }

    /**
     * The bounding box only picks a candidate shape. The shape's own contains test then decides,
     * and false is returned when no box holds the point.
     */
    private fun isDialDateColumnSelected(shapeList: List<IShape>?, motionEvent: MotionEvent): Boolean {
        return shapeList?.firstOrNull { it.bound.contains(motionEvent.x, motionEvent.y) }?.contains(motionEvent.x, motionEvent.y) ?: false
    }

    override fun execute(motionEvent: MotionEvent?, shape: IShape?, chart: ZChart?, event: EventRecognizer?) {
        // The colour for unhit parts depends on whether the chart background is dark.
        val unselectedColor = WidgetColorUtils.nonSelectedDataColumnColor(chart.bgIsDarkColor)
        motionEvent?.let {
            if (chartType.isDial()) {
                val dialPlotObject = chart?.plotObjects?.get(ZChart.ChartType.DIAL) as? DialPlotObject
                val dialPlotOption = chart?.plotOptions?.get(ZChart.ChartType.DIAL) as? DialPlotOption
                dialPlotObject?.let { dialObject ->
                    val dialSelected = isDialDateColumnSelected(dialObject.dialSeries.shapeList, motionEvent)
                    // updatePreviousSelection stays true unless a target was highlighted. A marker
                    // index of -1 and a NaN value mean no level marker was hit.
                    var updatePreviousSelection = true
                    var touchValue = Double.NaN
                    var widgetLevelMarkerIndex = -1
                    val plotShape = dialObject.dialSeries.shapeList.firstOrNull() as? ArcShape
                    // Hitting the dial itself paints it in the first data set's colour, and only
                    // when a dial plot option exists.
                    if (!dialSelected) {
                        plotShape?.color = unselectedColor
                    } else {
                        updatePreviousSelection = false
                        dialPlotOption?.let {
                            chart?.data?.dataSets?.firstOrNull()?.let { dataSet ->
                                plotShape?.color = dataSet.color
                            }
                        }
                    }
                    // Markers are sorted by value so each one covers the range from the previous
                    // marker's value up to its own. For example, with markers 30, 70 and 100, a
                    // touch that maps to the value 50 selects index 1 and reports 70. Markers are
                    // only matched when the dial itself was not hit.
                    dialObject.levelMarker.sortBy { it.value }
                    var previousLevelMarkerValue = 0.0
                    dialObject.levelMarker.forEachIndexed { index, widgetLevelMarkerShape ->
                        // The dial plot object only exists on a non-null chart
                        val data = chart!!.getValuesByTouchPoint(motionEvent.x, motionEvent.y, 0)
                        val ltValue = previousLevelMarkerValue <= data.y
                        if (widgetLevelMarkerShape.value >= data.y && ltValue && !dialSelected) {
                            widgetLevelMarkerIndex = index
                            touchValue = widgetLevelMarkerShape.value
                            dialPlotOption?.levelMarkerColors?.getOrNull(index)?.let {
                                widgetLevelMarkerShape.color = it
                                updatePreviousSelection = false
                            }
                        } else {
                            widgetLevelMarkerShape.color = WidgetColorUtils.nonSelectedWidgetRangeColor(chart.bgIsDarkColor)
                        }
                        previousLevelMarkerValue = widgetLevelMarkerShape.value
                    }
                    // A repeated target resets. Say marker 2 is tapped with nothing stored: the
                    // flag is false, so 2 is stored and the view only redraws. Tapping marker 2
                    // again makes the indices equal, which clears the stored index and calls
                    // plotAffected. Tapping the dial stores -1 in the same way.
                    val updateTooltipAndDescription = previousSelectedItemIndex == widgetLevelMarkerIndex || updatePreviousSelection
                    chartInterActionDelegate?.updateToolTipForWidget(
                        !dialSelected, dialSelected, widgetLevelMarkerIndex,
                        updateTooltipAndDescription, touchValue
                    )
                    if (updateTooltipAndDescription) {
                        previousSelectedItemIndex = null
                        chart?.plotAffected()
                        chart?.invalidate()
                    } else {
                        previousSelectedItemIndex = widgetLevelMarkerIndex
                        chart?.invalidate()
                    }
                } ?: resetHandler().also {
                    chart?.plotAffected()
                    chart?.invalidate()
                }
            } else {
                val barPlotObject = chart?.plotObjects?.get(ZChart.ChartType.BAR) as? BarPlotObject
                val barPlotDataSetOption = chart?.data?.dataSets?.firstOrNull()?.dataSetOption as? BarDataSetOption
                // The bullet branch matches the dial branch, but markers are hit-tested by their
                // bounds instead of by value.
                barPlotObject?.let { barObject ->
                    val bulletSelected = isBulletDateColumnSelected(barObject.barSeries?.shapeList, motionEvent)
                    var updatePreviousSelection = true
                    var touchValue = Double.NaN
                    var widgetLevelMarkerIndex = -1
                    val plotShape = barObject.barSeries?.shapeList?.firstOrNull() as? BarShape
                    // Here the selection counts for toggling only if the first data set supplies a
                    // colour.
                    if (!bulletSelected) {
                        plotShape?.color = unselectedColor
                    } else {
                        chart?.data?.dataSets?.firstOrNull()?.let {
                            it.colors?.firstOrNull()?.let { bulletColor ->
                                plotShape?.color = bulletColor

                                updatePreviousSelection = false
                            }
                        }
                    }
                    // Any marker under the touch counts as a hit even without a configured colour,
                    // unless the bullet bar itself was hit.
                    plotShape?.levelMarkerShapes?.forEachIndexed { index, widgetLevelMarkerShape ->
                        if (widgetLevelMarkerShape.bound.contains(motionEvent.x, motionEvent.y) && !bulletSelected) {
                            updatePreviousSelection = false
                            touchValue = widgetLevelMarkerShape.value
                            widgetLevelMarkerIndex = index
                            barPlotDataSetOption?.levelMarkerColors?.getOrNull(index)
                                ?.let { widgetLevelMarkerShape.color = it }
                        } else {
                            widgetLevelMarkerShape.color = WidgetColorUtils.nonSelectedWidgetRangeColor(chart.bgIsDarkColor)
                        }
                    }
                    val updateTooltipAndDescription = previousSelectedItemIndex == widgetLevelMarkerIndex || updatePreviousSelection
                    chartInterActionDelegate?.updateToolTipForWidget(
                        !bulletSelected, bulletSelected, widgetLevelMarkerIndex,
                        updateTooltipAndDescription, touchValue
                    )
                    if (updateTooltipAndDescription) {
                        previousSelectedItemIndex = null
                        chart?.plotAffected()
                        chart?.invalidate()
                    } else {
                        previousSelectedItemIndex = widgetLevelMarkerIndex
                        chart?.invalidate()
                    }
                } ?: resetHandler().also {
                    chart?.plotAffected()
                    chart?.invalidate()
                }
            }
        } ?: resetHandler().also {
            chart?.plotAffected()
            chart?.invalidate()
        }
    }

    /**
     * Reports "nothing selected" with index -1 and a NaN value, and forgets the stored index, so
     * the next tap starts fresh.
     */
    fun resetHandler() {
        chartInterActionDelegate?.updateToolTipForWidget(false, false, -1, true, Double.NaN)
        previousSelectedItemIndex = null
    }
}
