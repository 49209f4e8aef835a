/*
 * Pairs a tooltip entry with how it is shown, namely its opacity, disabled flag and whether the
 * user may toggle it, and builds a fixed Total row from conversion data.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

import androidx.compose.ui.graphics.toArgb
import unnamed.ConversionData

data class ZDTooltipItemState(
    val item: ZDTooltipEntry,
    val alpha: Float,
    val isDisabled: Boolean,
    val isToggleAllowedForItem: Boolean
) {
    companion object {
        /**
         * An empty rate returns null, so no sticky row is made; otherwise the prefix becomes the
         * label and the rate the value, fully opaque, enabled and not toggleable.
         */
        fun getConversionBarStickyItemState(conversionBarInfo: ConversionData): ZDTooltipItemState? {
            if (conversionBarInfo.rate.isEmpty()) {
                return null
            }
            return ZDTooltipItemState(
                item = ZDTooltipEntry(
                    tooltipIndex = 0,
                    type = ZDTooltipEntry.Type.Total,
                    label = conversionBarInfo.prefix,
                    value = conversionBarInfo.rate,
                    colorAsInt = getTextColor().toArgb()
                ),
                alpha = 1f,
                isDisabled = false,
                isToggleAllowedForItem = false
            )
        }
    }
}
