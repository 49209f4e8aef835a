/*
 * Reads data-bar and sparkline settings from a pivot modal once, at construction, and answers
 * color and value-range queries for bar cells. A bar's color comes from the per-metric sparkline
 * settings in zaProp, with theme colors chosen by cell style as the fallback. A bar's range is
 * returned only when the enabling map, if one is present, marks its key true.
 */
package com.zoho.zdcore.zdtable.pivot

import com.zoho.zdcore.zdcommon.libs.ZDColor
import com.zoho.zdcore.zdtable.modal.ZAProp
import com.zoho.zdcore.zdtable.modal.ZDCellStyleName
import com.zoho.zdcore.zdtable.modal.ZDCommonTableThemeProvider
import com.zoho.zdcore.zdtable.modal.ZDPivotCell
import com.zoho.zdcore.zdtable.modal.ZDPivotModal

class ZDPivotVisualizationProvider(zdPivotModal: ZDPivotModal, private val themeProviderDefault: ZDCommonTableThemeProvider) {
    private val zaProp = zdPivotModal.zaProp
    private val dataBarEnablingMap = zdPivotModal.dataBarEnablingMap
    private val barMinMax = zdPivotModal.minmaxMap ?: emptyMap()
    private val withData = zdPivotModal.structDet?.withData ?: false

    fun getDataBarColors(cell: ZDPivotCell.BarCell): ZDColor? {
        var color = getVisualColor(cell.minMaxKey)
        // A configured per-metric color takes priority over the style-based theme colors below.
        if (color != null) return color
        color = when (cell.styleName) {
            ZDCellStyleName.sR -> themeProviderDefault.borderColor
            ZDCellStyleName.dL -> themeProviderDefault.getCellColorForStyle(ZDCellStyleName.colHeadR)?.bgColor
            else -> themeProviderDefault.getCellColorForStyle(ZDCellStyleName.dL)?.bgColor
        }
        return color
    }

    fun getDataBarEnablingMap() = dataBarEnablingMap

    fun getMinMax(key: String): List<Double>? {
        // Without an enabling map every key counts as enabled
        val isEnabled = getDataBarEnablingMap()?.let {
            val enabled = it[key]
            enabled == true
        } ?: true

        // Returns null when the bar is disabled or when the key has no entry in the min/max map.
        if (!isEnabled) return null
        val minMaxDouble = barMinMax[key]
        return minMaxDouble
    }

    fun getVisualColor(minMaxKey: String): ZDColor? {
        // The metric id is the text after the last comma: "r1,c2,m5" gives "m5", and a key without
        // commas is used whole.
        val metric_id = minMaxKey.split(',').lastOrNull() ?: ""
        val color = zaProp?.propSet?.sparklineColor?.get(metric_id)
        // The "zdbs" entry of the metric's color map holds the bar's hex color.
        val barColor = color?.get("zdbs") ?: ""
        return ZDColor.hexToColor(barColor)
    }

    fun getZaProp(): ZAProp? {
        return zaProp
    }

    fun getWithData(): Boolean {
        return withData
    }
}
