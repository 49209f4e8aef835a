/*
 * Describes one tooltip row as an immutable value: its position, kind, label and value text, plus
 * optional colour, entry, data set, axis, limit line and marker renderer references, which default
 * to empty strings, -1 or null.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer
import unnamed.DataSetInfo
import unnamed.EntryInfo

data class ZDTooltipEntry(
    val tooltipIndex: Int,
    val type: Type,
    val label: String = "",
    val value: String = "",
    val colorIndex: Int = -1,
    val isDisabled: Boolean = false,
    val colorAsInt: Int? = null,
    val entryInfo: EntryInfo? = null,
    val axisIndex: Int? = null,
    val limitLineIndex: Int? = null,
    val zdDataSetInfo: DataSetInfo? = null,
    val iMarkerShapeRenderer: IMarkerShapeRenderer? = null
) {
    enum class Type {
        Entry,
        DataSet,
        Forecast,
        ForecastConfidenceRange,
        Threshold,
        ThresholdPerCell,
        TrendLine,
        Target,
        Total,
        AnomalyShape;

        /**
         * Only plain entries and data sets count as data, while forecasts, thresholds, trend
         * lines, targets, totals and anomaly shapes do not.
         */
        val isData: Boolean
            get() = this == Entry || this == DataSet
    }

    val isAnomalyShapeEntry: Boolean
        get() = type == Type.AnomalyShape
}
