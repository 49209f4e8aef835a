/*
 * Applies selection emphasis to a ZChart. It recolors, resizes or animates the shapes the chart
 * has already plotted, and it fills the chart's highlightShapes list with extra crosshair and
 * marker shapes for the selected entries. Public functions for each chart family (line and area,
 * scatter, radar, bubble, bar, pie, funnel) read the current selection from lastSelectedEntries
 * and lastSelectedDataSet and change shape properties in place. Private builders compute marker
 * pixels from finalYDataValues and the axis transformers. The bar, pie, funnel and deselect
 * functions call invalidate themselves; the line, scatter, radar and bubble functions only change
 * shapes and leave redrawing to the caller.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.common

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent

import androidx.core.content.res.ResourcesCompat

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption
import com.zoho.charts.model.datasetoption.AxisChartDataSetOption
import com.zoho.charts.model.datasetoption.LineDatasetOption
import com.zoho.charts.model.datasetoption.ScatterDataSetOption
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.handlers.DefaultXAxisEventHandler
import com.zoho.charts.plot.helper.PieHelper
import com.zoho.charts.plot.plotdata.FunnelPlotOption
import com.zoho.charts.plot.utils.FSize
import com.zoho.charts.plot.utils.FunnelSlicePoint
import com.zoho.charts.plot.utils.MPPointF
import com.zoho.charts.shape.ArcShape
import com.zoho.charts.shape.AreaRangePlotObject
import com.zoho.charts.shape.BarPlotObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.BubblePlotObject
import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.FunnelPlotObject
import com.zoho.charts.shape.IPlotObject
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.LineAreaPlotObject
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.PlotSeries
import com.zoho.charts.shape.RadarPlotObject
import com.zoho.charts.shape.ScatterPlotObject
import com.zoho.charts.shape.SimplePathShape
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getBubbleHoleNonHighlightColor
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getBubbleStrokeNonHighlightColor
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.chartUserData
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getDataSetInfo
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.forecastPriorIndex
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.hasForecastEntry
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getHighlightLineColor
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getInfoType
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getNonHighlightColor
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getNonHighlightStrokeColor
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isData
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isForecast
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isNegativeButterFlyChartEntry
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isThresholdPerCell
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isTrendLine
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.updateButterflyChartNegativeEntryColor
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.androidColor
import com.zoho.zadashboards.R

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

import unnamed.EntryInfo
import unnamed.LineActual
import unnamed.LineAnomalous
import unnamed.LineAnomalousHigh
import unnamed.LineAnomalousLow
import unnamed.LineConfidenceBand
import unnamed.LineExpected
import unnamed.LineForecast

/**
 * Holds no state of its own: its only fields are private constants, and every selection and shape
 * it touches belongs to the ZChart passed in.
 */
object DashboardInteractionHelper {

    /**
     * Reads the rendered MarkerShape for the entry and truncates its float pixel position to ints.
     * An entry without a MarkerShape yields Point(0, 0), which is the same result as a marker
     * drawn at the origin.
     */
    fun markerPoint(chart: ZChart, entry: Entry): Point {
        val shape = chart.getShapeForObject(entry) as? MarkerShape ?: return Point()
        return Point(shape.x.toInt(), shape.y.toInt())
    }


    /**
     * Collects every visible entry of every visible data set that shares the selected entry's x
     * value or its non-null x string. Results follow data set order and then entry order. The
     * selected entry itself is included when it is visible.
     */
    private fun getEntriesForX(
        chartView: ZChart,
        selectEntry: Entry
    ): ArrayList<Entry> {
        val entriesForX = ArrayList<Entry>()


        // When the chart has no data, the loop runs over an empty list and an empty result is
        // returned.
        for (eachDataSet in chartView.data?.dataSets ?: ArrayList()) {
            if (eachDataSet.isVisible) {
                for (eachEntry in eachDataSet.values) {
                    // Entries at another x value still match when their x string equals the selected one
                    val shoulAddEntry =
                        selectEntry.getxString() != null && selectEntry.getxString() == eachEntry.getxString()

                    // Example: for a selected entry at x 3 with x string "Q1", an entry at x 5
                    // with "Q1" matches through the string, and an entry at x 3 with "Q2" matches
                    // through the x value.
                    if (eachEntry.isVisible && (eachEntry.x == selectEntry.x || shoulAddEntry)) {
                        entriesForX.add(eachEntry)
                    }

                }
            }
        }

        return entriesForX
    }

    /**
     * Builds one root SimplePathShape. Its path is a crosshair through the first entry, drawn only
     * when highlightLine is true, and its subShapes are the ring and dot markers for every entry
     * in the list. When highlightLine is false, the path stays empty and no stroke settings are
     * applied.
     */
    private fun getHighLightedShapes(entryList: List<Entry>, chartBase: ZChart, highlightLine: Boolean): IShape {
        val highlightLineShape = Path()
        val lineShape = SimplePathShape()

        if (highlightLine) {


            // A rendered marker gives the exact pixel for the crosshair. Without one, the first
            // entry's data values are converted through the transformers below.
            val markerShape = chartBase.getShapeForObject(entryList.firstOrNull()) as? MarkerShape
            if (markerShape != null) {
                if (chartBase.isRotated) {
                    highlightLineShape.moveTo(chartBase.viewPortHandler.contentLeft(), markerShape.y)
                    highlightLineShape.lineTo(chartBase.viewPortHandler.contentRight(), markerShape.y)
                } else {
                    highlightLineShape.moveTo(markerShape.x, chartBase.viewPortHandler.contentTop())
                    highlightLineShape.lineTo(markerShape.x, chartBase.viewPortHandler.contentBottom())
                }
            } else {
                var entry = entryList.firstOrNull()
                entry?.let {
                    var highlightedEntryDataSet = chartBase.data.getDataSetForEntry(entry)
                    // A non-NaN x is rounded before conversion, so 2.6 becomes 3.0 and the line
                    // snaps to the nearest whole x value. NaN is passed on unchanged.
                    val px = chartBase.commonTransformer.getPixelForValue(
                        if (entry.x.isNaN()) entry.x else entry.x.roundToInt().toDouble(),
                        chartBase.xTransformer
                    )
                    // The y pixel uses the transformer of the data set's own axis, so on charts
                    // with several axes it matches that series' scale. It only affects rotated
                    // charts, where the line is horizontal.
                    val py = chartBase.commonTransformer.getPixelForValue(entry.y, chartBase.getYTransformer(highlightedEntryDataSet.axisIndex))

                    if (chartBase.isRotated) {
                        highlightLineShape.moveTo(chartBase.viewPortHandler.contentLeft(), py)
                        highlightLineShape.lineTo(chartBase.viewPortHandler.contentRight(), py)
                    } else {
                        highlightLineShape.moveTo(px, chartBase.viewPortHandler.contentTop())
                        highlightLineShape.lineTo(px, chartBase.viewPortHandler.contentBottom())
                    }
                }
            }
            lineShape.strokeColor = chartBase.getHighlightLineColor()
            lineShape.style = Paint.Style.STROKE
            lineShape.strokeWidth = 1F
        }

        // The path is always assigned, even when empty, so every return below carries a path
        // object.
        lineShape.path = highlightLineShape

        var entry = entryList.firstOrNull()
        // When there is no first entry or it has no data set, the crosshair shape is returned
        // without any marker sub shapes.
        if(entry == null || chartBase.data.getDataSetForEntry(entry) == null) return lineShape

        val shapes = ArrayList<IShape>()

        // Sizes are given in dp and scaled by the system display density, not the view's context.
        // At density 2.0 the outer ring is 28 px, the dot 12 px, the small ring 16 px and the
        // stroke 5 px.
        val density = Resources.getSystem().displayMetrics.density
        val outerSize = 14 * density
        val innerSize = 6 * density
        val ringSize = 8 * density
        val strokeSize = 2.5f * density
        for(highlightEntry in entryList) {

            // Entries without attached data, or with a NaN y such as a gap, get no marker.
            if (highlightEntry?.data == null) continue
            if (highlightEntry.y.isNaN()) continue


            val highlightedDataSet = chartBase.data.getDataSetForEntry(highlightEntry)
            // The entry index and the data set index, together with the axis index, are the keys
            // into the nested finalYDataValues map read below.
            val entryIndex = highlightedDataSet.getEntryIndex(highlightEntry)
            val dataSetIndex = chartBase.data.getIndexOfDataSet(highlightedDataSet)
            val axis = highlightedDataSet.axisIndex

            // Scatter data sets with per-cell thresholds never receive highlight markers.
            if(highlightedDataSet.isThresholdPerCell() && highlightedDataSet.chartType == ZChart.ChartType.SCATTER) continue

            // Only line, area, area range and scatter options carry shapeProperties. Every other
            // chart type gets a null option and therefore no marker type.
            val dataSetOption: AxisChartDataSetOption? = when (highlightedDataSet.chartType) {
                ZChart.ChartType.LINE, ZChart.ChartType.AREA, ZChart.ChartType.AREA_RANGE ->
                    highlightedDataSet.dataSetOption as? LineDatasetOption
                        ?: highlightedDataSet.dataSetOption as? AreaRadarDataSetOption
                ZChart.ChartType.SCATTER -> highlightedDataSet.dataSetOption as? ScatterDataSetOption
                else -> null
            }
            val markerType = dataSetOption?.shapeProperties?.type
            // A data set qualifies when its option defines a marker type. Area range and forecast
            // data sets also qualify even when no marker type is set.
            val hasMarker = markerType != null || highlightedDataSet.chartType == ZChart.ChartType.AREA_RANGE || highlightedDataSet.isForecast

            if(!highlightedDataSet.isVisible || !hasMarker) continue

            var positionSetList = ArrayList<Pair<FloatArray, DataSet>>()

            // finalYDataValues is nested as axis, then data set index, then entry index, ending in
            // a DoubleArray of plotted values. Any missing level gives a null position, and the
            // coordinates below then fall back to 0f. Example: an array of [x, y] gives the x
            // pixel from position[0] and the y pixel from position[1].
            val position = (chartBase.finalYDataValues[axis] as HashMap<Int, Any>?).let { valyesSet ->
                (valyesSet?.get(dataSetIndex) as LinkedHashMap<Int, Any>?)?.let { valueList ->
                    (valueList.get(entryIndex))
                } as? DoubleArray
            }

            val yTransformer = chartBase.getYTransformer(highlightedDataSet.axisIndex)

            // This x pixel is shared by every marker of the entry, which puts both area range
            // markers in one column.
            var min = position?.getOrNull(0)?.let { chartBase.xTransformer.getPixelForValue(it) } ?: 0f

            when(highlightedDataSet.chartType) {
                // Area range entries get two markers at the same x: one for the second stored
                // value and one for the third.
                ZChart.ChartType.AREA_RANGE -> {
                    val pointMin = position?.getOrNull(1)?.let { yTransformer.getPixelForValue(it) } ?: 0f
                    val pointMax = position?.getOrNull(2)?.let { yTransformer.getPixelForValue(it) } ?: 0f
                    positionSetList.add(Pair(floatArrayOf(min, pointMin), highlightedDataSet))
                    positionSetList.add(Pair(floatArrayOf(min, pointMax), highlightedDataSet))
                }
                // Scatter markers reuse the rendered marker's pixel position directly. An entry
                // without a rendered MarkerShape adds no position.
                ZChart.ChartType.SCATTER-> {
                    (chartBase.getShapeForObject(highlightEntry) as? MarkerShape)?.apply { positionSetList.add(Pair(floatArrayOf(x, y), highlightedDataSet))}
                }
                else -> {
                    val pointMin = position?.getOrNull(1)?.let { yTransformer.getPixelForValue(it) } ?: 0f
                    positionSetList.add(Pair(floatArrayOf(min, pointMin), highlightedDataSet))
                }
            }

            positionSetList.forEach { pair ->
                var position = pair.first
                var dataset = pair.second
                val outerMarker = MarkerShape()
                val innerMarker = MarkerShape()
                // On rotated charts the stored pair is swapped, so the first computed pixel
                // becomes the screen y.
                if(chartBase.isRotated) {
                    outerMarker.x = position[1]
                    outerMarker.y = position[0]
                    innerMarker.x = position[1]
                    innerMarker.y = position[0]
                } else {
                    outerMarker.x = position[0]
                    outerMarker.y = position[1]
                    innerMarker.x = position[0]
                    innerMarker.y = position[1]
                }


                // A bar data set reaches this point only through its forecast flag, and it then
                // adds no marker.
                if(highlightedDataSet.chartType == ZChart.ChartType.BAR) return@forEach

                // The marker style follows the data set's info type. Any type not listed adds no
                // shape.
                when(dataset.getInfoType()) {

                    // Actual and expected series get a ring with a transparent fill and a
                    // data-set-colored stroke, plus a solid inner dot of the same color.
                    LineExpected, LineActual -> {
                        outerMarker.boundSize = FSize(outerSize, outerSize)
                        outerMarker.type = MarkerShape.MarkerType.CIRCLE
                        outerMarker.style = Paint.Style.FILL_AND_STROKE
                        outerMarker.color = Color.TRANSPARENT
                        outerMarker.strokeColor = dataset.color
                        outerMarker.strokeWidth = strokeSize

                        innerMarker.boundSize = FSize(innerSize, innerSize)
                        innerMarker.type = MarkerShape.MarkerType.CIRCLE
                        innerMarker.style = Paint.Style.FILL
                        innerMarker.color = dataset.color

                        shapes.add(outerMarker)
                        shapes.add(innerMarker)
                    }

                    // Confidence band points get one solid marker at alpha 127 of 255, roughly
                    // half opacity. Its marker type is left as MarkerShape sets it.
                    LineConfidenceBand -> {
                        outerMarker.boundSize = FSize(outerSize, outerSize)
                        outerMarker.style = Paint.Style.FILL
                        outerMarker.color = dataset.color
                        outerMarker.alpha = 127

                        shapes.add(outerMarker)

                    }

                    // Anomaly and forecast points get only the smaller ring, with no inner dot.
                    LineAnomalous, LineAnomalousHigh, LineForecast, LineAnomalousLow -> {
                        outerMarker.boundSize = FSize(ringSize, ringSize)
                        outerMarker.type = MarkerShape.MarkerType.CIRCLE
                        outerMarker.style = Paint.Style.FILL_AND_STROKE
                        outerMarker.color = Color.TRANSPARENT
                        outerMarker.strokeColor = dataset.color
                        outerMarker.strokeWidth = strokeSize

                        shapes.add(outerMarker)
                    }
                    else -> {}
                }
            }
        }
        // Markers hang under the crosshair shape, so adding this one root to highlightShapes draws
        // both.
        lineShape.subShapes = shapes

        return lineShape
    }

    /**
     * Radar highlight for one data set, taken from the first entry. It changes the rendered path
     * children of that data set in place and adds a ring and a dot on each rendered marker whose
     * entry is in the list. Any failed lookup returns a bare shape with an empty path, so nothing
     * extra is drawn.
     */
    private fun getHighLightedShapesForWebChart(entryList: List<Entry>, chartBase: ZChart): IShape {

        val path =  SimplePathShape()
        val drawPath = Path()
        path.path = drawPath

        val highlightEntry = entryList.firstOrNull() ?: return path

        val entryDataSet = chartBase.data.getDataSetForEntry(highlightEntry) ?: return path

        // Radar series are expected to use a line or area-radar option. Any other option type
        // stops here with the empty shape.
        val radarDataSetOption = ((entryDataSet.dataSetOption as? LineDatasetOption)
            ?: entryDataSet.dataSetOption as? AreaRadarDataSetOption) ?: return path

        val radarDataSet = chartBase.getShapeForObject(entryDataSet) ?: return path

        val density = Resources.getSystem().displayMetrics.density
        val outerSize = 14 * density
        val innerSize = 6 * density
        val strokeSize = 2.5f * density
        val shapeList = ArrayList<IShape>()



        // Path children are set back to the data set color and the option's fill alpha, which
        // undoes the dimming that magnifyWebChartDataSet may have applied earlier.
        for(eachShape in radarDataSet.subShapes) {
                (eachShape as? DataPathShape)?.let {
                    it.color = entryDataSet.color
                    if(radarDataSetOption is AreaRadarDataSetOption) {
                        it.alpha = radarDataSetOption.areaFillAlpha
                    }
                }
                (eachShape as? MarkerShape)?.let {
                    val highlightEntryForShape = (it.data as? Entry)
                    // Only markers whose attached entry is in the list, compared with equals, get
                    // highlight rings.
                    if (highlightEntryForShape == null || !entryList.contains(highlightEntryForShape)) return@let

                    val outerMarker = MarkerShape()
                    outerMarker.x = it.x
                    outerMarker.y = it.y
                    outerMarker.boundSize = FSize(outerSize, outerSize)
                    // The highlight marker copies the series' marker type, so the ring has the
                    // same outline as the plotted point.
                    outerMarker.type = radarDataSetOption.shapeProperties.type
                    outerMarker.style = Paint.Style.FILL_AND_STROKE
                    outerMarker.color = Color.TRANSPARENT
                    outerMarker.strokeColor = entryDataSet.color
                    outerMarker.strokeWidth = strokeSize

                    val innerMarker = MarkerShape()
                    innerMarker.x = it.x
                    innerMarker.y = it.y
                    innerMarker.boundSize = FSize(innerSize, innerSize)
                    innerMarker.type = radarDataSetOption.shapeProperties.type
                    innerMarker.style = Paint.Style.FILL
                    innerMarker.color = entryDataSet.color

                    shapeList.add(outerMarker)
                    shapeList.add(innerMarker)

                }
        }
        path.subShapes = shapeList
        return path
    }

    /**
     * Like getHighLightedShapesForWebChart, but it scans every data set and only adds markers,
     * without recoloring any paths. Data sets without a rendered shape or a line or area-radar
     * option are skipped.
     */
    private fun getHighLightedXShapesForWebChart(entryList: List<Entry>, chartBase: ZChart): IShape {

        val path =  SimplePathShape()
        val drawPath = Path()
        path.path = drawPath

        val density = Resources.getSystem().displayMetrics.density
        val outerSize = 14 * density
        val innerSize = 6 * density
        val strokeSize = 2.5f * density
        val shapeList = ArrayList<IShape>()

        // A null dataSets list is treated as empty, which returns the bare shape.
        for(dataSet in chartBase.data.dataSets ?: ArrayList()) {
            val radarDataSetBase = chartBase.getShapeForObject(dataSet) ?: continue

            val radarDataSetOption = ((dataSet.dataSetOption as? LineDatasetOption)
                ?: dataSet.dataSetOption as? AreaRadarDataSetOption) ?: continue

            for (eachShape in radarDataSetBase.subShapes) {
                (eachShape as? MarkerShape)?.let {
                    val highlightEntryForShape = (it.data as? Entry)
                    if (highlightEntryForShape == null || !entryList.contains(highlightEntryForShape)) return@let

                    val outerMarker = MarkerShape()
                    outerMarker.x = it.x
                    outerMarker.y = it.y
                    outerMarker.boundSize = FSize(outerSize, outerSize)
                    outerMarker.type = radarDataSetOption.shapeProperties.type
                    outerMarker.style = Paint.Style.FILL_AND_STROKE
                    outerMarker.color = Color.TRANSPARENT
                    outerMarker.strokeColor = dataSet.color
                    outerMarker.strokeWidth = strokeSize

                    val innerMarker = MarkerShape()
                    innerMarker.x = it.x
                    innerMarker.y = it.y
                    innerMarker.boundSize = FSize(innerSize, innerSize)
                    innerMarker.type = radarDataSetOption.shapeProperties.type
                    innerMarker.style = Paint.Style.FILL
                    innerMarker.color = dataSet.color

                    shapeList.add(outerMarker)
                    shapeList.add(innerMarker)

                }
            }
        }

        path.subShapes = shapeList

        return path
    }


    /**
     * Emphasizes bubbles of the given data set. When an entry is also selected, only that bubble
     * is emphasized within the set. Bubbles outside the set get the non-highlight hole and stroke
     * colors and a 0.5 dp stroke.
     */
    fun bubbleHighlightDataSet(chartView: ZChart, lastSelectedDataSet: DataSet) {
        val lastSelectedEntry = chartView.lastSelectedEntries?.firstOrNull()
        // Without a bubble plot object the function returns before touching highlightShapes.
        var bubbleShapes = (chartView.plotObjects[ZChart.ChartType.BUBBLE] as? BubblePlotObject)?.bubbleSeries?.shapeList ?: return
        val isMultiDataSet = chartView.data.dataSetCount > 1
        // Highlight shapes are cleared only when bubbles exist; this function never adds any.
        if(!bubbleShapes.isNullOrEmpty()) {
            chartView.highlightShapes.clear()
        }
        // The stroke is 1 dp when the whole data set is selected and 2 dp when a single entry is.
        // At density 3 that is 3 px or 6 px.
        val selectedStrokeWidth =  Resources.getSystem().displayMetrics.density * (if(lastSelectedEntry == null) 1f else 2f)

        for(shape in bubbleShapes) {
            val markerShape = shape as? MarkerShape ?: continue
            markerShape.apply {
                val entry = data as? Entry
                entry ?: return@apply

                // Membership is checked with the data set's contains on the attached entry.
                if(lastSelectedDataSet.contains(entry) ) {
                    if(lastSelectedEntry == entry || lastSelectedEntry == null) {
                        alpha = BUBBLE_HIGHLIGHT_ALPHA
                        strokeWidth = selectedStrokeWidth
                    } else {
                        strokeWidth = Resources.getSystem().displayMetrics.density * 0.5f
                        // With one data set, the unselected bubbles are greyed out. With several,
                        // they keep their color at the highlight alpha so the selected series
                        // stays distinct from the others.
                        if(!isMultiDataSet) {
                            color = chartView.getBubbleHoleNonHighlightColor()
                            strokeColor = chartView.getBubbleStrokeNonHighlightColor()
                        } else {
                            alpha = BUBBLE_HIGHLIGHT_ALPHA
                        }
                    }
                }
                else {
                    // Bubbles of every other data set are always greyed with a thin stroke.
                    strokeWidth = Resources.getSystem().displayMetrics.density * 0.5f
                    color = chartView.getBubbleHoleNonHighlightColor()
                    strokeColor = chartView.getBubbleStrokeNonHighlightColor()
                }
            }
        }
    }

    /**
     * Emphasizes all bubbles that share the x value or x string of the first selected entry. When
     * not expanded, it also replaces the highlight shapes with a one-pixel crosshair through that
     * bubble.
     */
    fun bubbleHighlightAllDataSetEntry(chartView: ZChart, expanded: Boolean) {
        // With no selected entry, nothing changes.
        val lastSelectedEntry = chartView.lastSelectedEntries?.firstOrNull() ?: return
        val allEntries = getEntriesForX(chartView, lastSelectedEntry)
        var bubbleShapes = (chartView.plotObjects[ZChart.ChartType.BUBBLE] as? BubblePlotObject)?.bubbleSeries?.shapeList ?: return

        for(shape in bubbleShapes) {
            val markerShape = shape as? MarkerShape ?: continue
            markerShape.apply {
                val entry = data as? Entry
                entry ?: return@apply

                if(allEntries.contains(entry) ) {
                    strokeWidth = Resources.getSystem().displayMetrics.density * 2f
                    alpha = BUBBLE_HIGHLIGHT_ALPHA
                } else {
                    strokeWidth = Resources.getSystem().displayMetrics.density * 0.5f
                    color = chartView.getBubbleHoleNonHighlightColor()
                    strokeColor = chartView.getBubbleStrokeNonHighlightColor()
                }
            }
        }
        // In expanded mode the existing highlight shapes are kept and no crosshair is drawn.
        if(!expanded) {
            chartView.highlightShapes.clear()

            var highlightLineShape = SimplePathShape()
            var highlightLine = Path()

            (chartView.getShapeForObject(lastSelectedEntry) as? MarkerShape)
                ?.let {
                    if (chartView.isRotated) {
                        highlightLine.moveTo(chartView.viewPortHandler.contentLeft(), it.y)
                        highlightLine.lineTo(chartView.viewPortHandler.contentRight(), it.y)
                    } else {
                        highlightLine.moveTo(it.x, chartView.viewPortHandler.contentTop())
                        highlightLine.lineTo(it.x, chartView.viewPortHandler.contentBottom())
                    }
                }

            highlightLineShape.strokeColor = chartView.getHighlightLineColor()
            highlightLineShape.style = Paint.Style.STROKE
            highlightLineShape.strokeWidth = 1F
            highlightLineShape.path = highlightLine
            chartView.highlightShapes.add(highlightLineShape)
        }
    }

    /**
     * Highlights every entry lined up with the first selected entry across data sets and replaces
     * highlightShapes with the result. On ordinal x axes, alignment means an equal x string; on
     * other axes it uses getEntriesForX.
     */
    fun highlightAllDataSetEntry(chartView: ZChart, lastSelectedEntries: MutableList<Entry>, drawLine: Boolean) {
        val lastSelectedEntry = lastSelectedEntries.firstOrNull() ?: return
        var allEntirs: ArrayList<Entry> = ArrayList()

        when(chartView.xAxis.scaleType) {
            // Ordinal matching compares only x strings. Entries whose x string is null all match a
            // selected entry whose x string is also null.
            AxisBase.ScaleType.ORDINAL -> {
                chartView.data?.dataSets?.forEach { eachSet ->
                    if(eachSet.isVisible) {
                        // Entries are read by index, and a null entry is skipped by the safe call.
                        for(eachEntry in 0 until eachSet.entryCount) {
                            eachSet.getEntryForIndex(eachEntry)?.apply {
                                if(isVisible && getxString() == lastSelectedEntry.getxString())  {
                                    allEntirs.add(this)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                allEntirs = getEntriesForX(chartView, lastSelectedEntry)
            }
        }

        // Clearing first means at most one root shape is left after this call.
        chartView.highlightShapes.clear()

        // With a single data set, the caller's list is used as given rather than the computed
        // matches.
        val lastsselectedshape = if (chartView.data.dataSetCount > 1) allEntirs else lastSelectedEntries

        // Radar charts, detected here through plotOptions keys, get markers only, with no
        // crosshair. Other charts go through getHighLightedShapes with the caller's drawLine flag.
        val selectedShape = if (chartView.plotOptions.keys.contains(ZChart.ChartType.RADAR)) getHighLightedXShapesForWebChart(lastsselectedshape, chartView) else getHighLightedShapes(lastsselectedshape, chartView, drawLine)

        chartView.highlightShapes.add(selectedShape)
    }

    /**
     * A non-empty list highlights those bars and selects them. A null list restores every bar and
     * clears both selections. An empty, non-null list does nothing, so colors and selection stay
     * as they were.
     */
    fun highlightBarEntries(chart: ZChart, selectedEntries: List<Entry>?) {
        if(selectedEntries?.isNotEmpty() == true) {
            highlightBarShapes(selectedEntries, chart)
            // Bar colors are set before selectEntry and the redraw, so the new selection is drawn
            // with the new colors.
            chart.selectEntry(selectedEntries)
            chart.invalidate()
        }
        else {
            if(selectedEntries == null) {
                highlightBarShapes(null, chart)
                // The selected data set is cleared along with the selected entries.
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
                chart.invalidate()
            }
        }
    }

    /**
     * Returns the entries for a tapped x-axis label, or null when none match. An empty list is
     * never returned.
     */
    fun getBarEntriesForXLabel(chart: ZChart, text: String): List<Entry>? {
        val xAxis = chart.xAxis
        val valueForTickLabel = xAxis.getValueForTickLabel(text)
        if (valueForTickLabel.isNaN()) {
            // No tick value for the label, so match the enabled bars by their x string
            val barShapes = (chart.plotObjects[ZChart.ChartType.BAR] as? BarPlotObject)?.barSeries?.shapeList
            val barEntries = ArrayList<Entry>()
            for (shape in barShapes ?: emptyList()) {
                val barShape = shape as? BarShape
                if (barShape != null && barShape.isEnabled) {
                    val entry = barShape.data as? Entry
                    if (entry != null && entry.getxString() == text) {
                        barEntries.add(entry)
                    }
                }
            }
            // A label matched by no enabled bar gives null.
            return if (barEntries.isEmpty()) null else barEntries
        }
        // A label with a numeric tick value is looked up only on ordinal axes; other scale types
        // give null.
        if (xAxis.scaleType != AxisBase.ScaleType.ORDINAL) return null

        val labelEntries = ArrayList<Entry>()
        // On ordinal axes the tick value is the key into xUniqueStrings for the category string. A
        // missing string leaves the list empty, so the result is null.
        val xString = xAxis.chart.data.xUniqueStrings[valueForTickLabel] as String?
        if (xString != null) {
            // Every visible data set is searched, whatever its chart type.
            for (dataSet in xAxis.chart?.data?.dataSets ?: ArrayList()) {
                if (dataSet.isVisible) {
                    for (index in 0 until dataSet.entryCount) {
                        val entry = dataSet.getEntryForIndex(index)
                        if (entry != null && entry.isVisible && entry.getxString() == xString) {
                            labelEntries.add(entry)
                        }
                    }
                }
            }
        }
        // Like the bar branch, no match returns null instead of an empty list.
        return if (labelEntries.isEmpty()) null else labelEntries
    }

    /**
     * Emphasizes the selected line, area or area range series and dims the others, then replaces
     * highlightShapes with markers for the selected entry and the related group entries at its x
     * value.
     */
    fun magnifyDataset(chartView: ZChart, plotObject: IPlotObject, lastSelectedDataSet: DataSet) {
        // Only area range and line or area plot objects provide shapes. Any other plot object
        // gives an empty list, and only the marker step below runs.
        val highlightShapeList: List<IShape> = when (plotObject) {
            is AreaRangePlotObject -> plotObject.areaRangeSeries.shapeList
            is LineAreaPlotObject -> plotObject.lineSeries.shapeList
            else -> emptyList()
        }
        var magnifyEntries: List<Entry> = emptyList()

        // With a single data set nothing needs dimming, so recoloring is skipped.
        if(chartView.data.dataSetCount > 1) {
            for(plotShape in highlightShapeList) {
                val shape = plotShape as? DataPathShape ?: continue
                val dataSet = shape.data as? DataSet ?: continue

                // Per-cell threshold series keep their own colors.
                if(dataSet.isThresholdPerCell()) continue
                val dataSetOption = dataSet.dataSetOption as? LineDatasetOption ?: dataSet.dataSetOption as? AreaRadarDataSetOption ?: continue
                // Series sharing the selected set's non-null parentSeriesIndex count as one group.
                // Example: actual, forecast and band sets that all carry index 2 stay emphasized
                // together. A null index never joins a group.
                val groupId = dataSet?.getDataSetInfo()?.parentSeriesIndex
                val isPartOfGroup = if(groupId != null) groupId == lastSelectedDataSet?.getDataSetInfo()?.parentSeriesIndex else false

                if(!lastSelectedDataSet.equals(dataSet) && !isPartOfGroup) {
                    // Dimmed series return to the base line width. The non-highlight color goes on
                    // the path and its child paths, and the option's fill alpha is reapplied.
                    shape.strokeWidth = dataSetOption.lineWidth.toFloat()
                    shape.color = chartView.getNonHighlightColor()
                    for(eachShape in shape.subShapes) {

                        (eachShape as? DataPathShape)?.let {
                            it.color = chartView.getNonHighlightColor()
                            if(dataSetOption is AreaRadarDataSetOption) {
                                it.alpha = dataSetOption.areaFillAlpha
                            }
                        }

                        (eachShape as? MarkerShape)?.let {
                            it.strokeColor = chartView.getNonHighlightColor()
                            // In a series with forecast entries, the marker at the forecast prior
                            // index gets a transparent stroke. A null index falls back to entry 0.
                            if(dataSet.hasForecastEntry) {
                                if(it.data == dataSet.getEntryForIndex(dataSet.forecastPriorIndex ?: 0)) {
                                    it.strokeColor = Color.TRANSPARENT
                                }
                            }
                        }
                    }
                }
                else {
                    shape.color = dataSet.color
                    // The emphasized line is 1.5 times the option width, so a width of 2 draws at
                    // 3.0.
                    shape.strokeWidth = dataSetOption.lineWidth.times(1.5f)
                    for(eachShape in shape.subShapes) {
                        (eachShape as? DataPathShape)?.let {
                            it.color = dataSet.color
                            if(dataSetOption is AreaRadarDataSetOption) {
                                it.alpha = dataSetOption.areaFillAlpha
                            }
                        }

                        (eachShape as? MarkerShape)?.let {
                            it.strokeColor = dataSet.color
                            if(dataSet.hasForecastEntry) {
                                if(it.data == dataSet.getEntryForIndex(dataSet.forecastPriorIndex ?: 0)) {
                                    it.strokeColor = Color.TRANSPARENT
                                }
                            }
                        }
                    }
                }
            }
        }
        // Highlight markers are built only when the selected set is a line, area or area range
        // chart.
        when(lastSelectedDataSet.chartType) {
            ZChart.ChartType.LINE,
            ZChart.ChartType.AREA,
            ZChart.ChartType.AREA_RANGE -> {
                chartView.highlightShapes.clear()
                // Without a selected entry, the function returns with highlightShapes already
                // cleared.
                var lastSelectedValue = chartView.lastSelectedEntries?.firstOrNull() ?: return
                // Other data, forecast and confidence band sets in the same group add their
                // entries at the selected x. Without a group index, only the selected entry is
                // marked.
                lastSelectedDataSet?.getDataSetInfo()?.parentSeriesIndex?.let { groupId ->
                    val entryList = ArrayList<Entry>()
                    chartView.data.dataSets
                        .filter {
                            val relatedToDataSet = it?.getDataSetInfo()?.parentSeriesIndex == groupId
                            (it.isForecast || it.isData || it.getInfoType() == LineConfidenceBand) && (relatedToDataSet) && it != lastSelectedDataSet
                        }.forEach {
                            entryList.addAll(it.getAllEntriesForXValue(lastSelectedValue.x))
                        }
                    magnifyEntries = entryList
                }
                val selectedEntrs = listOf(lastSelectedValue)
                // False here means no crosshair is drawn, only markers.
                var selectedShape = getHighLightedShapes(selectedEntrs + magnifyEntries, chartView, false)
                chartView.highlightShapes.add(selectedShape)
            }
            else -> {}
        }
    }
    /**
     * Scatter counterpart of magnifyDataset. Every marker becomes hollow: members of the selected
     * set or its group are stroked in their data set color, and the others in the non-highlight
     * stroke color. Unlike the line version, this runs even with a single data set.
     */
    fun magnifyScatterDataSet(chartView: ZChart, plotObject: ScatterPlotObject, lastSelectedDataSet: DataSet) {
        plotObject.scatterSeries.shapeList.forEach { plotShape ->

            val shape = plotShape as? MarkerShape ?: return@forEach
            val entry = shape.data as? Entry ?: return@forEach
            val dataSet = chartView.data.getDataSetForEntry(entry)

            // Per-cell threshold markers keep their appearance.
            if(dataSet.isThresholdPerCell()) return@forEach

            val groupId = dataSet?.getDataSetInfo()?.parentSeriesIndex
            val isPartOfGroup = if(groupId != null) groupId == lastSelectedDataSet?.getDataSetInfo()?.parentSeriesIndex else false

            // Membership in the selected set is tested on the entry itself through contains.
            if(!lastSelectedDataSet.contains(entry) && !isPartOfGroup) {
                shape.strokeColor = chartView.getNonHighlightStrokeColor()
                shape.color = Color.TRANSPARENT
            }
            else {
                shape.strokeColor = dataSet.color
                shape.color = Color.TRANSPARENT
            }
        }
        // Markers are rebuilt only when the selected set is a scatter chart.
        when(lastSelectedDataSet.chartType) {
            ZChart.ChartType.SCATTER -> {
                chartView.highlightShapes.clear()
                var lastSelectedValue = chartView.lastSelectedEntries?.firstOrNull() ?: return
                var magnifyEntries: List<Entry> = emptyList()
                // Unlike the line version, confidence band sets are not included in the related
                // group here.
                lastSelectedDataSet?.getDataSetInfo()?.parentSeriesIndex?.let { groupId ->
                    val entryList = ArrayList<Entry>()
                    chartView.data.dataSets
                        .filter {
                            val relatedToDataSet = it?.getDataSetInfo()?.parentSeriesIndex == groupId
                            (it.isForecast || it.isData) && (relatedToDataSet) && it != lastSelectedDataSet
                        }.forEach {
                            entryList.addAll(it.getAllEntriesForXValue(lastSelectedValue.x))
                        }
                    magnifyEntries = entryList
                }

                val selectedEntrs = listOf(lastSelectedValue)
                var selectedShape = getHighLightedShapes(selectedEntrs + magnifyEntries, chartView, false)
                chartView.highlightShapes.add(selectedShape)
            }
            else -> {
            }
        }
    }

    /**
     * Radar counterpart of magnifyDataset. With several data sets, the selected series gets its
     * color and a 1.5 times line width, and all others are dimmed. Group membership is not
     * considered.
     */
    fun magnifyWebChartDataSet(chartView: ZChart, plotObject: RadarPlotObject, lastSelectedDataSet: DataSet) {

        // A single radar series is left untouched and only the marker step runs.
        if(chartView.data.dataSetCount > 1) {
            plotObject.radarSeries.shapeList.forEach { plotShape ->
                val shape = plotShape as? DataPathShape ?: return@forEach
                val dataSet = shape.data as? DataSet ?: return@forEach
                val dataSetOption = dataSet.dataSetOption as? LineDatasetOption ?: dataSet.dataSetOption as? AreaRadarDataSetOption ?: return@forEach
                // The match is by data set equality alone.
                if(lastSelectedDataSet == dataSet) {
                    shape.color = dataSet.color
                    shape.strokeWidth = dataSetOption.lineWidth.times(1.5f)
                    for(eachShape in shape.subShapes) {
                        (eachShape as? DataPathShape)?.let {
                            it.color = dataSet.color
                            if(dataSetOption is AreaRadarDataSetOption) {
                                it.alpha = dataSetOption.areaFillAlpha
                            }
                        }
                        (eachShape as? MarkerShape)?.apply {
                            strokeColor = dataSet.color
                        }
                    }
                }
                else {
                    shape.strokeWidth = dataSetOption.lineWidth.toFloat()
                    shape.color = chartView.getNonHighlightColor()
                    for(eachShape in shape.subShapes) {
                        (eachShape as? DataPathShape)?.let {
                            it.color = chartView.getNonHighlightColor()
                            if(dataSetOption is AreaRadarDataSetOption) {
                                it.alpha = dataSetOption.areaFillAlpha
                            }
                        }
                        (eachShape as? MarkerShape)?.apply {
                            strokeColor = chartView.getNonHighlightColor()
                        }
                    }
                }
            }
        }
        // For a radar selection, the highlight shapes are replaced with markers for the first
        // selected entry. That call also restores the selected series' child path colors.
        when(lastSelectedDataSet.chartType) {
            ZChart.ChartType.RADAR -> {
                chartView.highlightShapes.clear()
                // Without a selected entry, the cleared highlight list stays empty.
                chartView.lastSelectedEntries?.firstOrNull()?.let { lastSelectedEntry ->
                    var selectedEntries = listOf(lastSelectedEntry)
                    var selectedShape = getHighLightedShapesForWebChart(selectedEntries, chartView)
                    chartView.highlightShapes.add(selectedShape)
                }
            }
            else -> {}
        }
    }

    /**
     * Slides the tapped pie slice out from the center, or swaps it with the previously selected
     * slice, and then records the selection. A null list slides the previous slice back and clears
     * the selection. The value 300 is passed as the duration to each PieHelper animation.
     */
    fun pieHighlight(chart: ZChart, selectedEntries: List<Entry>?, isSelectNeeded: Boolean) {
        if(selectedEntries != null) {
            for(entry in selectedEntries) {
                val pieShape = chart.getShapeForObject(entry) as? ArcShape ?: continue
                // The slice's middle angle sets the direction in which the center moves for the
                // pulled-out slice.
                val midAngle = PieHelper.getMidAngle(pieShape)
                var currentCircleBox = chart.viewPortHandler.contentRect
                val pieCenter = pieCenterForHighlight(currentCircleBox, midAngle, PIE_HIGHLIGHT_OFFSET)
                // With no earlier selection, the new slice only slides out. Otherwise sliceInOut
                // moves the previous slice back to the plain center while the new one moves out.
                if(chart.lastSelectedEntries == null) {
                    PieHelper.sliceOut(chart, pieShape, pieCenter, 300)
                }
                else {
                    // Only the first previously selected entry is taken back in. If its shape is
                    // not an ArcShape, null is passed.
                    chart.lastSelectedEntries?.firstOrNull()?.let { lastSelectedEntry ->
                        val previousPieShape = chart.getShapeForObject(lastSelectedEntry) as? ArcShape
                        currentCircleBox = chart.viewPortHandler.contentRect
                        val previousPieShapeCenter = pieCenterForHighlight(currentCircleBox)
                        PieHelper.sliceInOut(chart, previousPieShape, pieShape, previousPieShapeCenter, pieCenter, 300)
                    }
                }
            }
            // The selection is stored after the animations are started, because they read the
            // previous selection from the chart. isSelectNeeded chooses selectEntry; otherwise
            // only updateLastSelectedEntry is called.
            if(isSelectNeeded) {
                chart.selectEntry(selectedEntries)
            }
            else {
                chart.updateLastSelectedEntry(selectedEntries)
            }
            chart.invalidate()
        }
        else {
            // Deselecting returns the previous slice to the unshifted center of the content
            // rectangle.
            val contentRect = chart.viewPortHandler.contentRect
            val center = pieCenterForHighlight(contentRect)
            chart.lastSelectedEntries?.firstOrNull()?.let { lastSelectedEntry ->
                val previousPieShape = chart.getShapeForObject(lastSelectedEntry)
                PieHelper.sliceIn(chart, previousPieShape as? ArcShape, center, 300)
            }
            chart.selectEntry(null)
            chart.invalidate()
        }
    }

    /**
     * The unshifted center of the content rectangle is the resting position of every slice.
     */
    private fun pieCenterForHighlight(circleBox: RectF): PointF = PointF(circleBox.centerX(), circleBox.centerY())

    // Moves the circle center outwards along the slice's middle angle (degrees) by the given offset
    private fun pieCenterForHighlight(circleBox: RectF, middleAngle: Float, offset: Float): PointF {
        // Degrees are converted to radians by multiplying by pi over 180. A middle angle of 0
        // moves the center 40 px right, and 90 moves it 40 px down, because screen y grows
        // downward.
        val angle = (middleAngle * 0.017453292f).toDouble()
        val shiftX = (cos(angle) * offset).toFloat()
        val shiftY = (sin(angle) * offset).toFloat()
        return PointF(circleBox.centerX() + shiftX, circleBox.centerY() + shiftY)
    }

    /**
     *   Finds the shape under the touch point across all data sets. Data, forecast and trend line
     *   data sets resolve to their own shape, otherwise the given shape or the highlighted entry's shape is used.
     */
    fun getShapeForAllSets(chart: ZChart, me: MotionEvent, defaultShapeFromInteraction: IShape?): IShape? {
        var selectedShape = defaultShapeFromInteraction
        // The highlighter resolves the touch coordinates against every data set, not only the one
        // under the default shape.
        val highlightForAllSet = chart.highlighter.getHighlightForAllSet(me.x, me.y)
        if(highlightForAllSet != null) {
            val selectedDataSet = chart.data.getDataSetByIndex(highlightForAllSet.dataSetIndex)
            if(selectedDataSet.isData || selectedDataSet.isForecast || selectedDataSet.isTrendLine) {
                selectedShape = chart.getShapeForObject(selectedDataSet)
            }
            // When no data-set shape was found, the shape of the highlighted entry itself is used.
            if (selectedShape == null) {
                val highlightValue = chart.highlighter.getEntryForHighlight(highlightForAllSet)
                return chart.getShapeForObject(highlightValue)
            }
            return selectedShape
        }
        // No highlight under the touch gives null, even when a default shape was passed in.
        return null
    }

    /**
     * Restyles the x tick labels to match the current selection: the label equal to the selected
     * entry's xLabel is set bold. On radar charts it also gets the theme base color, and every
     * other label gets a fixed color.
     */
    fun validateTickLabels(chartView: ZChart) {
        // Fonts are reset first, so a label made bold earlier returns to normal even when nothing
        // is selected now.
        DefaultXAxisEventHandler.resetXTickLabelFont(chartView)
        if(chartView.lastSelectedEntries?.isNotEmpty() == true) {
            var xTicks = DefaultXAxisEventHandler.getXTickLabels(chartView) ?: ArrayList()
            // The label comes only from EntryInfo data; any other data type yields null.
            val lastSelectedValueLabel = (chartView.lastSelectedEntries?.firstOrNull()?.data as? EntryInfo)?.xLabel
            val isRadarChart = chartView.plotObjects.keys.contains(ZChart.ChartType.RADAR)
            val typeface =  ResourcesCompat.getFont(chartView.context, R.font.zoho_puvi_bold)
            xTicks.forEach { eachtick ->
                if(isRadarChart) {
                    if(eachtick.text == lastSelectedValueLabel) {
                        eachtick.typeface = typeface
                        eachtick.color = (chartView?.chartUserData?.chartThemeAndProperties?.baseColor?.androidColor ?: eachtick.color)
                    }
                    else {
                        eachtick.color = Color.parseColor("#807F7F7F")
                    }
                }
                else {
                    if(eachtick.text == lastSelectedValueLabel) {
                        eachtick.typeface = typeface
                    }
                }
            }
        }
    }

    /**
     * Clears every highlight and selection and redraws the chart.
     */
    fun deSelectChart(barLineChartBase: ZChart) {
        // When nothing is selected, only the highlight shapes are cleared. Otherwise note entries,
        // the selected data set and the selected entries are reset too, and plotAffected is called
        // before the redraw.
        when(barLineChartBase.lastSelectedDataSet == null && barLineChartBase.lastSelectedEntries == null) {
            true -> {
                barLineChartBase.highlightShapes.clear()
                barLineChartBase.invalidate()
            }
            else -> {
                barLineChartBase.highlightShapes.clear()
                barLineChartBase.selectedNoteEntryList = emptyList()
                barLineChartBase.lastSelectedDataSet = null
                barLineChartBase.selectEntry(null)
                barLineChartBase.plotAffected()
                barLineChartBase.invalidate()
            }
        }
    }

    /**
     * Animates the previous funnel slice back and the given slice outward. It neither toggles nor
     * changes the chart's selection.
     */
    fun funnelCustomHighlight(selectedShape: IShape?, chart: ZChart) {
        val lastSelectedShape = funnelLastSelectedShape(chart)

        // With nothing selected before and nothing passed now, there is nothing to animate.
        if (lastSelectedShape == null && selectedShape == null) return


        // The fraction runs from 0 to 1 over 300 ms. Each frame rewrites the slice path x
        // positions and requests a redraw.
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.addUpdateListener { animation ->
            updateFunnelHighlightFrame(lastSelectedShape, selectedShape, chart, animation.animatedFraction)
            chart.invalidate()
        }
        animator.duration = 300
        animator.start()

    }

    /**
     * Compares by identity with the first selected entry. If the shape is not an ArcShape and the
     * chart has no selected entry, both sides are null and the result is true.
     */
    fun isLastSelectedPieShape(shape: IShape?, chart: ZChart?) =
        shape != null && ((shape as? ArcShape)?.data as? Entry) === chart?.lastSelectedEntries?.firstOrNull()

    /**
     * Toggles the funnel selection: tapping the already selected slice deselects it, and any other
     * shape becomes the new selection. The change is animated and written to the chart through
     * selectEntry.
     */
    fun funnelHighlightShape(selectedShape: IShape?, chart: ZChart) {
        val lastSelectedShape = funnelLastSelectedShape(chart)



        // The previous slice is read before selectEntry below, so the animation still knows which
        // slice to move back.
        if (lastSelectedShape == null && selectedShape == null) return

        // Selecting the already selected slice deselects it
        val newSelectedShape =
            if (lastSelectedShape != null && selectedShape != null && lastSelectedShape === selectedShape) null else selectedShape

        // The update listener keeps its captured shapes, so frames after selectEntry still animate
        // the old and new slices.
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.addUpdateListener { animation ->
            updateFunnelHighlightFrame(lastSelectedShape, newSelectedShape, chart, animation.animatedFraction)
            chart.invalidate()
        }
        animator.duration = 300
        animator.start()

        // Funnel shapes are cast to DataPathShape carrying an Entry. A null shape deselects.
        val selectedEntry = newSelectedShape?.let {
            arrayListOf((it as DataPathShape).data as Entry)
        }

        // This call runs right after the animation starts, so the selection changes before the
        // first frame.
        chart.selectEntry(selectedEntry)
        chart.invalidate()
    }

    /**
     * Renders one animation frame. The previous slice moves from its widened points back toward
     * its plain points, and the new slice moves from its plain points toward the widened ones.
     * Example: a point at x 100 with fraction 0.25 draws at 90 for the new slice and at 70 for the
     * previous one; at 1.0 they reach 60 and 100.
     */
    private fun updateFunnelHighlightFrame(
        lastSelectedShape: DataPathShape?,
        selectedShape: IShape?,
        chart: ZChart,
        selectedPartAnimatedValue: Float
    ) {
        // The previous slice starts from the shifted points with a reversed sign, so it returns to
        // its plain shape.
        if (lastSelectedShape != null) {
            val lastSelectedPoint = funnelSlicePoint(lastSelectedShape, chart)
            updateFunnelDataPathShape(lastSelectedShape, lastSelectedPoint, true, selectedPartAnimatedValue)
        }

        // The new slice starts from its plain points.
        if (selectedShape != null) {
            val funnelPoint = funnelSlicePoint(selectedShape as DataPathShape, chart)
            updateFunnelDataPathShape(selectedShape, funnelPoint, false, selectedPartAnimatedValue)
        }
    }

    /**
     * Alpha given to emphasized bubbles.
     */
    private const val BUBBLE_HIGHLIGHT_ALPHA = 21
    /**
     * Pixel distance a selected funnel slice widens on each side. It is added without density
     * scaling.
     */
    private const val FUNNEL_HIGHLIGHT_SHIFT = 40.0f
    /**
     * Pixel distance a selected pie slice's center moves outward. It is added without density
     * scaling.
     */
    private const val PIE_HIGHLIGHT_OFFSET = 40.0f


    /**
     * Looks up the stored slice geometry for the shape's entry. Null comes back when the shape
     * carries no Entry or there is no funnel plot option.
     */
    private fun funnelSlicePoint(shape: DataPathShape?, chart: ZChart): FunnelSlicePoint? {
        val data = shape?.data as? Entry ?: return null
        // Only the first funnel data set is used.
        val funnelDataSet = chart.data.getDataSetByType(ZChart.ChartType.FUNNEL)[0] as DataSet
        val funnelOption = chart.plotOptions[ZChart.ChartType.FUNNEL] as? FunnelPlotOption ?: return null
        return funnelOption.funnelDataMap?.get(funnelDataSet)?.get(data)
    }

    /**
     * Finds the funnel shape whose data is the first selected entry, by identity, or null.
     */
    private fun funnelLastSelectedShape(chart: ZChart): DataPathShape? {
        val lastSelectedEntry = chart.lastSelectedEntries?.firstOrNull() ?: return null
        return funnelSeries(chart).shapeList
            ?.firstOrNull { (it as DataPathShape).data === lastSelectedEntry } as? DataPathShape
    }

    /**
     * An empty PlotSeries stands in when there is no funnel plot object, so callers need no null
     * check on the series.
     */
    private fun funnelSeries(chart: ZChart): PlotSeries = (chart.plotObjects[ZChart.ChartType.FUNNEL] as? FunnelPlotObject)?.funnelSeries ?: PlotSeries()

    /**
     * Rewrites the x of each move and line object of a slice path for one frame. A null slice
     * point leaves the path unchanged.
     */
    private fun updateFunnelDataPathShape(dataPathShape: DataPathShape, funnelSlicePoint: FunnelSlicePoint?, lastSelectedShape: Boolean, selectedPartAnimatedValue: Float) {
        funnelSlicePoint ?: return

        val listOfPathObjects = dataPathShape.listOfPath
        // The previous slice starts from the fully shifted points and moves by the negated shift;
        // the new slice starts from the plain points.
        val pointList = if (lastSelectedShape) funnelShiftedPoints(funnelSlicePoint) else funnelSlicePoint.getPoints()
        val animationFactor = if (lastSelectedShape) -FUNNEL_HIGHLIGHT_SHIFT else FUNNEL_HIGHLIGHT_SHIFT

        //update the x value of the datapathobjects based on the values present in pointlist
        if (listOfPathObjects.size - 1 == 6) {
            // A path with seven objects takes the six-point mapping. For the new slice, indices 0,
            // 4 and 5 move toward smaller x and indices 1, 2 and 3 toward larger x.
            updateFunnelX(listOfPathObjects[0] as DataPathShape.PathObject, pointList[0], -animationFactor, selectedPartAnimatedValue)
            updateFunnelX(listOfPathObjects[4] as DataPathShape.PathObject, pointList[4], -animationFactor, selectedPartAnimatedValue)
            updateFunnelX(listOfPathObjects[5] as DataPathShape.PathObject, pointList[5], -animationFactor, selectedPartAnimatedValue)
            updateFunnelX(listOfPathObjects[1] as DataPathShape.PathObject, pointList[1], animationFactor, selectedPartAnimatedValue)
            updateFunnelX(listOfPathObjects[2] as DataPathShape.PathObject, pointList[2], animationFactor, selectedPartAnimatedValue)
            updateFunnelX(listOfPathObjects[3] as DataPathShape.PathObject, pointList[3], animationFactor, selectedPartAnimatedValue)
        } else {
            // Otherwise the four-point mapping is used: indices 0 and 3 move toward smaller x, and
            // 1 and 2 toward larger x.
            updateFunnelX(listOfPathObjects[0] as DataPathShape.PathObject, pointList[0], -animationFactor, selectedPartAnimatedValue)
            updateFunnelX(listOfPathObjects[3] as DataPathShape.PathObject, pointList[3], -animationFactor, selectedPartAnimatedValue)
            updateFunnelX(listOfPathObjects[1] as DataPathShape.PathObject, pointList[1], animationFactor, selectedPartAnimatedValue)
            updateFunnelX(listOfPathObjects[2] as DataPathShape.PathObject, pointList[2], animationFactor, selectedPartAnimatedValue)
        }

    }

    /**
     * Sets x to the point's x plus sign times fraction, for example 100 + (-40 × 0.5) = 80. Only
     * move and line objects change, and a null point sets x to 0.
     */
    private fun updateFunnelX(pathObject: DataPathShape.PathObject, point: MPPointF?, sign: Float, selectedPartAnimatedValue: Float) {
        if (pathObject is DataPathShape.MovePathObject) {
            val x = point?.let { it.x + sign * selectedPartAnimatedValue } ?: 0F
            pathObject.x = x
        } else if (pathObject is DataPathShape.LinePathObject) {
            val x = point?.let { it.x + sign * selectedPartAnimatedValue } ?: 0F
            pathObject.x = x
        }
    }

    /**
     * Gives the fully widened slice points, the same positions the new slice reaches at fraction
     * 1: x moves by the shift and y stays the same. The six-point and four-point cases use the
     * same index directions as updateFunnelDataPathShape.
     */
    private fun funnelShiftedPoints(funnelSlicePoint: FunnelSlicePoint): List<MPPointF> {
        val pointList = funnelSlicePoint.getPoints()
        val highlightedPointList =
            if (pointList.size == 6) {
                listOf(
                    MPPointF.getInstance(pointList[0].x - FUNNEL_HIGHLIGHT_SHIFT, pointList[0].y),
                    MPPointF.getInstance(pointList[1].x + FUNNEL_HIGHLIGHT_SHIFT, pointList[1].y),
                    MPPointF.getInstance(pointList[2].x + FUNNEL_HIGHLIGHT_SHIFT, pointList[2].y),
                    MPPointF.getInstance(pointList[3].x + FUNNEL_HIGHLIGHT_SHIFT, pointList[3].y),
                    MPPointF.getInstance(pointList[4].x - FUNNEL_HIGHLIGHT_SHIFT, pointList[4].y),
                    MPPointF.getInstance(pointList[5].x - FUNNEL_HIGHLIGHT_SHIFT, pointList[5].y)
                )
            } else {
                listOf(
                    MPPointF.getInstance(pointList[0].x - FUNNEL_HIGHLIGHT_SHIFT, pointList[0].y),
                    MPPointF.getInstance(pointList[1].x + FUNNEL_HIGHLIGHT_SHIFT, pointList[1].y),
                    MPPointF.getInstance(pointList[2].x + FUNNEL_HIGHLIGHT_SHIFT, pointList[2].y),
                    MPPointF.getInstance(pointList[3].x - FUNNEL_HIGHLIGHT_SHIFT, pointList[3].y)
                )
            }
        return highlightedPointList
    }

    /**
     * Gives selected bars their own data set color and every other bar the non-highlight color. A
     * null list restores the color of every bar.
     */
    private fun highlightBarShapes(entries: List<Entry>?, chartView: ZChart) {
        val barShapes = (chartView.plotObjects[ZChart.ChartType.BAR] as? BarPlotObject)?.barSeries?.shapeList

        barShapes?.forEach { shape ->
            (shape as? BarShape)?.let { barShape ->
                when {
                    // Bars are matched to entries with contains on the bar's attached data.
                    entries == null || entries.contains(barShape.data) -> {

                        val dataSet = chartView.data.getDataSetForEntry(barShape.data as? Entry)
                        // The color is looked up by the entry's index, so per-entry colors come
                        // back rather than one series color.
                        barShape.color = dataSet.getColor(dataSet.getEntryIndex(barShape.data as? Entry))
                        // Negative butterfly chart bars get their special color again after the
                        // normal color is restored.
                        if((barShape.data as Entry).isNegativeButterFlyChartEntry()) {
                            barShape.updateButterflyChartNegativeEntryColor()
                        }
                    }
                    else -> barShape.color = chartView.getNonHighlightColor()
                }
            }
        }
    }
}
