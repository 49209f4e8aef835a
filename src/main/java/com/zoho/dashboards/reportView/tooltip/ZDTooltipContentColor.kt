/*
 * Computes the tooltip's content color each time it is invoked. Selection and anomaly-selection
 * modes get the selected content color, and every other mode gets the default content color, both
 * converted through toColorLong.
 */
package com.zoho.dashboards.reportView.tooltip

import com.zoho.dashboards.ui.theme.Color
import unnamed.TooltipColors
import unnamed.toColorLong

internal class ZDTooltipContentColor(
    private val state: ZDTooltipState,
    private val colors: TooltipColors
) : Function0<Color> {

    override fun invoke(): Color {
        return when {
            state.tooltipMode.isSelection || state.tooltipMode.isAnomalySelection -> {
                colors.selectedContentColor.toColorLong()
            }

            else -> {
                colors.defaultColors().contentColor.toColorLong()
            }

        }
    }
}
