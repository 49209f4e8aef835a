/*
 * Holds per-chart state shared by the chart view and its gesture handling: constructor options,
 * display toggles, and one flag for each gesture, for animation and for scrolling. The query
 * methods combine these flags so that a new gesture is refused while a different gesture or an
 * animation is running. Callers set a flag when a gesture starts and clear it, or call reset, when
 * it ends.
 */
package com.zoho.dashboards.zdfeature.reports.chart

import com.zoho.charts.model.data.Notes

import unnamed.ChartConfig
import unnamed.ZDChartType
import com.zoho.zdcore.zdcommon.libs.ZDColor

class ZDChartUserData constructor(
    var segmented: Boolean = false,
    var isExpanded: Boolean = false,
    val isForecast: Boolean = false,
    var chartThemeAndProperties: ChartConfig? = null,
    val hasTrendLine: Boolean
) {
    var isPanEventActive = false
    var isPinchEventActive = false
    var isTapEventActive = false
    var isLongPressEventActive = false
    var axisSwapInProgress = false
    var animationInProgress = false
    var scrollInProgress = false
    var itHasThresholdPerCell = false
    var itHasAnomaly = false
    var isThresholdDisabled = false
    var notes : Notes? = null
    var zdChartType: ZDChartType = ZDChartType.None
    var chartViewBgColor: ZDColor? = null
    var showMinAndMaxValue: Boolean = true
    var showAxisScaleChangeOption: Boolean=true
    var showConversionRate:Boolean=true

    /**
     * True when any of the four gesture flags is set; scroll and animation flags are not checked
     * here.
     */
    private fun getInteractionInProgress(): Boolean {
        return isTapEventActive || isLongPressEventActive || isPanEventActive || isPinchEventActive
    }

    fun isAnimationOrInteractionInProgress(): Boolean {
        return getInteractionInProgress() || animationInProgress
    }

    /**
     * Each check leaves out the gesture's own flag, so an ongoing pinch does not block its own
     * later events; with only isPanEventActive set, this returns true while isPanNotAllowed
     * returns false.
     */
    fun isPinchNotAllowed(): Boolean {
        return isTapEventActive || isLongPressEventActive || isPanEventActive || animationInProgress
    }

    fun isPanNotAllowed(): Boolean {
        return isTapEventActive || isLongPressEventActive || isPinchEventActive || animationInProgress
    }

    /**
     * Tap is the only gesture check that also reads scrollInProgress, so a tap during scrolling is
     * refused.
     */
    fun isTapNotAllowed(): Boolean {
        return isLongPressEventActive || isPanEventActive || isPinchEventActive || animationInProgress || scrollInProgress
    }

    fun isLongPressNotAllowed(): Boolean {
        return isTapEventActive || isPanEventActive || isPinchEventActive || animationInProgress
    }

    /**
     * Clears only the four gesture flags; the animation, scroll and axis-swap flags keep their
     * values and must be cleared by whoever set them.
     */
    fun reset() {
        isTapEventActive = false
        isLongPressEventActive = false
        isPanEventActive = false
        isPinchEventActive = false
    }
}
