package com.zoho.dashboards.reportView

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentContainerView
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.LegacyReportDeletedEvent
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.presenter.ReportPresenterToViewProtocol
import com.zoho.dashboards.reportView.viewHandlers.ReportViewHandlerToReportActivity
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableViewHandler
import unnamed.Color4 as Color3
import unnamed.FeatureItem

// Members used here but declared in other parts of the class:
//   private fun showAxisScaleSaveOption()
//   private fun updateReportViewBackground(bgColor: Color3?)
//   val reportPresenter: ReportPresenter
//   fun hideFilterView()
class ReportViewActivity : BaseActivity(),
        ReportViewHandlerToReportActivity, ReportPresenterToViewProtocol,
        ReportViewProtocol, TextCardVudAction, ZDGlobalMoreViewActions {
    private var zdTableViewHandler : ZDTableViewHandler? = null
    private var ziaLayout : FragmentContainerView? = null
    private lateinit var  webViewContainer: WebView

    companion object {
        internal fun matchesCurrentlyDisplayedReport(
            event: LegacyReportDeletedEvent,
            displayedReportId: Long,
            displayedConfigId: Long
        ): Boolean {
            // Ids of zero or below count as absent, so an unset id never matches. The event's
            // reportId may match either the displayed report id or the config id.
            return (displayedReportId > 0L && event.reportId == displayedReportId) ||
                (displayedConfigId > 0L && event.reportId == displayedConfigId)
        }

        /**
         * Only a deleted dashboard closes the screen. Other error types after a legacy report
         * deletion leave it open.
         */
        internal fun shouldCloseAfterLegacyReportDeletion(errorType: ErrorType): Boolean {
            return errorType == ErrorType.DashboardDeleted
        }

        internal fun shouldCloseAfterReportDelete(
            option: ZDGlobalMoreViewOption,
            listDataType: ListDataType
        ): Boolean {
            // Closing needs both a DeleteSection option and a Report list type. The same option on
            // any other list type keeps the screen open.
            return option == ZDGlobalMoreViewOption.DeleteSection &&
                listDataType == ListDataType.Report
        }
    }

    override fun updateWidgetViewColors() {
        var textcolor : Color3? = null
        if(reportPresenter.reportProperties?.reportData?.chartType?.isTexCard == true) {
            val cardBackground = reportPresenter.reportProperties?.reportData?.widgetData?.zdTextCardData?.backgroundColor

            // A transparent card background is left alone, and textcolor stays null.
            if (cardBackground != Color3.TRANSPARENT) {
                // The report view background takes the card colour with the palette's
                // backgroundAlpha applied. The card's own background is then set to alpha 0, or to
                // TRANSPARENT when it was null.
                textcolor = cardBackground?.let {
                    Color3.withAlpha(it, reportPresenter.reportViewThemeModal.colorPalette().backgroundAlpha)
                }
                reportPresenter.reportProperties?.reportData?.widgetData?.zdTextCardData?.backgroundColor =
                    cardBackground?.let {
                        Color3.withAlpha(it, 0.0)
                    } ?: Color3.TRANSPARENT

                window.navigationBarColor
            }
        }
        else{
            textcolor = reportPresenter.reportProperties?.reportData?.widgetData?.widgetViewBG
            textcolor = textcolor?.let {
                Color3.withAlpha(it, reportPresenter.reportViewThemeModal.colorPalette().backgroundAlpha)
            }
            // The stored widgetViewBG is overwritten with the alpha-adjusted colour, so a later
            // call starts from the adjusted value.
            reportPresenter.reportProperties?.reportData?.widgetData?.widgetViewBG = textcolor
        }

        updateReportViewBackground(textcolor)
    }

    override fun validateActionBar() {
        val actionBarButtonState = reportPresenter.actionBarButtonState
        // All flags are cleared first because each branch below sets only the flags it needs.
        actionBarButtonState.reset()
        // A title shows only at the initial state or with no history. Text cards never get a
        // title, other widgets use the widget title, and other reports use the report name.
        actionBarButtonState.title = if((reportPresenter.history?.currentState?.operation
                == ReportViewState.Operation.Initial)
            || (reportPresenter.history == null)
        ) {
            if(this.reportPresenter.reportProperties?.metaChartType?.isWidget == true
                && this.reportPresenter.reportProperties?.metaChartType != DashboardsChartType.TextCard
            ) {
                reportPresenter.reportProperties?.reportData?.widgetData?.widgetTitle ?: ""
            } else {
                if(this.reportPresenter.reportProperties?.metaChartType != DashboardsChartType.TextCard){
                   reportPresenter.reportProperties?.name ?: ""
                }
                else ""
            }
        }else {
            ""
        }
        // Comment preview returns early with only cancel and send. The branches and the axis scale
        // save option below are skipped.
        if (reportPresenter.isCommentPreview) {
            ziaLayout?.visibility = View.GONE
            actionBarButtonState.shouldShowCancelIcon = true
            actionBarButtonState.shouldShowSendIcon = true
            return
        }

        // Ai layout
        ziaLayout?.visibility = if (reportPresenter.isInsightsShown) View.VISIBLE else View.GONE
        // The first matching branch wins. Change chart view takes precedence over table config
        // changes, which take precedence over drill history.
        when {
            reportPresenter.changeChartViewShown -> {
                actionBarButtonState.shouldShowCancelIcon = true
                actionBarButtonState.shouldShowSaveIcon =
                    when {
                        // Save stays hidden while the chart type and rotation still equal the
                        // initial state. It is also hidden for gallery, Ask Zia, or when
                        // ReportSave is unsupported.
                        reportPresenter.history?.initialState?.reportProperties?.metaChartType
                                == reportPresenter.reportProperties?.metaChartType
                                && reportPresenter.history?.initialState?.reportProperties?.rotated
                                == reportPresenter.reportProperties?.rotated -> false
                        reportPresenter.isGallery ||
                                reportPresenter.isFromAskZia ||
                                !AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportSave) -> false
                        else -> true
                    }
            }

            zdTableViewHandler != null && reportPresenter.zdTableReportState.configChanged
                    && reportPresenter.allowReportSpecificOperation -> {
                actionBarButtonState.shouldShowSaveIcon = true
                actionBarButtonState.shouldShowCancelIcon = true
                actionBarButtonState.shouldShowExpCollapse = false
                hideFilterView()
            }

            reportPresenter.history != null && reportPresenter.history?.stateStack?.empty() != true -> {
                // The more icon shows only when the current history step is a drill.
                actionBarButtonState.shouldShowMoreIcon = reportPresenter.history?.currentState?.operation ==
                        ReportViewState.Operation.Drill
                actionBarButtonState.shouldShowRevertIcon = true
                actionBarButtonState.shouldShowCancelIcon = true
            }
            reportPresenter.chartType == DashboardsChartType.None && webViewContainer.visibility != View.VISIBLE -> {
                // no further icons while the web view is hidden
            }
            else -> {
                actionBarButtonState.shouldShowMoreIcon = reportPresenter.reportProperties?.metaChartType?.isWidget != true || reportPresenter.hasVUDOption()
                actionBarButtonState.shouldShowRefreshIcon = !reportPresenter.isFromAskZia
                if (zdTableViewHandler != null) {
                    reportPresenter.zdTableReportState.zdPivotState?.let {
                        // Expand/collapse is offered only when the pivot has more than one level.
                        actionBarButtonState.shouldShowExpCollapse = it.layout.levels.size > 1
                        actionBarButtonState.pivotCollapsed = it.collapsedRows
                    }
                }
                else {
                    if(reportPresenter.hasCommentOption()) {
                        actionBarButtonState.shouldShowCommentIcon = true
                    }
                }
            }
        }
        if (reportPresenter.isCommentPreview) {
            ziaLayout?.visibility = View.GONE
        }
        else {
            ziaLayout?.visibility = if (reportPresenter.isInsightsShown) View.VISIBLE else View.GONE
            if (reportPresenter.selectedAxisScale.isNotEmpty()) {
                showAxisScaleSaveOption()
            }
        }
    }

}
