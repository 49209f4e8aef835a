/*
 * Applies selection and highlight styling to charts drawn by the charting library. It recolours,
 * resizes and fades the existing plot shapes of line, area, scatter, radar, bubble, packed bubble,
 * bubble pie, word cloud, heat map and bar series, and it builds overlay shapes that go into the
 * chart's highlightShapes list. Most methods read the chart's current selection
 * (lastSelectedDataSet, lastSelectedEntries, selectedColorObject) and change shapes in place. The
 * line, scatter, radar, bubble and word cloud stylers leave redrawing to the caller, while
 * highlightMapEntry, highlightBarEntries, deSelectChart and the moveToEntry animation invalidate
 * the chart themselves. Every method that adds an overlay clears highlightShapes first, so
 * overlays do not pile up; each overlay is one SimplePathShape whose path may hold a crosshair and
 * whose subShapes hold ring-and-dot markers.
 */
package com.zoho.dashboards.Handlers.common

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption
import com.zoho.charts.model.datasetoption.LineDatasetOption
import com.zoho.charts.model.datasetoption.ScatterDataSetOption
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.handlers.DefaultXAxisEventHandler
import com.zoho.charts.plot.helper.BarHelper
import com.zoho.charts.plot.helper.CommonHelper
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.plotdata.HeatMapPlotOption
import com.zoho.charts.plot.plotdata.ScatterPlotOption
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer
import com.zoho.charts.plot.utils.FSize
import com.zoho.charts.shape.ArcShape
import com.zoho.charts.shape.AreaRangePlotObject
import com.zoho.charts.shape.BarPlotObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.BubblePiePlotObject
import com.zoho.charts.shape.BubblePlotObject
import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.IPlotObject
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.LineAreaPlotObject
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.PackedBubblePlotObject
import com.zoho.charts.shape.RadarPlotObject
import com.zoho.charts.shape.ScatterPlotObject
import com.zoho.charts.shape.SimplePathShape
import com.zoho.charts.shape.TextShape
import com.zoho.charts.shape.WordCloudPlotObject
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.bubbleHoleNonHighlightColor
import com.zoho.dashboards.common.bubbleStrokeNonHighlightColor
import com.zoho.dashboards.common.dataSetInfo
import com.zoho.dashboards.common.forecastPriorIndex
import com.zoho.dashboards.common.hasForecastEntry
import com.zoho.dashboards.common.infoType
import com.zoho.dashboards.common.nonHighlightColor
import com.zoho.dashboards.common.nonHighlightStrokeColor
import com.zoho.dashboards.common.isData
import com.zoho.dashboards.common.isForecast
import com.zoho.dashboards.common.isNegativeButterFlyChartEntry
import com.zoho.dashboards.common.isThresholdPerCell
import com.zoho.dashboards.common.isTrendLine
import com.zoho.dashboards.common.updateButterflyChartNegativeEntryColor
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.ZDDataSetInfo
import com.zoho.dashboards.reportView.RangeSlider
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Stateless singleton: every method works only on the chart, shapes and entries passed in plus
 * app-wide styles and combo-chart selections, and it keeps no fields between calls.
 */
object DashboardInteractionHelper {

    // region private Helpers
    private fun getHighLightedShapes(entries: List<Entry>, chartBase: ZChart, drawHighlightLine: Boolean): IShape {
        // Builds the overlay for a selection. The returned shape's path holds an optional
        // crosshair through the first entry, and its subShapes hold markers for each entry that
        // belongs to a visible, marker-bearing series. An empty entries list gives an empty path
        // with no subShapes. The path object is created even when no line is drawn, so callers
        // always get a shape they can add.
        val path = Path()
        val shape = SimplePathShape()

        // When a line is asked for, it is placed at the first entry only. Rotated charts get a
        // horizontal line across the content width; other charts get a vertical line across the
        // content height.
        if (drawHighlightLine) {
            // An existing marker shape for the entry already has screen coordinates, so those are
            // used directly instead of transforming data values.
            val shapeForObject = chartBase.getShapeForObject(entries.firstOrNull())
            val markerShape = shapeForObject as? MarkerShape

            if (markerShape != null) {
                if (chartBase.isRotated) {
                    path.moveTo(chartBase.viewPortHandler.contentLeft(), markerShape.y)
                    path.lineTo(chartBase.viewPortHandler.contentRight(), markerShape.y)
                } else {
                    path.moveTo(markerShape.x, chartBase.viewPortHandler.contentTop())
                    path.lineTo(markerShape.x, chartBase.viewPortHandler.contentBottom())
                }
            } else {
                // Without a marker shape, the pixel position is computed from the entry's data
                // values, using the x transformer and the y transformer of the data set's own
                // axis.
                entries.firstOrNull()?.also { entry ->
                    val dataSet = chartBase.data.getDataSetForEntry(entry)

                    // Non-NaN x values are rounded to the nearest whole number before conversion,
                    // so an entry at x 2.6 is drawn at the pixel for 3.0. NaN passes through
                    // unchanged.
                    val pixelForXValue = chartBase.commonTransformer.getPixelForValue(if(entry.x.isNaN()) entry.x else entry.x.roundToInt().toDouble(), chartBase.xTransformer)
                    val yAxisTransformer = chartBase.getYTransformer(dataSet.axisIndex)
                    val pixelForYValue = chartBase.commonTransformer.getPixelForValue(entry.y, yAxisTransformer)


                    if (chartBase.isRotated) {
                        path.moveTo(chartBase.viewPortHandler.contentLeft(), pixelForYValue)
                        path.lineTo(chartBase.viewPortHandler.contentRight(), pixelForYValue)
                    } else {
                        path.moveTo(pixelForXValue, chartBase.viewPortHandler.contentTop())
                        path.lineTo(pixelForXValue, chartBase.viewPortHandler.contentBottom())
                    }
                }
            }

            // Stroke styling is applied only when a line was asked for; otherwise the path stays
            // empty and unstyled.
            shape.setStrokeColor(AppProperties.lineColor)
            shape.style = Paint.Style.STROKE
            shape.setStrokeWidth(1f)
        }

        shape.setPath(path)

        // Markers are built only if the first entry resolves to a data set; if it does not,
        // subShapes is left as it was.
        entries.firstOrNull()?.also {

            chartBase.data.getDataSetForEntry(it)?.also { _ ->
                val subShapes = ArrayList<IShape>()
                // Sizes scale with the system display density. At density 3 the outer ring is 42
                // px wide, the inner dot 18 px and the ring stroke 7.5 px.
                val baseStrokeWidth = Resources.getSystem().displayMetrics.density * 2.5f
                val baseMarkerSize = Resources.getSystem().displayMetrics.density * 14f
                val innerMarkerSize =  Resources.getSystem().displayMetrics.density * 6f

                // Entries that are null, have no data object or have a NaN y value are skipped, so
                // gaps in a series never get markers.
                entries.forEach { entry ->
                    if (entry != null && entry.data != null && !entry.y.isNaN()) {
                        val dataSet = chartBase.data.getDataSetForEntry(entry)
                        val entryIndex = dataSet.getEntryIndex(entry)
                        val dataSetIndex = chartBase.data.getIndexOfDataSet(dataSet)
                        val axisIndex = dataSet.axisIndex
                        // Scatter series drawn as per-cell thresholds never get markers.
                        if(dataSet.isThresholdPerCell && dataSet.chartType == ZChart.ChartType.SCATTER){
                            return@forEach
                        }
                        // The option that carries the marker type depends on the chart type. When
                        // combo-chart selections are present, line and area options are dropped
                        // unless the selection holds a line or an area chart, and scatter options
                        // are dropped unless it holds Scatter. A null option means no marker,
                        // unless the series is area range or a forecast.
                        val chartOption = when (dataSet.chartType) {
                            ZChart.ChartType.LINE, ZChart.ChartType.AREA ->
                                ((dataSet.dataSetOption as? LineDatasetOption) ?: (dataSet.dataSetOption as? AreaRadarDataSetOption)).let {
                                    if (ChartUtils.getComboChartSelectedCharts().isNotEmpty()){
                                        if (it != null && (!DashboardsChartType.hasLine(ChartUtils.getComboChartSelectedCharts()) && !DashboardsChartType.hasArea(ChartUtils.getComboChartSelectedCharts()))){
                                            return@let null
                                        }else if(it == null && !DashboardsChartType.hasArea(ChartUtils.getComboChartSelectedCharts())){
                                            return@let null
                                        }
                                    }
                                    it
                                }
                            ZChart.ChartType.SCATTER ->
                                if(ChartUtils.getComboChartSelectedCharts().isNotEmpty()){
                                    if (ChartUtils.getComboChartSelectedCharts().contains(DashboardsChartType.Scatter)){
                                        dataSet.dataSetOption as? ScatterDataSetOption
                                    } else {
                                        null
                                    }
                                }else{
                                    dataSet.dataSetOption as? ScatterDataSetOption
                                }
                            // Area range series take the same line or area option without the
                            // combo-chart filter.
                            ZChart.ChartType.AREA_RANGE ->
                                (dataSet.dataSetOption as? LineDatasetOption) ?: (dataSet.dataSetOption as? AreaRadarDataSetOption)
                            else -> null
                        }

                        // Each pair holds an unrotated x,y pixel point and the data set whose
                        // colour the marker uses. Area range entries add two pairs, one for each
                        // bound.
                        val drawingShapes = arrayListOf<Pair<FloatArray, DataSet>>()

                        // A data set contributes only when it is visible and either has a marker
                        // type, is area range, or is a forecast series.
                        dataSet.takeIf { it.isVisible
                        }
                            ?.takeIf { chartOption?.shapeProperties?.type != null || dataSet.chartType == ZChart.ChartType.AREA_RANGE || dataSet.isForecast}
                            ?.also {
                                // finalYDataValues is read per axis as a map from data set index
                                // to a LinkedHashMap keyed by entry index. Its DoubleArray value
                                // holds x at position 0, y at 1 and, for area range, the second y
                                // at 2. A missing key or a short array falls back to pixel 0.
                                val yDataValues = chartBase.finalYDataValues[axisIndex] as HashMap<*, *>?
                                when (it.chartType) {
                                    ZChart.ChartType.SCATTER -> {
                                        // Scatter points reuse the pixels of the marker already
                                        // placed for the entry; if no marker shape exists, nothing
                                        // is added.
                                        val marker = chartBase.getShapeForObject(entry) as? MarkerShape
                                        if(marker!=null) {
                                            val pixelForYValue = marker.y
                                            val pixelForXValue = marker.x
                                            drawingShapes.add(Pair(floatArrayOf(pixelForXValue, pixelForYValue), it))
                                        }
                                    }
                                    ZChart.ChartType.AREA_RANGE -> {
                                        // Both lookups read the same stored array. x comes from
                                        // position 0 and the two bounds from positions 1 and 2,
                                        // which gives two points at the same x.
                                        var xVal = yDataValues?.get(dataSetIndex)?.let { (it  as LinkedHashMap<*, *>)[entryIndex] }
                                        var yVal = yDataValues?.get(dataSetIndex)?.let { (it  as LinkedHashMap<*, *>)[entryIndex] }
                                        var pixelForXValue = (xVal as? DoubleArray)?.getOrNull(0)?.let {
                                            chartBase.xTransformer.getPixelForValue(it)
                                        } ?: 0f
                                        var pixelForYValue = (yVal as? DoubleArray)?.getOrNull(1)?.let {
                                            chartBase.getYTransformer(dataSet.axisIndex).getPixelForValue(it)
                                        } ?: 0f
                                        val pixelForSecondYValue = (yVal as? DoubleArray)?.getOrNull(2)?.let {
                                            chartBase.getYTransformer(dataSet.axisIndex).getPixelForValue(it)
                                        } ?: 0f
                                        drawingShapes.add(Pair(floatArrayOf(pixelForXValue, pixelForYValue), it))
                                        drawingShapes.add(Pair(floatArrayOf(pixelForXValue, pixelForSecondYValue), it))
                                    }
                                    else -> {
                                        // Other chart types place one point, taken from positions
                                        // 0 and 1 of the stored array.
                                        val xVal = yDataValues?.get(dataSetIndex)?.let { (it  as LinkedHashMap<*, *>)[entryIndex] }
                                        val yVal = yDataValues?.get(dataSetIndex)?.let { (it  as LinkedHashMap<*, *>)[entryIndex] }
                                        var pixelForXValue = (xVal as? DoubleArray)?.getOrNull(0)?.let {
                                            chartBase.xTransformer.getPixelForValue(it)
                                        } ?: 0f
                                        var pixelForYValue = (yVal as? DoubleArray)?.getOrNull(1)?.let {
                                            chartBase.getYTransformer(dataSet.axisIndex).getPixelForValue(it)
                                        } ?: 0f
                                        drawingShapes.add(Pair(floatArrayOf(pixelForXValue,pixelForYValue), it))
                                    }
                                }
                            }?.also {
                                // This second stage turns each computed point into markers. On
                                // rotated charts the stored x and y are swapped when both markers
                                // are placed.
                                drawingShapes.forEach {
                                    val point = it.first
                                    val highLightedDataSet = it.second
                                    val markerShape = MarkerShape()
                                    val innerMarkerShape = MarkerShape()

                                    if(chartBase.isRotated){
                                        markerShape.setX(point[1])
                                        markerShape.setY(point[0])
                                    }else{
                                        markerShape.setX(point[0])
                                        markerShape.setY(point[1])
                                    }
                                    if (chartBase.isRotated){
                                        innerMarkerShape.setX(point[1])
                                        innerMarkerShape.setY(point[0])
                                    }else{
                                        innerMarkerShape.setX(point[0])
                                        innerMarkerShape.setY(point[1])
                                    }

                                    // Bar series never get markers here.
                                    if(dataSet.chartType == ZChart.ChartType.BAR ){
                                        return@forEach
                                    } else {
                                        // Styling depends on the series role. Actual and forecast
                                        // points get a transparent ring stroked in the series
                                        // colour with a filled dot inside. Confidence points get
                                        // one filled marker at alpha 127 of 255. Trend line and
                                        // per-cell threshold points get a smaller ring with no
                                        // dot. Any other role adds nothing.
                                        when (highLightedDataSet.infoType) {
                                            ZDDataSetInfo.Type.Actual, ZDDataSetInfo.Type.Forecast -> {
                                                markerShape.setBoundSize(FSize(baseMarkerSize, baseMarkerSize))
                                                markerShape.setType(MarkerShape.MarkerType.CIRCLE)
                                                markerShape.style = Paint.Style.FILL_AND_STROKE
                                                markerShape.setColor(Color.TRANSPARENT)
                                                markerShape.setStrokeColor(highLightedDataSet.color)
                                                markerShape.setStrokeWidth(baseStrokeWidth)

                                                innerMarkerShape.setBoundSize(FSize(innerMarkerSize, innerMarkerSize))
                                                innerMarkerShape.setType(MarkerShape.MarkerType.CIRCLE)
                                                innerMarkerShape.style = Paint.Style.FILL
                                                innerMarkerShape.setColor(highLightedDataSet.color)

                                                subShapes.add(markerShape)
                                                subShapes.add(innerMarkerShape)
                                            }

                                            ZDDataSetInfo.Type.ForecastConfidence -> {
                                                markerShape.setBoundSize(FSize(baseMarkerSize, baseMarkerSize))
                                                markerShape.style = Paint.Style.FILL
                                                markerShape.setColor(highLightedDataSet.color)
                                                markerShape.setAlpha(127)

                                                subShapes.add(markerShape)
                                            }

                                            ZDDataSetInfo.Type.ThresholdPerCell, ZDDataSetInfo.Type.TrendLine,
                                            ZDDataSetInfo.Type.TrendLineUpperConfidence, ZDDataSetInfo.Type.TrendLineLowerConfidence ->{
                                                // At density 2 this ring is 16 px wide, against the
                                                // 28 px ring used for actual values.
                                                markerShape.setBoundSize(FSize(8f * Resources.getSystem().displayMetrics.density, 8f * Resources.getSystem().displayMetrics.density))
                                                markerShape.setType(MarkerShape.MarkerType.CIRCLE)
                                                markerShape.style = Paint.Style.FILL_AND_STROKE
                                                markerShape.setColor(Color.TRANSPARENT)
                                                markerShape.setStrokeColor(highLightedDataSet.color)
                                                markerShape.setStrokeWidth(baseStrokeWidth)

                                                subShapes.add(markerShape)
                                            }
                                        }
                                    }

                                }
                            }
                    }

                }

                // subShapes replaces any list the shape had. Markers follow entry order, with each
                // ring added before its inner dot.
                shape.subShapes = subShapes

            }
        }

        return shape
    }

    /**
     * Restyles every bubble marker for the selected data set. With no selected entry, all bubbles
     * of the set are emphasised; with a selected entry, only that bubble is, and the other bubbles
     * of the set are dimmed. Bubbles outside the set get a thin stroke and the non-highlight hole
     * and stroke colours. highlightShapes is cleared whenever markers exist, and the caller must
     * redraw.
     */
    fun bubbleHighlightDataSet(chartView: ZChart, lastSelectedDataSet: DataSet) {
        val selectedEntry = chartView.lastSelectedEntries?.firstOrNull()
        chartView.plotObjects[ZChart.ChartType.BUBBLE]?.also { plotItem ->
            val bubblePlotObject = plotItem as? BubblePlotObject
            bubblePlotObject?.bubbleSeries?.also {
                val shapes = it.shapeList ?: return@also
                // With one data set, the non-selected bubbles of the set take the non-highlight
                // colours; with several, they keep their colours and only their alpha drops to 21.
                val isMultiDataset = chartView.data.dataSetCount > 1

                if(shapes.isNotEmpty()){
                    chartView.highlightShapes.clear()
                }

                var highlightedEntries = ArrayList<Entry>()
                // The emphasised stroke is 1 dp when nothing is selected and 2 dp when a bubble
                // is. At density 2 that is 2 px or 4 px, against 1 px for dimmed bubbles.
                val holeBaseStrokeWidth = Resources.getSystem().displayMetrics.density * (if (selectedEntry == null) 1f else 2f)
                val holeStrokeWidth = Resources.getSystem().displayMetrics.density * 0.5f
                // Only MarkerShape items whose data is an Entry are touched; other shapes in the
                // series keep their style.
                shapes.forEach {
                    val markerShape = it as? MarkerShape
                    markerShape?.also { markerShape ->
                        val hashEntry = markerShape.data as? Entry
                        hashEntry?.also { entry ->
                            if (lastSelectedDataSet.contains(entry)) {
                                if (selectedEntry == entry || selectedEntry == null){
                                    // Emphasised bubbles get alpha 21 together with the wider
                                    // stroke.
                                    markerShape.setAlpha(21)
                                    markerShape.setStrokeWidth(holeBaseStrokeWidth)
                                    highlightedEntries.add(entry)
                                } else {
                                    markerShape.setStrokeWidth(holeStrokeWidth)
                                    if (!isMultiDataset){
                                        markerShape.setColor(chartView.bubbleHoleNonHighlightColor)
                                        markerShape.setStrokeColor(chartView.bubbleStrokeNonHighlightColor)
                                    }else{
                                        markerShape.setAlpha(21)
                                    }
                                    if (highlightedEntries.size == 0){
                                        highlightedEntries.add(entry)
                                    }else{
                                        highlightedEntries.add(0,entry)
                                    }
                                }
                            } else {
                                markerShape.setStrokeWidth(holeStrokeWidth)
                                markerShape.setColor(chartView.bubbleHoleNonHighlightColor)
                                markerShape.setStrokeColor(chartView.bubbleStrokeNonHighlightColor)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds radar markers from the series of the first entry only. It returns an empty shape
     * early when that series has neither a line option nor an area/radar option. As a side effect
     * it repaints that series' path pieces in the series colour and restores the area fill alpha.
     */
    private fun getHighLightedShapesForWebChart(entries: List<Entry>, chartBase: ZChart): IShape {

        val path = Path()
        val shape = SimplePathShape()
        shape.setPath(path)

        entries.firstOrNull()?.also {
            chartBase.data.getDataSetForEntry(it)?.also { dataSet ->
                val chartOption = (dataSet.dataSetOption as? LineDatasetOption) ?: (dataSet.dataSetOption as? AreaRadarDataSetOption) ?: return shape
                // The shape drawn for the whole data set holds the path pieces and point markers
                // as subShapes. Each marker whose entry is in the list gets a ring and an inner
                // dot of the option's marker type at the same position.
                val shapeItem = chartBase.getShapeForObject(dataSet)
                val baseMarkerSize = Resources.getSystem().displayMetrics.density * 14f
                val innerMarkerSize =  Resources.getSystem().displayMetrics.density * 6f
                val baseStrokeWidth = Resources.getSystem().displayMetrics.density * 2.5f
                val subShapes = java.util.ArrayList<IShape>()

                shapeItem.subShapes.forEach {
                    val shape = it as? DataPathShape
                    shape?.also {
                        it.setColor(dataSet.color)
                        if (chartOption is AreaRadarDataSetOption) {
                            it.alpha = chartOption.areaFillAlpha
                        }
                    }

                    val markerShape = it as? MarkerShape
                    markerShape?.data
                        ?.let { it as? Entry }
                        ?.takeIf { entries.contains(it) }
                        ?.also {
                            val bigMarkerShape = MarkerShape()
                            bigMarkerShape.setX(markerShape.x)
                            bigMarkerShape.setY(markerShape.y)
                            // The bound size is created at zero and then widened, so width and
                            // height are both set on the marker's own FSize.
                            bigMarkerShape.setBoundSize(FSize(0f, 0f))
                            bigMarkerShape.boundSize.width = baseMarkerSize
                            bigMarkerShape.boundSize.height = baseMarkerSize
                            bigMarkerShape.setType(chartOption.shapeProperties.type)
                            bigMarkerShape.style = Paint.Style.FILL_AND_STROKE
                            bigMarkerShape.setColor(Color.TRANSPARENT)
                            bigMarkerShape.setStrokeColor(dataSet.color)
                            bigMarkerShape.setStrokeWidth(baseStrokeWidth)

                            val innerMarkerShape = MarkerShape().also {
                                it.setX(markerShape.x)
                                it.setY(markerShape.y)
                                it.setBoundSize(FSize(0f, 0f))
                                it.boundSize.width = innerMarkerSize
                                it.boundSize.height = innerMarkerSize
                                it.setType(chartOption.shapeProperties.type)
                                it.style = Paint.Style.FILL
                                it.setColor(dataSet.color)
                            }

                            subShapes.add(bigMarkerShape)
                            subShapes.add(innerMarkerShape)


                        }
                }

                shape.subShapes = subShapes
            }
        }
        return shape
    }

    /**
     * Builds the same markers as the single-series version, but across every data set that has a
     * drawn shape and a line or area option. All points sharing the selected x in any series
     * therefore get a ring and a dot. Unlike that version, it does not recolour the series paths.
     * Data sets without such an option are skipped.
     */
    private fun getHighLightedXShapesForWebChart(entries: List<Entry>, chartBase: ZChart) : IShape {

        val path = Path()
        val shape = SimplePathShape()
        shape.setPath(path)

        val subShapes = java.util.ArrayList<IShape>()
        val baseMarkerSize = 14f * Resources.getSystem().displayMetrics.density
        val innerMarkerSize = 6f * Resources.getSystem().displayMetrics.density
        val baseStrokeWidth =  2.5f * Resources.getSystem().displayMetrics.density

        (chartBase.data.dataSets ?: ArrayList()).forEachIndexed { index, dataSet ->
            val it = chartBase.getShapeForObject(dataSet) ?: return@forEachIndexed
            val chartOption = (dataSet.dataSetOption as? LineDatasetOption) ?: (dataSet.dataSetOption as? AreaRadarDataSetOption) ?: return@forEachIndexed

            it.subShapes.forEach {
                var markerShape = it as? MarkerShape?
                markerShape?.also {
                    // Matching uses the marker's data object; markers whose data is not in the
                    // list are skipped.
                    if(entries.contains(markerShape.data)) {
                        val bigMarkerShape = MarkerShape()

                        bigMarkerShape.setX(markerShape.x)
                        bigMarkerShape.setY(markerShape.y)
                        bigMarkerShape.setBoundSize(FSize(0f, 0f))
                        bigMarkerShape.boundSize.width = baseMarkerSize
                        bigMarkerShape.boundSize.height = baseMarkerSize
                        bigMarkerShape.setType(chartOption.shapeProperties.type)
                        bigMarkerShape.style = Paint.Style.FILL_AND_STROKE
                        bigMarkerShape.setColor(Color.TRANSPARENT)
                        bigMarkerShape.setStrokeColor(dataSet.color)
                        bigMarkerShape.setStrokeWidth(baseStrokeWidth)

                        val innerMarkerShape = MarkerShape()

                        innerMarkerShape.setX(markerShape.x)
                        innerMarkerShape.setY(markerShape.y)
                        innerMarkerShape.setBoundSize(FSize(0f, 0f))
                        innerMarkerShape.boundSize.width = innerMarkerSize
                        innerMarkerShape.boundSize.height = innerMarkerSize
                        innerMarkerShape.setType(chartOption.shapeProperties.type)
                        innerMarkerShape.style = Paint.Style.FILL
                        innerMarkerShape.setColor(dataSet.color)

                        subShapes.add(bigMarkerShape)
                        subShapes.add(innerMarkerShape)

                    }
                }
            }
        }
        shape.subShapes = subShapes
        return shape

    }
    // endregion

    // region Common Public Helpers
    fun getMaxWidthBetweenEntriesAcrossAllVisibleData(barLine: ZChart): Float {
        // Estimates a pixel spacing between consecutive visible points across all visible data
        // sets. Each gap wider than the limit (scatter maxWidthZoomRestrictionPixel, or else 100
        // dp) counts as invalid; the others count as valid, and the smallest valid gap is kept. If
        // valid gaps outnumber invalid ones, the smallest valid gap is returned. Otherwise the
        // result is the pixel width of the gap with the largest x delta, or the limit when no
        // positive delta was seen.
        var maxXDelta = -Double.MAX_VALUE
        var width = 0f
        var maxWidth = 0f
        var totalInvalidWidth = 0
        var totalValidWidth = 0
        var yValue = Float.MAX_VALUE
        val data = barLine.data
        val xToTransformer = barLine.xTransformer
        val commonTransformer = barLine.commonTransformer
        for (dataSetIndex in 0 until data.dataSetCount) {
            val set = data.getDataSetByIndex(dataSetIndex)
            if (set.isVisible()) {
                val startIndex = 0
                // endIndex is -1 for an empty set, so both loops are skipped.
                val endIndex = set.entryCount - 1
                var firstEntry: Entry? = null
                // The scan stops at the first visible entry; i stays at that index, or ends at
                // entryCount when no entry is visible.
                var i = startIndex
                while (i <= endIndex) {
                    val xEntry = set.getEntryForIndex(i)
                    if (xEntry.isVisible) {
                        firstEntry = xEntry
                        break
                    }
                    i++
                }
                // Continues from the first visible entry
                for (i2 in i until endIndex) {
                    // firstEntry is the left end of the current pair. It advances only when the
                    // next entry is visible with a numeric x, so hidden entries are bridged and
                    // the gap is measured to the next visible one.
                    if (firstEntry != null && firstEntry.isVisible && !firstEntry.getX().isNaN()) {
                        val nextEntry = set.getEntryForIndex(i2 + 1)
                        if (nextEntry.isVisible && !nextEntry.getX().isNaN()) {
                            val xDelta = nextEntry.getX() - firstEntry.getX()
                            val start = commonTransformer.getPixelForValue(firstEntry.getX(), xToTransformer)
                            val end = commonTransformer.getPixelForValue(nextEntry.getX(), xToTransformer)
                            width = abs(end - start)
                            val scatterPlotOption = barLine.plotOptions[ZChart.ChartType.SCATTER] as? ScatterPlotOption
                            // The scatter plot option is looked up for each gap; without it the
                            // limit is 100 dp, which is 250 px at density 2.5.
                            if (width > (scatterPlotOption?.maxWidthZoomRestrictionPixel ?: (100f * Resources.getSystem().displayMetrics.density))) {
                                totalInvalidWidth++
                            } else {
                                totalValidWidth++
                                if (width < yValue) {
                                    yValue = width
                                }
                            }
                            // maxWidth records the pixel width of the pair with the largest x
                            // delta; on ties the first such pair is kept.
                            if (xDelta > maxXDelta) {
                                maxXDelta = xDelta
                                maxWidth = width
                            }
                            firstEntry = nextEntry
                        }
                    } else {
                        firstEntry = set.getEntryForIndex(i2 + 1)
                    }
                }
            }
        }

        // When no pair was measured, or the largest x delta is exactly 0, maxWidth falls back to
        // the limit.
        if (maxXDelta == -Double.MAX_VALUE || maxXDelta == 0.0) {
            val scatterPlotOption = barLine.plotOptions[ZChart.ChartType.SCATTER] as? ScatterPlotOption
            maxWidth = scatterPlotOption?.maxWidthZoomRestrictionPixel ?: (100f * Resources.getSystem().displayMetrics.density)
        }

        // Example at density 1 with a limit of 100 and 50 px per x unit: x values 0, 1 and 3 give
        // gaps of 50 and 100 px. Both are valid, since 100 is not above the limit, so 2 valid
        // against 0 invalid returns the smaller gap, 50.
        if (totalInvalidWidth < totalValidWidth) {
            if (yValue == Float.MAX_VALUE) {
                return 0f
            }
            return yValue
        }
        return maxWidth
    }

    /**
     * Restores every arc of a bubble pie to alpha 255 and to the chart's colour for its entry.
     * Each shape in the list must be an ArcShape with an Entry as its data, or the cast throws a
     * ClassCastException.
     */
    fun bubblePieResetHighlightedEntries(chart: ZChart, plotShapes: List<IShape>) {
        plotShapes.forEach {
            val arcShape = it as ArcShape

            val entry = arcShape.data as Entry
            arcShape.alpha = 255
            arcShape.setColor(chart.getColor(entry))
        }
    }

    /**
     * Greys out bubble pie slices (grey, alpha 50). When a data set is selected, the first loop
     * dims slices. The second loop dims slices whose data is not among the chart's entries at the
     * first entry's x. entries must not be empty, since first() throws NoSuchElementException on
     * an empty list.
     */
    fun bubblepiehighlightEntries(chartView: ZChart, entries: List<Entry>) {
        (chartView.plotObjects[ZChart.ChartType.BUBBLE_PIE] as? BubblePiePlotObject)
            ?.bubblePieSeries
            ?.shapeList
            ?.also { shapes ->
                // Both loops share one iterator
                val iterator = shapes.iterator()
                if (chartView.lastSelectedDataSet != null) {
                    while (iterator.hasNext()) {
                        val arcShape = iterator.next() as ArcShape
                        arcShape.setColor(Color.GRAY)
                        arcShape.setAlpha(50)
                    }
                }
                val entriesForX = chartView.getEntriesForX(entries.first().x)
                while (iterator.hasNext()) {
                    val arcShape = iterator.next() as ArcShape
                    if (!entriesForX.contains(arcShape.data)) {
                        arcShape.setColor(Color.GRAY)
                        arcShape.setAlpha(50)
                    }
                }
            }
    }

    /**
     * Emphasises the selected line, area or area-range series and rebuilds the point overlay. Any
     * other plot object yields an empty shape list, so only the overlay step can run. Series are
     * restyled only when there is more than one data set; a lone series keeps its styling.
     */
    fun magnifyDataset(chartView: ZChart, plotObject: IPlotObject, lastSelectedDataSet: DataSet){
        val shapeList = when (plotObject) {
            is AreaRangePlotObject -> plotObject.areaRangeSeries.shapeList
            is LineAreaPlotObject -> plotObject.lineSeries.shapeList
            else -> emptyList<IShape>()
        }

        if (chartView.data.dataSetCount > 1) {

            shapeList.forEach {
                val dataPathShape = it as? DataPathShape? ?: return@forEach
                val lineDataSet = dataPathShape.data as? DataSet? ?: return@forEach

                if (!lineDataSet.isThresholdPerCell){
                    val chartOption = (lineDataSet.dataSetOption as? LineDatasetOption)
                        ?: (lineDataSet.dataSetOption as? AreaRadarDataSetOption) ?: return@forEach

                    var selectedDataSetInfo = lineDataSet.dataSetInfo
                    var lastDataSetInfo = lastSelectedDataSet.dataSetInfo
                    // A series sharing the selected series' parentSeriesIndex is treated as
                    // selected too. If either series has no info, only identity with
                    // lastSelectedDataSet counts.
                    val isForecastConfidenceResult = selectedDataSetInfo != null && lastDataSetInfo != null && selectedDataSetInfo.parentSeriesIndex == lastDataSetInfo.parentSeriesIndex

                    if (lastSelectedDataSet == lineDataSet || isForecastConfidenceResult) {

                        dataPathShape.setColor(lineDataSet.color)
                        // The selected path's stroke is 1.5 times the option's line width, so 2
                        // becomes 3. Dimmed series go back to the plain width, which undoes an
                        // earlier emphasis.
                        dataPathShape.setStrokeWidth(chartOption.lineWidth * 1.5f)
                        dataPathShape.subShapes.forEach {
                            val subDataPathShape = it as? DataPathShape
                            subDataPathShape?.also {
                                it.setColor(lineDataSet.color)
                                if (chartOption is AreaRadarDataSetOption) {
                                    it.alpha = chartOption.areaFillAlpha
                                }
                            }

                            val markerShape = it as? MarkerShape? ?: return@forEach
                            markerShape.setStrokeColor(lineDataSet.color)
                            // In a series with forecast entries, the marker at forecastPriorIndex
                            // (index 0 when unset) gets a transparent stroke in both branches, so
                            // that point is never outlined.
                            if (lineDataSet.hasForecastEntry &&  markerShape.data == lineDataSet.getEntryForIndex(lineDataSet.forecastPriorIndex ?: 0)){
                                markerShape.setStrokeColor(Color.TRANSPARENT)
                            }
                        }
                    } else {
                        dataPathShape.setStrokeWidth(chartOption.lineWidth.toFloat())
                        dataPathShape.setColor(chartView.nonHighlightColor)

                        dataPathShape.subShapes.forEach {
                            val subDataPathShape = it as? DataPathShape
                            subDataPathShape?.also {
                                it.setColor(chartView.nonHighlightColor)
                                if (chartOption is AreaRadarDataSetOption) {
                                    it.alpha = chartOption.areaFillAlpha
                                }
                            }

                            val markerShape = it as? MarkerShape? ?: return@forEach
                            markerShape.setStrokeColor(chartView.nonHighlightColor)
                            if (lineDataSet.hasForecastEntry && markerShape.data == lineDataSet.getEntryForIndex(lineDataSet.forecastPriorIndex ?: 0)) {
                                markerShape.setStrokeColor(Color.TRANSPARENT)
                            }


                        }
                    }
                }
            }
        }

        // Only line, area and area-range selections get an overlay. highlightShapes is cleared
        // first, so a previous overlay is replaced rather than stacked.
        when(lastSelectedDataSet.chartType) {
            ZChart.ChartType.LINE, ZChart.ChartType.AREA, ZChart.ChartType.AREA_RANGE -> {
                chartView.highlightShapes.clear()

                chartView.lastSelectedEntries?.firstOrNull()?.also { selectedEntry ->
                    val highlightEntryList = arrayListOf<Entry>()
                    lastSelectedDataSet.dataSetInfo?.also { selectedDataSetInfo ->

                        //Entries of the forecast, data and confidence data sets of the selected series
                        val dataSetsToEvaluate = chartView.data.dataSets
                            .filter {
                                val info = it.dataSetInfo
                                val isSeriesParentSame = info != null && info.parentSeriesIndex == selectedDataSetInfo.parentSeriesIndex
                                val isSelectedForecastOrData = (it.isForecast || it.isData || it.infoType == ZDDataSetInfo.Type.ForecastConfidence) && isSeriesParentSame
                                isSelectedForecastOrData && it != lastSelectedDataSet
                            }

                        dataSetsToEvaluate.forEach{
                            val tempEntries = it.getAllEntriesForXValue(selectedEntry.x)
                            highlightEntryList.addAll(tempEntries)
                        }
                    }

                    // The selected entry goes first in the list, followed by the companion entries
                    // at its x. No crosshair is requested, so the overlay holds markers only.
                    val highLightedShapes = getHighLightedShapes(listOf(selectedEntry) + highlightEntryList, chartView, false)

                    highLightedShapes.also {
                        chartView.highlightShapes.add(it)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Scatter counterpart of magnifyDataset. Every scatter marker gets a transparent fill. Markers
     * of the selected set, or of a set sharing its parentSeriesIndex, keep their series colour as
     * stroke; all others take the non-highlight stroke colour. Per-cell threshold markers and
     * markers without Entry data are left alone. Unlike the line version, restyling runs even when
     * there is only one data set.
     */
    fun magnifyScatterDataSet(chartView: ZChart, plotObject: ScatterPlotObject, lastSelectedDataSet: DataSet){

        plotObject.scatterSeries.shapeList.forEach {
           val markerShape = it as? MarkerShape? ?: return@forEach
           var entry: Entry? = null

            if (markerShape.data is Entry){
                entry = markerShape.data as Entry
            }

            entry ?: return@forEach

            val dataSet = chartView.data.getDataSetForEntry(entry)

            if(dataSet.isThresholdPerCell){
                return@forEach
            }


            var selectedDataSetInfo = dataSet.dataSetInfo
            var lastDataSetInfo = lastSelectedDataSet.dataSetInfo
            val isForecastConfidenceResult = selectedDataSetInfo != null && lastDataSetInfo != null && selectedDataSetInfo.parentSeriesIndex == lastDataSetInfo.parentSeriesIndex

            if (!lastSelectedDataSet.contains(entry) && !isForecastConfidenceResult) {
                markerShape.setStrokeColor(chartView.nonHighlightStrokeColor)
                markerShape.setColor(Color.TRANSPARENT)
            }else{
                markerShape.setStrokeColor(dataSet.color)
                markerShape.setColor(Color.TRANSPARENT)
            }
        }

        // The overlay is rebuilt only for scatter selections. The companion sets here are forecast
        // and data sets only, without confidence sets.
        if (lastSelectedDataSet.chartType == ZChart.ChartType.SCATTER) {
            chartView.highlightShapes.clear()

            chartView.lastSelectedEntries?.firstOrNull()?.also { selectedEntry ->
                val highlightEntryList = arrayListOf<Entry>()

                lastSelectedDataSet.dataSetInfo?.also { selectedDataSetInfo ->

                    //Entries of the forecast and data sets of the selected series
                    val dataSetsToEvaluate = chartView.data.dataSets
                        .filter {
                            val info = it.dataSetInfo
                            val isSeriesParentSame = info != null && info.parentSeriesIndex == selectedDataSetInfo.parentSeriesIndex
                            val isSelectedForecastOrData = (it.isForecast || it.isData) && isSeriesParentSame
                            isSelectedForecastOrData && it != lastSelectedDataSet
                        }

                    dataSetsToEvaluate.forEach{
                        val tempEntries = it.getAllEntriesForXValue(selectedEntry.x)
                        highlightEntryList.addAll(tempEntries)
                    }
                }
                val highLightedShapes = getHighLightedShapes(listOf(selectedEntry) + highlightEntryList, chartView, false)

                highLightedShapes.also {
                    chartView.highlightShapes.add(it)
                }
            }
        }
    }

    /**
     * Radar counterpart of magnifyDataset. With more than one data set, the selected series is
     * drawn in its own colour at 1.5 times the line width, and the rest in the non-highlight
     * colour at the plain width.
     */
    fun magnifyWebChartDataSet(chartView: ZChart, plotObject: RadarPlotObject, lastSelectedDataSet: DataSet){

        val highlightedShapes = ArrayList<IShape>()
        if (chartView.data.dataSetCount > 1) {
            val shape = plotObject.radarSeries.shapeList

            shape.forEach {
                val dataPathShape = it as? DataPathShape? ?: return@forEach
                val lineDataSet = dataPathShape.data as? DataSet? ?: return@forEach

                val chartOption =
                    (lineDataSet.dataSetOption as? LineDatasetOption) ?: (lineDataSet.dataSetOption as? AreaRadarDataSetOption) ?: return@forEach

                // Only identity with lastSelectedDataSet counts here; series sharing a parent are
                // not considered.
                if (lastSelectedDataSet == lineDataSet) {
                    dataPathShape.setColor(lineDataSet.color)
                    dataPathShape.setStrokeWidth(chartOption.lineWidth * 1.5f)
                    dataPathShape.subShapes.forEach {
                        val subDataPathShape = it as? DataPathShape
                        subDataPathShape?.also {
                            it.setColor(lineDataSet.color)
                            if (chartOption is AreaRadarDataSetOption) {
                                it.alpha = chartOption.areaFillAlpha
                            }
                        }

                        val markerShape = it as? MarkerShape? ?: return@forEach
                        markerShape.setStrokeColor(lineDataSet.color)

                    }
                    highlightedShapes.add(dataPathShape)
                } else {
                    dataPathShape.setStrokeWidth(chartOption.lineWidth.toFloat())
                    dataPathShape.setColor(chartView.nonHighlightColor)

                    dataPathShape.subShapes.forEach {
                        val subDataPathShape = it as? DataPathShape
                        subDataPathShape?.also {
                            it.setColor(chartView.nonHighlightColor)
                            if (chartOption is AreaRadarDataSetOption) {
                                it.alpha = chartOption.areaFillAlpha
                            }
                        }

                        val markerShape = it as? MarkerShape? ?: return@forEach
                        markerShape.setStrokeColor(chartView.nonHighlightColor)
                    }
                }

            }
        }

        // For radar selections, the overlay holds markers for the first selected entry only, and
        // the selected series is repainted as a side effect of building it.
        when(lastSelectedDataSet.chartType) {
            ZChart.ChartType.RADAR -> {
                chartView.highlightShapes.clear()

                chartView.lastSelectedEntries?.firstOrNull()?.also { selectedEntry ->
                    val highLightedShapes = getHighLightedShapesForWebChart(listOf(selectedEntry), chartView)

                    highLightedShapes.also {
                        chartView.highlightShapes.add(it)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Clears overlays and returns every word cloud text to full fill and stroke alpha. Only alpha
     * is reset; colours are left as they are.
     */
    fun wordCloudReset(chartView: ZChart) {
        chartView.highlightShapes.clear()

        chartView.plotObjects[ZChart.ChartType.WORD_CLOUD]?.also { plotItem ->
            val wordCloudPlotObject = plotItem as? WordCloudPlotObject
            wordCloudPlotObject?.wordCloudSeries?.also {
                val shapes = it.shapeList ?: return@also
                shapes.forEach {
                    val textShape = it as? TextShape
                    textShape?.setAlpha(255)
                    textShape?.setStrokeAlpha(255)
                }
            }
        }
    }

    /**
     * Fades words for a data set selection. Words outside the set turn grey at alpha 125. Inside
     * the set, the selected word keeps full alpha. With one data set, every other word of the set
     * is greyed, including all of them when nothing is selected. With several data sets, all words
     * of the set stay opaque when nothing is selected; otherwise only the other words' fill alpha
     * drops to 125.
     */
    fun wordHighlightDataSet(chartView: ZChart, lastSelectedDataSet: DataSet) {
        val selectedEntry = chartView.lastSelectedEntries?.firstOrNull()
        chartView.plotObjects[ZChart.ChartType.WORD_CLOUD]?.also { plotItem ->
            val wordCloudPlotObject = plotItem as? WordCloudPlotObject
            wordCloudPlotObject?.wordCloudSeries?.also {
                val shapes = it.shapeList ?: return@also
                val isMultiDataset = chartView.data.dataSetCount > 1

                if(shapes.isNotEmpty()){
                    chartView.highlightShapes.clear()
                }

                var highlightedEntries = ArrayList<Entry>()
                shapes.forEach {
                    val textShape = it as? TextShape
                    textShape?.also { markerShape ->
                        val hashEntry = markerShape.data as? Entry
                        hashEntry?.also { entry ->
                            if (lastSelectedDataSet.contains(entry)) {
                                if (selectedEntry != entry){
                                    if (!isMultiDataset) {
                                        markerShape.setColor(Color.GRAY)
                                        markerShape.setAlpha(125)
                                        markerShape.setStrokeAlpha(125)
                                    }else{
                                        if (selectedEntry == null){
                                            markerShape.setAlpha(255)
                                            markerShape.setStrokeAlpha(255)
                                        }else{
                                            markerShape.setAlpha(125)
                                        }
                                    }
                                    if (highlightedEntries.size == 0){
                                        highlightedEntries.add(entry)
                                    }else{
                                        highlightedEntries.add(0,entry)
                                    }
                                } else {
                                    markerShape.setAlpha(255)
                                    markerShape.setStrokeAlpha(255)
                                    highlightedEntries.add(entry)
                                }
                            } else {
                                markerShape.setColor(Color.GRAY)
                                markerShape.setAlpha(125)
                                markerShape.setStrokeAlpha(125)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Resets only the stroke width of packed bubbles to 1 dp; colours and alpha are left as they
     * are.
     */
    fun packedBubbleReset(chartView: ZChart) {
        chartView.highlightShapes.clear()

        chartView.plotObjects[ZChart.ChartType.PACKED_BUBBLE]?.also { plotItem ->
            val packedBubblePlotObject = plotItem as? PackedBubblePlotObject
            packedBubblePlotObject?.packedBubbleSeries?.also {
                val shapes = it.shapeList ?: return@also
                shapes.forEach {
                    val markerShape = it as? MarkerShape
                    markerShape?.setStrokeWidth(1f * Resources.getSystem().displayMetrics.density)
                }
            }
        }
    }

    /**
     * Packed bubble counterpart of bubbleHighlightDataSet. The selected bubble gets a 2 dp stroke,
     * with alpha 255 when the set uses palette colours and 21 otherwise. In a multi-set chart, the
     * other bubbles drop to alpha 78 (fill and stroke) with palette colours, or to fill alpha 21
     * without. In a single-set chart they take the non-highlight colours. Unlike the plain bubble
     * version, no bubble is emphasised when nothing is selected.
     */
    fun packedBubbleHighlightDataSet(chartView: ZChart, lastSelectedDataSet: DataSet) {
        val selectedEntry = chartView.lastSelectedEntries?.firstOrNull()
        chartView.plotObjects[ZChart.ChartType.PACKED_BUBBLE]?.also { plotItem ->
            val packedBubblePlotObject = plotItem as? PackedBubblePlotObject
            packedBubblePlotObject?.packedBubbleSeries?.also {
                val shapes = it.shapeList ?: return@also
                val isMultiDataset = chartView.data.dataSetCount > 1

                if(shapes.isNotEmpty()){
                    chartView.highlightShapes.clear()
                }

                var highlightedEntries = ArrayList<Entry>()
                shapes.forEach {
                    val markerShape = it as? MarkerShape
                    markerShape?.also { markerShape ->
                        val hashEntry = markerShape.data as? Entry
                        hashEntry?.also { entry ->
                            val holeStrokeWidth = Resources.getSystem().displayMetrics.density * 0.5f
                            val holeBaseStrokeWidth = Resources.getSystem().displayMetrics.density * 2f
                            if (lastSelectedDataSet.contains(entry)) {
                                if (selectedEntry == entry){
                                    val isAlphaInherited = lastSelectedDataSet.dataSetInfo?.isPaletteColor == true
                                    markerShape.setAlpha(if (isAlphaInherited) 255 else 21)
                                    markerShape.setStrokeWidth(holeBaseStrokeWidth)
                                    highlightedEntries.add(entry)
                                } else {
                                    markerShape.setStrokeWidth(holeStrokeWidth)
                                    if (!isMultiDataset){
                                        markerShape.setColor(chartView.bubbleHoleNonHighlightColor)
                                        markerShape.setStrokeColor(chartView.bubbleStrokeNonHighlightColor)
                                    }else{
                                        val isAlphaInherited = lastSelectedDataSet.dataSetInfo?.isPaletteColor == true
                                        if (isAlphaInherited) {
                                            markerShape.setAlpha(78)
                                            markerShape.setStrokeAlpha(78)
                                        } else {
                                            markerShape.setAlpha(21)
                                        }
                                    }
                                    if (highlightedEntries.size == 0){
                                        highlightedEntries.add(entry)
                                    }else{
                                        highlightedEntries.add(0,entry)
                                    }
                                }
                            } else {
                                markerShape.setStrokeWidth(holeStrokeWidth)
                                markerShape.setColor(chartView.bubbleHoleNonHighlightColor)
                                markerShape.setStrokeColor(chartView.bubbleStrokeNonHighlightColor)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Applies a heat map colour-range selection by comparing each cell's value at the option's
     * colourIndex with chart.selectedColorObject. Nothing changes unless a colour object is
     * selected. In that case, if no entry is selected or the selected entry falls in the range,
     * matching cells are coloured and enabled with their text shown, and the other cells take the
     * non-highlight colour with their text hidden.
     */
    fun highlightMapEntry(chart: ZChart,barShape: BarShape?, slider: RangeSlider?, selectedRanges : List<Any>? = null){
        var selectedEntry = barShape?.data as? Entry ?: chart.lastSelectedEntries?.firstOrNull()
        // Cells in range keep alpha 255 when nothing is selected and either no data set is
        // selected or selected entries exist. Otherwise, in-range cells that are not selected get
        // 255/2, which is 127 by integer division.
        val selectionTransparency = if (selectedEntry == null && (chart.lastSelectedDataSet == null || chart.lastSelectedEntries != null)) 255 else 255/2
        (chart.plotOptions[ZChart.ChartType.HEAT_MAP] as? HeatMapPlotOption)?.also {
            var plotOption = it
            val selectedObject = chart.selectedColorObject
            if (selectedObject != null) {
                // A selected entry counts only if its own colour value is in the range; with no
                // selected entry this is false.
                val isEntryInCLusterWithSelectedBar = selectedEntry?.let {
                    CommonHelper.isColorValueSelected(
                        selectedObject,
                        it.objectData[plotOption.colourIndex]
                    )
                } ?: false

                if (isEntryInCLusterWithSelectedBar || selectedEntry == null) {

                    chart.data?.dataSets?.forEachIndexed { i, set ->
                        set.values.forEachIndexed { j, entry ->
                            val shape = chart.getShapeForObject(entry)

                            (shape as? BarShape)?.run {
                                if (CommonHelper.isColorValueSelected(
                                        selectedObject,
                                        entry.objectData[plotOption.colourIndex])) {

                                    // The cell holding the selected entry stays fully opaque. When
                                    // no entry is selected, every cell of the selected data set
                                    // does.
                                    if ((selectedEntry == this.data || (set == chart.lastSelectedDataSet && selectedEntry == null))){
                                        this.setColor(chart.getColor(entry))
                                        this.setEnabled(true)
                                        this.setAlpha(255)
                                    }else {
                                        this.setColor(chart.getColor(entry))
                                        this.setEnabled(true)
                                        this.setAlpha(selectionTransparency)
                                    }

                                    this.subShapes?.forEach {
                                       val textShape = it as? TextShape
                                        textShape?.also { it.setEnabled(true) }
                                    }
                                } else {
                                    this.setColor(chart.nonHighlightColor)
                                    this.setEnabled(true)

                                    this.subShapes?.forEach {
                                        val textShape = it as? TextShape
                                        textShape?.also { it.setEnabled(false) }
                                    }
                                }
                            }
                        }
                    }
                }

                // Only a passed bar shape inside the range moves the selection: the entry's data
                // set becomes lastSelectedDataSet and the entry is selected.
                if (isEntryInCLusterWithSelectedBar && barShape != null) {
                    val set = chart.data.getDataSetForEntry(selectedEntry)
                    chart.lastSelectedDataSet = set
                    chart.selectEntry(listOf(selectedEntry))
                }

                chart.invalidate()
            }
        }
        // Tick label emphasis is refreshed whether or not a colour range is selected.
        chart.run {
            validateTickLabels(this)
        }

    }

    /**
     * Highlights every bubble at the selected entry's x across visible data sets with a 2 dp
     * stroke and alpha 21, and dims the rest with a 0.5 dp stroke and the non-highlight colours.
     * When expanded is false, a crosshair is also added through the selected bubble; if that
     * bubble has no marker shape, the line's path stays empty. Nothing happens without a selected
     * entry.
     */
    fun bubbleHighlightAllDataSetEntry(chartView: ZChart, expanded: Boolean) {

        chartView.lastSelectedEntries?.firstOrNull()?.also { selectedEntry ->
            val dataSetsWithEntriesForX = getEntriesForX(chartView, selectedEntry)
            chartView.plotObjects[ZChart.ChartType.BUBBLE]?.also { plotItem ->
                val bubblePlotObject = plotItem as? BubblePlotObject
                bubblePlotObject?.bubbleSeries?.also {
                    val shapes = it.shapeList ?: return@also

                    shapes.forEach {
                        val markerShape = it as? MarkerShape
                        markerShape?.also { markerShape ->
                            val hashEntry = markerShape.data as? Entry
                            hashEntry?.also { entry ->
                                if (dataSetsWithEntriesForX.contains(entry)) {
                                    markerShape.setStrokeWidth(2f * Resources.getSystem().displayMetrics.density)
                                    markerShape.setAlpha(21)
                                } else {
                                    markerShape.setStrokeWidth(0.5f * Resources.getSystem().displayMetrics.density)
                                    markerShape.setColor(chartView.bubbleHoleNonHighlightColor)
                                    markerShape.setStrokeColor(chartView.bubbleStrokeNonHighlightColor)
                                }
                            }
                        }
                    }
                    // Overlays are replaced only in the collapsed case; when expanded, existing
                    // highlightShapes are kept.
                    if (!expanded) {
                        chartView.highlightShapes.clear()
                        var highLightedShapes = SimplePathShape()
                        val path = Path()
                        val markerShape = chartView.getShapeForObject(selectedEntry) as? MarkerShape
                        markerShape?.also {
                            if (chartView.isRotated()) {
                                path.moveTo(chartView.viewPortHandler.contentLeft(), markerShape.y)
                                path.lineTo(chartView.viewPortHandler.contentRight(), markerShape.y)
                            } else {
                                path.moveTo(markerShape.x, chartView.viewPortHandler.contentTop())
                                path.lineTo(markerShape.x, chartView.viewPortHandler.contentBottom())
                            }
                        }
                        highLightedShapes.setStrokeColor(AppProperties.lineColor)
                        highLightedShapes.setStyle(Paint.Style.STROKE)
                        highLightedShapes.setStrokeWidth(1f)
                        highLightedShapes.setPath(path)
                        chartView.highlightShapes.add(highLightedShapes)
                    }
                }
            }
        }

    }

    /**
     * Animates a pan that brings the entry's text shape to the content centre over duration
     * milliseconds. The entry must be drawn as a TextShape, or the cast throws. Offsets run from
     * the current viewport translation to that translation plus the distance to the centre: with
     * transX 40 and the shape 100 px left of centre, x animates from 40 to 140.
     * MoveToEntryListener is added before the optional caller listener and receives returnBlock.
     */
    fun moveToEntry(
        chart: ZChart,
        entry: Entry?,
        listener: Animator.AnimatorListener?,
        duration: Long,
        returnBlock: ((ZChart) -> Unit)
    ) {
        val viewPortHandler = chart.viewPortHandler

        var highlightShape = chart.getShapeForObject(entry) as TextShape
        var originalDistanceX = viewPortHandler.transX
        var originalDistanceY = viewPortHandler.transY
        val offsetXDelta = viewPortHandler.contentCenter.x - highlightShape.x
        val offsetYDelta = viewPortHandler.contentCenter.y - highlightShape.y
        val pvOffsetX = PropertyValuesHolder.ofFloat("x", originalDistanceX, offsetXDelta + originalDistanceX)
        val pvOffsetY = PropertyValuesHolder.ofFloat("y", originalDistanceY, offsetYDelta + originalDistanceY)
        // One synthetic scroll event in UPDATE state is reused on every frame. Its distances start
        // at the current translation, so the first frame's step is measured from there.
        val baseEvent = ScrollEventRecognizer()
        baseEvent.state = GestureState.UPDATE
        baseEvent.distanceX = originalDistanceX
        baseEvent.distanceY = originalDistanceY

        val animator =
                ValueAnimator.ofPropertyValuesHolder(
                        pvOffsetX,
                        pvOffsetY
                )


        // Each frame turns the absolute animated offset into a step. distanceX first holds the
        // previous frame's value, and the difference is passed to scrollPlot. Afterwards distanceX
        // is set back to the new absolute value for the next frame. Frames at 40, 65 and 100 give
        // steps of 0, 25 and 35.
        animator.addUpdateListener { animatedValue ->
            val newOffsetX = animatedValue.getAnimatedValue("x") as Float
            baseEvent.distanceX = newOffsetX - baseEvent.distanceX
            val newOffsetY = animatedValue.getAnimatedValue("y") as Float
            baseEvent.distanceY = newOffsetY - baseEvent.distanceY

            chart.scrollPlot(null, baseEvent)
            // After each scroll step the chart is marked affected and invalidated, so every frame
            // is redrawn.
            chart.plotAffected()
            chart.invalidate()

            baseEvent.distanceX = animatedValue.getAnimatedValue("x") as Float
            baseEvent.distanceY = animatedValue.getAnimatedValue("y") as Float

        }
        animator.addListener(MoveToEntryListener(chart = chart,returnBlock = returnBlock))

        listener?.let {  animator.addListener(listener) }
        animator.setDuration(duration)

        animator.start()
    }

    /**
     * Collects the visible entries of visible data sets that sit at the given entry's x: either
     * their numeric x is equal, or their xString equals the given entry's non-null xString.
     * Results follow data set order, then entry order, and include the given entry itself when it
     * is visible. A NaN x never matches numerically, so such entries can match only by xString.
     */
    fun getEntriesForX(chartView: ZChart, selectEntry: Entry): ArrayList<Entry> {
        val dataSetsWithEntriesForX = arrayListOf<Entry>()
        val dataSets = chartView.data?.dataSets

        dataSets?.forEach { lineDataSet ->
            if (lineDataSet.isVisible()) {
                lineDataSet.getValues().forEach {
                    if(it.isVisible && (it.x == selectEntry.x || (selectEntry.xString != null && selectEntry.xString == it.xString))){
                        dataSetsWithEntriesForX.add(it)
                    }
                }
            }
        }

        return dataSetsWithEntriesForX
    }

    /**
     * Selects all entries at the first entry's x and rebuilds the overlay. Ordinal x axes match by
     * xString alone; other axes use getEntriesForX. With several data sets the passed list is
     * replaced by those matches; with one, the passed list is used as it is. An empty list does
     * nothing and leaves highlightShapes untouched.
     */
    fun highlightAllDataSetEntry(chartView: ZChart, lastSelectedEntries: List<Entry>, drawLine: Boolean) {

        var lastSelectionEntries = lastSelectedEntries
        val selectedEntry = lastSelectionEntries.firstOrNull()

        selectedEntry?.also { entry->

            val dataSetsWithEntriesForX = arrayListOf<Entry>()

            when(chartView.xAxis.scaleType){
                AxisBase.ScaleType.ORDINAL -> {
                    chartView.data?.dataSets?.forEach { lineDataSet ->
                        if (lineDataSet.isVisible()) {
                            for (i in 0 until lineDataSet.entryCount) {
                                val it = lineDataSet.getEntryForIndex(i)
                                if(it != null && it.isVisible && it.xString == entry.xString){
                                    dataSetsWithEntriesForX.add(it)
                                }
                            }
                        }
                    }
                }
                else -> dataSetsWithEntriesForX.addAll(getEntriesForX(chartView, entry))
            }
            // Clearing comes before the rebuild, so only the new overlay remains.
            chartView.highlightShapes.clear()

            if(chartView.data.dataSetCount > 1) {
                lastSelectionEntries = dataSetsWithEntriesForX
            }


            // The chart counts as radar when its plot options contain RADAR. Radar charts get
            // markers only; all others go through getHighLightedShapes, which adds a crosshair
            // when drawLine is true.
            val highLightedShapes = if (chartView.plotOptions.keys.contains(ZChart.ChartType.RADAR)) {
                getHighLightedXShapesForWebChart(lastSelectionEntries, chartView)
            } else {
                getHighLightedShapes(lastSelectionEntries, chartView, drawLine)
            }

            highLightedShapes.also {
                chartView.highlightShapes.add(it)
            }
        }
    }

    /**
     * Resolves the shape under a touch point from a highlight over all sets. For data, forecast
     * and trend line series, the whole series shape replaces the passed default. If the result is
     * still null, the entry's own shape is used. With no highlight at the point it returns null,
     * even when a default was passed.
     */
    fun getShapeForAllSets(chart: ZChart, me: MotionEvent, defaultShapeFromInteraction: IShape?): IShape? {
        val highlightedObject = chart.highlighter.getHighlightForAllSet(me.x, me.y)
        var highlightedShape: IShape? = null
        highlightedObject?.also {
            val dataSet = chart.data.getDataSetByIndex(it.dataSetIndex)
            highlightedShape = defaultShapeFromInteraction

            if (dataSet.isData || dataSet.isForecast || dataSet.isTrendLine) {
                highlightedShape = chart.getShapeForObject(dataSet)
            }

            if(highlightedShape == null) {
                val entry = chart.highlighter.getEntryForHighlight(it)
                highlightedShape = chart.getShapeForObject(entry)
            }
        }
        return highlightedShape
    }
    // endregion

    // region BAR Helpers

    fun drillBarEntry(chart: ZChart, entry: Entry, delegate: ChartInterActionDelegate?) {
        (chart.getShapeForObject(entry) as BarShape).also { barShape ->
            val shapesToAnimate = ArrayList<BarShape>().apply { add(barShape) }
            // Drilling starts by shrinking the bar's height to nothing over 250 ms. The entry must
            // be drawn as a BarShape, or the cast throws. DrillBarEntryListener receives the
            // delegate and the entry.
            val animator = BarHelper.getRemoveShapeByHeightAnimation(chart, shapesToAnimate, 250L)
            animator.addListener(
                DrillBarEntryListener(
                    chart = chart,
                    listener = delegate,
                    barEntry = entry
                )
            )

            (chart.data?.userData as? ChartUserData)?.also {
                // The animation flag is set on the chart's user data before the animation starts;
                // charts without ChartUserData run the animation without it.
                it.animationInProgress = true
            }
            animator.start()
        }

    }

    /**
     * Colours bars. With a null list, every bar gets its data set's colour for its entry index;
     * otherwise only the listed bars do, and the rest take the non-highlight colour. Negative
     * butterfly-chart entries are recoloured by updateButterflyChartNegativeEntryColor after the
     * series colour is set, so that call must stay after setColor. The data of each matching bar
     * must be an Entry, because the butterfly check casts it.
     */
    private fun highlightBarShapes(entries: List<Entry>?, chart: ZChart){
        (chart.plotObjects[ZChart.ChartType.BAR] as? BarPlotObject)
                ?.barSeries
                ?.shapeList
                ?.also {
                    it.forEach { shape ->
                        if (shape is BarShape) {
                            if (entries == null || shape.data.let { entries.contains(it) }) {
                                val set = chart.data.getDataSetForEntry(shape.data as? Entry)
                                shape.setColor(set.getColor(set.getEntryIndex(shape.data as? Entry)))
                                if ((shape.data as Entry).isNegativeButterFlyChartEntry) {
                                    shape.updateButterflyChartNegativeEntryColor()
                                }
                            } else {
                                shape.color = chart.nonHighlightColor
                            }
                        }
                    }
                }
    }

    /**
     * A non-empty list selects and colours those bars. null clears the data set and entry
     * selection and restores every bar's colour. An empty list changes nothing.
     */
    fun highlightBarEntries(chart: ZChart, selectedEntries: List<Entry>?) {
        if (!selectedEntries.isNullOrEmpty()) {
            highlightBarShapes(selectedEntries, chart)
            chart.selectEntry(selectedEntries)
            chart.invalidate()
        } else if (selectedEntries == null) {
            highlightBarShapes(null, chart)
            chart.lastSelectedDataSet = null
            chart.selectEntry(null)
            chart.invalidate()
        }
    }

    /**
     * Maps an x tick label back to bar entries. When the axis resolves the label to a value on an
     * ordinal axis, the unique x string for that value is looked up, and the visible entries of
     * visible sets with that xString are gathered. The result is null if the key is missing or
     * nothing matches. When the label does not resolve (NaN), the enabled bar shapes whose entry
     * xString equals the label are returned, or null if there are none. A non-null result is never
     * empty.
     */
    fun getBarEntriesForXLabel(chart: ZChart, text: String): List<Entry>? {
        //Bar case where there are several entries for the same x label value
        var xAxis = chart.xAxis
        val barEntries = arrayListOf<Entry>()
        val index = xAxis.getValueForTickLabel(text)
        if (!index.isNaN()) {
            when (xAxis.scaleType) {
                AxisBase.ScaleType.ORDINAL -> {
                    // The label's resolved value is used as the key into xUniqueStrings.
                    val key = (xAxis.chart.data.xUniqueStrings.get(index))
                    key?.also {
                        xAxis?.chart?.getData()?.dataSets?.forEach {
                            if (it.isVisible()) {
                                for (i in 0 until it.entryCount) {
                                    val entry = it.getEntryForIndex(i)
                                    if(entry != null && entry.isVisible && entry.xString == key){
                                        barEntries.add(entry)
                                    }
                                }
                            }
                        }
                    } ?: return null
                    if (barEntries.size == 0) {
                        return null
                    }
                    return barEntries
                }
                else -> {
                    if (barEntries.size == 0) {
                        return null
                    }
                }
            }
            return barEntries
        } else {
            val highlightedEntries =
                (chart.plotObjects[ZChart.ChartType.BAR] as? BarPlotObject)
                    ?.barSeries
                    ?.shapeList
                    ?.mapNotNull {
                        it as? BarShape
                    }
                    ?.filter {
                        it.isEnabled
                    }
                    ?.mapNotNull {
                        it.data as? Entry
                    }?.filter {
                        it.xString == text
                    }
            highlightedEntries?.also {
                if (it.isNotEmpty()) {
                    return it
                } else return null
            } ?: return null
        }
    }
    // endregion

    // region Additional Helpers
    fun deSelectChart(barLineChartBase: ZChart) {
        // With nothing selected, only overlays are cleared and the chart is redrawn. Otherwise the
        // selected notes, data set and entry selection are cleared too, and plotAffected runs
        // before invalidate.
        if (barLineChartBase.lastSelectedDataSet == null && barLineChartBase.lastSelectedEntries == null)
        {
            barLineChartBase.highlightShapes.clear()
            barLineChartBase.invalidate()
            return
        }
        barLineChartBase.highlightShapes.clear()
        barLineChartBase.selectedNoteEntryList =  emptyList()
        barLineChartBase.lastSelectedDataSet = null
        barLineChartBase.selectEntry(null)
        barLineChartBase.plotAffected()
        barLineChartBase.invalidate()
    }

    /**
     * Re-emphasises the x tick label of the current selection. It does nothing when any axis uses
     * marker shapes as tick labels. Otherwise it resets the x tick fonts. If entries are selected
     * and the x axis font is the regular style after that reset, the label whose text equals the
     * selected entry's XLabel becomes bold. On radar charts, the selected label also takes the app
     * text colour and every other label a fixed translucent colour. The chart must have a context
     * when entries are selected.
     */
    fun validateTickLabels(chartView: ZChart) {
        val isYLabel = chartView.axisObjectGroup.axesList?.any{
            it.tickLabelShapes?.any{ tick -> tick is MarkerShape } == true
        }

        if (isYLabel != true){
            DefaultXAxisEventHandler.resetXTickLabelFont(chartView)
            chartView.lastSelectedEntries?.also {
                if(it.isNotEmpty() && chartView.xAxis?.typeface == ZDAppSetup.getRegularStyle(chartView.context!!)){
                    val tick = DefaultXAxisEventHandler.getXTickLabels(chartView) ?: arrayListOf()
                    // XLabel is read only when the first selected entry's data is an EntryInfo;
                    // otherwise selectedKey is null, and only a tick with null text would match.
                    val selectedKey = (chartView.lastSelectedEntries?.firstOrNull()?.data as? EntryInfo)?.XLabel
                    val isRadarChart = chartView.plotObjects.keys.contains(ZChart.ChartType.RADAR)
                    val boldFont = ZDAppSetup.getBoldStyle(chartView.context!!)

                    tick.forEach {
                        if(isRadarChart){
                            if(it.text != selectedKey){
                               it.setColor(Color.parseColor("#807F7F7F"))
                            }else if(it.text == selectedKey){
                                it.typeface.style
                                it.setTypeface(boldFont)
                                it.setColor(AppProperties.textColor)
                            }
                        }else if(it.text == selectedKey){
                            it.setTypeface(boldFont)
                        }
                    }
                }
            }
        }
    }
    // endregion
}
