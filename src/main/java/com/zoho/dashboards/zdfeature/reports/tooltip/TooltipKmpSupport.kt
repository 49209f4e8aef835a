package com.zoho.dashboards.zdfeature.reports.tooltip

import com.zoho.dashboards.zdfeature.reports.chart.modals.AnomalyInfo
import unnamed.ChartType2
import unnamed.EmptyMap
import unnamed.JsonElementWrapper
import unnamed.OrderFifth
import unnamed.OrderFirst
import unnamed.OrderFourth
import unnamed.OrderSecond
import unnamed.OrderSeventh
import unnamed.OrderSixth
import unnamed.OrderThird
import unnamed.ZDPreparedChartInput as PreparedChartInput
import unnamed.SeriesRole

/**
 * asString() is tried before asDouble, so its result wins; if both are null, the element's raw
 * text is returned, so the result is never null.
 */
internal fun JsonElementWrapper.asAny(): Any {
    val _asString = asString()
    if (_asString != null) return _asString
    val _asDouble = asDouble()
    if (_asDouble != null) return _asDouble

    return element.toString()
}

/**
 * Zero-based positions: OrderFirst is 0 through OrderSeventh 6. The when has no else, so a new
 * SeriesRole must be mapped here to compile.
 */
internal val SeriesRole.order: Int
    get() =
        when (this) {
            OrderFirst -> 0
            OrderSecond -> 1
            OrderThird -> 2
            OrderFourth -> 3
            OrderFifth -> 4
            OrderSixth -> 5
            OrderSeventh -> 6
        }

/**
 * Null only when anomaly is absent; an unresolved value list still yields AnomalyInfo with
 * EmptyMap.
 */
internal fun PreparedChartInput.anomalyInfoOrNull(): AnomalyInfo? {
    val anomalyConfigObj = this.anomaly ?: return null
    // A missing index becomes -1.
    val index = anomalyConfigObj.columnIndex ?: -1
    val valueList = anomalyConfigObj.data.asMap()

    if (valueList == null) return AnomalyInfo(index, EmptyMap)
    return AnomalyInfo.prepareAnomalyInfo(index, valueList)
}

internal fun PreparedChartInput.isFromBubblePie() = (this.visualType == ChartType2.BubblePie
                        || this.allowedChartTypes.contains(ChartType2.BubblePie))

/**
 * True for zero or one OrderFirst series, so an input with no series counts as single-series.
 */
internal fun PreparedChartInput.isSingleSeries() = series.count { it.seriesRole is OrderFirst } <= 1

/**
 * Always [0, 1], whatever the input.
 */
internal fun PreparedChartInput.butterFlySelectedDatasetIndex() = listOf(0, 1)

/**
 * The size column of a BubblePie: the first series' size index; null when no series has one.
 */
internal fun PreparedChartInput.sizeColumn() = series.firstNotNullOfOrNull { it.sizeIndex }

/**
 * True when a series carries its own per-row y formats (yAxisFormats): its entries then hold
 * values formatted row by row, so the y axis format is not applied on top.
 */
internal fun PreparedChartInput.skipYAxisFormat() = series.any { it.yAxisFormats.isNotEmpty() }
