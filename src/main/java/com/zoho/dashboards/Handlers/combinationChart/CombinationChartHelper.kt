/*
 * Works out which data entry a touch point on a combination chart refers to by hit-testing the
 * shapes drawn for each chart type. Each finder returns an EntryDetails holding the entry, the
 * shape it came from, and tapOnEntry, which is true for a direct hit and false when the entry was
 * only the nearest along one axis. getClosestEntry tries bars first and returns a direct bar hit
 * at once. It then runs the area, line, scatter and bubble finders in that order and takes the
 * first direct hit, or else the candidate whose x value is closest to the touched x value.
 * getXSelectionEntries widens one chosen entry to every entry sharing its x position, so a caller
 * can select the whole column.
 */
package com.zoho.dashboards.Handlers.combinationChart

import android.content.res.Resources
import android.graphics.Point
import android.view.MotionEvent

import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption
import com.zoho.charts.model.datasetoption.LineDatasetOption
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.shape.ArcShape
import com.zoho.charts.shape.BarPlotObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.BubblePiePlotObject
import com.zoho.charts.shape.BubblePlotObject
import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.LineAreaPlotObject
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.ScatterPlotObject
import com.zoho.dashboards.common.forecastPriorIndex

import kotlin.math.abs

/**
 * Holds no state; every helper sits in the companion object and reads the chart's current plot
 * objects and shapes on each call, so results always reflect the last layout.
 */
internal class CombinationChartHelper {
    companion object {
        /**
         * Makes two passes over the bar shapes, and in both the last matching bar in shapeList
         * wins because later matches overwrite earlier ones. The first pass wants a bar that
         * contains the touch point. Only if nothing was found does the second pass accept a bar
         * whose band along the category axis the touch falls in, marking the result as not a
         * direct hit.
         */
        fun getBarEntry(point: Point, chart: ZChart): EntryDetails {
            val entryDetails = EntryDetails()

            val barPlotObject =
                chart.plotObjects[ZChart.ChartType.BAR] as? BarPlotObject
            if (barPlotObject != null) {
                val barSeries = barPlotObject.barSeries
                if (barSeries != null) {
                    val shapeList = barSeries.shapeList
                    if (shapeList != null) {
                        val size = shapeList.size
                        var iShape: BarShape?
                        for (i in 0 until size) {
                            iShape = shapeList[i] as? BarShape
                            if (iShape != null && iShape.contains(point.x.toFloat(), point.y.toFloat())
                            ) {
                                entryDetails.entry = iShape.data as? Entry
                                entryDetails.barShape = iShape
                                entryDetails.tapOnEntry = true
                            }
                        }

                        // Runs only when the first pass found no entry. A bar containing the point
                        // but carrying non-Entry data also leaves entry null, so this pass still
                        // runs in that case.
                        if(entryDetails.entry == null){
                            val size = shapeList.size
                            var iShape: BarShape?
                            for (i in 0 until size) {
                                iShape = shapeList[i] as? BarShape
                                if (iShape != null) {
                                    // The touch is projected onto the bar's centre line, so only
                                    // the category coordinate matters. Example, unrotated: a bar
                                    // spanning x 100..140 and y 200..400 has centerY 300; a tap at
                                    // (120, 50) misses it, but contains(120, 300) is true, so the
                                    // bar is chosen.
                                    if (chart.isRotated() && iShape.contains(iShape.centerX(), point.y.toFloat())
                                        || !chart.isRotated() && iShape.contains(point.x.toFloat(), iShape.centerY())
                                    ) {
                                        entryDetails.entry = iShape.data as? Entry
                                        entryDetails.barShape = iShape
                                        entryDetails.tapOnEntry = false
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return entryDetails
        }

        /**
         * selectedValue is the x data value under the touch's horizontal pixel. It is used only to
         * rank candidates that are not direct hits.
         */
        fun getClosestEntry(chart: ZChart, me: MotionEvent): Entry? {

            val selectedValue = chart.getCommonTransformer()
                .getValueForPixel(me.x, chart.getXTransformer())

            val point = Point(me.x.toInt(), me.y.toInt())
            var finalEntryDetails: EntryDetails? = null
            var entry: Entry?

            // bars are checked first; a direct hit on a bar wins
            val barEntryDetails = CombinationChartHelper.getBarEntry(point, chart)
            // A direct bar hit ends the search. A bar found only by its band is dropped here and
            // never compared with the other chart types.
            if(barEntryDetails.tapOnEntry){
                return barEntryDetails.entry
            }

          // Order matters: getLineAreaEntry with false is the area finder and with true the line
          // finder, and getBubbleScatterEntry with false is scatter and with true bubble. So the
          // first direct hit is taken in the order area, line, scatter, bubble.
          for (entryDetails in arrayListOf(CombinationChartHelper.getLineAreaEntry(point,chart,false),
              CombinationChartHelper.getLineAreaEntry(point,chart,true),
              CombinationChartHelper.getBubbleScatterEntry(point,chart,false),
              CombinationChartHelper.getBubbleScatterEntry(point,chart,true)
              )){
                entry = entryDetails.entry
                if(entry == null){
                    continue
                }
                if(entryDetails.tapOnEntry){
                    finalEntryDetails = entryDetails
                    break
                }
                if(entryDetails.entry != null){
                    // Keeps the candidate whose x is strictly nearest selectedValue, so on a tie
                    // the earlier finder wins. Example: selectedValue 5.2, area entry x 5 and
                    // scatter entry x 6 give 0.2 against 0.8, so the area entry is kept.
                    if(finalEntryDetails == null ||
                        Math.abs(finalEntryDetails.entry!!.x - selectedValue) > Math.abs(entry.x - selectedValue)){
                        finalEntryDetails = entryDetails
                    }
                }

            }

            // Null when every finder came back empty.
            entry = finalEntryDetails?.entry
            if (entry != null) {
                return entry
            }

            return null
        }

        /**
         * The first pass accepts an arc whose integer-truncated centre lies within its radius of
         * the touch, keeping the nearest centre. Example: centre (100,100), radius 30, touch
         * (110,120) gives dx −10, dy −20 and a distance of about 22.4, which is a hit. If there is
         * no hit, the second pass picks the arc nearest by horizontal distance alone.
         */
        fun getBubblePieEntry(point: Point, chart: ZChart): EntryDetails {
            val entryDetails = EntryDetails()

            val bubblePiePlotObject =
                chart.plotObjects[ZChart.ChartType.BUBBLE_PIE] as? BubblePiePlotObject
            if (bubblePiePlotObject != null) {
                val bubblePieSeries = bubblePiePlotObject.bubblePieSeries
                if (bubblePieSeries != null) {
                    val shapeList: List<IShape?>? = bubblePieSeries.shapeList
                    if (shapeList != null) {
                        var iShape: IShape?
                        var diff = 1000000.0
                        for (i in 0 until shapeList.size) {
                            iShape = shapeList[i]
                            if (iShape is ArcShape) {

                                val shapeCenter = Point(iShape.center.x.toInt(),iShape.center.y.toInt())
                                val x_diff = shapeCenter.x - point.x
                                val y_diff = shapeCenter.y - point.y
                                val distance = Math.sqrt((x_diff * x_diff + y_diff * y_diff).toDouble())
                                if(distance < iShape.radius && distance < diff){
                                    entryDetails.entry = iShape.data as? Entry
                                    entryDetails.iShape = iShape
                                    entryDetails.tapOnEntry = true
                                    diff = distance
                                }
                            }
                        }
                        // diff is not reset here. Since the first pass found nothing, it still
                        // holds the initial bound.
                        if(entryDetails.entry == null){
                            var iShape: IShape?
                            for (i in 0 until shapeList.size) {
                                iShape = shapeList[i]
                                if (iShape is ArcShape) {

                                    val candidateDiff = abs(iShape.center.x - point.x).toDouble()
                                    if(candidateDiff < diff){
                                        entryDetails.entry = iShape.data as? Entry
                                        entryDetails.iShape = iShape
                                        entryDetails.tapOnEntry = false
                                        diff = candidateDiff
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return entryDetails
        }

        /**
         * isBubble selects the bubble or the scatter plot object. An empty EntryDetails comes back
         * when that plot object, its series or its shape list is missing.
         */
        fun getBubbleScatterEntry(point: Point, chart: ZChart, isBubble: Boolean): EntryDetails {
            val entryDetails = EntryDetails()
            val shapeList: List<IShape?>? = if (isBubble) {
                val bubblePlotObject =
                    chart.plotObjects[ZChart.ChartType.BUBBLE] as? BubblePlotObject
                val bubbleSeries = bubblePlotObject?.bubbleSeries ?: return entryDetails
                bubbleSeries.shapeList ?: return entryDetails
            } else {
                val scatterPlotObject =
                    chart.plotObjects[ZChart.ChartType.SCATTER] as? ScatterPlotObject
                val scatterSeries = scatterPlotObject?.scatterSeries ?: return entryDetails
                scatterSeries.shapeList
            }

            // Covers a null scatter shape list and lets shapeList be used as non-null below.
            shapeList?:return entryDetails
            var diff = 1000000.0
            var iShape: IShape?
            for (i in 0 until shapeList.size) {
                iShape = shapeList[i]
                if (iShape is MarkerShape) {

                    val shapeCenter = Point(iShape.x.toInt(),iShape.y.toInt())
                    val x_diff = shapeCenter.x - point.x
                    val y_diff = shapeCenter.y - point.y
                    val distance = Math.sqrt((x_diff * x_diff + y_diff * y_diff).toDouble())
                    // The hit radius is the marker's full boundSize.width measured from its
                    // centre, not half of it. Among several markers within reach, the nearest
                    // centre wins.
                    if(distance < iShape.boundSize.width && distance < diff){
                        entryDetails.entry = iShape.data as? Entry
                        entryDetails.iShape = iShape
                        entryDetails.tapOnEntry = true
                        diff = distance
                    }
                }
            }
            // A direct hit ends the search; otherwise diff still holds its initial bound for the
            // horizontal fallback.
            if (entryDetails.entry != null) {
                return entryDetails
            }

            // The fallback ranks markers by horizontal pixel distance only, so a marker far above
            // or below the touch can still be chosen.
            for (i in 0 until shapeList.size) {
                iShape = shapeList[i]
                if (iShape is MarkerShape) {

                    val candidateDiff = abs(iShape.x - point.x).toDouble()
                    if(candidateDiff < diff){
                        entryDetails.entry = iShape.data as? Entry
                        entryDetails.iShape = iShape
                        entryDetails.tapOnEntry = false
                        diff = candidateDiff
                    }
                }
            }

            return entryDetails
        }

        /**
         * True gives the line finder and false the area finder.
         */
        fun getLineAreaEntry(point: Point, chart: ZChart, isLine: Boolean): EntryDetails {
            return if(isLine) getLineEntry(point,chart) else getAreaEntry(point,chart)
        }

        /**
         * Walks every DataPathShape whose data is a visible DataSet with an
         * AreaRadarDataSetOption. It converts each entry to pixels using the shared x transformer
         * and the y transformer of that set's own axis, then measures the distance to the touch.
         */
        private fun getAreaEntry(point: Point, chart: ZChart): EntryDetails {
            val entryDetails = EntryDetails()

            val areaPlotObject =
                chart.plotObjects[ZChart.ChartType.AREA] as? LineAreaPlotObject
            if (areaPlotObject != null) {
                val lineSeries = areaPlotObject.lineSeries
                if(lineSeries != null){
                    val shapeList = lineSeries.shapeList

                    if (shapeList != null) {
                        var chartDataPath: DataPathShape
                        var dataSet: DataSet?
                        var entryCount: Int
                        var iShape: IShape?
                        var diff = 1000000.0
                        for (j in shapeList.indices) {
                            iShape = shapeList[j]
                            if (iShape !is DataPathShape) {
                                continue
                            }
                            chartDataPath = iShape
                            dataSet = chartDataPath.data as? DataSet
                            if (dataSet == null || !dataSet.isVisible) {
                                continue
                            }
                            if (dataSet.dataSetOption !is AreaRadarDataSetOption) {
                                continue
                            }
                            entryCount = dataSet.entryCount
                            for (i in 0 until entryCount) {
                                // Only the index equal to forecastPriorIndex is skipped; when it
                                // is null, every entry is checked.
                                val forecastPriorIndex = dataSet.forecastPriorIndex
                                if (forecastPriorIndex == null || forecastPriorIndex != i) {

                                    val entry = dataSet.getEntryForIndex(i)
                                    if (entry != null) {

                                        val pixelX = chart.getCommonTransformer().getPixelForValue(entry.x,chart.getXTransformer())
                                        val x = pixelX.toInt()
                                        val y = chart.getCommonTransformer().getPixelForValue(entry.y,chart.getYTransformer(dataSet.axisIndex)).toInt()
                                        val dataPoint = Point(x,y)
                                        val x_diff = dataPoint.x - point.x
                                        val y_diff = dataPoint.y - point.y
                                        val distance = Math.sqrt((x_diff * x_diff + y_diff * y_diff).toDouble())
                                        // The hit radius is 8 density-independent pixels, taken
                                        // from the system display density rather than the chart
                                        // view. Example: density 2.75 gives 22 px.
                                        val maxClickableDiff = Resources.getSystem().displayMetrics.density * 8.0
                                        // A direct hit is not compared with earlier hits, so the
                                        // last entry within the radius wins, across all sets.
                                        if(distance < maxClickableDiff){
                                            entryDetails.entry = entry
                                            entryDetails.dataPathShape = chartDataPath
                                            entryDetails.tapOnEntry = true
                                            diff = distance
                                        }else if(Math.abs(pixelX - point.x) < diff && !entryDetails.tapOnEntry){
                                            diff = Math.abs(pixelX - point.x).toDouble()
                                            entryDetails.entry = entry
                                            entryDetails.dataPathShape = chartDataPath
                                            entryDetails.tapOnEntry = false
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

            }

            return entryDetails
        }

        /**
         * Mirrors getAreaEntry but reads the LINE plot object and only data sets with a
         * LineDatasetOption, with the same radius, skip and last-hit rules.
         */
        private fun getLineEntry(point: Point, chart: ZChart): EntryDetails {
            val entryDetails = EntryDetails()

            val linePlotObject =
                chart.plotObjects[ZChart.ChartType.LINE] as? LineAreaPlotObject
            if (linePlotObject != null) {
                val lineSeries = linePlotObject.lineSeries

                if(lineSeries != null){

                    val shapeList = lineSeries.shapeList
                    if (shapeList != null) {
                        var chartDataPath: DataPathShape
                        var dataSet: DataSet?
                        var entryCount: Int
                        var iShape: IShape?
                        var diff = 1000000.0
                        for (j in shapeList.indices) {
                            iShape = shapeList[j]
                            if (iShape !is DataPathShape) {
                                continue
                            }
                            chartDataPath = iShape
                            dataSet = chartDataPath.data as? DataSet
                            if (dataSet == null || !dataSet.isVisible) {
                                continue
                            }
                            if (dataSet.dataSetOption !is LineDatasetOption) {
                                continue
                            }
                            entryCount = dataSet.entryCount
                            for (i in 0 until entryCount) {
                                val forecastPriorIndex = dataSet.forecastPriorIndex
                                if (forecastPriorIndex == null || forecastPriorIndex != i) {
                                    val entry = dataSet.getEntryForIndex(i)
                                    if (entry != null) {

                                        val pixelX = chart.getCommonTransformer().getPixelForValue(entry.x,chart.getXTransformer())
                                        val x = pixelX.toInt()
                                        val y = chart.getCommonTransformer().getPixelForValue(entry.y,chart.getYTransformer(dataSet.axisIndex)).toInt()
                                        val dataPoint = Point(x,y)
                                        val x_diff = dataPoint.x - point.x
                                        val y_diff = dataPoint.y - point.y
                                        val distance = Math.sqrt((x_diff * x_diff + y_diff * y_diff).toDouble())
                                        val maxClickableDiff = Resources.getSystem().displayMetrics.density * 8.0
                                        if(distance < maxClickableDiff){
                                            entryDetails.entry = entry
                                            entryDetails.dataPathShape = chartDataPath
                                            entryDetails.tapOnEntry = true
                                            diff = distance
                                        }else if(Math.abs(pixelX - point.x) < diff && !entryDetails.tapOnEntry){
                                            diff = Math.abs(pixelX - point.x).toDouble()
                                            entryDetails.entry = entry
                                            entryDetails.dataPathShape = chartDataPath
                                            entryDetails.tapOnEntry = false
                                        }

                                    }
                                }
                            }

                        }
                    }
                }
               

            }

            return entryDetails
        }
        /**
         * Gives null rather than an empty list when nothing matches, including when selectedEntry
         * is null.
         */
        fun getXSelectionEntries(chart: ZChart, selectedEntry: Entry?): ArrayList<Entry>? {
            val list: ArrayList<Entry> = ArrayList()
            val scaleType = chart.getXAxis().scaleType
            // On an ordinal x axis, entries match by xString across all visible data sets. The
            // selected entry must itself be visible, but the matched entries' own visibility is
            // not checked.
            if(scaleType == AxisBase.ScaleType.ORDINAL) {
                val data : ChartData? = chart.getData()
                val dataSets = data?.getDataSets() ?: ArrayList()
                for (normalDataSet in dataSets) {
                    if (!normalDataSet.isVisible) {
                        continue
                    }
                    for (i in 0 until normalDataSet.entryCount) {
                        val temp = normalDataSet.getEntryForIndex(i)
                        if (temp != null && selectedEntry != null &&
                            selectedEntry.isVisible &&
                            (temp.xString == selectedEntry.xString)) {
                            list.add(temp)
                        }
                    }
                }
            }else{
                // On other axis types, matching is left to chart.getEntriesForX with the selected
                // entry's numeric x.
                selectedEntry?.let {
                    it.x
                    val set = chart.getEntriesForX(it.x)
                    list.addAll(set)
                }
            }
            return if (list.isEmpty()) null else list
        }
    }
}
