package com.zoho.dashboards.reportView

import android.view.View
import android.webkit.WebView
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.getChartUserData
import com.zoho.dashboards.common.rememberWidgetLinkText
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.reportView.presenter.ReportPresenterToViewProtocol
import com.zoho.dashboards.reportView.viewHandlers.ReportViewHandlerToReportActivity
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import com.zoho.dashboards.ui.theme.DashboardsTheme

import unnamed.ActionBarDefaults
import unnamed.AppLogger
import unnamed.AskZiaState
import unnamed.IconActionItem
import unnamed.SearchStatus
import unnamed.TextActionItem
import unnamed.ZDActionBar

class ReportViewActivity : BaseActivity(),
    ReportViewHandlerToReportActivity,
    ReportPresenterToViewProtocol,
    ReportViewProtocol,
    TextCardVudAction,
    ZDGlobalMoreViewActions {

    private lateinit var reportViewRoot : ConstraintLayout
    private lateinit var webViewContainer : WebView
    private lateinit var chartTypesRecyclerView : RecyclerView
    private lateinit var toolbar : ComposeView

    /**
     * Clears the root and inflates exactly one handler layout. The first matching check wins, in
     * the order geo, table, text card, then chart or no-data. Returns false when nothing matches,
     * leaving the root empty but visible.
     */
    private fun initializeReportLayout(reportType: DashboardsChartType) : Boolean{

        webViewContainer.visibility = View.GONE
        reportViewRoot.visibility = View.VISIBLE

        reportViewRoot.removeAllViews()
        if(reportType.isGeoChart()){
            var inflatedView = layoutInflater.inflate(R.layout.report_map_view_handler, reportViewRoot, false)
            reportViewRoot.addView(inflatedView)
        }
        else if(reportType.isTable()){
            var inflatedView = layoutInflater.inflate(R.layout.report_zd_table_view_handler, reportViewRoot, false)
            reportViewRoot.addView(inflatedView)
        }
        else if(reportType.isTexCard()){
            var inflatedView = layoutInflater.inflate(R.layout.report_text_view_handler, reportViewRoot, false)
            reportViewRoot.addView(inflatedView)
        }
        else if(reportType.isChartSupported() || reportType.isNoData()){
            var inflatedView = layoutInflater.inflate(R.layout.report_chart_view_handler, reportViewRoot, false)
            reportViewRoot.addView(inflatedView)
        }else{
            return false
        }
        return true
    }

    /**
     * Sets up the action bar with either a text cancel button or a back navigation icon.
     */
    private fun initializeToolbar() {
        toolbar = findViewById(R.id.reportViewToolBar)
        toolbar.setContent {
            DashboardsTheme {
                val title = reportPresenter.actionBarButtonState.title
                // The link text is built only for widgets. A missing title source falls back to an
                // empty string.
                val widgetLinkText = if (reportPresenter.reportProperties?.metaChartType?.isWidget() == true) {
                    rememberWidgetLinkText(
                        reportPresenter.actionBarButtonState.title,
                        reportPresenter.reportProperties?.reportData?.widgetData?.widgetTitleSource ?: "",
                        ::openWidgetLink
                    )
                } else {
                    null
                }
                val actionBarModifier = ActionBarDefaults.modifier(Modifier, Color(reportPresenter.reportViewThemeModal.colors.accent))
                val navigationItem = if (reportPresenter.actionBarButtonState.shouldShowCancelIcon) {
                    // Order matters: a comment preview ends the activity with RESULT_CANCELED
                    // before any other state is checked. An open chart-type panel is closed next,
                    // then an axis swap in progress is undone. Only when none of these apply does
                    // cancel() run.
                    val onCancelTapped: () -> Unit = cancel@{
                        if (reportPresenter.isCommentPreview) {
                            setResult(RESULT_CANCELED)
                            finish()
                            return@cancel
                        }
                        if (reportPresenter.changeChartViewShown) {
                            reportPresenter.chartTypeChangeClose.postValue(true)
                        } else if (reportPresenter.chartView?.getChartUserData()?.axisSwapInProgress == true) {
                            reportPresenter.chartView?.getChartUserData()?.axisSwapInProgress = false
                            reportPresenter.updateTooltipData(null)
                            reportPresenter.reportProperties?.let {
                                initializeReport(it, null)
                                reportPresenter.tooltipUpdate.postValue(true)
                            }
                            reportPresenter.selectedAxisScale = LinkedHashMap()
                            validateActionBar()
                            return@cancel
                        }
                        cancel()
                    }
                    TextActionItem(
                        com.zoho.zadashboards.R.string.zd_common_cancel,
                        Color(reportPresenter.reportViewThemeModal.colors.accent),
                        "cancelButton",
                        { onCancelTapped() },
                        false,
                        false
                    )
                } else {
                    val onBackTapped: () -> Unit = { onBackPressed() }
                    IconActionItem(
                        com.zoho.zadashboards.R.drawable.zd_nav_back_button,
                        "This is Back Button",
                        DpSize(32.dp, 32.dp),
                        null,
                        false,
                        "navigationBack",
                        { onBackTapped() },
                        false,
                        false
                    ).copy(tint = Color(reportPresenter.reportViewThemeModal.colors.accent))
                }
                ZDActionBar(
                    title = title,
                    modifier = actionBarModifier,
                    navigationItem = navigationItem,
                    actionItems = getActionBarButtons(),
                    linkText = widgetLinkText
                )
            }
        }
    }

    private fun loadReport(properties: ReportProperties, operation: ReportViewState.Operation, isSave : Boolean, toState : ReportViewState?){
        // Posting null first resets the loadReport signal, and chartView is cleared so the
        // previous chart's view is not reused.
        reportPresenter.loadReport.postValue(null)
        reportPresenter.chartView = null

        when(operation){
            ReportViewState.Operation.Drill -> {
                // A drill closes an open chart-type panel before the new properties load.
                if(reportPresenter.changeChartViewShown){
                    reportPresenter.changeChartViewShown = false
                    changeChartTapped()
                }
                reportPresenter.reportProperties = properties
                initializeReport(properties, toState)
            }
            ReportViewState.Operation.Initial -> {
                reportPresenter.reportProperties = properties
                // An initial load drops any history and closes the chart-type panel.
                reportPresenter.history = null
                reportPresenter.changeChartViewShown = false
                initializeReport(properties, toState)
            }
            else -> {
                val metaChartType = properties.metaChartType
                val reportViewStateString = toState?.debugDescription
                val errorMessage = "Un Expected LoadReport State ${operation}. Report Type = $metaChartType. With reportViewState [${reportViewStateString}]"
                // Unexpected operations are logged but still load the report.
                AppLogger.tag("ReportViewActivity")
                AppLogger.log(errorMessage)
                reportPresenter.reportProperties = properties
                initializeReport(properties, toState)
            }
        }
        // This is built after initializeReport, so it reads whatever chartView holds at that
        // point. Geo and table states never store a chart view.
        val viewState = if(properties.metaChartType.isGeoChart() || properties.metaChartType.isTable()){
            ReportViewState(properties, operation)
        }else{
            ReportViewState(properties, reportPresenter.chartView, operation)

        }
        if(isSave){
            reportPresenter.history?.saveState(viewState)
        }else{
            // When not saving, history is restored only if a target state was given. A null
            // history skips both saving and restoring.
            if(toState != null) reportPresenter.history?.restoreState(toState)
        }
        validateActionBar()
    }

    private fun loadChartChange(it: DashboardsChartType) {
        // Resets the change signal so the same value is not handled again.
        reportPresenter.chartTypeChange.postValue(null)
        var initialChartType = DashboardsChartType.None
        val initialReportViewState = reportPresenter.history?.initialState
        if (initialReportViewState != null) {
            initialChartType = initialReportViewState.reportProperties.metaChartType
        }
        val isChangedToInitialChartType = it == initialChartType
        // Chart-type changes are ignored until the chart accepts touch or the first chart
        // animation has run.
        if(reportPresenter.chartView?.isTouchEnabled == true || reportPresenter.isInitialChartAnimationCalled ){
            chartTypesRecyclerView.adapter?.notifyDataSetChanged()
            // Choosing the chart type from the initial history state goes through cancel() instead
            // of building new properties. With no history, the initial type is None.
            if(isChangedToInitialChartType){
                cancel()
            }else{
                // The current properties are copied so the change starts from a separate object.
                // Each series gets the new type and empty entries, and the type is set at all
                // three levels.
                val properties = ReportProperties()
                reportPresenter.reportProperties?.copyTo(properties)
                properties.reportData?.chartData?.axisDataList?.forEach { axisData ->
                    axisData.series.forEach { series ->
                        series.chartType = it
                        series.chartEntries = ArrayList()
                    }
                }
                properties.metaChartType = it
                properties.reportData?.chartType = it
                properties.reportData?.chartData?.chartType = it
                reportPresenter.isInitialChartAnimationCalled = true
                reportPresenter.reportProperties = properties
                // The changed properties are stored even when reportData is null, but the report
                // is only rebuilt when reportData is present.
                if(properties.reportData != null) {
                    initializeReport(properties, null)
                }
            }
        }
    }

    private fun loadAskZiaMoreOption(offset: Offset) {
        val askZiaChartData = AskZiaState.getAskZiaState(reportPresenter.askZiaChartPosition)
        val items = arrayListOf<String>()
        // Example: a non-widget result that has explanations and no widgetId, shown on a bar
        // chart, gives insights, chart_info, savechart, save_and_add_to_dashboard, data_label.
        if(askZiaChartData.searchStatus == SearchStatus.Widget){
            items.add("add_to_dashboard")
        }else{
            items.add("insights")
            if(!askZiaChartData.explanations.isNullOrEmpty()) items.add("chart_info")
            if(askZiaChartData.widgetId != null) items.add("add_to_dashboard") else {
                items.add("savechart")
                items.add("save_and_add_to_dashboard")
            }
        }
        // Data labels are offered for charts other than geo charts.
        if(reportPresenter.chartType.isChart() && !reportPresenter.chartType.isGeoChart()) items.add("data_label")
        reportPresenter.moreViewState.showAskZiaOption(items, getChangeChartOptionIcon(reportPresenter.chartType), reportPresenter.isDataLabelEnabled, offset)
    }
}
