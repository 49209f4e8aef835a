package com.zoho.dashboards.dataModals

import android.graphics.Color
import com.google.gson.Gson
import com.zoho.charts.plot.plotdata.FunnelPlotOption
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.ChartDataUtils
import com.zoho.dashboards.reportView.AnomalyInfo
import org.json.JSONObject
import unnamed.AppticsFeatureProvider
import unnamed.ChartPropertyLabels
import unnamed.ColorUtils
import unnamed.FeatureItem
import unnamed.JsonCodec
import unnamed.getIntValue
import unnamed.toDisplayText

// This file is a piece of a larger class that prepares chart data from a view map:
// it reads axes, series, legends, drill and anomaly settings, and colour palettes.
// The members below are declared in other parts and are used here:
//   private fun generateThresholds(line: Map<String, Any?>, series: Series): ArrayList<ThresholdData>
//   private fun prepareConversionBarInfo(chartJSON: Map<String, Any?>, plotOptions: Map<String, Any?>, metadata: Map<String, Any?>)
//   private fun prepareDataLabelColor(plotOption: Map<String, Any?>)
//   private fun prepareForecastTrendLine(chartJSON: Map<String, Any?>, yAxisData: List<Series>): ArrayList<Series>
//   private fun prepareGeoData(metadata: Map<String, Any?>, chartJSON: Map<String, Any?>)
//   private fun prepareRange(rangeArray: ArrayList<Any?>): ArrayList<HeatMapRange>
//   private fun prepareSeries(_seriesData: Map<String, Any?>, metadata: Map<String, Any?>, plotOption: Map<String, Any?>, index: Int): Series
//   fun setViewData(value: Map<String, Any>)
class  DashboardChartData {

    private var isAxisDrillable = false
    var ringProperties: ZDRingChartTotalProperties? = null
    var rotation_angle = intArrayOf(0)
    var isClrDynDrillable = false
    var isXYDynDrillable = false
    var dynamicDrillInfo: ArrayList<DynamicDrillInfo>? = null
    var drillLevel: Int? = null
    var isClrDrillable = false
    private var isXYDrillable = false
    private var viewData: MutableMap<String, Any?> = mutableMapOf()
    var yAxisLabel: String = ""
    private var drillInfoArray = ArrayList<DrillInfo>()
    var isNextDrillAllowed = false
    var chartType: DashboardsChartType = DashboardsChartType.None
    var anomalyInfo: AnomalyInfo? = null
    var isChartDrillable = false
    var drillPath: String? = null
    var daoKey: String = ""
    var xAxisLabel: String = ""
    var isDrillClrPathZero = false
    private var drillLabel: String? = null
    var allowedChartTypes = ArrayList<DashboardsChartType>()
    var xAxis: XAxisData? = null
    var yAxisData:ArrayList<Series> = ArrayList()
    var colorValue: Int?  = null
    var colorValueFormatter: ValuesFormatter? = null
    var isMultiY: Boolean = false
    private var axisDataList: ArrayList<AxisData> = ArrayList()
    var groupBy: ArrayList<Int> = ArrayList()
    var seriesMap: HashMap<Int, Series> = HashMap()
    var chartMessage: String? = null
    var shouldShowDataLabel: Boolean = false
    var axisDrillInfo:DrillColumnInfo? = null
    var clrDrillInfo:DrillColumnInfo? = null
    var chartBgColor: Int? = null
    private var colorList: List<String?>? = null
    fun getColorList(): List<String?>? {
        return colorList
    }
    private var colorAxis: HeatMapProps? = null
    fun getColorAxis(): HeatMapProps? {
        return colorAxis
    }
    private var colorPalette: ChartPropertyLabels? = null
    fun getColorPalette(): ChartPropertyLabels? {
        return colorPalette
    }

    private var thresholdColorIndex: Int = 0
    private var tooltipformaters: ArrayList<Map<String,Any>>? = null
    var butterFlySelectedDatasetIndex: ArrayList<Int> = arrayListOf(0,1)
    var showAxisScaleChangeOption: Boolean = true
    var funnelChartWeightType: FunnelPlotOption.FunnelType = FunnelPlotOption.FunnelType.Height

    fun prepareChartData(viewMap: Map<String,Any?>, palette: ChartPropertyLabels? = null) {
        // The threshold counter restarts on every call; it is bumped for each threshold-per-cell
        // series.
        thresholdColorIndex = 0
        setViewData(viewMap)
        // A missing chartJSON, chart or metadata stops the work after setViewData has run.
        val chartJsonObj = viewMap["chartJSON"] as? Map<String,Any?> ?: return
        val chartObj = chartJsonObj["chart"] as? Map<String,Any?> ?: return
        val metaData = chartJsonObj["metadata"] as? Map<String,Any?> ?: return

        val plotObj = chartObj["plot"] as? Map<String,Any?>
        plotObj?.get("datalabels")?.let { dataLabelObj ->
            shouldShowDataLabel = (dataLabelObj as? Map<String,Any?>)?.get("show") as Boolean? ?: false
        }

        val chartBgObj = plotObj?.get("background") as? Map<String,Any?>
        chartBgObj?.get("color")?.let {
            // Color.parseColor throws on colour strings it cannot parse.
            chartBgColor = Color.parseColor(it.toString())
        }

        // a missing plotoptions entry ends the preparation; a non-map one is read as empty
        val plotOptionsObj: Map<String,Any?> = plotObj?.get("plotoptions")?.let { it as? Map<String,Any?> ?: emptyMap() } ?: return

        // Wordcloud is checked first, so a map holding both keys never reads funnel settings.
        if (plotOptionsObj.containsKey("wordcloud")) {
            val wordCloudPlotOption = plotOptionsObj["wordcloud"] as? Map<String, Any?>
            (wordCloudPlotOption?.get("rotation") as? ArrayList<Int>)?.let {
                rotation_angle = it.toIntArray()
            }
        }else if(plotOptionsObj.containsKey("funnel")){
            val funnelPlotOption = plotOptionsObj["funnel"] as? Map<String, Any?>
            funnelPlotOption?.get("weighted")?.let {
                // Any other "weighted" value keeps the current type, Height by default.
                when {
                    it == "width" -> funnelChartWeightType = FunnelPlotOption.FunnelType.Width
                    it == "none" -> funnelChartWeightType = FunnelPlotOption.FunnelType.None
                }
            }
        }

        this.prepareDataLabelColor(plotOptionsObj)
        val xAxisObj = (chartObj["axes"] as? Map<String, Any?>)?.get("xaxis") as? Map<String, Any?>
        if (xAxisObj != null) {
            val axisLabel = (xAxisObj["label"] as? Map<String,Any?>)?.get("text") as? String ?: ""
            var categories = (xAxisObj["categories"] as? ArrayList<Any>)?:kotlin.collections.ArrayList()
            // reversed() returns a List, and if the cast to ArrayList fails the original order is
            // kept; for zero or one category that is the same order.
            if(xAxisObj["reversed"] as? Boolean == true) {
                categories = (categories.reversed() as? ArrayList<Any>)?: categories
            }
            xAxis = XAxisData(axisLabel, null, categories)
        }

        val xAxisColumns = (metaData["axes"] as? Map<String,Any?>)?.get("x") as? ArrayList<Int>
        if (xAxisColumns != null) {
            val xAxisColumnOrder: Int? = xAxisColumns.firstOrNull()
            if (xAxisColumnOrder != null) {
                // An empty x axis is created when the chart JSON has none, so the metadata column
                // order can still be kept.
                if (xAxis == null) {
                    xAxis = XAxisData("", null, ArrayList())
                }
                xAxis?.columnOrder = xAxisColumnOrder
            }
        }

        if ((metaData["columns"] as? ArrayList<Int?>) != null) {

            tooltipformaters = ArrayList()
            (metaData["columns"] as? ArrayList<Any?>)?.forEach {
                // Every column entry must be a map, since any other element makes this cast throw.
                tooltipformaters?.add(it as Map<String, Any>)
            }
        }
        (metaData["bflypos"] as? ArrayList<Int>)?.let { butterFlySelectedDatasetIndex = it }
        this.prepareConversionBarInfo(chartJsonObj,plotOptionsObj,metaData)
        xAxis?.columnOrder?.let {
            // The x column order doubles as an index into the column list from metadata. If there
            // is no entry at that index, no formatter or xAxisLabel is set.
            val xTooltip = tooltipformaters?.getOrNull(it)
            xTooltip?.let {
                val xFormat = ChartDataUtils.getValueFormatter(xTooltip)
                // xAxisLabel keeps the label from before the unit is added. The axis itself gets
                // "Sales - $" for a numeric column with currency "$", or the suffix for other
                // types.
                xAxisLabel = xAxis?.axisLabel ?:""
                if (xFormat.dataType == DataType.Numeric || xFormat.subType == DataType.Numeric) {
                    if (xFormat.valueFormat.currency != "") {
                        xAxis?.axisLabel?.let { label ->
                            xAxis?.axisLabel = label + " - " + xFormat.valueFormat.currency
                        }
                    }
                } else {
                    if (xFormat.valueFormat.suffix != "") {
                        xAxis?.axisLabel?.let { label ->
                            xAxis?.axisLabel = label + " - " + xFormat.valueFormat.suffix
                        }
                    }
                }
                xAxis?.formatter = xFormat
            }
        }
        val yAxis: ArrayList<Any?>? = (chartObj["axes"] as? Map<String, Any?>)?.get("yaxis") as? ArrayList<Any?>
        if (yAxis != null) {
            // Only the first y axis supplies yAxisLabel, and that entry must be a map or null.
            val yAxisLabelObj = (yAxis.firstOrNull() as Map<String, Any?>?)?.get("label") as? Map<String, Any?>
            if (yAxisLabelObj != null) {
                (yAxisLabelObj["text"] as? String)?.let { yAxisLabel = it }
            }
        }

        // check color dimension
        val dimensions = metaData["axes"] as? Map<String,Any?>
        val clr = dimensions?.get("clr") as? ArrayList<Any?>
        if (clr != null) {
            // The colour column is read from its string form, so 3 and "3" give 3. A value such as
            // 3.0 does not parse as an Int and is ignored, leaving colorValue unchanged.
            val clrValue = clr.firstOrNull()?.toString()?.toIntOrNull()
            if (clrValue != null) {
                this.colorValue = clrValue
            }
        }

        val groupByList = (metaData["axes"] as? Map<String,Any?>)?.get("groupby") as? ArrayList<Any?>
        if (groupByList != null) {
            groupBy = ArrayList()
            for (column in groupByList) {
                // Only Int and Double entries count, and Doubles are truncated (2.0 and 2.7 both
                // give 2). Any other entry is skipped.
                if (column !is Int && column !is Double) {
                    continue
                }
                groupBy.add((column as Number).toInt())
            }
        }

        val chartMetaInfoObj = viewMap["chartMetaInfo"] as? Map<String,Any?>
        if (chartMetaInfoObj != null) {
            val selectedEl = chartMetaInfoObj["chartSelectedEl"] as? Map<String,Any?>
            if (selectedEl != null) {
                isMultiY = selectedEl["isMultiY"] as? Boolean ?: false
            }
        }

        val _seriesData = (chartJsonObj["seriesdata"] as? Map<String,Any?>)?.get("chartdata") as? ArrayList<Any?>
        if (_seriesData != null && _seriesData.isNotEmpty()) {
            val nullSeriesIdx = (chartJsonObj["legend"] as? Map<String,Any?>)?.get("nullSeriesIdx") as? Int

            var colorIndex = 0
            for (index in 0.._seriesData.size - 1) {
                val serie = _seriesData[index]
                val _serie = prepareSeries(serie as Map<String, Any?>, metaData, plotOptionsObj, index)
                // The null series takes the colour index of the next series without using one up.
                // With three series and nullSeriesIdx 1, the indexes are 0, 1, 1.
                if(nullSeriesIdx!=null && nullSeriesIdx == index){
                    _serie.colorIndex = colorIndex
                    _serie.isNullSeries = true
                }else {
                    _serie.colorIndex = colorIndex
                    colorIndex++
                }
                _serie.dataSetIndex = index
                seriesMap[index] = _serie
                // Inserting at index needs yAxisData to hold at least index entries, so the list
                // is expected to start empty.
                yAxisData.add(index,_serie)
                if(_serie.isThresholdPerCell){
                    thresholdColorIndex++
                }
            }
        }

        // Trend lines are derived from the finished series list, so this must follow the series
        // loop.
        yAxisData = prepareForecastTrendLine(chartJsonObj,yAxisData)

        //config for side axis
        val sideAxis = (chartObj["axes"] as? Map<String, Any?>)?.get("yaxis") as? ArrayList<Any?>
        // Side axes are only built when metadata lists y columns.
        if(sideAxis != null && ((metaData["axes"] as? Map<String,Any?>)?.get("y") as? ArrayList<Any?>) != null) {
            if (sideAxis.isNotEmpty()) {
                for(j in 0 until sideAxis.size) {
                    val yAxisLabel = ((sideAxis[j] as Map<String, Any?>)["label"] as? Map<String, Any?>)
                    axisDataList.add(AxisData(axisLabel =  if(yAxisLabel == null) "" else (yAxisLabel["text"] as? String)?:"", categories=  (sideAxis[j] as Map<String, Any?>)["categories"] as? ArrayList<Any>, reversed =  (sideAxis[j] as Map<String, Any?>)["reversed"] as? Boolean))
                }
            }
            for(serie in yAxisData){
                val axisIndex = serie.axisIndex
                // A series whose axis index is missing or past the last axis joins no axis. The
                // axis data type ends up as that of the last series added.
                if(axisIndex != null && axisIndex.toInt() < axisDataList.size){
                    axisDataList[axisIndex.toInt()].series.add(serie)
                    axisDataList[axisIndex.toInt()].dataType = serie.dataType
                }
            }
            for(j in 0 until sideAxis.size){
                // markline threshold
                (((sideAxis[j] as Map<String, Any?>)["threshold"] as? Map<String, Any?>)?.get("line") as? Map<String, Any?>)?.let{ mainLine ->
                    axisDataList.getOrNull(j)?.series?.firstOrNull()?.let {
                        // Threshold lines are built from the first series on the axis; an axis
                        // with no series gets none.
                        axisDataList[j].thresholds.addAll(generateThresholds(mainLine, it))
                        axisDataList[j].showThreshold = mainLine["show"] as? Boolean?:false
                    }
                }

                val series = axisDataList[j].series
                val dataType = axisDataList[j].series.firstOrNull()?.dataFormatter?.dataType
                if (dataType != null) {
                    val subType = axisDataList[j].series.firstOrNull()?.dataFormatter?.subType ?: DataType.None

                    // append the unit of the series to the axis label
                    if(dataType == DataType.Numeric || dataType == DataType.Ordinal){
                        // A lone numeric or ordinal series gets its currency, or else its suffix,
                        // in brackets. "Revenue" with currency "$" gives "Revenue ($)".
                        if(axisDataList[j].series.size == 1){
                            axisDataList[j].series.firstOrNull()?.dataFormatter?.let { formatter ->
                                if(formatter.valueFormat.currency != ""){
                                    val axisLabel = axisDataList[j].axisLabel
                                    axisDataList[j].axisLabel = axisLabel.plus(" (").plus(formatter.valueFormat.currency).plus(")")
                                }else if(formatter.valueFormat.suffix != ""){
                                    val axisLabel = axisDataList[j].axisLabel
                                    axisDataList[j].axisLabel = axisLabel.plus(" (").plus(formatter.valueFormat.suffix).plus(")")
                                }
                            }
                        }else if(dataType == DataType.Numeric || subType == DataType.Numeric){// derived series with sub type and main type of an axis
                            // With several series on one axis, the label must split on commas into
                            // one part per series to get per-series units. "Sales, Profit" with
                            // suffixes "%" and none gives "Sales(%), Profit". Otherwise only the
                            // first series' unit is appended.
                            val subDataTypeSeriesLabel = axisDataList[j].axisLabel.split(",")
                            if(subDataTypeSeriesLabel.size == series.size){
                                axisDataList[j].axisLabel = ""
                                for(k in 0 until subDataTypeSeriesLabel.size){
                                    axisDataList[j].series.getOrNull(k)?.dataFormatter?.let { formatter ->
                                        if(formatter.valueFormat.currency != ""){
                                            val axisLabel = axisDataList[j].axisLabel
                                            axisDataList[j].axisLabel = axisLabel.plus(subDataTypeSeriesLabel[k].trim()).plus("(").plus(formatter.valueFormat.currency).plus(")")
                                        }else if(formatter.valueFormat.suffix != ""){
                                            val axisLabel = axisDataList[j].axisLabel
                                            axisDataList[j].axisLabel = axisLabel.plus(subDataTypeSeriesLabel[k].trim()).plus("(").plus(formatter.valueFormat.suffix).plus(")")
                                        }else{
                                            val axisLabel = axisDataList[j].axisLabel
                                            axisDataList[j].axisLabel = axisLabel.plus(subDataTypeSeriesLabel[k].trim())
                                        }
                                    }
                                    if(k != subDataTypeSeriesLabel.size-1){
                                        val axisLabel = axisDataList[j].axisLabel
                                        axisDataList[j].axisLabel = axisLabel.plus(", ")
                                    }
                                }
                            }else{
                                axisDataList[j].series.firstOrNull()?.dataFormatter?.let { formatter ->
                                    if(formatter.valueFormat.currency != ""){
                                        val axisLabel = axisDataList[j].axisLabel
                                        axisDataList[j].axisLabel = axisLabel.plus(" (").plus(formatter.valueFormat.currency).plus(")")
                                    }else if(formatter.valueFormat.suffix != ""){
                                        val axisLabel = axisDataList[j].axisLabel
                                        axisDataList[j].axisLabel = axisLabel.plus(" (").plus(formatter.valueFormat.suffix).plus(")")
                                    }
                                }
                            }
                        }
                    }

                    // time operation of the first series that has one
                    if(dataType == DataType.Time) {
                        val firstSeriesWithDataTypeOperation =
                            series.firstOrNull { it.dataFormatter?.timeFormat?.operation != null }
                        // "-" is stored when no series on the axis has a time operation.
                        axisDataList[j].timeOperation =
                            "${firstSeriesWithDataTypeOperation?.dataFormatter?.timeFormat?.operation ?: "-"}"
                    }
                }

            }
        }
        // The colour column index picks its formatter from the same column list as the x axis.
        this.colorValue?.let { index ->
            val tooltip = tooltipformaters?.getOrNull(index)
            tooltip?.let { tooltip ->
                colorValueFormatter = ChartDataUtils.getValueFormatter(tooltip)
            }
        }
        val plotSeries = yAxisData.filter { !it.isThresholdPerCell}
        val chartTypes = plotSeries.map{it.chartType}.distinct()
        // Mixed plot types make a Combo chart, and no plot series gives NoData. An unstacked
        // bar-family type becomes Grouped with more than one non-threshold series, otherwise Bar.
        if(chartTypes.size>1){
            chartType = DashboardsChartType.Combo
        }else{
            chartType = chartTypes.firstOrNull()?:DashboardsChartType.NoData
            if(chartType.isBarFamily() && !chartType.isStacked()){
                val plotSeriesWithoutThreshold = yAxisData.filter { !it.isThresholdPerCell}
                chartType = if(plotSeriesWithoutThreshold.size > 1){
                    DashboardsChartType.Grouped
                }else{
                    DashboardsChartType.Bar
                }
            }
        }
        if(chartJsonObj["legend"] as? Map<String, Any?> != null) {
            val colors = (chartJsonObj["legend"] as? Map<String, Any?>)?.get("colors") as? List<Any>
            if (colors != null) {
                // Non-axis charts give the whole colour list to the first series, and "null"
                // entries stay as null slots.
                if (chartType.isNonAxisChart()) {
                    val series = yAxisData.getOrNull(0)
                    if (series != null) {
                        series.customColors = colors.map {
                            if (it.toString() == "null") null else Color.parseColor(it.toString())
                        }
                    }
                } else {
                    yAxisData.forEach { series ->
                        if (!series.isThresholdPerCell) {
                            // Each non-threshold series' index must fall inside the legend
                            // colours. Only values starting with "#" replace the series colour.
                            val hexColor = colors[series.index].toString()
                            if (hexColor != "null" && hexColor.startsWith("#")) {
                                series.customColor = hexColor
                            }
                        }
                    }
                }
            }
        }
        // prepare metadata
        if(chartType.isGeoChart()){
            prepareGeoData(metaData,chartJsonObj)
        }
        val chartMetaInfo = viewMap["chartMetaInfo"] as? Map<String,Any?>
        if(chartMetaInfo!=null){

            val chartSelectedEl = chartMetaInfo["chartSelectedEl"] as? Map<String,Any?>
            if(chartSelectedEl!=null){
                val drillMenuArray = chartMetaInfo["drillBrdCrmbMdl"] as? ArrayList<Any>
                if(drillMenuArray!=null){
                    // This overwrites the value read earlier from the same chartSelectedEl key.
                    isMultiY = chartSelectedEl["isMultiY"] as? Boolean ?: false
                    val objectMapper = Gson()
                    for(drill in drillMenuArray){
                        val drillJson = JSONObject(drill as Map<String, Any?>)
                        // Each breadcrumb map goes through a JSON string so Gson can map it onto
                        // DrillInfo.
                        val drillObj = objectMapper.fromJson(drillJson.toString(),DrillInfo::class.java) as DrillInfo
                        drillInfoArray.add(drillObj)
                    }
                    val lastDrill = drillInfoArray.lastOrNull()
                    // The label comes from the last breadcrumb, which is the current drill level.
                    drillLabel = lastDrill?.displayValue

                    // allowed chart types
                    val allowedGraphs = chartSelectedEl["allowedGraphs"] as? String
                    if(allowedGraphs!=null){
                        val defChartType = chartSelectedEl["selectedGraph"] as? String

                        if(defChartType!= null){
                            // This local flag counts every entry in yAxisData, trend lines
                            // included, and is separate from the isMultiY property.
                            val isMultiY = if(yAxisData.size > 1) true else false

                            // A selected Funnel graph adds no alternative types, PackedBubble
                            // included. Graph names not listed below are ignored.
                            if( defChartType != "Funnel"){
                                val allowedGraphsArray = allowedGraphs.split(",")
                                allowedGraphsArray.forEach { graph ->
                                    when(graph){
                                        "BAR" -> if(isMultiY){ allowedChartTypes.add(DashboardsChartType.Grouped); allowedChartTypes.add(DashboardsChartType.HGrouped)}
                                        else { allowedChartTypes.add(DashboardsChartType.Bar); allowedChartTypes.add(DashboardsChartType.HBar)}

                                        "PIE" -> { allowedChartTypes.add(DashboardsChartType.Pie);allowedChartTypes.add(DashboardsChartType.Donut); allowedChartTypes.add(DashboardsChartType.HalfDonut)}

                                        "LINE" -> { allowedChartTypes.add(DashboardsChartType.SmoothLine); allowedChartTypes.add(DashboardsChartType.Line)}

                                        "AREA" -> { allowedChartTypes.add(DashboardsChartType.SmoothArea); allowedChartTypes.add(DashboardsChartType.Area)}

                                        "WEB" ->{allowedChartTypes.add(DashboardsChartType.Web); allowedChartTypes.add(DashboardsChartType.WebFill)}

                                        "HEATMAP" -> allowedChartTypes.add(DashboardsChartType.HeatMap)

                                        "BUBBLE" -> allowedChartTypes.add(DashboardsChartType.Bubble)

                                        "SBR" ->{ allowedChartTypes.add(DashboardsChartType.Stacked); allowedChartTypes.add(DashboardsChartType.HStacked)}

                                        "SCATTER" -> allowedChartTypes.add(DashboardsChartType.Scatter)

                                        "MAPAREA" -> allowedChartTypes.add(DashboardsChartType.GeoFilled)

                                        "MAPSCATTER" -> allowedChartTypes.add(DashboardsChartType.GeoScatter)

                                        "GEOHEATMAP" -> allowedChartTypes.add(DashboardsChartType.GeoHeatMap)
                                    }
                                }

                                val packBubbleAllowed = chartSelectedEl["packBubbleAllowed"] as? Boolean
                                if(packBubbleAllowed!=null && packBubbleAllowed){
                                    allowedChartTypes.add(DashboardsChartType.PackedBubble)
                                }
                            }
                        }
                    }
                    val drillDet = chartMetaInfo["drillDet"] as? Map<String,Any?>
                    if(drillDet!=null) {
                        val drillPath = drillDet["critInfo"] as? String
                        if (drillPath != null) {
                            val isNextDrillAllowed = drillDet["isNextDrillAllowed"] as? Boolean
                            if (isNextDrillAllowed != null) {
                                val nextDrillAllowed = isNextDrillAllowed as Boolean
                                val path = drillPath
                                // Backslashes are doubled before quotes are escaped; the other
                                // order would double the backslashes just added for the quotes.
                                // For example, a"b\c becomes a\"b\\c.
                                this.drillPath = path.replace("\\","\\\\").replace("\"","\\\"") // escape backslashes and quotes
                                drillLevel = getIntValue("drillLevel", drillDet)
                                // The stored level is one more than the given one, so a missing
                                // drillLevel gives 1.
                                drillLevel = (drillLevel?:0) + 1
                                this.isNextDrillAllowed  = nextDrillAllowed
                                this.isChartDrillable = drillDet["isChartDrillable"] as? Boolean ?: false
                                this.isClrDrillable = drillDet["isClrDrillable"] as? Boolean ?: false
                                this.isXYDrillable = drillDet["isXYDrillable"] as? Boolean ?: false
                                this.isXYDynDrillable = drillDet["isXYDynDrillable"] as? Boolean ?: false
                                this.isClrDynDrillable = drillDet["isClrDynDrillable"] as? Boolean ?: false
                                // Only when neither dynamic drill is on is the list replaced with
                                // an empty one; otherwise it keeps its current value.
                                if(!this.isClrDynDrillable && !this.isXYDynDrillable){
                                    this.dynamicDrillInfo = ArrayList()
                                }

                            }
                        }
                    }
                    // This is true unless the drill path lists at least one colour drill entry.
                    this.isDrillClrPathZero = true
                    val drillPath  = chartMetaInfo["DrillPath"] as? Map<String,Any?>
                    if(drillPath!=null){
                        // This uses chartType worked out above, so it must stay after that step.
                        // An X drill path is always axis-drillable, a Y path only for bar-family
                        // charts.
                        this.isAxisDrillable =
                            ((drillPath["axisLabel"] == "X") || (chartType.isBarFamily() && drillPath[
                                "axisLabel"
                            ] == "Y"))
                        val clrDimension =
                            drillPath["drillClrPath"] as? ArrayList<Map<String, Any?>>
                        if (clrDimension != null) {
                            this.isDrillClrPathZero = clrDimension.isEmpty()
                        }
                    }

                }
            }
            var dataMsg = chartMetaInfo["dataMsg"] as? String
            if(dataMsg!=null){
                // Newlines are removed so the message shows as one line.
                dataMsg =dataMsg.toDisplayText().toString().replace("\n", "")
                this.chartMessage= dataMsg
            }
            val properties = (chartMetaInfo["propSet"] as? Map<String,Any?>)?.get("chart.show.scaleType")
            val isZDraxisZoomChangeAllowed = ((properties as? Map<String,Any?>)?.get("static") as? Map<String,Any?>)?.get("zdbs") as? String

            if(isZDraxisZoomChangeAllowed!= null){
                // Only the literal "false" hides the scale option; any other string shows it.
                this.showAxisScaleChangeOption = isZDraxisZoomChangeAllowed != "false"
            }
            //check feature support for anomaly
            if(AppticsFeatureProvider.isSupportedBy(AppDelegate.zdFeatureImpl, FeatureItem.Anomaly)) {
                    // preparing anomaly info
                    val primaryAnomalyInfo =
                        chartJsonObj["anomaly"]?.let { it as? Map<String, Any?> }
                            ?.get("primary") as? Map<String, Any?>
                    if (primaryAnomalyInfo != null) {

                            val anomalyKeys =
                                primaryAnomalyInfo["instKeysThatHaveAnomaly"] as? ArrayList<String>
                            // Anomaly info is only made when the feature is supported and at least
                            // one key has an anomaly. A missing notes object is read as empty.
                            if (anomalyKeys != null && anomalyKeys.isNotEmpty()) {
                                // chart has anomalies
                                val messages =
                                    (chartJsonObj["notes"] as? Map<String, Any?>) ?: mapOf()
                                anomalyInfo = AnomalyInfo.prepareAnomalyInfo(messages)

                        }
                    }
                }

            val messages =
                (chartJsonObj["notes"] as? Map<String, Any?>) ?: mapOf()
           // Ring totals are built whenever chartMetaInfo exists, from an empty map if there are
           // no notes.
           ringProperties= ZDRingChartTotalProperties.prepareZDRingChartTotalProperties(messages)
        }

        (viewMap["DaoKey"] as? String)?.let { daoKey = it }

        // label drill column
        val lblColumnStore = viewMap["lbldefdrillCol"] as? Map<String,Any?>
        if(lblColumnStore!=null){
            val columnObj = DrillColumnInfo()
            // Only the label drill column is flagged; the colour one below leaves the flag at its
            // default.
            columnObj.isLabelDrill = true
            (lblColumnStore["DISP_NAME"] as String?)?.let { columnObj.displayName = it }
            (lblColumnStore["ADDONTYPE"] as String?)?.let { columnObj.type = it }
            (lblColumnStore["OPERATION"] as String?)?.let { columnObj.operation = it }
            (lblColumnStore["COLUMN_ID"] as String?)?.let { columnObj.columnId = it }
            (lblColumnStore["PARENT_OBJ_ID"] as String?)?.let { columnObj.tableId = it }
            axisDrillInfo = columnObj
        }

        val clrColumnStore = viewMap["clrdefdrillCol"] as? Map<String,Any?>
        if(clrColumnStore!=null){
            val columnObj = DrillColumnInfo()
            (clrColumnStore["DISP_NAME"] as String?)?.let { columnObj.displayName = it }
            (clrColumnStore["ADDONTYPE"] as String?)?.let { columnObj.type = it }
            (clrColumnStore["OPERATION"] as String?)?.let { columnObj.operation = it }
            (clrColumnStore["COLUMN_ID"] as String?)?.let { columnObj.columnId = it }
            (clrColumnStore["PARENT_OBJ_ID"] as String?)?.let { columnObj.tableId = it }
            clrDrillInfo = columnObj
        }

        // preparing color band
        val colorAxisObj = ((chartJsonObj["legend"] as? Map<String,Any?>)?.get("colorBand") as? Map<String,Any?>)
        if(colorAxisObj!=null){
            if(colorAxisObj["type"] == "continuous"){
                val stops =  colorAxisObj["stops"] as? ArrayList<Any?>
                if(stops!=null){
                    val intStops = ArrayList<Double>();
                    stops.forEach {
                        // A stop that is not a number becomes 0.0, so "0.5" gives 0.5 and "x"
                        // gives 0.0.
                        intStops.add(it.toString().toDoubleOrNull() ?: 0.0)
                    }
                    colorAxis = HeatMapProps(
                        heatMapType = HeatMapType.Continuous,
                        stops = intStops,
                        ranges = null
                    )
                }
            }else if (colorAxisObj["type"] == "discrete"){
                val ranges =  colorAxisObj["ranges"] as? ArrayList<Any?>
                if(ranges!=null){
                    colorAxis = HeatMapProps(
                        heatMapType = HeatMapType.Discrete,
                        stops = null,
                        ranges = prepareRange(ranges)
                    )
                }
            }else{
                // Any other or missing type gives a discrete band with no ranges.
                colorAxis = HeatMapProps(
                    heatMapType = HeatMapType.Discrete,
                    stops = null,
                    ranges = null
                )
            }
        }

        // palette color
        if(AppPreferencesHelper.useWebPalette == true){
            if(palette == null){
                val chartPaletteJson = JSONObject(chartJsonObj["ZRCLRPALETTE"] as? Map<String,Any?>).toString()
                // A palette that fails to decode leaves colorPalette null, so no colour list is
                // made.
                this.colorPalette = try{
                    JsonCodec.json.decodeFromString(ChartPropertyLabels.serializer(), chartPaletteJson)
                }catch (e : Exception){
                    null
                }
            }
            else{
                colorPalette = palette
            }


            val colors = (chartJsonObj["legend"] as? Map<String,Any?>)?.get("colors") as?  ArrayList<Any>
            var fetchableColors = 0
            if(colors!=null){
                // Each "null" legend colour is a slot to be filled from the palette. ["#fff",
                // null, null] asks for 2 colours.
                fetchableColors = colors.filter { it.toString() == "null" }.size
            }
            if(colorPalette!=null) {
                // The colour list is only filled when the web palette is on and a palette is
                // available.
                colorList = ColorUtils.getColors(colorPalette!!, fetchableColors)
            }
        }

        // min/max labels of the color axis
        val colorLabelAxisObj = (((chartJsonObj["legend"] as? Map<String,Any?>)?.get("colorAxis")) as? Map<String,Any?>)?.get("minmaxlabels") as? Map<String,Any?>
        if(colorLabelAxisObj!=null){
            val labelAxis = colorLabelAxisObj["text"] as? ArrayList<Any?>
            if(labelAxis!=null){
                // Labels attach only if a colour band was read above, so this must come after it.
                colorAxis?.legendLabels = labelAxis
            }
        }
    }

}
