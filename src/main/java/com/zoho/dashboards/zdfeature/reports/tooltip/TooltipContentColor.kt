/*
 * Chooses the tooltip content color on each call by reading the mode at call time: selection and
 * anomaly selection get the selection color, and every other mode gets the base color.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

import androidx.compose.ui.graphics.Color
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.composeColor
import unnamed.ChartColors

private class TooltipContentColor(
    private val state: ZDTooltipState,
    private val colors: ChartColors,
) : () -> Color {
    override fun invoke(): Color =
        (if (state.tooltipMode.isSelection() || state.tooltipMode.isAnomalySelection) {
            colors.selectionColor.composeColor
        } else {
            colors.baseColor().color.composeColor
        })
}
