package com.zoho.dashboards.dataModals

import com.google.gson.Gson
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.ChartDataUtils
import org.json.JSONObject
import unnamed.AppLog
import unnamed.FeatureItem

class DashboardChartData {

    private var yAxisData = ArrayList<Series>()
    private var hasTrendLine: Boolean = false
    private var hasForecast: Boolean = false
    private var tooltipformaters: ArrayList<Map<String,Any>?>? = null
    private var seriesMap = HashMap<Int,Series>()


    /**
     * Returns the full input list unchanged when the chart has no forecast or trend-line indices.
     * Otherwise it returns only the parent series, and each parent holds the indices of its helper
     * series.
     */
    private fun prepareForecastTrendLine(chartJSON: Map<String, Any>, yAxisData: List<Series>): ArrayList<Series> {
        val seriesList = ArrayList<Series>()
        seriesList.addAll(yAxisData)

        // Main series by position
        val mainSeries = HashMap<Int, Series>()

        // Forecast series indices (key and value - forecast index)
        val seriesForecastMap = HashMap<Int, Int>()

        // Trend line series indices (key and value - trend line index)
        val seriesTrendLineMap = HashMap<Int, Int>()

        (chartJSON["forecast"] as? Map<String, Any>)?.let { forecastData ->
            (forecastData["secondary"] as? Map<String, Any>)?.let { secondary ->
                val positiveKeys = arrayListOf(ZDTrendLinePosition.ForecastSeries,ZDTrendLinePosition.ForecastConfidenceSeries)
                positiveKeys.forEach { positiveKey ->
                    (secondary[positiveKey.value] as? Map<String, Any>)?.let {parentSeriesData ->
                        parentSeriesData.forEach { (key, value) ->
                            val position = key.toInt()
                            // A non-numeric key or value throws here rather than being skipped.
                            // The key is the parent's position and the value is the forecast
                            // series' index.
                            val index = (value as Number).toInt()
                            seriesForecastMap[index] = index
                            // The index is recorded as a forecast series even when no parent
                            // exists at that position, so it is still dropped from the result.
                            yAxisData.getOrNull(position)?.let { parentSeries ->
                                seriesMap[index]?.let { forecastSeries ->
                                    forecastSeries.name = forecastSeries.name!!.replace("\${parent_legend_name}",
                                        parentSeries.name!!,true)
                                }
                                // Other ZDTrendLinePosition values cannot reach this branch
                                // because only the two forecast keys are iterated.
                                when (positiveKey) {
                                    ZDTrendLinePosition.ForecastSeries -> {
                                        parentSeries.forecast =index
                                    }
                                    ZDTrendLinePosition.ForecastConfidenceSeries -> {
                                        parentSeries.forecastConfidence =index
                                    }
                                    else -> {}
                                }
                                mainSeries[position] = parentSeries
                            }
                        }
                    }
                }

                (secondary[ZDTrendLinePosition.ForecastTimeDetails.value] as? Map<String, Any>)?.let { forecastTimeDetails ->
                    forecastTimeDetails.forEach { (key, value) ->
                        val position = key.toInt()
                        // Time details are applied only to positions that no forecast or
                        // confidence series has claimed.
                        if (mainSeries[position] == null) {
                            yAxisData.getOrNull(position)?.let { parentSeries ->
                                try {
                                    // A value that is not a map is parsed from an empty JSON
                                    // object instead of being skipped.
                                    val forecast = (value as? Map<Any?, Any?>) ?: mapOf()
                                    parentSeries.forecastTime = Gson().fromJson(JSONObject(forecast).toString(),Series.ZDForecastTime::class.java)
                                } catch (e: Exception){
                                    AppLog.tag("ReportDataModal").log(e.stackTrace.toString())
                                    parentSeries.forecastTime = null
                                }
                                mainSeries[position] = parentSeries
                            }
                        }
                    }
                }
            }
        }

        (chartJSON["trendLine"] as? Map<String, Any>)?.let { trendLineData ->
            (trendLineData["secondary"] as? Map<String, Any>)?.let { secondary ->
                ZDTrendLinePosition.values().forEach { positiveKey ->
                    (secondary[positiveKey.value] as? Map<String, Any>)?.let { parentSeriesData ->
                        parentSeriesData.forEach { (key, value) ->
                            val position = key.toInt()
                            (value as List<Int>).firstOrNull()?.let {
                                // Only the first index in each list is used, and any further
                                // entries are ignored.
                                val index = it
                                seriesTrendLineMap[index] = index
                                // The index is recorded in seriesTrendLineMap before this bounds
                                // check, so an out-of-range index still counts toward
                                // hasTrendLine.
                                yAxisData.getOrNull(index)?.let {
                                    // Prefers the entry already registered by the forecast pass,
                                    // so both passes update the same parent.
                                    val parentSeries = mainSeries[position] ?: yAxisData.getOrNull(position)
                                    parentSeries?.let {
                                        when (positiveKey) {

                                            ZDTrendLinePosition.TrendLineSeries -> {
                                                parentSeries.trendLine = index
                                            }

                                            ZDTrendLinePosition.UpperConfidenceSeries -> {
                                                parentSeries.upperConfidence = index
                                            }

                                            ZDTrendLinePosition.LowerConfidenceSeries -> {
                                                parentSeries.lowerConfidence = index
                                            }


                                            ZDTrendLinePosition.TrendLineSeriesTooltip -> {
                                                parentSeries.trendLineTooltip = index
                                            }

                                            ZDTrendLinePosition.UpperConfidenceSeriesTooltip -> {
                                                parentSeries.upperConfidenceTooltip = index
                                            }

                                            ZDTrendLinePosition.LowerConfidenceSeriesTooltip -> {
                                                parentSeries.lowerConfidenceTooltip = index
                                            }

                                            else -> {}
                                        }
                                        mainSeries[position] = parentSeries
                                    }
                                }
                            }
                        }
                    }
                }
                val gson = Gson()
                // When this map is empty, the whole per-axis entry is parsed directly. When it is
                // not, the entry is selected by the series' factor value.
                val trendLineInfoMap = secondary["dimIdxsForTLFactors"] as? Map<String, Any> ?: mapOf()
                (secondary["trendLineFactorsToZLabsResult"] as? Map<String, Any>)?.let { yAxisToTrendLineValue ->
                    mainSeries.forEach { _, series ->
                        series.yindex?.let {
                            val yaxisIndex = it.toInt()
                            (yAxisToTrendLineValue[yaxisIndex.toString()] as? Map<String, Any>)?.let { trendlineInfo ->
                                if (trendLineInfoMap.isNotEmpty()) {
                                    // Factor-wise trend line info: pick the entry matching the series' factor value
                                    trendLineInfoMap[yaxisIndex.toString()]?.let { trendLineInfoArray ->
                                        (trendLineInfoArray as? ArrayList<*>)?.let { trendLineFactorArray ->
                                            if (trendLineFactorArray.size == 2) {
                                                val key = (trendLineFactorArray.last() as Number).toInt()
                                                series.seriesFactor?.let { seriesFactor ->
                                                    (trendlineInfo[seriesFactor[key.toString()]?.toString()] as? Map<String, Any>)?.let { trendLineFactorData ->
                                                        series.trendLineInfo = gson.fromJson(JSONObject(trendLineFactorData).toString(), ZDTrendLineInfo::class.java)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    series.trendLineInfo =gson.fromJson(JSONObject(trendlineInfo).toString(), ZDTrendLineInfo::class.java)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The flags change only when at least one helper index was found; otherwise they keep
        // their previous values.
        if (!(seriesForecastMap.isEmpty() && seriesTrendLineMap.isEmpty())) {
            hasForecast = seriesForecastMap.isNotEmpty() && AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Forecast)
            hasTrendLine = seriesTrendLineMap.isNotEmpty() && AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Trendline)
            yAxisData.forEachIndexed { position, _ ->
                val mSeries = yAxisData[position]
                // Positions used as forecast or trend-line indices are helper series and are left
                // out of the result.
                if (mainSeries[position] == null && seriesForecastMap[position] == null && seriesTrendLineMap[position] == null) {
                    mainSeries[position] = mSeries
                }
            }
            return ArrayList(ArrayList(mainSeries.values.map { it }))
        }
        return seriesList
    }

    private var geoData: GeoDataModal? = null
    private var geoFormatter: ValuesFormatter? = null
    private var geoValue: Int? = null
    /**
     * geoValue selects which tooltip formatter is used for geo values.
     */
    private fun prepareGeoData(metadata: Map<String, Any>, chartJSON: Map<String, Any>) {
        (metadata["axes"] as? Map<String, Any>)?.let { axesData ->
            (axesData["geoidxpos"] as? ArrayList<*>)?.let {
                (it.firstOrNull() as? ArrayList<*>)?.let {
                    it.firstOrNull()?.let {
                        // A first entry that does not parse as an Int leaves geoValue unchanged.
                        it.toString().toIntOrNull()?.let {
                            geoValue = it
                        }
                    }
                }
            }
        }

        geoValue?.let {
            tooltipformaters?.get(it)?.let {
                geoFormatter = ChartDataUtils.getValueFormatter(it)
            }
        }

        val gson = Gson()
        chartJSON["geo"]?.let {
            // Converting the generic map to JSON and back turns it into a typed GeoDataModal.
            gson.toJson(it)?.let {
                val geoModal = gson.fromJson(it, GeoDataModal::class.java)
                geoData = geoModal
                geoModal?.prepareData(geoModal.depJsonFiles)
            }
        }
    }

    /**
     * Each item is a [from, to] pair. The string "negative" or "positive" in either slot makes
     * that side open-ended. For example, [10, "positive"] becomes 10..Double.MAX_VALUE and
     * ["negative", 5] becomes -Double.MAX_VALUE..5.
     */
    private fun prepareRange(rangeArray: ArrayList<Any?>): ArrayList<HeatMapRange> {
        val renderedRange = java.util.ArrayList<HeatMapRange>()
        for (rangeItem in rangeArray) {
            // Items that are not two-element lists are skipped without error.
            if (rangeItem is java.util.ArrayList<*> && rangeItem.size == 2) {
                val from = rangeItem.first()
                val rangeTo = rangeItem.last()
                if ((from is Int || from is Double) && rangeTo == "negative") {
                    renderedRange.add(HeatMapRange(-Double.MAX_VALUE, from.toString().toDouble()))
                } else if ((from is Int || from is Double) && rangeTo == "positive") {
                    renderedRange.add(HeatMapRange(from.toString().toDouble(), Double.MAX_VALUE))
                } else if ((rangeTo is Int || rangeTo is Double) && from == "negative") {
                    renderedRange.add(HeatMapRange(-Double.MAX_VALUE, rangeTo.toString().toDouble()))
                } else if ((rangeTo is Int || rangeTo is Double) && from == "positive") {
                    renderedRange.add(HeatMapRange(rangeTo.toString().toDouble(), Double.MAX_VALUE))
                } else if (((from is Int || from is Double) && (rangeTo is Int || rangeTo is Double))) {
                    renderedRange.add(HeatMapRange(from.toString().toDouble(), rangeTo.toString().toDouble()))
                }
            }
        }
        return renderedRange
    }

}
