package com.zoho.dashboards.reportView

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.geometry.Offset
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.zoho.dashboards.R
import com.zoho.dashboards.ZiaInsights.ZiaInsights
import com.zoho.dashboards.comments.CommentsViewFragment
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.LegacyKmpLocalDbBridge
import com.zoho.dashboards.common.LegacyReportDeletedEvent
import com.zoho.dashboards.common.MyViewModelFactory
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.common.addSlideUpAnimation
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.reportView.presenter.ReportPresenterToViewProtocol
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler
import com.zoho.dashboards.reportView.viewHandlers.MapViewHandler
import com.zoho.dashboards.reportView.viewHandlers.ReportViewHandlerToReportActivity
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableViewHandler
import unnamed.ActionDialogFragment
import unnamed.AskZiaState
import unnamed.StringUtils
import unnamed.WorkspaceInfo

class ReportViewActivity : BaseActivity(), ReportViewHandlerToReportActivity, ReportPresenterToViewProtocol, ReportViewProtocol, TextCardVudAction, ZDGlobalMoreViewActions {

    val reportPresenter: ReportPresenter by viewModels { MyViewModelFactory(application, this) }

    // region View Handlers
    private var chartsViewHandler: ChartsViewHandler? = null
    private var zdTableViewHandler: ZDTableViewHandler? = null
    private var mapViewHandler: MapViewHandler? = null
    // endregion

    private var ziaLayout: FragmentContainerView? = null
    private var previousLegacyReportDeletedListener: ((LegacyReportDeletedEvent) -> Unit)? = null

    private fun moreTapped(offset: Offset = Offset.Zero){

        // More taps are ignored while a drill is running or the chart is animating or being
        // touched; missing chart user data counts as not in progress.
        if (!reportPresenter.isDrillinProgress && reportPresenter.chartView?.chartUserData?.isAnimationOrInteractionInProgress != true) {

            // Exactly one handler gets the tap, checked in the order table, geo chart, then any
            // other chart.
            if (reportPresenter.reportProperties?.metaChartType?.isTable ?: false) {

                zdTableViewHandler?.moreTapped(offset)

            }else if(reportPresenter.reportProperties?.metaChartType?.isGeoChart == true){
                mapViewHandler?.moreTapped(offset)
            }else {
                chartsViewHandler?.moreTapped(offset)
            }

            val reportModal = ReportModal()
            reportPresenter.reportProperties?.apply {
                // The report type falls back to the meta chart type's name when the properties
                // carry no explicit type; orgId must be set here or this throws.
                reportModal.reportEntity = this.prepareReportEntity().copy(
                    orgId = reportPresenter.orgId!!,
                    reportType = this.type ?: metaChartType.name,
                )
            }

            // Ask Zia reports use their own more menu instead of the global more view.
            if (reportPresenter.isFromAskZia) {

                loadAskZiaMoreOption(offset)

            }else{

                zdTableViewHandler?.moreTapped(offset)

                reportPresenter.moreViewState.show(
                    reportModal.toListDataModal(),
                    offset,
                    true,
                    reportPresenter.permissionDetail,
                    reportPresenter.zdWorkspacePermissionDataModals,
                    reportPresenter.hasInsightsOption(),
                    reportPresenter.hasVUDOption(),
                    if(reportPresenter.dashboardSettingModal.showContextualMoreOptionForReport == "true") getChangeChartOptionIcon(reportPresenter.chartType) else null,
                    reportPresenter.isDataLabelEnabled,
                    reportPresenter.allowReportSpecificOperation,
                    reportPresenter.isWebViewShown,
                    reportPresenter.dashboardSettingModal,
                    reportPresenter.zdTableReportState.zdPivotState?.isTransposed == true,
                    reportPresenter.zdTableReportState.zdPivotState?.layout,
                    reportPresenter.isGallery.not(),
                    !reportPresenter.chartType.isNoDataOrNone && !reportPresenter.chartType.isGeoChart,
                    reportPresenter.isGallery.not() && reportPresenter.chartType.isChart && reportPresenter.chartType.isGeoChart.not(),
                )
            }
        }
    }

    private fun openOldInsightsView() {
        ziaLayout?.visibility = View.VISIBLE
        reportPresenter.insightsShown = true
        val ziaFragment = ZiaInsights()
        val args = Bundle().apply {
            putSerializable("ziaReqData", oldZiaInsightReqData)
            // An orgId of 0 or -1 is left out, so the insights fragment then gets no "orgId" key;
            // a null orgId throws here.
            if (reportPresenter.orgId!! != 0.toLong() && reportPresenter.orgId!! != -1.toLong()) {
                putLong("orgId", reportPresenter.orgId!!)
            }
        }
        ziaFragment.arguments = args

        // The slide-up animation is used on phones only; both branches go on the back stack, so
        // Back removes the insights fragment.
        val transaction = if(AppProperties.deviceType.isSmartPhone) {
            supportFragmentManager.beginTransaction().addSlideUpAnimation()
        } else {
            supportFragmentManager.beginTransaction()
        }
            .addToBackStack(ZiaInsights.TAG)
            .add(R.id.ziaLayout, ziaFragment, ZiaInsights.TAG)
        transaction.commit()
    }

    private fun openShareViewFromIntentIfNeeded() {

        // A blank mail id counts as absent, so no share view opens for it.
        val shareMailId = intent.getStringExtra("shareMailId")?.takeIf { shareMail -> !StringUtils.isBlank(shareMail) }
        // apply returns its receiver, so the extra is removed only when report properties exist
        // and the share view was opened; otherwise it stays on the intent for a later call.
        if(shareMailId != null &&  reportPresenter.reportProperties?.apply {
                val reportModal = ReportModal()
                reportModal.reportEntity = this.prepareReportEntity().copy(
                        orgId = reportPresenter.orgId!!,
                        reportType = this.type ?: metaChartType.name,
                )
                ZDAppRouter.openShareView(
                        mContext = this@ReportViewActivity,
                        workspaceInfo = WorkspaceInfo(reportPresenter.workspaceId, reportPresenter.orgId, false),
                        reportEntity = reportModal.toListDataModal(),
                        mailId = shareMailId)
            } != null){
            intent.removeExtra("shareMailId")
        }
    }

    /**
     * Guards against wrapping the bridge callback twice, which would chain this activity's handler
     * into itself and run it more than once per event.
     */
    private fun registerLegacyReportDeletedListener() {
        if (previousLegacyReportDeletedListener != null) return

        // Keeps whatever listener was installed before, so the new callback runs it first and then
        // this activity's handler.
        previousLegacyReportDeletedListener = LegacyKmpLocalDbBridge.onReportDeleted
        LegacyKmpLocalDbBridge.onReportDeleted = { event ->
            previousLegacyReportDeletedListener?.invoke(event)
            onLegacyReportDeleted(event)
        }
    }

    private fun onLegacyReportDeleted(event: LegacyReportDeletedEvent) {
        // Only a deletion that matches both the shown report id and the presenter's config id
        // closes this screen; deletions of other reports are ignored.
        if (!matchesCurrentlyDisplayedReport(event, displayedReportId(), reportPresenter.configID)) return

        reportPresenter.requestCloseAfterDelete()
    }

    private fun resumeReportHandlers() {
        // Resume follows the same table, geo chart, other chart order as the more tap, so only the
        // handler in use is resumed.
        if (reportPresenter.reportProperties?.metaChartType?.isTable == true) {
            zdTableViewHandler?.onResume()
        } else if (reportPresenter.reportProperties?.metaChartType?.isGeoChart == true) {
            mapViewHandler?.onResume()
        } else {
            chartsViewHandler?.onResume()
        }
    }

    // Table reports are saved through the table state; other reports are saved by changing the chart type.
    private fun saveChart() {
        // Whether a table handler exists decides the save path, not the report's chart type.
        if (zdTableViewHandler != null) {
            // The action bar is refreshed and the filter view hidden only after a successful save.
            reportPresenter.zdTableReportState.save { isSaved ->
                if (isSaved) {
                    validateActionBar()
                    hideFilterView()
                }
            }
            return
        }
        val chartName: String
        val chartSubType: String
        // Several chart types share one server chart name and differ only by subtype, e.g. Donut
        // is "PIE" with "RING". Types not listed pass an empty name and subtype.
        when (reportPresenter.reportProperties?.metaChartType) {
            DashboardsChartType.Pie -> {
                chartName = "PIE"
                chartSubType = "DEF"
            }
            DashboardsChartType.Donut -> {
                chartName = "PIE"
                chartSubType = "RING"
            }
            DashboardsChartType.HalfDonut -> {
                chartName = "PIE"
                chartSubType = "SEMIRING"
            }
            DashboardsChartType.Bar, DashboardsChartType.HBar, DashboardsChartType.Grouped, DashboardsChartType.HGrouped -> {
                chartName = "BAR"
                chartSubType = "DEF"
            }
            DashboardsChartType.Stacked, DashboardsChartType.HStacked -> {
                chartName = "SBR"
                chartSubType = "DEF"
            }
            DashboardsChartType.Line -> {
                chartName = "LINE"
                chartSubType = "DEF"
            }
            DashboardsChartType.SmoothLine -> {
                chartName = "LINE"
                chartSubType = "SPLINEWPOINT"
            }
            DashboardsChartType.Area -> {
                chartName = "AREA"
                chartSubType = "DEF"
            }
            DashboardsChartType.SmoothArea -> {
                chartName = "AREA"
                chartSubType = "SPAREAWPOINT"
            }
            DashboardsChartType.WebFill -> {
                chartName = "WEB"
                chartSubType = "WFILL"
            }
            DashboardsChartType.Web -> {
                chartName = "WEB"
                chartSubType = "DEF"
            }
            DashboardsChartType.Scatter -> {
                chartName = "SCATTER"
                chartSubType = "DEF"
            }
            DashboardsChartType.Bubble -> {
                chartName = "BUBBLE"
                chartSubType = "DEF"
            }
            DashboardsChartType.PackedBubble -> {
                chartName = "BUBBLE"
                chartSubType = "PACKEDBUBBLE"
            }
            DashboardsChartType.HeatMap -> {
                chartName = "HEATMAP"
                chartSubType = "DEF"
            }
            DashboardsChartType.Funnel -> {
                chartName = "PIE"
                chartSubType = "FUNNEL"
            }
            else -> {
                chartName = ""
                chartSubType = ""
            }
        }
        // Nothing is saved when the report properties are null.
        reportPresenter.reportProperties?.let {
            reportPresenter.changeChartType(it, it.id.toLong(), chartName, chartSubType)
        }
    }

    private fun openCommentFragment(commentId: String?) {
        // Committing a fragment transaction after state is saved throws, so the comments view is
        // skipped then.
        if (isDestroyed || supportFragmentManager.isStateSaved) {
            return
        }
        val orgId = reportPresenter.orgId.let {
            if (it != null && it != 0.toLong()) {
                it.toString()
            } else {
                it!!.toString()
            }
        }

        // Only one comments fragment is added; if one is already present, this call does nothing
        // and the given commentId is not applied.
        val commentFragment: Fragment? = supportFragmentManager.findFragmentByTag("CommentsFragment")

        if (commentFragment == null) {
            val viewId = reportPresenter.reportId.toString()
            val workspaceId = reportPresenter.workspaceId.toString()
            val name = reportPresenter.reportProperties?.name
            val bundle = Bundle()

            bundle.putString("viewId", viewId)
            bundle.putString("workspaceId", workspaceId)
            bundle.putString("orgId", orgId)
            bundle.putString("name", name)
            // The parent comment id is read from the intent only when a specific comment is being
            // opened.
            if (commentId != null) {
                val parentCommentId = intent.getStringExtra("parentCommentId")
                bundle.putString("parentCommentId", parentCommentId)
                bundle.putString("commentId", commentId)
            }
            val isShare = reportPresenter.permissionDetail?.share ?: false
            bundle.putBoolean("sharePermission", isShare)
            bundle.putBoolean("isFromDeeplink", reportPresenter.isFromDeepLink)
            val fragment = CommentsViewFragment()
            fragment.arguments = bundle
            val transaction = supportFragmentManager.beginTransaction().addToBackStack("CommentsFragment")
            transaction.add(R.id.commentLayout, fragment, "CommentsFragment").commit()
        }
    }

    private fun openTips(selectedchart: DashboardsChartType) {
        // Variants without their own tips reuse a base type's tips, e.g. StepLine and SmoothLine
        // show "Line". Types not listed get "None".
        var tipsName = when (selectedchart) {
            DashboardsChartType.Bar -> "Bar"
            DashboardsChartType.Pie, DashboardsChartType.SemiPie -> "Pie"
            DashboardsChartType.Donut -> "Donut"
            DashboardsChartType.HalfDonut -> "HalfDonut"
            DashboardsChartType.Line -> "Line"
            DashboardsChartType.Area -> "Area"
            DashboardsChartType.Grouped -> "Grouped"
            DashboardsChartType.HBar -> "HBar"
            DashboardsChartType.HGrouped -> "HGrouped"
            DashboardsChartType.Web -> "Web"
            DashboardsChartType.Scatter -> "Scatter"
            DashboardsChartType.Bubble -> "Bubble"
            DashboardsChartType.Combo -> "Combo"
            DashboardsChartType.Stacked, DashboardsChartType.VPercentBar -> "Stacked"
            DashboardsChartType.HStacked, DashboardsChartType.HPercentBar -> "HStacked"
            DashboardsChartType.Butterfly -> "Butterfly"
            DashboardsChartType.BubblePie -> {
                // A bubble pie built from bubble pie data shows the plain Pie tips.
                if (reportPresenter.reportProperties?.reportData?.isFromBubblePie() == true) {
                    "Pie"
                }else{
                    "BubblePie"
                }
            }
            DashboardsChartType.Table, DashboardsChartType.Pivot -> "Table"
            DashboardsChartType.HeatMap -> "HeatMap"
            DashboardsChartType.StepLine -> "Line"
            DashboardsChartType.SmoothArea -> "Area"
            DashboardsChartType.SmoothLine -> "Line"
            DashboardsChartType.WebFill -> "WebFill"
            DashboardsChartType.Funnel -> "Funnel"
            DashboardsChartType.PackedBubble -> "PackedBubble"
            DashboardsChartType.Word -> "Word"
            DashboardsChartType.SArea -> "Area"
            DashboardsChartType.SSmoothArea -> "Area"
            DashboardsChartType.ConversionBar -> "ConversionBar"
            DashboardsChartType.Histogram -> "Bar"
            else -> "None"
        }
        var bundle = Bundle()
        bundle.putString("chart_type", tipsName)
        bundle.putBoolean("IS_FROM_REPORT_VIEW", true)

        ZDAppRouter.openTipsView(supportFragmentManager, bundle)
    }

    private fun performAskZiaAction(option: ZDGlobalMoreViewOption){
        // The results of these two calls are not used.
        AskZiaState.fromChartPosition(reportPresenter.askZiaChartPosition)
        ArrayList<Any>()
        // The dialog receives only the option's Ask Zia name, under the "action" key.
        val askZiaOptionName = option.askZiaOptionName

        ActionDialogFragment().apply{
            arguments = Bundle().apply{
                putString("action", askZiaOptionName)
            }
            this.show(supportFragmentManager, "chartaction")
        }
    }

}
