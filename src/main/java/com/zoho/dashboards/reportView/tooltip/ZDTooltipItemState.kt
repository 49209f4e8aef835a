/*
 * Describes how one tooltip row is drawn: the entry it shows, its opacity, whether it appears
 * disabled and whether the user may toggle it. The companion builds a fixed Total row for a
 * conversion bar's rate, always opaque and never togglable.
 */
package com.zoho.dashboards.reportView.tooltip

import com.zoho.dashboards.dataModals.ConversionBarInfo
import com.zoho.dashboards.ui.theme.textColor
import androidx.compose.ui.graphics.toArgb

data class ZDTooltipItemState(
    val item: ZDTooltipEntry,
    val alpha: Float,
    val isDisabled: Boolean,
    val isToggleAllowedForItem: Boolean
) {
    companion object {
        fun getConversionBarStickyItemState(conversionBarInfo: ConversionBarInfo): ZDTooltipItemState? {
            // With no rate to show there is no sticky row, so callers get null instead of an empty
            // Total line.
            if (conversionBarInfo.conversionRate.isEmpty()) return null
            val tooltipEntry = ZDTooltipEntry(
                tooltipIndex = 0,
                type = ZDTooltipEntry.Type.Total,
                label = conversionBarInfo.conversionRatePrefix,
                value = conversionBarInfo.conversionRate,
                colorAsInt = textColor.toArgb(),
            )
            return ZDTooltipItemState(
                item = tooltipEntry,
                alpha = 1f,
                isDisabled = false,
                isToggleAllowedForItem = false,
            )
        }

    }
}
