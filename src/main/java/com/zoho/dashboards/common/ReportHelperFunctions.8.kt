package com.zoho.dashboards.common

import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.dashboards.dataModals.AxisData
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.DataType
import com.zoho.dashboards.dataModals.Formatters.AxisValueFormatter
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.Series
import com.zoho.dashboards.dataModals.ValuesFormatter
import com.zoho.dashboards.dataModals.WidgetData
import com.zoho.dashboards.dataModals.ZDDataSetInfo
import kotlin.math.max
import unnamed.ChartConstants
import unnamed.DataLabelOptions
import unnamed.containsText
import unnamed.firstItemOrNull
import unnamed.itemAtOrNull
import unnamed.removeText
import androidx.compose.ui.graphics.toArgb

// Helper functions for report charts: data labels, axis titles that follow the scale type,
// axis ranges, tick intervals and value formatters.
object ReportHelperFunctions {
    /**
     * Toggles the visibility of data labels on the chart.
     *
     * @receiver The chart view.
     * @param chartType The type of the chart.
     * @param isLabelEnabled Whether the data labels should be enabled.
     * @param isPreview Whether the chart is in preview mode.
     * @param widgetData The widget data.
     * @param themeContext The legacy theme context.
     */
    fun ZChart.toggleDataLabel(chartType: DashboardsChartType, isLabelEnabled: Boolean, isPreview: Boolean, widgetData: WidgetData, themeContext:LegacyChartThemeContext) {
        // Without chart user data nothing is toggled and the chart is not redrawn.
        val theme = getChartUserData()?.chartThemeAndProperties ?: return
        val innerLabelStyle = theme.innerLabels
        data?.getDataSets()?.let { list ->
            if (chartType.isWidget()) {
                updateWidgetCustomColor(this, chartType, isPreview, widgetData, themeContext)
            } else {
                list.forEach { cS ->
                    if (getInfoType(cS) == ZDDataSetInfo.Type.ThresholdPerCell) {
                        cS.setDrawValues(false)
                    } else {
                        cS.setDrawValues(isLabelEnabled)
                        if (isLabelEnabled) {
                            val chartName = getZdChartType(cS)?.plotOption ?: ""

                            // Pie charts fall back to the bubble pie label style
                            val options: DataLabelOptions? = (innerLabelStyle[chartName] as DataLabelOptions?) ?: if (getZdChartType(
                                    cS
                                ) == DashboardsChartType.Pie
                            ) innerLabelStyle[DashboardsChartType.BubblePie.plotOption] as DataLabelOptions? else null
                            // Font, size and colour change only when a context exists and the
                            // typeface resolves. Otherwise drawValues is still set, but the old
                            // style stays.
                            context?.let { context ->
                                ChartConstants.getTypeface(
                                    context,
                                    options?.fontFamily,
                                    options?.fontWeight ?: ""
                                )?.let {
                                    cS.setValueTypeface(it)
                                    // Preview charts use half the normal label size.
                                    cS.valueTextSize = if(isPreview) 6f else 12f
                                    cS.valueTextColor =
                                        hexToAndroidColor(
                                            options?.fontColor ?: "",
                                            theme.labelColor.toArgb(),
                                        )
                                }
                            }
                        }
                    }
                }
            }
            // The redraw runs only when the chart has data sets.
            plotAffected()
            invalidate()
        }
    }

    /**
     * Switches the scale type of the y axis with the given index and updates its title suffix,
     * its range and its tick interval.
     * @param axisIndex The index of the axis.
     * @param scaleType The new scale type.
     */

    fun ZChart.updateAxisCustomAxis(axisIndex:Int, scaleType: AxisBase.ScaleType) {
        // The bounds check uses the list size, but the lookup matches the axisIndex field. An
        // out-of-range index changes nothing and skips the redraw.
        if(axisIndex>=0&&axisIndex<yAxisList.size){
            val axis = (this.yAxisList.firstOrNull { it.axisIndex == axisIndex })?.apply {
                val axisTitle = this.axisTitle
                // Built from the current scale type before it is reassigned below, so the old
                // suffix can be found and stripped.
                val unwantedText = " (${getAxisScaleText(context, this.scaleType)})"
                // Removing the old suffix first keeps repeated switches from stacking suffixes,
                // e.g. "Sales (Linear)" becomes "Sales (Log)", not "Sales (Linear) (Log)".
                val originalTitle = if (axisTitle.containsText(unwantedText, false)) {
                    axisTitle.removeText(unwantedText)
                } else axisTitle
                this.scaleType = scaleType
                axisTitleSize
                val updatedTitle = " (${getAxisScaleText(context, scaleType)})"
                this.axisTitle = originalTitle+updatedTitle
            }
            axis?.let {
                val type = getChartUserData()?.zdChartType
                if(type== DashboardsChartType.Butterfly){
                    // Butterfly axes get a symmetric range with 20% headroom: yMin -50 and yMax 40
                    // give d = 60, so the range is -60..60. Missing data counts as 0.
                    val d = 1.2 * max(kotlin.math.abs(data?.yMin?:0.0), data?.yMax?:0.0 )
                    axis.customAxisMaximum = d
                    axis.customAxisMinimum = -d
                } else if(axis.isAxisMaxCustom || axis.isAxisMinCustom){
                    val axisRange = getChartUserData()?.chartThemeAndProperties?.yAxes?.get(axis.axisIndex)
                    axisRange?.let {
                        it.minRange?.let {
                            axis.customAxisMinimum = it.toDouble()
                        }
                        it.maxRange?.let {
                            axis.customAxisMaximum = it.toDouble()
                        }
                    }
                }
                getChartUserData()?.chartThemeAndProperties?.yAxes?.let { itemAtOrNull(axisIndex, it) }?.let {
                    updateTickIntervalBasedOnAxisScale(it, axis)
                }
            }
            notifyDataSetChanged(false)
            plotAffected()
            invalidate()
        }

    }

    /**
     * Updates the value formatters of the x axis and the y axes.
     * @param reportData The report data containing the value formatter.
     */
    fun ZChart?.updateAxisFormatter(reportData: ReportDataModal){
        // A null chart makes this a no-op.
        this?.let { chart ->
             reportData.chartData.xAxis?.formatter?.let {
                 chart.xAxis.valueFormatter = AxisValueFormatter(it)
             }
            chart.yAxisList.forEach { yAxis ->
                itemAtOrNull<AxisData>(yAxis.axisIndex, reportData.chartData.axisDataList)?.let { axisData ->
                    val dataFormatter = axisData.series.firstItemOrNull<Series>()?.dataFormatter
                    if (dataFormatter != null) {
                        // This sets the flag on the series' formatter object itself.
                        dataFormatter.isPercent = reportData.chartType.isPercentBar()
                        val isButterfly = (reportData.chartType == DashboardsChartType.Butterfly)
                        yAxis.valueFormatter = AxisValueFormatter(dataFormatter, isButterfly = isButterfly)
                    } else if(reportData.chartType.isBullet()){
                        yAxis.valueFormatter = AxisValueFormatter(
                            ValuesFormatter().apply {
                                dataType = DataType.Numeric
                                axisFormat.unitsFormat = "KMB"
                            }
                        )
                    }
                }
            }
        }
    }

}
