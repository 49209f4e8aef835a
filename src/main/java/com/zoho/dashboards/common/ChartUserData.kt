package com.zoho.dashboards.common

import com.zoho.charts.model.data.Notes
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.WidgetData
import com.zoho.dashboards.reportView.chartComponents.UrlBitmapLoader
import unnamed.ChartConfig

/**
 * Holds per-chart gesture and animation flags plus widget identity and image-loading state, kept
 * together so that handlers can check whether an interaction may start.
 */
class ChartUserData(
    var segmented: Boolean = false,
    var isExpanded: Boolean = false,
    val isForecast: Boolean = false,
    var chartThemeAndProperties: ChartConfig? = null,
    val hasTrendLine: Boolean
) {

    var isTapEventActive = false
    var isLongPressEventActive = false
    var isPanEventActive = false
    var isPinchEventActive = false
    var animationInProgress = false
    var scrollInProgress = false
    var axisSwapInProgress = false
    var itHasAnomaly = false
    var itHasThresholdPerCell = false
    var showMinAndMaxValue = true
    var isThresholdDisabled = false
    var showAxisScaleChangeOption = true
    var showConversionRate = true
    var widgetData: WidgetData = WidgetData()
    var widgetReportId : String? = null
    var widgetWorkspaceId : String? = null
    var widgetDashboardId : String? = null
    var widgetConfigId : String? = null
    var widgetOrgId : Long? = null
    var widgetImageLabelLoader: UrlBitmapLoader? = null
    internal var widgetImageBindingState: WidgetImageBindingState = WidgetImageBindingState()
    var widgetImageBindingKey: String? = null
    // Deferred DFS request data.
    internal var deferredWidgetDfsRequest: WidgetImageDeferredDfsRequest? = null
    internal var widgetDfsBitmapLoader: WidgetDfsBitmapLoader? = null
    var zdChartType : DashboardsChartType = DashboardsChartType.None
    var notes: Notes?= null

    /**
     * Gesture flags only. Scrolling and animation are checked separately by callers.
     */
    private val interactionInProgress: Boolean
        get() = isTapEventActive || isLongPressEventActive || isPanEventActive || isPinchEventActive

    /**
     * Indicates if a tap, long press, pan or pinch interaction or any animation is in progress.
     */
    val isAnimationOrInteractionInProgress: Boolean
        get() = interactionInProgress || animationInProgress

    /**
     * Returns true if Long Press is currently NOT allowed (i.e., a blocking event is active).
     */
    fun isLongPressNotAllowed(): Boolean {
        // A gesture's own flag is left out, so an ongoing long press never blocks itself. The same
        // holds for pan, pinch and tap below.
        return isTapEventActive || isPanEventActive || isPinchEventActive || animationInProgress
    }

    /**
     * Returns true if Pan is currently NOT allowed (i.e., a blocking event is active).
     */
    fun isPanNotAllowed(): Boolean {
        return isTapEventActive || isLongPressEventActive || isPinchEventActive || animationInProgress
    }

    /**
     * Returns true if Pinch is currently NOT allowed (i.e., a blocking event is active).
     */
    fun isPinchNotAllowed(): Boolean {
        return isTapEventActive || isLongPressEventActive || isPanEventActive || animationInProgress
    }

    /**
     * Returns true if Tap is currently NOT allowed (i.e., a blocking event is active).
     */
    fun isTapNotAllowed(): Boolean {
        // Only tap also waits on scrollInProgress, so a scroll that is still running cannot end as
        // a tap.
        return isLongPressEventActive || isPanEventActive || isPinchEventActive || animationInProgress || scrollInProgress
    }

    /**
     * The key and the deferred request are read back from the reset state, so they always match
     * the binding state rather than being set to null directly.
     */
    fun releaseWidgetImageLabelLoader() {
        widgetImageBindingState = WidgetImageBindingCoordinator.reset(widgetImageBindingState).state
        widgetImageLabelLoader?.clear()
        widgetImageLabelLoader = null
        widgetDfsBitmapLoader?.clear()
        widgetDfsBitmapLoader = null
        widgetImageBindingKey = widgetImageBindingState.activeBinding?.bindingKey
        deferredWidgetDfsRequest = widgetImageBindingState.activeBinding?.deferredDfsRequest
    }

    /**
     * Clears only the gesture flags. Animation, scroll and axis-swap flags are left as they are.
     */
    fun reset() {
        isLongPressEventActive = false
        isTapEventActive = false
        isPanEventActive = false
        isPinchEventActive = false
    }

}
