/*
 * Maps a report payload, or a chart type with its rotation flag, to the name of a tips target, or
 * to null when there is none. Chart requests defer to the chart-type overload, and tables and
 * pivots share the Table target.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import unnamed.ChartRequest
import unnamed.ChartType2
import unnamed.EmptyPayload
import unnamed.ErrorResponse
import unnamed.Pivot
import unnamed.ReportPayload
import unnamed.Table2
import unnamed.UnknownPayload
import unnamed.Widget

/**
 * A chart request whose rotated value is null is treated as unrotated. Every payload that is
 * neither a chart request nor a table, including null, yields no target.
 */
fun reportTipsTarget(preparedReport: ReportPayload?): String? = when (preparedReport) {
    is ChartRequest -> reportTipsTarget(preparedReport.input.visualType, preparedReport.input.rotated == true)
    is Table2, is Pivot -> "Table"
    is Widget, is EmptyPayload, is ErrorResponse, is UnknownPayload, null -> null
    else -> null
}

fun reportTipsTarget(visualType: ChartType2, rotated: Boolean): String? = when (visualType) {
    ChartType2.Pie, ChartType2.SemiPie -> "Pie"
    ChartType2.Donut -> "Donut"
    ChartType2.HalfDonut -> "HalfDonut"
    ChartType2.Funnel -> "Funnel"
    // Rotation turns a vertical bar family into its horizontal key, so Bar with rotated true gives
    // "HBar". Types that are already horizontal ignore the flag.
    ChartType2.Bar, ChartType2.Histogram -> if (rotated) "HBar" else "Bar"
    ChartType2.HBar -> "HBar"
    ChartType2.Grouped -> if (rotated) "HGrouped" else "Grouped"
    ChartType2.HGrouped -> "HGrouped"
    ChartType2.Stacked, ChartType2.VPercentBar -> if (rotated) "HStacked" else "Stacked"
    ChartType2.HStacked, ChartType2.HPercentBar -> "HStacked"
    ChartType2.Butterfly -> "Butterfly"
    ChartType2.Line, ChartType2.SmoothLine, ChartType2.StepLine -> "Line"
    ChartType2.Area, ChartType2.SmoothArea, ChartType2.SArea, ChartType2.SSmoothArea -> "Area"
    ChartType2.Web -> "Web"
    ChartType2.WebFill -> "WebFill"
    ChartType2.Scatter -> "Scatter"
    ChartType2.Bubble -> "Bubble"
    ChartType2.PackedBubble -> "PackedBubble"
    ChartType2.HeatMap -> "HeatMap"
    ChartType2.Combo -> "Combo"
    ChartType2.Table, ChartType2.Pivot -> "Table"
    ChartType2.Word -> "Word"
    ChartType2.ConversionBar -> "ConversionBar"
    ChartType2.BubblePie -> "BubblePie"
    // These chart types have no tips target.
    ChartType2.GeoFilled,
    ChartType2.GeoScatter,
    ChartType2.GeoBubble,
    ChartType2.GeoBubblePie,
    ChartType2.GeoPie,
    ChartType2.GeoHeatMap,
    ChartType2.NoData,
    ChartType2.None,
    ChartType2.TextCard,
    ChartType2.Bullet,
    ChartType2.Dial,
    ChartType2.FullDial,
    ChartType2.SpecialWidget,
    ChartType2.AreaRange,
    ChartType2.AreaRangeStepped,
    ChartType2.Unknown -> null
}
