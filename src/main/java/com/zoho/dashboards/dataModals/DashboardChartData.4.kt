package com.zoho.dashboards.dataModals

import android.text.TextUtils
import com.zoho.dashboards.common.ChartDataUtils
import com.zoho.dashboards.dataModals.Formatters.FormatterHelperFunction

/**
 * Builds Series objects from raw map data. The chart-wide fields below are read and updated across
 * calls to prepareSeries.
 */
@Suppress("UNCHECKED_CAST")
class DashboardChartData {
    private var viewData: Map<String, Any> = LinkedHashMap()
    /**
     * This is an index into tooltipformaters; when null, series names are not reformatted.
     */
    private var colorValue: Int? = null
    private var earthDate: String? = null
    private var earthSeriesMap: HashMap<String, Any?>? = null
    private var radiusIndex: Any? = null
    private var tooltipformaters: ArrayList<Map<String,Any>>? = null
    /**
     * Set once a multi-Y series takes its Y formatters from the zaf settings.
     */
    private var isNonAxisMultiYChart: Boolean = false
    private var isMultiY: Boolean = false
    private var shouldShowDataLabel: Boolean = false
    private var showStackSum: Boolean = false
    private var stackSumFormatter: ValuesFormatter? = null

    /**
     * Later steps override earlier ones: filterValue, then seriesname, then the tooltip formatter
     * all write series.name.
     */
    private fun prepareSeries(_seriesData: Map<String, Any>, metadata: Map<String, Any>, plotOption: Map<String, Any>, index: Int): Series {
        val series =  Series(index)

        (_seriesData.get("yaxiscolumnorder") as? ArrayList<*>)?.let { yaxiscolumnorder ->
            yaxiscolumnorder.forEach {
               // Every entry must be a Number, or the cast throws.
               series.yaxiscolumnorder.add((it as Number).toInt())
            }
        }
        val filterValue = _seriesData.get("filterValue") as? String
        filterValue?.let {
            series.filterValue = filterValue
            series.name = filterValue
        }


        // seriesname overrides the name taken from filterValue just above.
        _seriesData.get("seriesname")?.let  {
            series.name = it.toString()
        }

        (_seriesData.get("seriesfactor") as? Map<*, *>)?.let {
            series.seriesFactor = it
        }

        _seriesData.get("tholdLabel")?.let {
            series.tholdLabel = it.toString()
        }

        _seriesData.get("dashStyle")?.let {
            series.dashStyle = it.toString()
        }

        (_seriesData.get("priorforecasttime") as? Long)?.let {
            series.priorforecasttime = it
        }

        _seriesData.get("seriesidx")?.let {
           // This throws if seriesidx is not an integer string.
           series.seriesidx = it.toString().toInt()
        }

        _seriesData.get("color")?.let {
            series.seriesColor = it.toString()
        }

        // colorValue indexes tooltipformaters. Renaming happens only when both exist and the
        // series has a seriesname.
        colorValue?.let { colorValue ->
            _seriesData.get("seriesname")?.let { seriesName->
                tooltipformaters?.getOrNull(colorValue)?.let { seriesformatter ->
                    var formatterType = seriesformatter.get("datatype").toString()

                    // For an ordinal MEACATEGORY column, a customFormat string replaces the
                    // datatype, so it can route the series into the time branch.
                    if (seriesformatter.get("datatype").toString() == "ordinal" && seriesformatter.get("operation") as? String == "MEACATEGORY") {
                        (seriesformatter.get("ordinal") as? Map<*, *>)?.let { ordinal ->
                            val axisFormat = ordinal["axisformat"] as? Map<*, *>
                            val cutomFormat = axisFormat?.get("customFormat") as? String
                            cutomFormat?.let {
                                formatterType = it
                            }
                        }
                    }

                    when (formatterType) {
                        "time" -> {
                            (seriesformatter.get("time") as? Map<*, *>)?.let {
                              val name= seriesName
                                // The series name is reformatted only when an operation is given.
                                // Without one, filterValue becomes both name and filterValue.
                                val value = (seriesformatter.get("operation") as? String)?.let { operation ->
                                    val timeFormat =FormatterHelperFunction.constructTimeFormatObject(it)
                                    // A series name that is not a whole number leaves the time
                                    // format's timestamp untouched.
                                    name.toString().toLongOrNull()?.let { timestamp ->
                                        timeFormat.timestamp = timestamp
                                    }
                                    series.name = FormatterHelperFunction.getTimeString(timeFormat, operation)
                                    // Operations not listed keep whatever filterValue was set
                                    // earlier.
                                    when(operation) {
                                        "TIMESTAMP" -> {
                                            series.filterValue = timeFormat.toolfullDateformat();
                                        }
                                        "DATE" -> {
                                            series.filterValue = timeFormat.toolfullDateformat();
                                        }
                                        "ABSWEEK" -> {
                                            series.filterValue = timeFormat.toolWeekformat();
                                        }
                                        "ABSMONTH"  -> {
                                            series.filterValue = timeFormat.toolMonthsformat();
                                        }
                                        "ABSQUARTER"  -> {
                                            series.filterValue = timeFormat.toolQuarterformat();
                                        }
                                        "YEAR"  -> {
                                            series.filterValue = timeFormat.toolYearformat();
                                        }
                                    };
                                    return@let
                                } ?: kotlin.run {
                                    (_seriesData.get("filterValue") as? String)?.let { filterValue ->
                                        series.filterValue = filterValue;
                                        series.name = filterValue;
                                        return@let;
                                    }
                                };
                                if (value == null) {
                                    (_seriesData.get("filterValue") as? String)?.let { filterValue ->
                                        series.filterValue = filterValue;
                                        series.name = filterValue;
                                        return@let;
                                    }
                                }
                            } ?: kotlin.run {
                                (_seriesData.get("filterValue") as? String)?.let { filterValue ->
                                    series.filterValue = filterValue
                                    series.name = filterValue

                                }
                            }

                        }
                        else -> {
                            series.name = ChartDataUtils.getValueFormatter(seriesformatter)
                                    .getAxisFormattedString(seriesName)
                        }
                    }
                }
            }

        }

        // A missing type becomes the string "null" and, like any unknown type, maps to None.
        when (_seriesData.get("type").toString()) {
            "BAR" -> series.chartType = DashboardsChartType.Bar
            "LINE" -> series.chartType = DashboardsChartType.Line
            "FUNNEL" -> series.chartType = DashboardsChartType.Funnel
            "PIE" -> series.chartType = DashboardsChartType.Pie
            "BUBBLE" -> series.chartType = DashboardsChartType.Bubble
            "SCATTER" -> series.chartType = DashboardsChartType.Scatter
            "HEATMAP" -> series.chartType = DashboardsChartType.HeatMap
            "WEB" -> series.chartType = DashboardsChartType.Web
            "AREA" -> series.chartType = DashboardsChartType.Area
            "BUBBLEPIE" -> series.chartType = DashboardsChartType.BubblePie
            "PACKEDBUBBLE" -> series.chartType = DashboardsChartType.PackedBubble
            "WORDCLOUD" -> series.chartType = DashboardsChartType.Word
            "AREARANGE" -> series.chartType = DashboardsChartType.AreaRange
            "zageoscatter" -> series.chartType = DashboardsChartType.GeoScatter
            "zageoheatmap" -> series.chartType = DashboardsChartType.GeoHeatMap
            "zageofilled" -> series.chartType = DashboardsChartType.GeoFilled
            "zageopie" -> series.chartType = DashboardsChartType.GeoPie
            "zageobubble" -> series.chartType = DashboardsChartType.GeoBubble
            "zageobubblepie" -> series.chartType = DashboardsChartType.GeoBubblePie
            else -> series.chartType = DashboardsChartType.None
        }

        if (series.chartType == DashboardsChartType.Bar) {
            (plotOption.get("bar") as? Map<*, *>)?.let {
                (it["stacked"] as? Map<*, *>)?.let {
                    if (it["enabled"] as? Boolean == true) {
                        // Stacked bars become percent bars only when showAs is exactly "percent".
                        if (it.containsKey("showAs") && it["showAs"] as? String == "percent") {
                            series.chartType = DashboardsChartType.VPercentBar
                        } else {
                            series.chartType = DashboardsChartType.Stacked
                        }
                    }
                }

            }
        }

        if (series.chartType.isLine()) {
            (plotOption.get("line") as? Map<*, *>)?.let {
                (it["mode"] as? String)?.let { mode ->
                    if (mode == "monotone") series.chartType = DashboardsChartType.SmoothLine
                    else if (mode == "step-after") series.chartType = DashboardsChartType.StepLine
                }
            }
        }

        if (series.chartType.isArea()) {
            (plotOption.get("area") as? Map<*, *>)?.let {
                (it["stacked"] as? Map<*, *>)?.let {
                    if (it["enabled"] as? Boolean == true) {
                        series.chartType = DashboardsChartType.SArea
                    }
                }
            }

        }

        // With no bubblepie entry the plot index is 3. With one whose dataindex is not an Int, the
        // Series default is kept.
        if (plotOption.containsKey("bubblepie")) {
                (plotOption["bubblepie"] as? Map<*, *>)?.let {
                    (it["dataindex"] as? Int)?.let {
                       series.plotIndex = it
                    }
                }
        }
        else {
          series.plotIndex = 3
        }

        var dataLabelColumninfo = ArrayList<DataLabelColumnInfo>()

        (plotOption.get(series.chartType.plotOption) as? Map<*, *>)?.let {plotOption ->
            (plotOption["datalabels"] as? Map<*, *>)?.let { dataLabels ->

                var data = (dataLabels as? Map<*, *>)?.let {dataLabel->
                    (dataLabel["innerLabel"] as? Map<*, *>)?.let {data ->
                        return@let data
                    } ?: kotlin.run {
                        return@let dataLabel;
                    }
                } ?: kotlin.run {
                    return@run dataLabels;
                }

                series.isDataLabelEnabled = data["show"] as? Boolean ?: false;
                // This is a chart-wide flag: once any series enables labels it stays true and is
                // never cleared here.
                if (series.isDataLabelEnabled) {
                    shouldShowDataLabel = true
                }
                (data?.get("stackLabels") as? Map<*, *>)?.let {
                      // Each series that has stackLabels overwrites the flag, so the last such
                      // series wins.
                      showStackSum = it["show"] as? Boolean ?: false;
                }

                (data?.get("showAs") as? ArrayList<*>)?.let {
                    it.forEach {
                         updateDataColumnArray(it as String,dataLabelColumninfo);
                    }
                }
                (data?.get("showAs") as? String)?.let {
                    updateDataColumnArray(it,dataLabelColumninfo);
                }
            }
        }

        (metadata.get("axes") as? Map<*, *>)?.let { axis ->
            (axis["label"] as? ArrayList<*>)?.let { labels ->
                labels.forEach {
                    // Axis label columns are appended after the showAs entries and always count as
                    // non-percent.
                    dataLabelColumninfo.add(DataLabelColumnInfo((it as Number).toInt().toString(), false))
                }
            }
        }

        var metaColumn = (metadata.get("columns") as? ArrayList<*>)

        metaColumn?.let {
            dataLabelColumninfo.forEach {
                // Only purely numeric column indexes are used; indexes outside the metadata
                // columns are skipped by getOrNull.
                if (it.columnIndex?.let { TextUtils.isDigitsOnly(it) } == true) {
                   it.columnIndex?.toIntOrNull()?.let { columnIndex ->
                       var columninfo = metaColumn.getOrNull(columnIndex) as? Map<String, Any?>
                       columninfo?.let { columninfo ->
                           series.dataLabelFormatter.add(ChartDataUtils.getValueFormatter(columninfo).also { formatter -> formatter.isPercent = it.isPercent })
                       }
                   }
                }
            }
        }

        (metadata.get("axes") as? Map<*, *>)?.let { axis ->
            (axis["y"] as? ArrayList<*>)?.let { axisY ->
                (axisY.getOrNull(series.yaxiscolumnorder.first()) as ArrayList<*>?)?.let { yDatacol ->
                   (yDatacol.firstOrNull() as Int?)?.let {
                       series.yindex = it

                       if(isMultiY) {
                           // A multi-Y chart without an X axis detail takes its Y axis formatters from the zaf settings.
                           var isCompositeMetricChart = false
                           (viewData.get("chartMetaInfo") as? Map<*, *>)?.let { chartMetaInfo ->
                               (chartMetaInfo["axisDetails"] as? ArrayList<*>)?.let { axisDetails ->
                                   isCompositeMetricChart = true
                                   if(!axisDetails.isEmpty()) {
                                       for (axisDetail in axisDetails) {
                                           if((axisDetail as Map<*, *>).get("VIEWTYPE") == "XAXIS") {
                                               isCompositeMetricChart = false
                                               break
                                           }
                                       }
                                   }

                               }

                           }
                           // This is composite only when axisDetails exists and no entry has
                           // VIEWTYPE XAXIS.
                           if(isCompositeMetricChart) {
                               for (axisDetail in (viewData.get("chartMetaInfo") as Map<*, *>)["axisDetails"] as ArrayList<*>) {
                                   val zaf = (viewData.get("chartMetaInfo") as Map<*, *>)["zaf"] as? Map<*, *>
                                   val zacf = zaf?.get("zacf") as? Map<*, *>
                                   val inst = zaf?.get("INST_KEYS") as? Map<*, *>
                                   // ORDER picks the INST_KEYS key, whose value then keys zacf; a
                                   // missing ORDER looks up "-1".
                                   val axisDetailOrder = (axisDetail as Map<*, *>)["ORDER"] as? Int ?: -1

                                   if(zacf != null && inst != null) {
                                       val keyValue = inst[axisDetailOrder.toString()] ?: return@let
                                       val seriesDataMap = (zacf[keyValue.toString()] as? Map<*, *>) ?: return@let
                                       var yAxisDashboardFormatter = (seriesDataMap["Datalabel"] as? Map<String, Any>) ?: return@let
                                       // Formatters accumulate, one per axis detail, each tagged
                                       // with its ORDER as dataIndex.
                                       series.yAxisFormatter = series.yAxisFormatter + getMultiYAxisFormatter(yAxisDashboardFormatter).also { it.dataIndex = axisDetailOrder }

                                   }
                               }
                               isNonAxisMultiYChart = true

                           }


                       }
                       tooltipformaters?.let { tooltipformat ->
                           tooltipformat.getOrNull(it)?.let { yformatter ->
                               series.dataFormatter = ChartDataUtils.getValueFormatter(yformatter);
                               // The chart-wide stack sum formatter ends up as the formatter of
                               // the last series that reaches this point.
                               stackSumFormatter = series.dataFormatter;
                           };
                       };
                   }
                }
            }
        }

        (_seriesData.get("data") as? ArrayList<Any>)?.let {
            var data = it;
            var datarow = it.firstOrNull();
            (datarow as? ArrayList<*>)?.let {firstrow ->
                (firstrow.firstOrNull() as? ArrayList<*>)?.let { _ ->
                    data.forEach outer@{ row ->
                        (row as? ArrayList<Any>)?.let {
                            series.data.addAll(it)
                        }
                        // This only moves on to the next row; rows that are not lists are skipped.
                        return@outer;
                    }
                } ?: kotlin.run {
                    series.data = data;
                };
            };
            // This leaves only this let, so the z-axis step below still runs.
            return@let;
        }


        (metadata.get("axes") as? Map<*, *>)?.let { axis ->
            (axis["z"] as? ArrayList<*>)?.let { axisZ ->
                (axisZ.firstOrNull() as Int?)?.let {
                    // Only size charts take a z index. It comes from the dataindex of the tooltip
                    // formatter at the z column, and a non-numeric value leaves the default.
                    if (series.chartType.isSizeChart()) {
                        var zDataIndex: Any? = null
                        tooltipformaters?.let { tooltipformat ->
                             tooltipformat.getOrNull(it)?.let { zindexformtter ->
                                 zDataIndex = zindexformtter["dataindex"];
                             };
                         };
                        zDataIndex.toString().toIntOrNull()?.let { zindex ->
                            series.zindex = zindex;
                        }
                    }
                }
            }
        }




        return series;
    }

}
