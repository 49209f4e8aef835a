package com.zoho.dashboards.reportView

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.charts.plot.components.YAxis
import com.zoho.charts.plot.helper.CommonHelper
import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.LegacyKmpLocalDbBridge
import com.zoho.dashboards.common.LegacyReportDeletedEvent
import com.zoho.dashboards.common.LocalFilterViewColorProvider
import com.zoho.dashboards.common.ReportHelperFunctions
import com.zoho.dashboards.common.getChartUserData
import com.zoho.dashboards.common.swapAxisWithGridLine
import com.zoho.dashboards.components.ZDDashboardBgImageUtils
import com.zoho.dashboards.components.ZDDashboardBgView
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.dashboardView.view.ZDQuickFilterView
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.reportView.presenter.ReportPresenterToViewProtocol
import com.zoho.dashboards.reportView.viewComponents.ZDAxisSwapData
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler
import com.zoho.dashboards.reportView.viewHandlers.MapViewHandler
import com.zoho.dashboards.reportView.viewHandlers.ReportViewHandlerToReportActivity
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableViewHandler
import org.json.JSONObject
import unnamed.BgImageScaleType
import unnamed.Color4 as Color3
import unnamed.InsightRequestData
import unnamed.ReportInsightsViewModel

class ReportViewActivity : 
    BaseActivity(),
    ReportViewProtocol,
    TextCardVudAction,
    ReportPresenterToViewProtocol,
    ReportViewHandlerToReportActivity,
    ZDGlobalMoreViewActions
{

    private lateinit var reportMainRootView: ConstraintLayout

    private var mapViewHandler: MapViewHandler? = null

    private lateinit var reportViewRoot: ConstraintLayout

    private lateinit var changeChartView: CardView
    private lateinit var chartTypesRecyclerView: RecyclerView

    private lateinit var statusImageView: ImageView
    private lateinit var loadingStatusContainer: ConstraintLayout
    private lateinit var noDataTextView: TextView
    private lateinit var noDataTextMessage: TextView
    private lateinit var reportsFilterView: ComposeView

    private lateinit var webViewContainer: WebView

    private var ziaLayout: FragmentContainerView? = null


    private var zdTableViewHandler: ZDTableViewHandler? = null


    private var previousLegacyReportDeletedListener: ((LegacyReportDeletedEvent) -> Unit)? = null

    private var chartsViewHandler: ChartsViewHandler? = null

    private var statusImageViewAnimation: AnimationDrawable? = null

    private fun setupViews() {
        updateReportViewBackground()
        reportMainRootView = findViewById(R.id.reportMainRootView)
        reportViewRoot = findViewById(R.id.reportViewRoot)
        ziaLayout = findViewById(R.id.ziaLayout)
        reportsFilterView = findViewById(R.id.reportsFilterView)
        changeChartView = findViewById(R.id.changeChartLayout)
        chartTypesRecyclerView = findViewById(R.id.chartTypesRecyclerView)
        statusImageView = findViewById(R.id.reportImageView)
        loadingStatusContainer = findViewById(R.id.loadingStatusContainer)
        // The background is set from a resource and then read back; only an AnimationDrawable is
        // kept, so on any other drawable statusImageViewAnimation stays null.
        statusImageView.setBackgroundResource(R.drawable.report_loading_animation)

        val background = statusImageView.background
        if (background is AnimationDrawable) {
            statusImageViewAnimation = background
        }
        loadingStatusContainer.setBackgroundColor(Color.TRANSPARENT)


        noDataTextView = findViewById(R.id.noDataTextView)
        noDataTextMessage = findViewById(R.id.noDataTextMessage)

        webViewContainer = findViewById(R.id.web_compose_layout)
        webViewContainer.setBackgroundColor(Color.TRANSPARENT)

        // The report root starts invisible; nothing in setupViews makes it visible again.
        reportViewRoot.visibility = View.INVISIBLE
    }

    private fun showAxisScaleSaveOption() {
        // Reset first so flags left by an earlier state are cleared before only the title and
        // cancel icon are set.
        reportPresenter.actionBarButtonState.reset()

        reportPresenter.actionBarButtonState.title = ""
        reportPresenter.actionBarButtonState.shouldShowCancelIcon = true

        // Passing true asks the charts handler to remove interaction fully while the axis change
        // waits for save or cancel.
        updateReportGestures(true)

        val chartUserData = reportPresenter.chartView?.getChartUserData()
        // With no chart view nothing is flagged, but the tooltip is still cleared below.
        chartUserData?.isAxisSwapInProgress = true
        reportPresenter.updateTooltipData(null)
    }

    private fun showZiaInsights(data: InsightRequestData) {
        ziaLayout?.visibility = View.VISIBLE
        reportPresenter.isInsightsShown = true

        val bundle = Bundle()
        bundle.putLong("configId", reportPresenter.configID)
        bundle.putLong("reportId", reportPresenter.reportId)
        bundle.putLong("dashboardId", reportPresenter.dashboardId)

        // Drill info is added only when the drill JSON has keys.
        if (reportPresenter.reportProperties?.reportData?.chartData?.drillJson?.keys != null) {
            val drillInfo = reportPresenter.reportProperties?.reportData?.chartData?.drillJson
            if (drillInfo != null) {
                bundle.putString("drillInfo", JSONObject(drillInfo).toString())
            }
        }
        // Both 0 and -1 count as "no org", and the key is then left out of the bundle.
        if (reportPresenter.orgId != 0L && reportPresenter.orgId != -1L) {
            bundle.putLong("orgId", reportPresenter.orgId)
        }
        val filterJson = reportPresenter.filterJson
        if (filterJson != null) {
            bundle.putString("filterJson", JSONObject(filterJson).toString())
        }

        bundle.putLong("workspaceId", reportPresenter.workspaceId)
        bundle.putBoolean("isGallery", reportPresenter.isGallery)

        reportPresenter.insightsViewModal = ReportInsightsViewModel(data, ZDAppSetup.getKMPService())
    }

    @Composable
    private fun QuickFilterViewContent(quickfilterviewList: ArrayList<Filter>) {
        CompositionLocalProvider(
            LocalFilterViewColorProvider provides { reportPresenter.reportViewThemeModal.filterViewColors }
        ) {
            val preAppliedFilters = reportPresenter.zdFilterData.preAppliedFilters
            ZDQuickFilterView(
                ArrayList(quickfilterviewList),
                !preAppliedFilters.isNullOrEmpty(),
                reportPresenter.filterViewUtil,
            )
        }
    }

    private fun undo() {
        // Undo is ignored while touch is off or an animation or interaction is running, so a
        // restore never overlaps one in progress.
        if (reportPresenter.chartView?.isTouchEnabled == false) {
            return
        }
        if (reportPresenter.chartView?.getChartUserData()?.isAnimationOrInteractionInProgress == true) {
            return
        }
        reportPresenter.history?.let { history ->
            when (history.currentState.operation) {
                ReportViewState.Operation.Filter -> {
                    if (reportPresenter.chartView?.isTouchEnabled == false) {
                        return
                    }
                    // The top step is read with lastElement and not popped here; an empty stack
                    // makes undo a no-op.
                    if (history.currentState.filterStack.isEmpty().not()) {
                        // Restores what the most recent filter step took away
                        val state = history.currentState.filterStack.lastElement()

                        // Selection is cleared before data is restored so no restored element
                        // appears selected.
                        reportPresenter.chartView?.setLastSelectedDataSet(null)
                        reportPresenter.chartView?.selectEntry(null)

                        val dataSetRemoved = state.dataSetRemoved
                        // Whole data sets are re-added when the step removed them; otherwise only
                        // the removed entries come back.
                        if (dataSetRemoved) {

                            // Web charts add data sets through the chart view itself; other charts
                            // go through CommonHelper.
                            if (reportPresenter.reportProperties?.metaChartType?.isWeb() == true) {
                                reportPresenter.chartView?.addDataSets(state.dataSets, 500)

                            } else {
                                CommonHelper.addDataSets(
                                    reportPresenter.chartView,
                                    state.dataSets,
                                    500,
                                )
                            }

                        } else {
                            reportPresenter.chartView?.addEntries(
                                state.entries,
                                800,
                            )
                        }
                    }
                }

                ReportViewState.Operation.ChartTypeChange -> {
                    // The flag is set before changeChartTapped so that call sees the change-chart
                    // view as shown.
                    reportPresenter.changeChartViewShown = true

                    changeChartTapped()

                }

                ReportViewState.Operation.Drill -> {
                    // The previous drill state is popped and reloaded; with no earlier state, undo
                    // falls back to cancel.
                    val optionalPrevState = if (history.stateStack.empty()) null else history.stateStack.pop()
                    if (optionalPrevState != null) {
                        loadReport(
                            optionalPrevState.reportProperties,
                            optionalPrevState.operation,
                            false,
                            optionalPrevState,
                        )
                    } else {
                        cancel()
                    }
                }

                else -> {}
            }
        }
    }

    private fun unregisterLegacyReportDeletedListener() {
        previousLegacyReportDeletedListener?.let { previous ->
            // Hands the bridge back the listener that was active before this screen registered its own
            if (LegacyKmpLocalDbBridge.onReportDeleted != previous) {
                LegacyKmpLocalDbBridge.onReportDeleted = previous
            }
        }
        // Cleared in every case, so a second call does nothing.
        previousLegacyReportDeletedListener = null
    }

    private fun startReportHandlers() {
        // The deleted-report listener is registered before any handler starts.
        registerLegacyReportDeletedListener()

        // Table is checked before geo; when reportProperties is null, control falls through to the
        // charts handler.
        if (this.reportPresenter.reportProperties?.metaChartType?.isTable==true) {
            this.zdTableViewHandler?.onStart()
        }   else if (this.reportPresenter.reportProperties?.metaChartType?.isGeoChart==true) {
            this.mapViewHandler?.onStart()
        }  else {
            this.chartsViewHandler?.onStart()
        }
    }

    private fun showAxisSwapPickerDataSelected(axis: YAxis, activity: ReportViewActivity, data: ZDAxisSwapData) {


        // Picking the axis already shown only hides the picker.
        if (axis.axisIndex != data.axisIndex) {

            activity.reportPresenter.axisSwapPickerState.currentSelectedAxisIndex = data.axisIndex
            activity.reportPresenter.chartView?.let { chartView ->
                val secondaryAxis = chartView.getYAxis(data.axisIndex)
                if (secondaryAxis != null) {
                    // The main axis visibility is saved first because the next line overwrites it;
                    // the two axes trade visibility.
                    val mainAxisVisibility = axis.isVisible

                    axis.isVisible = secondaryAxis.isVisible
                    secondaryAxis.isVisible = mainAxisVisibility

                    activity.reportPresenter.chartView?.swapAxisWithGridLine(
                        axis.axisIndex,
                        data.axisIndex,
                    )

                }
            }
            // The tooltip is refreshed even when the chosen axis is missing and no swap took
            // place.
            activity.reportPresenter.updateTooltipData(
                activity.reportPresenter.chartView?.lastSelectedEntries,
            )
        }
        activity.reportPresenter.axisSwapPickerState.hide()
    }

    private fun showAxisSwapPickerTypeSelected(axis: YAxis, activity: ReportViewActivity, type: SelectionFilterType) {
        // Picking the current scale does nothing; the picker stays open in that case.
        if (type.axisScaleType != axis.scaleType) {
            // The save option is offered only when the change-chart view is not shown.
            if (!activity.reportPresenter.changeChartViewShown) {
                activity.showAxisScaleSaveOption()
            }
            activity.reportPresenter.chartView?.let {
                activity.reportPresenter.axisSwapPickerState.currentSelectedScaleIndex =
                    type.axisScaleType
                // The chosen scale is stored per axis index.
                activity.reportPresenter.selectedAxisScale[axis.axisIndex] = type.axisScaleType
                ReportHelperFunctions.updateAxisCustomAxis(it, axis.axisIndex, type.axisScaleType)
            }
            // Hidden even when there is no chart view, though then no scale state is stored.
            activity.reportPresenter.axisSwapPickerState.hide()
        }
    }

    private fun updateReportGestures(removeInterActionForeFully: Boolean = false) {
        // The first argument is always true here.
        chartsViewHandler?.updateChartGestures(true, removeInterActionForeFully)
    }

    private fun updateReportViewBackground(bgColor: Color3? = null) {
        // If the background view is missing, nothing is drawn; a null bgColor falls back to the
        // theme colour, with radius 0 and FIT_TO_WIDTH as defaults.
        this.findViewById<ComposeView>(R.id.reportViewBackground)?.setContent {
            val cornerRadius = reportPresenter.reportCardThemeModal?.cornerRadius?.dp ?: 0.dp
            ZDDashboardBgView(
                Modifier,
                cornerRadius,
                reportPresenter.reportViewThemeModal.baseTheme.backgroundTheme,
                bgColor ?: reportPresenter.reportViewThemeModal.backgroundColor(),
                ZDDashboardBgImageUtils.shared?.imageBitMap,
                reportPresenter.reportCardThemeModal?.imageScaleType ?: BgImageScaleType.FIT_TO_WIDTH,
            )
        }
    }

    private fun updateViewDescIfNeeded(onComplete: () -> Unit) {
        // The report's own description wins over the cached viewDesc.
        var viewDescription = reportPresenter.reportProperties?.description ?: reportPresenter.viewDesc

        if (viewDescription?.isNotEmpty() == true) {
            reportPresenter.viewDesc = viewDescription
            // Only copied when zdViewMeta already exists.
            reportPresenter.reportProperties?.zdViewMeta = reportPresenter.reportProperties?.zdViewMeta?.copy(description = viewDescription)
            onComplete()
        } else {
            DashboardUtils.getViewType(reportPresenter.reportId) { fetchedDescription ->
                if (!fetchedDescription.isNullOrEmpty()) {
                    reportPresenter.viewDesc = fetchedDescription
                }
                onComplete()
            }
        }
    }

}
