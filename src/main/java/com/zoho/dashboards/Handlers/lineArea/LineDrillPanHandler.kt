/*
 * Turns a touch-drag on a line or area chart into either a drill gesture or a plot scroll. When
 * the scroll recognizer begins, execute finds the touched series and entry, matches the entry's
 * pixel position to the path points, markers and area points it must move, and records their
 * resting y and marker size in the fields. The first update picks Drill when vertical movement
 * dominates and Scroll when horizontal does. Drill then lifts the selected points and grows the
 * markers as the finger moves, clamped inside the content area. On end, a point held at the top
 * edge triggers drillPerformed on the delegate, animate eases everything back to the resting y,
 * and the selection fields and action are reset for the next gesture.
 */
package com.zoho.dashboards.Handlers.lineArea

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Point
import android.view.MotionEvent
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption
import com.zoho.charts.model.datasetoption.LineDatasetOption
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer
import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.Handlers.combinationChart.CombinationChartHelper
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.common.isData
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.isForecast
import com.zoho.dashboards.dataModals.DashboardsChartType
import kotlin.math.abs

/**
 * State in the fields carries from the BEGIN call of a gesture through its UPDATE and END calls,
 * so the three phases must arrive in that order for the stored points and sizes to be valid.
 */
class LineDrillPanHandler constructor(
        private val drillDelegate: ChartInterActionDelegate?,
        val isComboChart: Boolean = false,
        private val isStackedChart: Boolean = false
) : ChartEventHandler {
    /**
     * Series path whose points are being dragged; set at BEGIN and passed to animate so it can be
     * highlighted.
     */
    private var selectedPathShape: DataPathShape? = null
    private var selectedEntry: Entry? = null
    /**
     * Filled at BEGIN: the markers on the selected entry, the line path points to move (two on a
     * stepped line, the point and its following step point), and the matching points of the filled
     * area.
     */
    private var selectedMarkerShapes = emptyList<MarkerShape>()
    private var selectedPathObjects = emptyList<DataPathShape.PathObject>()
    private var selectedAreaObjects = emptyList<DataPathShape.PathObject>()
    /**
     * Marker width captured at BEGIN; Drill grows the marker from this size and animate restores
     * it on every frame.
     */
    var origRadius = 0f
    /**
     * Half the marker size plus 2 px of padding, used to keep the marker inside the content rect
     * and to recognise the top-edge drill position at END.
     */
    var markerWidth:Float = 0f
    /**
     * Decided on the first UPDATE and set back to None at END; BEGIN may preset it to Scroll.
     */
    private var action = Action.None
    private var allowScroll = false
    /**
     * Resting pixel position of the selected point; origY is the lowest y Drill allows and the
     * target of the return animation.
     */
    var origX = 0f
    var origY = 0f

    /**
     * Moves the dragged point, its area points and markers from their current y to toValue over
     * 300 ms, resetting marker size to origRadius on each frame. Touch stays disabled and the
     * chart's animationInProgress flag set until the animation ends or is cancelled; both cases
     * deselect the chart and re-enable touch.
     */
    private fun animate(chart: ZChart, selectedPathObject: DataPathShape.PathObject, selectedMarkerShapes: List<MarkerShape>,
                        selectedAreaObjects: List<DataPathShape.PathObject>, toValue:Float, selectedPathShape:DataPathShape?) {
        chart.isTouchEnabled = false
        if(selectedPathShape != null){
            // The series highlight only matters when more than one series is visible.
            if(chart.data.visibleDataSetCount>1){
                chart.highlightShapes.add(selectedPathShape)
            }
        }
        val valueAnimator = ValueAnimator.ofFloat(selectedPathObject.y, toValue)
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            selectedPathObject.y = value
            for (pathObject in selectedAreaObjects) {
                pathObject.y = value
            }
            for (markerShape in selectedMarkerShapes) {
                markerShape.setY(value)
                markerShape.boundSize?.width = origRadius
                markerShape.boundSize?.height = origRadius
            }
            chart.invalidate()
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                DashboardInteractionHelper.deSelectChart(chart)
                (chart.data.userData as? ChartUserData)?.animationInProgress = false
                chart.isTouchEnabled = true
            }
            override fun onAnimationCancel(animation: Animator) {
                DashboardInteractionHelper.deSelectChart(chart)
                (chart.data.userData as? ChartUserData)?.animationInProgress = false
                chart.isTouchEnabled = true
            }
            override fun onAnimationStart(animation: Animator) {}
        })
        (chart.data?.userData as? ChartUserData)?.animationInProgress = true

        valueAnimator.duration = 300
        valueAnimator.start()
    }

    override fun execute(me: MotionEvent, iShape: IShape?, chart: ZChart, recognizer: EventRecognizer) {
        var nearestEntry: Entry
        var resEntry: Entry? = null
        var iShape: IShape? = iShape
        // Only ScrollEventRecognizer events are handled; any other recognizer leaves the chart
        // untouched.
        if(recognizer is ScrollEventRecognizer){
            val scrollEventRecognizer: ScrollEventRecognizer = recognizer
            when (recognizer.state) {
                GestureState.BEGIN -> {
                    // Clearing the lists keeps a previous gesture's points from being moved again.
                    selectedMarkerShapes = emptyList<MarkerShape>()
                    selectedPathObjects = emptyList<DataPathShape.PathObject>()
                    selectedAreaObjects = emptyList<DataPathShape.PathObject>()
                    // With more than one plot option and no series path hit directly, hit-test the
                    // line/area layer at the touch point; the flag passed is true when the first
                    // visible line or area series is not filled.
                    if(chart.plotOptions.size > 1 && (iShape==null || iShape !is DataPathShape)) {
                        chart.data.dataSets.firstOrNull { dataSet -> dataSet.isVisible && ((dataSet.chartType == ZChart.ChartType.LINE) ||  (dataSet.chartType) == ZChart.ChartType.AREA) }?.let { dsFilling ->
                            iShape =
                                CombinationChartHelper.getLineAreaEntry(
                                    Point(me.x.toInt(),me.y.toInt()), chart,!((dsFilling.dataSetOption as? AreaRadarDataSetOption)?.drawFilled?:false)).dataPathShape
                        }
                    }

                    if (iShape != null) {
                        this.drillDelegate?.removeLine()
                        // A series that already has a selected entry takes precedence over the
                        // shape under the finger.
                        var tmpPathShape: DataPathShape? = (chart.lastSelectedEntries?.firstOrNull() as? Entry)?.let { entry ->
                            chart.data.getDataSetForEntry(entry)?.let {ds ->
                                chart.getShapeForObject(ds) as? DataPathShape
                            }
                        }

                        chart.highlightShapes.clear()
                        val ds: DoubleArray
                        val dataSet: DataSet

                        // No prior selection: take the touched path, or for combo charts the
                        // line/area path at the touch point, and pick the entry nearest the touch
                        // converted into data values.
                        if (tmpPathShape == null) {
                            tmpPathShape = iShape as? DataPathShape
                            if (tmpPathShape == null) {
                                if (isComboChart) {
                                    tmpPathShape = CombinationChartHelper.getLineAreaEntry(
                                            Point(me.x.toInt(),me.y.toInt()), chart, DashboardsChartType.hasLineChartFirst(ChartUtils.getComboChartSelectedCharts())).dataPathShape
                                }
                            }
                            if(tmpPathShape == null){
                                // Without any path the gesture is ignored, leaving action
                                // unchanged.
                                return
                            }
                            dataSet = tmpPathShape.data as DataSet
                            ds = doubleArrayOf(chart.commonTransformer.getValueForPixel(me.x, chart.xTransformer), chart.commonTransformer.getValueForPixel(me.y, chart.getYTransformer(dataSet.axisIndex)))
                            nearestEntry = dataSet.getEntryForXValue(ds[0], ds[1])
                        } else {
                            // With several selected entries, keep the first one's x and let the
                            // touch y choose the entry within that series.
                            if ((chart.lastSelectedEntries?.size ?: 0) > 1) {
                                dataSet = chart.data.getDataSetForEntry(chart.lastSelectedEntries?.firstOrNull())
                                ds = doubleArrayOf(chart.lastSelectedEntries?.firstOrNull()?.x ?:0.0, chart.commonTransformer.getValueForPixel(me.y, chart.getYTransformer(dataSet.axisIndex)))
                                nearestEntry = dataSet.getEntryForXValue(ds[0], ds[1])
                            } else {
                                // A single selected entry is used as is; ds only needs room for
                                // the pixel values written below.
                                resEntry = chart.lastSelectedEntries?.firstOrNull() ?: return
                                dataSet = chart.data.getDataSetForEntry(resEntry)

                                ds = DoubleArray(2)
                                nearestEntry = resEntry
                            }
                        }
                        val isStepped: Boolean = (dataSet.dataSetOption is LineDatasetOption && (dataSet.dataSetOption as LineDatasetOption).mode == LineDatasetOption.Mode.STEPPED)
                        // ds is reused for the entry's pixel position, which must equal a path
                        // point's coordinates for the search below to match.
                        ds[0] = chart.commonTransformer.getPixelForValue(nearestEntry.getX(), chart.getXTransformer()).toDouble()
                        if (isStackedChart) {
                            // Stacked series are drawn at their cumulative value, read from
                            // finalYDataValues by series index, entry index and the second array
                            // element, so the raw y would miss the drawn point.
                            val stackedValues = chart.finalYDataValues[dataSet.axisIndex] as HashMap<Int, LinkedHashMap<Int, DoubleArray>>
                            val dataSetIndex = chart.data.getIndexOfDataSet(dataSet)
                            val entryIndex = chart.data.getDataSetForEntry(nearestEntry).getEntryIndex(nearestEntry)

                            val yValue = chart.getYTransformer(dataSet.axisIndex).getPixelForValue(stackedValues[dataSetIndex]!![entryIndex]!![1])
                            ds[1] = yValue.toDouble()
                        } else {
                            ds[1] = chart.commonTransformer.getPixelForValue(nearestEntry.getY(), chart.getYTransformer(dataSet.axisIndex)).toDouble()
                        }

                        this.selectedEntry = nearestEntry
                        val selectedDataSet: DataSet = chart.data.getDataSetForEntry(nearestEntry)

                        val isData = selectedDataSet.isData
                        // Entries from series that are not isData are not draggable; the gesture
                        // becomes a scroll.
                        if (!isData) {
                            this.selectedEntry = null
                            action = Action.Scroll
                            return
                        }

                        // index is kept equal to i, including the extra step taken on stepped
                        // lines, so after the loop it points at the matched path object.
                        var index = -1
                        var i = 0
                        while (i < tmpPathShape.listOfPath.size) {
                            index++
                            val pathObject = tmpPathShape.listOfPath[i]
                            // Exact float comparison finds the path object drawn at the entry's
                            // pixel position; if none matches, the lists stay empty and Drill
                            // later moves nothing.
                            if (pathObject.x == ds[0].toFloat() && pathObject.y == ds[1].toFloat()) {
                                val markerShape: MarkerShape? = tmpPathShape.subShapes.filterIsInstance<MarkerShape>().firstOrNull() { markerShape -> markerShape.data == nearestEntry}
                                if(markerShape != null) {
                                    selectedMarkerShapes = selectedMarkerShapes + listOf<MarkerShape>(markerShape)
                                }
                                // For filled series the first DataPathShape sub-shape holds the
                                // area points; its point at the same position moves too, plus the
                                // next point on stepped lines so the flat step edge follows.
                                if((dataSet.dataSetOption as? AreaRadarDataSetOption)?.drawFilled?:false) {
                                    val dataPathShape: DataPathShape? = tmpPathShape.subShapes.firstOrNull { firstShapes -> firstShapes is DataPathShape } as? DataPathShape
                                    if(dataPathShape!=null) {
                                        var areaIndex = -1
                                        var j = 0
                                        while (j < dataPathShape.listOfPath.size) {
                                            areaIndex++
                                            val pathObject1 = dataPathShape.listOfPath[j]
                                            if (pathObject1.x == pathObject.x && pathObject1.y == pathObject.y) {
                                                selectedAreaObjects = selectedAreaObjects + listOf<DataPathShape.PathObject>(pathObject1)
                                                break
                                            }
                                            j++
                                        }
                                        if (isStepped && selectedAreaObjects.size > 0) {
                                            if (areaIndex < dataPathShape.listOfPath.size - 1) {
                                                val nextObject: DataPathShape.PathObject? = dataPathShape.listOfPath.getOrNull(areaIndex + 1) as? DataPathShape.PathObject
                                                if(nextObject!=null) {
                                                    selectedAreaObjects = selectedAreaObjects + listOf<DataPathShape.PathObject>(nextObject)
                                                }
                                            }
                                        }
                                    }

                                }
                                if (selectedMarkerShapes.size > 0) {
                                    // The first marker's width becomes the base size that Drill
                                    // grows from and animate restores.
                                    origRadius = selectedMarkerShapes[0].boundSize.width
                                }
                                selectedPathObjects = selectedPathObjects + listOf(pathObject)
                                origX = pathObject.x
                                origY = pathObject.y
                                break
                            } else {
                                // On stepped lines a LinePathObject after a non-matching point is
                                // the step's corner; skipping it keeps the search on data points.
                                if (isStepped) {
                                    val nextObject = tmpPathShape.listOfPath.getOrNull(i + 1)
                                    if (nextObject is DataPathShape.LinePathObject) {
                                        index++
                                        i++
                                    }
                                }
                            }

                            i++
                        }
                        // Stepped lines also move the following point so the horizontal step
                        // segment stays level with the dragged value; a match at index 4 of 10
                        // objects selects objects 4 and 5.
                        if (isStepped && selectedPathObjects.size > 0) {
                            if (index < tmpPathShape.listOfPath.size - 1) {
                                val nextObject: DataPathShape.PathObject? = tmpPathShape.listOfPath.getOrNull(index + 1) as? DataPathShape.PathObject
                                if (nextObject != null) {
                                    selectedPathObjects = selectedPathObjects + nextObject
                                }
                            }
                        }

                        if (selectedMarkerShapes.size > 0) {
                            // For example a 12 px marker gives markerWidth 8.
                            markerWidth = selectedMarkerShapes[0].boundSize.width / 2f + 2f
                        }
                        selectedPathShape = tmpPathShape

                    } else {
                        // Nothing was hit: on a chart with at most one plot object the drag
                        // scrolls; otherwise action keeps its value.
                        if (chart.plotObjects.size <= 1) {
                            action = Action.Scroll
                        }
                    }
                }
                GestureState.UPDATE -> when (action) {
                    Action.None -> {
                        // dx holds the vertical distance and dy the horizontal one, so mainly
                        // vertical movement drills, mainly horizontal movement scrolls, and a tie
                        // leaves None for the next update to decide.
                        val dx = Math.abs(recognizer.distanceY)
                        val dy = Math.abs(recognizer.distanceX)
                        action = if (dx > dy) Action.Drill else if (dx < dy) Action.Scroll else Action.None

                        // highlight selected chart shape
                        if(selectedPathShape != null && action == Action.Drill) {
                            // Only when more than one series is visible.
                            if(chart.data.visibleDataSetCount>1){
                                chart.highlightShapes.add(selectedPathShape)
                            }
                        }
                    }
                    Action.Drill -> {
                        // Forecast series cannot be drilled; this update does nothing and later
                        // updates scroll.
                        if(selectedEntry != null){
                            val dataSet = chart.data.getDataSetForEntry(selectedEntry)
                            if(dataSet.isForecast) {
                                action = Action.Scroll
                                return
                            }
                        }
                        selectedPathObjects?.forEach{pathObject ->
                            var y :Float = (pathObject.y + 2f *recognizer.distanceY)
                            var radius: Float = origRadius + Math.min(18f*(1 -y/origY), 18f).toFloat()
                            markerWidth = radius /2f + 2f

                            // If the marker would cross the top or bottom of the content rect, it
                            // is snapped inside the nearer edge; the top position is the one END
                            // treats as a drill.
                            if(!chart.viewPortHandler.isInBoundsY(y+markerWidth) || !chart.viewPortHandler.isInBoundsY( y-markerWidth)){
                                if(abs(y-chart.viewPortHandler.contentRect.top)<abs(y-chart.viewPortHandler.contentRect.bottom)){
                                    y=chart.viewPortHandler.contentRect.top+markerWidth
                                }else{
                                    y=chart.viewPortHandler.contentRect.bottom-markerWidth
                                }
                            }
                            // The point cannot sink below its resting y, and there the marker
                            // returns to its original size.
                            if(y > origY) {
                                radius = origRadius
                                y = origY

                            }
                            pathObject.y  = y
                            selectedMarkerShapes.forEach{markerShape ->
                                markerShape.setY(y)
                                markerShape.boundSize.width = radius
                                markerShape.boundSize.height = radius
                            }
                            for (pathObject1 in selectedAreaObjects) {
                                pathObject1.y = y
                            }
                            chart.invalidate()
                        }
                    }

                    Action.Scroll -> {
                        // Scrolling drops any highlight and selection, then returns right after
                        // redrawing.
                        chart.highlightShapes.clear()
                        DashboardInteractionHelper.deSelectChart(chart)
                        chart.scrollPlot(me, scrollEventRecognizer)
                        chart.plotAffected()
                        chart.invalidate()
                        return
                    }
                }
                GestureState.END -> {
                    when (action) {
                        Action.None -> DashboardInteractionHelper.deSelectChart(chart)
                        // A drill fires at most once per gesture and only when the point sits
                        // exactly at contentTop() + markerWidth; each selected path object is
                        // animated back to origY whether or not it drilled.
                        Action.Drill -> if (selectedPathObjects != null) {
                            var drilled = false
                            selectedPathObjects?.forEach { pathObject: DataPathShape.PathObject ->
                                selectedEntry?.let { entry ->
                                    if (!drilled && chart.viewPortHandler.contentTop() + markerWidth == pathObject.y) {
                                        drilled = true
                                        this.drillDelegate?.drillPerformed(chart, entry)
                                    }
                                    animate(chart, pathObject, selectedMarkerShapes, selectedAreaObjects, origY, selectedPathShape)
                                }
                            }
                        } else {
                            DashboardInteractionHelper.deSelectChart(chart)
                        }
                        // Apply the last scroll step and clear the chart's selected series and
                        // entry.
                        Action.Scroll -> {
                            chart.scrollPlot(me, scrollEventRecognizer)
                            chart.lastSelectedDataSet = null
                            chart.selectEntry(null)
                            chart.plotAffected()
                            chart.invalidate()
                        }
                    }
                    // Reset per-gesture state; selectedAreaObjects is cleared at the next BEGIN
                    // instead.
                    selectedPathShape = null
                    selectedMarkerShapes = emptyList()
                    selectedPathObjects = emptyList()
                    action = Action.None
                    allowScroll = true
                }
            }
        }
    }

    /**
     * Drill moves the selected point, Scroll pans the plot, and None means the direction is not
     * decided yet.
     */
    enum class Action {
        Drill,
        Scroll,
        None
    }
}
