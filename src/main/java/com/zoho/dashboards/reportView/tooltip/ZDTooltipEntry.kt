/*
 * Holds one tooltip row: a Type tag, a label and value, and optional links to the entry, data set,
 * axis, limit line and marker renderer behind it. Only Entry and DataSet count as data through
 * isData, while isAnomalyShapeEntry singles out AnomalyShape rows.
 */
package com.zoho.dashboards.reportView.tooltip

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.ZDDataSetInfo

data class ZDTooltipEntry(
    val tooltipIndex : Int,
    val type : Type,
    val label: String = "",
    val value: String = "",
    val isImageValue: Boolean = false,
    val colorIndex : Int = -1,
    val isDisabled : Boolean = false,
    val colorAsInt: Int? = null,
    val entryInfo : EntryInfo? = null,
    val axisIndex : Int? = null,
    val limitLineIndex : Int? = null,
    val zdDataSetInfo: ZDDataSetInfo? = null,
    val iMarkerShapeRenderer: IMarkerShapeRenderer? = null,
    val isImageLabel: Boolean = false,
    val showImageLabel: Boolean = false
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
         * Every other kind, such as Forecast, Threshold, TrendLine, Target or Total, returns
         * false.
         */
        fun isData() : Boolean {
            return this == Entry || this == DataSet
        }
    }

    fun isAnomalyShapeEntry(): Boolean {
        return type == Type.AnomalyShape
    }
}
