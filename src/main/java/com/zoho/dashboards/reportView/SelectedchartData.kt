/*
 * Maps dashboard chart types to a pair of drawable icons and builds the list of chart types
 * offered for switching a report. setChart filters the given types by the rotation flag and keeps
 * the RecyclerView it was given. It then fills three parallel lists (types, white icons, black
 * icons) in the order of the input. gerChartImage picks one icon for a single type according to
 * night mode. Both read the same style table, which is rebuilt on each access.
 */
package com.zoho.dashboards.reportView

import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.DashboardsChartType.*

class SelectedchartData {
    // Only assigned by setChart, which stores the RecyclerView passed to it here.
    var chartView: RecyclerView? = null

    var chartType: DashboardsChartType = DashboardsChartType.None

    // Index-aligned with selectedChart and selectedBlackImage: entry i of all three lists
    // describes the same chart, because setChart appends to them together.
    var selectedWhiteImage: ArrayList<Int> = arrayListOf()

    var selectedBlackImage: ArrayList<Int> = arrayListOf()

    var selectedChart: ArrayList<DashboardsChartType> = arrayListOf()
    // Holds the result of the filter in setChart and is cleared at the start of each call.
    private val allowedcharts = arrayListOf<DashboardsChartType>()

    // Custom getter, so every read builds a fresh list. Lookups stop at the first matching entry,
    // so for a type listed more than once, such as Line, only its first entry is used. Types
    // absent here, such as None, have no icon.
    private val chartStyle
        get(): ArrayList<ChartStyle> = arrayListOf(
                ChartStyle(Pie, R.drawable.pie_black, R.drawable.pie),
                ChartStyle(SemiPie, R.drawable.pie_black, R.drawable.pie),
                ChartStyle(Funnel, R.drawable.funnel_black, R.drawable.funnel),
                ChartStyle(Bar, R.drawable.bar_black, R.drawable.bar),
                ChartStyle(Histogram, R.drawable.bar_black, R.drawable.bar),
                ChartStyle(VPercentBar, R.drawable.s_bar_black, R.drawable.s_bar),
                ChartStyle(HPercentBar, R.drawable.h_s_bar_black, R.drawable.h_s_bar),
                ChartStyle(HBar, R.drawable.h_bar_black, R.drawable.h_bar),
                ChartStyle(Stacked, R.drawable.s_bar_black, R.drawable.s_bar),
                ChartStyle(HStacked, R.drawable.h_s_bar_black, R.drawable.h_s_bar),
                ChartStyle(Grouped, R.drawable.g_bar_black, R.drawable.g_bar),
                ChartStyle(HGrouped, R.drawable.h_g_bar_black, R.drawable.h_g_bar),
                ChartStyle(Butterfly, R.drawable.zd_butterfly_bar_black, R.drawable.zd_butterfly_bar_white),
                ChartStyle(Line, R.drawable.line_black, R.drawable.line),
                ChartStyle(SmoothLine, R.drawable.line_curve_black, R.drawable.line_curve),
                ChartStyle(StepLine, R.drawable.line_black, R.drawable.line),
                ChartStyle(Area, R.drawable.area_black, R.drawable.area),
                ChartStyle(SmoothArea, R.drawable.area_curve_black, R.drawable.area_curve),
                ChartStyle(SArea, R.drawable.area_black, R.drawable.area),
                ChartStyle(SSmoothArea, R.drawable.area_curve_black, R.drawable.area_curve),
                ChartStyle(Web, R.drawable.web_black, R.drawable.web_white),
                ChartStyle(WebFill, R.drawable.web_fill_black, R.drawable.web_fill_white),
                ChartStyle(Line, R.drawable.line_black, R.drawable.line),
                ChartStyle(Scatter, R.drawable.scattered_black, R.drawable.scattered),
                ChartStyle(Bubble, R.drawable.bubble_black, R.drawable.bubble),
                ChartStyle(PackedBubble, R.drawable.packed_bubble_black, R.drawable.packed_bubble_white),
                ChartStyle(HeatMap, R.drawable.heatmap_black, R.drawable.heatmap_white),
                ChartStyle(Combo, R.drawable.combinatoion_bar_black, R.drawable.combinatoion_bar),
                ChartStyle(HalfDonut, R.drawable.halfdonut_black, R.drawable.halfdonut),
                ChartStyle(Donut, R.drawable.donut_black, R.drawable.donut),
                ChartStyle(Table, R.drawable.table_black, R.drawable.table),
                ChartStyle(Word, R.drawable.word_black, R.drawable.word_white),
                ChartStyle(BubblePie, R.drawable.ic_bubble_pie_black, R.drawable.ic_bubble_pie_white)
        )

    // Returns the whiteImage of the matching entry in night mode and its blackImage otherwise. If
    // no entry matches, it falls back to the first entry's whiteImage (the Pie row), whatever the
    // night mode.
    fun gerChartImage(selectedchart: DashboardsChartType): Int {
        var image = chartStyle.first().whiteImage
        for (chartStyle in chartStyle) {
            if (selectedchart == chartStyle.chartType) {
                image = if (AppProperties.isNightMode) chartStyle.whiteImage else chartStyle.blackImage
                break
            }
        }
        return image
    }

    // Entries of allchart must be non-null, because a null passes every inequality in the filter
    // and reaches value!!. allowedcharts is reset here, but selectedChart and both image lists are
    // not, so a second call appends after the entries from earlier calls.
    fun setChart(allchart: List<DashboardsChartType?>, chartscroll: RecyclerView, isrotated: Boolean) {
        allowedcharts.clear()
        // filter chart type
        for (value in allchart) {
            // Combo and Funnel are always dropped. Bar, Grouped and Stacked are kept only when not
            // rotated, and HBar, HGrouped and HStacked only when rotated. Example: [Bar, HBar,
            // Pie, Combo] gives [HBar, Pie] with isrotated true and [Bar, Pie] with false.
            if ((value != Combo && value != Funnel &&
                            (value != Bar && value != Grouped && value != Stacked || !isrotated)
                            && (value != HBar && value != HGrouped && value != HStacked || isrotated))) {
                allowedcharts.add(value!!)
            }
        }
        chartView = chartscroll
        // Types with no style entry are skipped, so the selected lists can end up shorter than
        // allowedcharts.
        for (chartType in allowedcharts) {
            for (chartstyle in chartStyle) {
                if (chartType == chartstyle.chartType) {
                    selectedChart.add(chartstyle.chartType)
                    selectedWhiteImage.add(chartstyle.whiteImage)
                    selectedBlackImage.add(chartstyle.blackImage)
                    break
                }
            }
        }
    }
}
