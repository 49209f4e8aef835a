package com.zoho.dashboards.reportView

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.charts.model.data.LegendEntry
import com.zoho.charts.plot.components.YAxis
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.ReportHelperFunctions
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Report_View
import com.zoho.dashboards.common.getAllowAxisScaleChange
import com.zoho.dashboards.common.getChartUserData
import com.zoho.dashboards.components.selectionFilter.ViewType
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterUtil
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.presenter.ReportPresenterToViewProtocol
import com.zoho.dashboards.reportView.viewComponents.ZDAxisSwapData
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler
import com.zoho.dashboards.reportView.viewHandlers.MapViewHandler
import com.zoho.dashboards.reportView.viewHandlers.ReportViewActivityToReportViewHandler
import com.zoho.dashboards.reportView.viewHandlers.ReportViewHandlerToReportActivity
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableViewHandler
import unnamed.AppLogger
import unnamed.AxisSwapAction
import unnamed.RefreshFilterCallback
import unnamed.ReloadFetchCallback
import unnamed.ReportViewTheme
import unnamed.TrashItemsDataModel
import unnamed.hv7
import unnamed.jv7
import unnamed.q50
import unnamed.themeStyleFor
import unnamed.zc1

/**
 * One activity hosts table, geo and chart reports; lifecycle work is routed to exactly one
 * handler, chosen by metaChartType: table first, then geo, else charts.
 */
class ReportViewActivity : BaseActivity(), ReportViewHandlerToReportActivity, ReportViewProtocol,
    ReportPresenterToViewProtocol, TextCardVudAction,
    ZDGlobalMoreViewActions {

    private lateinit var reportsFilterView: ComposeView
    private var composeView: ComposeView? = null
    private var chartsViewHandler: ChartsViewHandler? = null
    private var mapViewHandler: MapViewHandler? = null
    private var zdTableViewHandler: ZDTableViewHandler? = null

    private var activityToViewHandler: ReportViewActivityToReportViewHandler? = null
    private var moreContentView: ConstraintLayout? = null
    private var moreCardView: CardView? = null
    var isNeeded:Boolean=false
    /**
     * Until this is true, lifecycle callbacks skip every report handler.
     */
    private var reportReady = false
    private var startupReady = false
    /**
     * Set when a theme change arrives before startupReady; cleared once onThemeChange runs past
     * the guard.
     */
    private var deferredThemeChange = false
    private var pendingSavedState: Bundle? = null

    override fun onPause() {
        super.onPause()
        if (!reportReady) return
        when {
            reportPresenter.reportProperties?.metaChartType?.isTable() == true -> zdTableViewHandler?.onPause()
            reportPresenter.reportProperties?.metaChartType?.isGeoChart() == true -> mapViewHandler?.onPause()
            else -> chartsViewHandler?.onPause()
        }
    }

    override fun onRestart() {
        super.onRestart()
        if (!reportReady) return
        reportPresenter.refreshFilterIfNeeded(RefreshFilterCallback(this,2))
    }

    override fun onResume() {
        super.onResume()
        if (reportReady) {
            resumeReportHandlers()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Before the report is ready, the bundle held in pendingSavedState is written back so a
        // second recreation keeps it instead of saving an empty state.
        if (reportReady.not()) {
            pendingSavedState?.let(outState::putAll)
            return
        }

        outState.apply {
            // A missing report or dashboard id is saved as 0L.
            putLong("reportId", (reportPresenter.reportProperties?.id?.toLong())?:0L)
            putLong("dashboardId", (reportPresenter.reportProperties?.dbid?.toLong())?:0L)
            putBoolean("showchangechartType", reportPresenter.changeChartViewShown)
            putBoolean("showmoredialog", reportPresenter.moreViewShown)
            // The scale-change view counts as shown whenever any axis scale is selected.
            putBoolean("showAxisScaleChangeView", reportPresenter.selectedAxisScale.isNotEmpty())
            AppLogger.tag("FilterTest")
            AppLogger.log("FilterReport")
        }
        when {
            reportPresenter.reportProperties?.metaChartType?.isTable() == true -> zdTableViewHandler?.onSaveInstanceState(
                outState
            )
            reportPresenter.reportProperties?.metaChartType?.isGeoChart() == true -> mapViewHandler?.onSaveInstanceState(
                outState
            )
            else -> chartsViewHandler?.onSaveInstanceState(outState)
        }
    }

    override fun onSortClick(option: ZDGlobalMoreViewOption) {
        super.onSortClick(option)
    }

    override fun onStart() {
        super.onStart()
        if (reportReady) {
            startReportHandlers()
        }
    }

    override fun onStop() {
        // The deleted-report listener is unregistered before super.onStop(); the handler's onStop
        // runs after it.
        if (reportReady) {
            unregisterLegacyReportDeletedListener()
        }
        super.onStop()

        if (!reportReady) return
        when {
            reportPresenter.reportProperties?.metaChartType?.isTable() == true -> zdTableViewHandler?.onStop()
            reportPresenter.reportProperties?.metaChartType?.isGeoChart() == true -> mapViewHandler?.onStop()
            else -> chartsViewHandler?.onStop()
        }
    }

    override fun onThemeChange() {
        // Theme changes before startup are only recorded, not applied.
        if (!startupReady) {
            deferredThemeChange = true
            return
        }
        deferredThemeChange = false
        super.onThemeChange()
        // Only the default theme is rebuilt for the new night mode; the same style fills both
        // fields of ReportViewTheme.
        if (reportPresenter.isDefaultReportViewTheme()) {
            val theme = themeStyleFor(AppProperties.isNightMode())

            reportPresenter.reportViewThemeModal =
                ReportViewTheme(theme, theme)
            reportPresenter.reportProperties?.reportData?.chartData?.prepareZDChartViewColor(
                theme
            )
        }

        if(reportPresenter.zdTableReportState.tableType != null){
            // With reportProperties null, the chart-type checks in onPause, onStop and
            // onSaveInstanceState all fall through to the charts handler.
            reportPresenter.reportProperties = null
        }
    }

    override fun onTrashOptionClick(trashItem: TrashItemsDataModel) {
        super.onTrashOptionClick(trashItem)
    }


    override fun openWidgetUrl(url: String) {
        // Try specific browsers in order of preference
        val uri = Uri.parse(url)
        val intents = listOf(
            // Chrome
            Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage("com.android.chrome")
            },
            // default browser
            Intent(Intent.ACTION_VIEW, uri).apply {
                selector = Intent.makeMainSelectorActivity(
                    Intent.ACTION_MAIN,
                    Intent.CATEGORY_APP_BROWSER
                )
            }
        )

        // The toast appears only when every intent throws ActivityNotFoundException; any other
        // exception propagates.
        var success = false
        for (intent in intents) {
            try {
                startActivity(intent)
                success = true
                break
            } catch (e: ActivityNotFoundException) {
                // Try next option
            }
        }
        if (!success) {
            Toast.makeText(this, R.string.dashboards_unknownError, Toast.LENGTH_SHORT).show()
        }
    }

    fun reloadReport() {
        drillProgress(true, false)
        // The pivot state is disposed before the forced fetch is issued.
        reportPresenter.zdTableReportState.zdPivotState?.dispose()
        reportPresenter.fetchData(true, ReloadFetchCallback(this,0))
    }

    fun removeMoreView() {
        isNeeded = true
        reportPresenter.moreViewShown = false
        reportPresenter.moreViewState.hide()
        moreContentView?.setOnClickListener(null)
        // The slide animation runs only when both views exist; moreClosed() is called either way.
        moreContentView?.let { contentView ->
            moreCardView?.let { cardView ->
                val noMore = zc1()
                noMore.d(contentView)
                val moveAnim: jv7 = q50()
                moveAnim.R(RemoveMoreViewListener(contentView, this@ReportViewActivity))
                // Animation length is 300 ms.
                moveAnim.U(300L)
                moveAnim.V(AccelerateDecelerateInterpolator())
                // Detach the card from its anchor and move it below the content view
                noMore.c(cardView.id, 4)
                noMore.e(cardView.id, 3, contentView.id, 4)
                hv7.a(cardView, moveAnim)
                noMore.a(contentView)
            }

        }
        activityToViewHandler?.moreClosed()
    }





    fun setUpInsightsView() {
          composeView?.setContent {
              InsightsView()
          }
    }

    override fun showAxisSwapPicker_Uv8p0NA(from: YAxis, offset: Long) {
        // Both lists are cleared first, so a picker whose sections add nothing shows no items from
        // an earlier opening.
        reportPresenter.axisSwapPickerState.axisItemsData = emptyList()
        reportPresenter.axisSwapPickerState.axisScaleItem = emptyList()
        reportPresenter.axisSwapPickerState.setOffset_k_4lQ0M(offset)
        reportPresenter.axisSwapPickerState.rotated = from.chart.isRotated()

        val menuItemList = arrayListOf<ZDAxisSwapData>()

        // scale changer sections
        if (reportPresenter.chartView?.getChartUserData()?.showAxisScaleChangeOption == true && from.getAllowAxisScaleChange()) {
            if (reportPresenter.chartView?.getChartUserData()?.hasTrendLine != true) {
                reportPresenter.axisSwapPickerState.currentSelectedScaleIndex = from.scaleType

                reportPresenter.axisSwapPickerState.axisScaleItem =
                    ZDSelectionFilterUtil.getSelectionFilterTypesForView(
                        ViewType.ReportView,
                        reportPresenter.isGallery(),
                    )
                reportPresenter.axisSwapPickerState.axisScaleItemAction = AxisSwapAction(from, this,0)
            }
        }

        // Axis items are listed only with two or more y axes; with one axis the picker holds just
        // the scale section.
        if ((reportPresenter.chartView?.getYAxisList()?.size ?: 0) > 1) {
            for (data in reportPresenter.chartView?.getYAxisList() ?: ArrayList<YAxis>()) {
                // Disabled axes are left out of the picker.
                if (data.isEnabled) {
                    val axisScaleText = ReportHelperFunctions.getAxisScaleText(this, data.scaleType)
                    // Strips the scale suffix from the title, e.g. title "Sales (Log)" with scale
                    // text "Log" becomes "Sales"; other titles are kept whole.
                    val extractContent = " ($axisScaleText)"
                    val dataString = if (data.axisTitle.endsWith(extractContent)) {
                        data.axisTitle.removeSuffix(extractContent)
                    } else {
                        data.axisTitle
                    }
                    menuItemList.add(ZDAxisSwapData(dataString, data.axisIndex))
                }
            }
        }
        reportPresenter.axisSwapPickerState.currentSelectedAxisIndex = from.axisIndex
        reportPresenter.axisSwapPickerState.axisItemsData = menuItemList
        reportPresenter.axisSwapPickerState.axisItemTapAction = AxisSwapAction(from, this,1)
        reportPresenter.axisSwapPickerState.show()
    }

    fun tipSectionClicked() {
        // The event is logged even when no tips open because chart data is missing.
        ZDEvents.addEvent(ZD_Report_View.Tips)
        if (reportPresenter.reportProperties?.metaChartType?.isTable() == true) {
            // Tables open tips for their own meta type, with Table used when it is null.
            openTips(reportPresenter.reportProperties?.metaChartType?:DashboardsChartType.Table)
            return
        }

        // Without chart data no tips are shown for non-table reports.
        val chartData = reportPresenter.reportProperties?.reportData?.chartData ?: return

        when {
            reportPresenter.reportProperties?.metaChartType == DashboardsChartType.Butterfly -> {
                openTips(DashboardsChartType.Butterfly)
                return
            }

            reportPresenter.reportProperties?.metaChartType == DashboardsChartType.ConversionBar -> {
                openTips(DashboardsChartType.ConversionBar)
                return
            }

            // Rotated charts map vertical types to their horizontal tips; any other type falls
            // back to HStacked.
            reportPresenter.reportProperties?.rotated == true -> {
                when (chartData.chartType) {
                    DashboardsChartType.Bar -> openTips(DashboardsChartType.HBar)
                    DashboardsChartType.Grouped -> openTips(DashboardsChartType.HGrouped)
                    DashboardsChartType.VPercentBar -> openTips(DashboardsChartType.HPercentBar)
                    else -> openTips(DashboardsChartType.HStacked)
                }
                return
            }

            else -> openTips(chartData.chartType)
        }
    }

    override fun updateHeatMapSlider(legendEntries: List<LegendEntry>) {
        chartsViewHandler?.updateHeatMapSlider(legendEntries)
    }

    override fun updateQuickFilterView() {
        validateActionBar()
        val filterList = reportPresenter.zdFilterData.filters?: arrayListOf()
        // An empty filter list leaves the filter view's earlier content untouched.
        if (filterList.isNotEmpty())
            reportsFilterView.apply {
                setContent {
                    QuickFilterContent(this@ReportViewActivity, filterList)
                }
            }
    }

    override fun updateScrollView() {
        // Needs both a meta chart type and a charts handler; the handler receives a copy of the
        // chart data.
        reportPresenter.reportProperties?.metaChartType?.let {
            chartsViewHandler?.let { handler ->
                handler.updateScrollChartData(
                    reportPresenter.chartView?.data?.copy(),
                    it
                )
            }
        }
    }

}
