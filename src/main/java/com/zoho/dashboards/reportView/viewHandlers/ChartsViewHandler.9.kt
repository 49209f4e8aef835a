package com.zoho.dashboards.reportView.viewHandlers

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.dashboards.Handlers.BubblePie.BubbliePieTapHandler
import com.zoho.dashboards.Handlers.combinationChart.CombinationTapHandler
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.copy
import com.zoho.dashboards.common.showOrHideBottomAxisTittle
import com.zoho.dashboards.customViews.ScrollBar
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.reportView.FilterState
import com.zoho.dashboards.reportView.History
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.ReportViewState
import com.zoho.dashboards.reportView.presenter.DrillEventsHandler
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import unnamed.ChartSecondaryColors
import unnamed.LogManager
import unnamed.Logger2

class ChartsViewHandler(
    val activity: ReportViewActivity,
    val viewToActivity: ReportViewHandlerToReportActivity,
    val reportPresenter: ReportPresenter,
    val chartViewColors: ChartSecondaryColors
) :
    SingleChart.PreRenderCallBack ,
    View.OnClickListener,
    ReportViewActivityToReportViewHandler{

    private lateinit var drillOptionsConatiner : ConstraintLayout
    private lateinit var combinationTypeSelection: ComposeView
    lateinit var scrollButton: Button
    lateinit var scrollBarSeek: ScrollBar
    private lateinit var drillPathRecyclerView: RecyclerView
    private lateinit var scrollChartContainer: ChartContainer
    lateinit var openData: ConstraintLayout
    lateinit var vudContainer: ConstraintLayout
    lateinit var closeSeparator: View
    lateinit var vudSeperator: View
    private lateinit var drillDataOption: ConstraintLayout
    lateinit var scrollViewContainer : ConstraintLayout
    lateinit var scrollBarContainer : ConstraintLayout

    // region Update Tooltip
    private fun updateTooltipView() {
        reportPresenter.tooltipUpdate.postValue(null)
        var showBottomAxisTitle = true
        if (reportPresenter.canShowDrillOption) {
            // INVISIBLE rather than GONE keeps the selector's layout space while drill options are
            // available.
            combinationTypeSelection.visibility = View.INVISIBLE
            reportPresenter.reportProperties?.let { rp ->
                rp.reportData?.let {
                    val chartData = it.chartData ?: return@let

                    drillPathRecyclerView.visibility =  View.INVISIBLE
                    drillOptionsConatiner.visibility = View.INVISIBLE

                    // Open data is shown only when the user has tapped a BubblePie chart. This is
                    // either a combination with BubblePie as the only selected type, or a plain
                    // BubblePie chart.
                    if(ChartUtils.comboChartSelectedCharts.size==1 && ChartUtils.comboChartSelectedCharts.first()==DashboardsChartType.BubblePie && CombinationTapHandler.isBubblePieTapped){
                        openData.visibility = View.VISIBLE
                        showBottomAxisTitle = false
                    }else if(reportPresenter.reportProperties?.reportData?.chartType==DashboardsChartType.BubblePie && BubbliePieTapHandler.isBubblepieTapped){
                        openData.visibility = View.VISIBLE
                        showBottomAxisTitle = false
                    }else{
                        openData.visibility = View.GONE
                        showBottomAxisTitle = true
                    }

                    var isDrillableValue: Boolean
                    // On an X selection, drilling needs axis drillability and either dynamic XY
                    // drill or XY drill with axis drill info. Otherwise any colour or axis drill
                    // info is enough. A chart that isn't drillable never drills.
                    isDrillableValue = if (chartData.isChartDrillable) {
                        if(DrillEventsHandler.xSelection){
                            (chartData.isXYDynDrillable || (chartData.axisDrillInfo != null && chartData.isXYDrillable))
                                    && chartData.isAxisDrillable
                        }else{
                            chartData.isClrDynDrillable || chartData.axisDrillInfo != null || chartData.clrDrillInfo != null
                        }
                    } else {
                        false
                    }

                    if(chartData.shouldShowVudOption && reportPresenter.hasVUDOption()){
                        vudContainer.visibility = View.VISIBLE
                        closeSeparator.visibility = View.VISIBLE
                    }else{
                        vudContainer.visibility = View.GONE
                        closeSeparator.visibility = View.GONE
                    }
                    // The drill option needs both drillable data and the drillDown permission. A
                    // missing permission detail counts as no permission.
                    if (isDrillableValue && reportPresenter.permissionDetail?.drillDown == true) {
                        drillDataOption.visibility = View.VISIBLE
                        vudSeperator.visibility = View.VISIBLE
                    } else {
                        drillDataOption.visibility = View.GONE
                        vudSeperator.visibility = View.GONE
                    }

                    //update visibility to draw according to above values
                    if (drillDataOption.visibility == View.VISIBLE || vudContainer.visibility == View.VISIBLE || openData.visibility == View.VISIBLE) {
                        drillOptionsConatiner.visibility = View.VISIBLE
                        showBottomAxisTitle = false
                    }else{
                        drillOptionsConatiner.visibility = View.INVISIBLE
                    }
                }
            }
            // While an animation or interaction is running, the options are hidden whatever the
            // checks above decided. This override has to come last.
            if ((reportPresenter.chartView?.data?.userData as? ChartUserData)?.isAnimationOrInteractionInProgress == true) {
                drillOptionsConatiner.visibility = View.INVISIBLE
            }
        } else {
            combinationTypeSelection.visibility = View.VISIBLE
            drillPathRecyclerView.visibility = View.VISIBLE
            drillOptionsConatiner.visibility = View.INVISIBLE
        }
        // The axis title is applied once, after every branch has had its say on
        // showBottomAxisTitle.
        reportPresenter.chartView?.showOrHideBottomAxisTittle(showBottomAxisTitle)
        updateNextPrevButtons()
    }
    // endregion

    override fun cancel() {
        // An alpha of zero means the scroll chart is already off, so it is only toggled when
        // visible.
        if (scrollChartContainer.alpha != 0f) {
            toggleOffScroll()
        }
        updateTooltipMarkerLine(true)
    }

    override fun getViewType(): ReportViewType {
        return ReportViewType.CHART
    }

    override fun initializeReportView(
        reportProperties: ReportProperties?,
        state: ReportViewState?,
        savedInstanceState: Bundle?,
        view: View?
    ) {
        // The lateinit views must be bound here before any code below touches them.
        setupViews()
        if (savedInstanceState != null) {
            Logger2.log("ReportViewActivity", "there is Saved Instance")
            Logger2.log("ReportViewActivity", "Restore From save state Reports")
            Logger2.log("ReportViewActivity", "dashboardId ${savedInstanceState.getLong("dashboardId")} ")
            Logger2.log("ReportViewActivity", "reportId ${savedInstanceState.getLong("reportId")}")
            // On restore, the presenter's retained properties are used, not the argument. Without
            // report data there is nothing to show, so the screen is left.
            reportPresenter.reportProperties?.reportData?.let { reportData ->
                Logger2.log("ReportViewActivity", "ReportDataFetched")
                initializeChart(reportData.chartType, reportData, reportPresenter.history?.currentState, false)
                // Heat maps are restored after a short delay
                if (reportData.chartType == DashboardsChartType.HeatMap) {
                    Handler().postDelayed({
                        savedInstanceState.let {
                        }
                    }, 100)
                }
            } ?: run {
                Logger2.log("ReportViewActivity", "Not Fetched")
                Logger2.log("ReportViewActivity", "Data is not available")
                activity.onBackPressed()
            }

        } else {
            LogManager.tree.tag("ReportViewActivity")
            LogManager.tree.log("No SavedState")
            reportProperties?.reportData?.also { reportData ->
                initializeChart(reportData.chartType, reportData, state, (state == null || state.operation == ReportViewState.Operation.Initial) || reportPresenter.history?.currentState?.operation == ReportViewState.Operation.Drill)

                // History is created only once, seeded with an Initial state of the current chart.
                // If the presenter has no properties, an empty one carrying the orgId stands in.
                if (reportPresenter.history == null) {
                    reportPresenter.chartView?.let { chartView ->
                        val currentState = ReportViewState(reportPresenter.reportProperties
                            ?: ReportProperties().apply { orgId = reportPresenter.orgId }, chartView, ReportViewState.Operation.Initial)
                        reportPresenter.history = History(currentState)
                    }
                }

            }

        }
        setObservers()

        if (reportProperties?.metaChartType == DashboardsChartType.Butterfly) {
            // When no butterfly selection is saved, the first two datasets (indices 0 and 1) are
            // used.
            ChartUtils.updateButterflyDataset(reportPresenter.chartView, reportProperties.reportData?.chartData?.butterFlySelectedDatasetIndex?: listOf(0,1))
        }

        // The message is cleared after showing it so a later initialization doesn't show it again.
        reportPresenter.reportProperties?.reportData?.chartData?.chartMessage?.let {
            reportPresenter.showMessage(it, true)
            reportPresenter.reportProperties?.reportData?.chartData?.chartMessage = null
        }
    }

    override fun changeChartType(toChartType: DashboardsChartType) {
    }

    override fun filterTapped() {

    }

    fun filterUndoPerformed(datasetAdded: Boolean, entries: List<Entry>?, dataSets: List<DataSet>?) {
        reportPresenter.filterDetails.postValue(null)

        if (datasetAdded) {
            // Restoring a dataset on a combo chart means the combo chart types and the selector
            // must be re-applied.
            if (reportPresenter.reportProperties?.metaChartType == DashboardsChartType.Combo) {
                ChartUtils.updatedComboChartTypes(reportPresenter.chartView, reportPresenter.reportProperties?.reportData?.chartData?.comboTypes?: arrayListOf())
                updateComboSelectionView()
            }
        }
        reportPresenter.history?.let { history ->
            if (history.currentState.operation == ReportViewState.Operation.Filter) {
                reportPresenter.chartView?.let {
                    // The current filter state is pointed at the live chart view before its
                    // filters are unwound.
                    history.currentState.chartView = it
                    if (datasetAdded) {
                        dataSets?.forEach { dataSet ->
                            for (i in 0 until history.currentState.filterStack.size) {
                                val filter = (history.currentState.filterStack[i] as FilterState)
                                // A dataset undo matches the filter by its first removed dataset.
                                // The break limits each undone dataset to one filter.
                                if (filter.dataSetRemoved && filter.dataSets?.firstOrNull() == dataSet) {
                                    history.currentState.removeState(filter)
                                    break
                                }
                            }
                            // Once no filters remain in a Filter state, the state saved before
                            // filtering is popped and restored.
                            if (history.currentState.filterStack.isEmpty() && history.currentState.operation == ReportViewState.Operation.Filter) {
                                history.restoreState(history.stateStack.pop() as ReportViewState)
                            }
                        }
                    } else {
                        // An entry undo matches filters that removed entries, not datasets, by
                        // their first entry.
                        entries?.forEach { entry ->
                            var j = history.currentState.filterStack.size
                            val size = j
                            for (i in 0 until size) {
                                val filter = (history.currentState.filterStack[i] as FilterState)
                                if (!filter.dataSetRemoved && filter.entries?.firstOrNull() == entry) {
                                    history.currentState.removeState(filter)
                                    j--
                                    if (j == history.currentState.filterStack.size) break
                                }
                            }
                            if (history.currentState.filterStack.isEmpty() && history.currentState.operation == ReportViewState.Operation.Filter) {
                                history.restoreState(history.stateStack.pop() as ReportViewState)
                            }
                        }
                    }
                    viewToActivity.validateActionBar()
                }
            }
        }

        swapAxisIfNeeded()
        reportPresenter.reportProperties?.reportData?.let {
            // Only bar-family charts have a scroll chart. It is fed a copy of the chart data so
            // the two don't share it.
            if (reportPresenter.reportProperties?.reportData?.chartType?.isBarFamily() == true) {
                reportPresenter.reportProperties?.reportData?.chartType?.let { chartType ->
                    updateScrollChartData(reportPresenter.chartView?.data?.copy(true), chartType)
                }
            }
        }

    }
}
