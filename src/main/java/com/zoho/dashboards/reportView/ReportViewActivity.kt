package com.zoho.dashboards.reportView

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.LegacyReportDeletedEvent
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.reportView.presenter.ReportPresenterToViewProtocol
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler
import com.zoho.dashboards.reportView.viewHandlers.MapViewHandler
import com.zoho.dashboards.reportView.viewHandlers.ReportViewActivityToReportViewHandler
import com.zoho.dashboards.reportView.viewHandlers.ReportViewHandlerToReportActivity
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableViewHandler

/**
 * Shows one report and receives callbacks from the presenter, the chart, map and table view
 * handlers, and the global-more menu through the interfaces it implements.
 */
class ReportViewActivity : BaseActivity(), ReportViewHandlerToReportActivity, ReportPresenterToViewProtocol, ReportViewProtocol, TextCardVudAction, ZDGlobalMoreViewActions {

    companion object

    private var addToDashboardIcon: ImageView? = null
    private var addToDashboardSection: ConstraintLayout? = null
    private var changeChartTypeIcon: ImageView? = null
    private var changeChartTypeSection: ConstraintLayout? = null
    private var chartInfoIcon: ImageView? = null
    private var chartInfoSection: ConstraintLayout? = null
    private var chartsViewHandler: ChartsViewHandler? = null
    private var composeView: ComposeView? = null
    private var createdByTitle: TextView? = null
    private var createdByValue: TextView? = null
    private var createdOnTitle: TextView? = null
    private var createdOnValue: TextView? = null
    private var dataLabelIcon: ImageView? = null
    private var dataLabelSection: ConstraintLayout? = null
    private var dataLabelSwitch: SwitchCompat? = null
    private var defaultSection: ConstraintLayout? = null
    private var deleteIcon: ImageView? = null
    private var deleteSection: ConstraintLayout? = null
    private var errorContainer: ConstraintLayout? = null
    private var errorImage: ImageView? = null
    private var errorMessage: TextView? = null
    private var errorRefresh: Button? = null
    private var errorTitle: TextView? = null
    private var exportIcon: ImageView? = null
    private var exportSection: ConstraintLayout? = null
    private var favouritesIcon: ImageView? = null
    private var favouritesSection: ConstraintLayout? = null
    private var favouritesSwitch: SwitchCompat? = null
    private var infoIcon: ImageView? = null
    private var infoSection: ConstraintLayout? = null
    internal var infoView: ConstraintLayout? = null
    private var isNeeded = false
    private var loadingStatusContainer: ConstraintLayout? = null
    private var mapViewHandler: MapViewHandler? = null
    private var modifiedOnTitle: TextView? = null
    private var modifiedOnValue: TextView? = null
    private var moreCardView: CardView? = null
    private var moreContentView: ConstraintLayout? = null
    internal var moreOptionContentView: ConstraintLayout? = null
    private var moreOptionTitleView: TextView? = null
    private var moveToFolderIcon: ImageView? = null
    private var moveToFolderSelection: ConstraintLayout? = null
    private var noDataTextMessage: TextView? = null
    private var previousLegacyReportDeletedListener: ((LegacyReportDeletedEvent) -> Unit)? = null
    private var refreshIcon: ImageView? = null
    private var refreshSection: ConstraintLayout? = null
    private var reportMainRootView: ConstraintLayout? = null
    private var reportViewRoot: ConstraintLayout? = null
    private var reportsFilterView: ComposeView? = null
    private var saveAndAddToDashboardIcon: ImageView? = null
    private var saveAndAddToDashboardSection: ConstraintLayout? = null
    private var saveIcon: ImageView? = null
    private var saveSection: ConstraintLayout? = null
    private var scrollBarIcon: ImageView? = null
    private var scrollBarSection: ConstraintLayout? = null
    private var shareIcon: ImageView? = null
    private var shareSelection: ConstraintLayout? = null
    private var sharedByTitle: TextView? = null
    private var sharedByValue: TextView? = null
    private var sortSection: ConstraintLayout? = null
    private var noDataTextView: TextView? = null
    private var statusImageView: ImageView? = null
    private var statusImageViewAnimation: AnimationDrawable? = null
    private var thresholdIcon: ImageView? = null
    private var thresholdSection: ConstraintLayout? = null
    private var thresholdSwitch: SwitchCompat? = null
    private var tipsIcon: ImageView? = null
    private var tipsSection: ConstraintLayout? = null
    private var titleBorderView: View? = null
    private var toolbar: ComposeView? = null
    private var userFormatIcon: ImageView? = null
    private var userFormatSection: ConstraintLayout? = null
    private var userFormatSwitch: SwitchCompat? = null
    private var vudIcon: ImageView? = null
    private var vudSection: ConstraintLayout? = null
    private var webViewContainer: WebView? = null
    private var webViewIcon: ImageView? = null
    private var webViewSection: ConstraintLayout? = null
    private var webViewSwitch: SwitchCompat? = null
    private var workspaceNameTitle: TextView? = null
    private var workspaceNameValue: TextView? = null
    private var zdTableViewHandler: ZDTableViewHandler? = null
    private var ziaIcon: ImageView? = null
    private var ziaInsightsText: TextView? = null
    private var ziaLayout: FragmentContainerView? = null
    private var ziaSection: ConstraintLayout? = null
    private var changeChartView: CardView? = null
    private var chartTypesRecyclerView: RecyclerView? = null
    private var startupReady = false
    private var reportReady = false
    private var deferredThemeChange = false
    private var pendingSavedState: Bundle? = null
    private var activityToViewHandler: ReportViewActivityToReportViewHandler? = null

    /**
     * The presenter is an activity-scoped ViewModel, so it and its flags outlive configuration
     * changes that recreate this activity.
     */
    val reportPresenter: ReportPresenter by viewModels { defaultViewModelProviderFactory }

    /**
     * The starting icon follows the night-mode setting when the activity is created. After that,
     * only the hasUnreadComments observer changes it.
     */
    private var commentIcon: Int = if (AppProperties.isNightMode()) R.drawable.comment_old_white else R.drawable.comment_old_black

    private fun addObservers() {
        reportPresenter.workspaceName.observe(this) {
            workspaceNameValue?.text = it
        }
        // Null emissions are ignored here and in the close and drill observers, so a cleared value
        // does not start a chart change.
        reportPresenter.chartTypeChange.observe(this) {
            if (it != null) {
                loadChartChange(it)
            }
        }
        reportPresenter.chartTypeChangeClose.observe(this) {
            if (it != null) {
                // The shown flag is cleared before changeChartTapped runs, so that call sees the
                // change-chart panel as not shown.
                reportPresenter.changeChartViewShown = false
                changeChartTapped()
            }
        }
        // A null report with a legacy-deletion error resets errorType to None before asking to
        // close, so the validateErrorView call below finds no error to show while the screen is
        // closing.
        reportPresenter.loadReport.observe(this) { report ->
            if (report != null) {
                loadReport(report.reportProperties, report.operation, report.isSave, report.state)
            } else if (shouldCloseAfterLegacyReportDeletion(reportPresenter.errorType)) {
                reportPresenter.errorType = ErrorType.None
                reportPresenter.requestCloseAfterDelete()
            }
            // This runs on every emission, null or not, so the error view always matches the
            // presenter's current errorType.
            validateErrorView(reportPresenter.errorType)
            // The flag is cleared right after opening, so later report emissions do not open the
            // comment screen again.
            if (reportPresenter.needOpenComment) {
                openCommentFragment(reportPresenter.highlightCommentId)
                reportPresenter.needOpenComment = false
            }
        }
        reportPresenter.closeAfterDelete.observe(this) {
            if (it) {
                // The request is consumed before closing, so an emission that arrives again after
                // the observer re-attaches does not repeat the close.
                reportPresenter.consumeCloseAfterDeleteRequest()
                closeAfterCurrentReportDeleted()
            }
        }
        reportPresenter.drillStatus.observe(this) {
            if (it != null) {
                drillProgress(it.status, it.resetChart)
            }
        }
        reportPresenter.hasUnreadComments.observe(this) {
            // Comment icon switches to the notify variant while unread comments exist
            commentIcon = if (it) {
                if (AppProperties.isNightMode()) R.drawable.comment_old_white_notify else R.drawable.comment_old_black_notify
            } else {
                if (AppProperties.isNightMode()) R.drawable.comment_old_white else R.drawable.comment_old_black
            }
        }
    }

    /**
     * Any active view handler is cancelled first. The table path then returns without restoring
     * history, and other reports reload their initial history state.
     */
    private fun cancel() {
        if (activityToViewHandler != null) {
            activityToViewHandler?.cancel()
        }

        if (zdTableViewHandler != null) {
            validateActionBar()
            hideFilterView()
            return
        }

        // With no history there is no initial state to restore, so cancel does nothing more.
        val initialState = reportPresenter.history?.initialState ?: return
        // isSave is true and toState is null when the report is restored to its initial state.
        return loadReport(initialState.reportProperties, initialState.operation, isSave = true, toState = null)
    }

    private fun closeAfterCurrentReportDeleted() {
        // finish() is called only when the activity is not already finishing.
        when (isFinishing) {
            true -> return
            false -> finish()
        }
    }

    // Prefers the numeric id of the loaded report, then a positive presenter report id
    private fun displayedReportId(): Long {
        val reportProperties = reportPresenter.reportProperties
        // For example, an id of "123" gives 123. An id of "abc" with a reportId of 0 or less gives
        // 0, which callers get when neither id can be used.
        return reportProperties?.id?.toLongOrNull() ?: reportPresenter.reportId.takeIf { it > 0L } ?: 0L
    }
}
