/*
 * Shows one report screen and runs everything on it while it is open. onCreate shows a spinner
 * until legacy startup finishes. Then initializeReportActivity copies intent extras into the
 * shared ReportPresenter view model, binds views and registers LiveData observers. After that it
 * either fetches the report or renders properties it already has. initializeReport picks one view
 * handler (table, map, text card or chart) that draws into reportViewRoot. Presenter events then
 * drive reloads, drill steps, chart-type changes and closing after a delete. validateActionBar
 * recomputes actionBarButtonState, and the Compose toolbar draws its buttons from that state.
 * Lifecycle callbacks and more-menu clicks are forwarded to the active handler only after
 * reportReady is set.
 */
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
import android.content.Intent
import android.content.res.Resources
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import com.zoho.dashboards.ZiaInsights.OldZiaInsightReqData
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Report_View
import com.zoho.dashboards.common.chartUserData
import unnamed.ActionIcon
import unnamed.BoxedIntValue
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder
import androidx.transition.ChangeBounds
import unnamed.InsightRequestData
import unnamed.ZDReportMeta as ReportMeta
import unnamed.SelectedTabItem
import unnamed.TabEntry
import androidx.transition.Transition
import androidx.transition.Transition.TransitionListener
import androidx.transition.TransitionManager as TransitionRunner
import unnamed.toColorLong
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ReportHelperFunctions
import com.zoho.dashboards.common.ZD_Temp
import com.zoho.dashboards.components.filterView.FilterViewUtil
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.ZDDashboardViewContentType
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.reportView.viewHandlers.TextCardViewHandler
import kotlinx.serialization.json.Json
import unnamed.AuthDefaults
import com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte as ChartPropertyLabels
import unnamed.DashboardSettings
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.common.rememberWidgetLinkText
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.components.ZDAppBarButton
import unnamed.AppLogger
import unnamed.AskZiaState
import com.zoho.dashboards.components.ZDAppBarButtonData
import unnamed.ZDTopBarRow
import unnamed.ZDTopBarStyle
import unnamed.LocalZDColors
import unnamed.ZDTopBar
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.fragment.app.Fragment
import com.zoho.dashboards.ZiaInsights.ZiaInsights
import com.zoho.dashboards.comments.CommentsViewFragment
import com.zoho.dashboards.common.LegacyKmpLocalDbBridge
import com.zoho.dashboards.common.MyViewModelFactory
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.common.addSlideUpAnimation
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dataModals.ReportModal
import unnamed.ActionDialogFragment
import unnamed.StringUtils
import unnamed.WorkspaceInfo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalPopUpContainer
import com.zoho.dashboards.reportView.viewComponents.ZDAxisPickerView
import com.zoho.dashboards.reportView.viewComponents.ZDDataSetSelectView
import com.zoho.dashboards.settingView.views.ZDFeedbackPopup
import com.zoho.dashboards.settingView.views.ZDFeedbackTypeState
import unnamed.DismissHandler
import unnamed.InsightsThemeConfig
import unnamed.InsightsViewComposable
import unnamed.LocalInsightsThemeConfig
import unnamed.defaultEnterTransition
import unnamed.defaultExitTransition
import unnamed.insightsEnterTransition
import unnamed.insightsExitTransition
import android.graphics.Color
import com.zoho.charts.plot.components.YAxis
import com.zoho.charts.plot.helper.CommonHelper
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.LocalFilterViewColorProvider
import com.zoho.dashboards.common.swapAxisWithGridLine
import com.zoho.dashboards.components.ZDDashboardBgImageUtils
import com.zoho.dashboards.components.ZDDashboardBgView
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.dashboardView.view.ZDQuickFilterView
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.reportView.viewComponents.ZDAxisSwapData
import org.json.JSONObject
import unnamed.BgImageScaleType
import com.zoho.zdcore.zdcommon.libs.ZDColor
import unnamed.ReportInsightsViewModel
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.common.ListDataType
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.AutoTransition
import android.content.Context
import android.net.Uri
import com.zoho.dashboards.common.ZDConstants
import com.zoho.dashboards.common.ZDUrlConstants
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.zoho.dashboards.common.LegacyStartupReady
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.frameworkRestoreState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import android.content.ActivityNotFoundException
import android.widget.Toast
import com.zoho.charts.model.data.LegendEntry
import com.zoho.dashboards.common.allowAxisScaleChange
import com.zoho.dashboards.components.selectionFilter.ViewType
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterUtil
import unnamed.ReportViewTheme
import com.zoho.zdcore.trashView.datamodals.TrashItemsDataModel
import unnamed.themeStyleFor
import unnamed.FeatureItem
import unnamed.getCustomCardTheme
import com.zoho.ask.zia.analytics.model.ChatObject
import unnamed.ZDDashboardThemeModal

/**
 * Implements the handler, presenter and more-menu callback protocols so that view handlers, the
 * presenter and the global more menu can all call back into this screen. Almost every override
 * returns early until reportReady is true, because the lateinit views and handlers only exist
 * after initializeReportActivity has run.
 */
class ReportViewActivity : BaseActivity(), ReportViewHandlerToReportActivity, ReportPresenterToViewProtocol, ReportViewProtocol, TextCardVudAction, ZDGlobalMoreViewActions {

    /**
     * Pure decision helpers. Each result depends only on its arguments, so they can be called
     * without an activity instance.
     */
    companion object {
        /**
         * Returns true when the deleted id equals either the displayed report id or the config id.
         * An id only counts when it is positive. Example: displayedReportId 0, displayedConfigId
         * 42, event.reportId 42 gives true. With both ids at 0, no event can match, so an unknown
         * report is never closed by mistake.
         */
        internal fun matchesCurrentlyDisplayedReport(
            event: LegacyReportDeletedEvent,
            displayedReportId: Long,
            displayedConfigId: Long
        ): Boolean {
            return (displayedReportId > 0L && event.reportId == displayedReportId) ||
                (displayedConfigId > 0L && event.reportId == displayedConfigId)
        }


        /**
         * Only a DashboardDeleted error closes the screen after a legacy deletion. Every other
         * error type leaves the error view up so the user can retry.
         */
        internal fun shouldCloseAfterLegacyReportDeletion(errorType: ErrorType): Boolean {
            return errorType == ErrorType.DashboardDeleted
        }

        /**
         * Only a DeleteSection action on an entry of type Report closes through the presenter. A
         * delete of any other list type takes the back-press branch in actionCompleteCallback.
         */
        internal fun shouldCloseAfterReportDelete(
            option: ZDGlobalMoreViewOption,
            listDataType: ListDataType
        ): Boolean {
            return option == ZDGlobalMoreViewOption.DeleteSection &&
                listDataType == ListDataType.Report
        }
    
    }

    /**
     * Optional views of the more-options panel. setUpMoreOptionMenu looks up each of them with
     * findViewById, so any of them stays null when the layout lacks that id, and callers use safe
     * calls.
     */
    private var addToDashboardIcon: ImageView? = null
    // Where the bar's more button sits in the root; the more menu opens there.
    private var moreButtonOffset = Offset.Zero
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
    /* ---------------------------------------------------------------------------------------------
    *  MARK: - More Option Menu -
    * --------------------------------------------------------------------------------------------*/

    internal lateinit var infoView: ConstraintLayout

    // Main containers and layout views for the "More Options" panel
    var isNeeded:Boolean=false
    private lateinit var loadingStatusContainer: ConstraintLayout
    private var mapViewHandler: MapViewHandler? = null
    private var modifiedOnTitle: TextView? = null
    private var modifiedOnValue: TextView? = null
    private var moreCardView: CardView? = null
    private var moreContentView: ConstraintLayout? = null
    internal lateinit var moreOptionContentView: ConstraintLayout
    private var moreOptionTitleView: TextView? = null
    private var moveToFolderIcon: ImageView? = null
    private var moveToFolderSelection: ConstraintLayout? = null
    private lateinit var noDataTextMessage: TextView
    /**
     * The bridge's onReportDeleted callback that was installed before this screen chained its own
     * handler in front. It is invoked first on every event and is put back on the bridge in
     * onStop.
     */
    private var previousLegacyReportDeletedListener: ((LegacyReportDeletedEvent) -> Unit)? = null
    /**
     * Guards registerLegacyReportDeletedListener. Without it a second onStart would capture this
     * screen's own chained lambda as the "previous" listener and call onLegacyReportDeleted twice
     * per event.
     */
    private var legacyReportDeletedListenerRegistered = false
    private var refreshIcon: ImageView? = null
    private var refreshSection: ConstraintLayout? = null
    private lateinit var reportMainRootView: ConstraintLayout
    private lateinit var reportViewRoot : ConstraintLayout
    private lateinit var reportsFilterView: ComposeView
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
    private lateinit var noDataTextView: TextView
    private lateinit var statusImageView: ImageView
    private lateinit var statusImageViewAnimation: AnimationDrawable

    private var thresholdIcon: ImageView? = null
    private var thresholdSection: ConstraintLayout? = null
    private var thresholdSwitch: SwitchCompat? = null
    private var tipsIcon: ImageView? = null
    private var tipsSection: ConstraintLayout? = null
    private var titleBorderView: View? = null
    private lateinit var toolbar: ComposeView

    private var userFormatIcon: ImageView? = null
    private var userFormatSection: ConstraintLayout? = null
    private var userFormatSwitch: SwitchCompat? = null
    private var vudIcon: ImageView? = null
    private var vudSection: ConstraintLayout? = null
    private lateinit var webViewContainer: WebView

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
    private lateinit var changeChartView: CardView
    private lateinit var chartTypesRecyclerView : RecyclerView
    /**
     * Set inside the startup callback before the report is initialised. Until then onThemeChange
     * only records deferredThemeChange instead of touching the presenter or the views.
     */
    private var startupReady = false
    /**
     * Set once initializeReportActivity has finished. onStart, onResume, onPause, onStop,
     * onDestroy, onRestart, onSaveInstanceState and onBackPressed all check it, because before
     * that point the lateinit views and handlers are not assigned.
     */
    private var reportReady = false
    /**
     * Records a theme change that arrived before startup finished. The startup callback replays
     * onThemeChange before initialising the report.
     */
    private var deferredThemeChange = false
    /**
     * The restored bundle kept from onCreate until the report is ready. If the system saves state
     * while the screen is still waiting for startup, onSaveInstanceState copies this bundle
     * forward so no restore data is lost.
     */
    private var pendingSavedState: Bundle? = null
    /**
     * The handler that initializeReport created most recently, whatever its kind. cancel,
     * moreClosed and the data-label re-render go through it. Text-card handlers are reachable only
     * through this field.
     */
    private var activityToViewHandler: ReportViewActivityToReportViewHandler? = null

    /**
     * Lives in the activity's ViewModel store, so its fields such as reportProperties, history and
     * filter data survive recreation. The factory receives this activity along with the
     * application.
     */
    val reportPresenter: ReportPresenter by viewModels { MyViewModelFactory(application, this) }

    // region View Handlers
    private var commentIcon: Int = if (AppProperties.isNightMode()) R.drawable.comment_old_white else R.drawable.comment_old_black

    /**
     * Called once from initializeReportActivity after setupViews. The observers touch lateinit
     * views such as chartTypesRecyclerView and the error container, so they must not be registered
     * earlier. All of them are bound to this activity's lifecycle.
     */
    private fun addObservers() {
        reportPresenter.workspaceName.observe(this) {
            workspaceNameValue?.text = it
        }
        // loadChartChange posts null back to consume the event. The null check keeps that reset
        // from triggering another chart change.
        reportPresenter.chartTypeChange.observe(this) {
            if (it != null) {
                loadChartChange(it)
            }
        }
        // The flag is cleared before changeChartTapped, so that call takes its hide branch and
        // slides the chart-type panel away.
        reportPresenter.chartTypeChangeClose.observe(this) {
            if (it != null) {
                reportPresenter.changeChartViewShown = false
                changeChartTapped()
            }
        }
        // loadReport posts null to consume each request, so a null here is normally that reset.
        // When the null comes with a DashboardDeleted error, the error is cleared first so it is
        // not shown, and a close is requested instead.
        reportPresenter.loadReport.observe(this) { report ->
            if (report != null) {
                loadReport(report.reportProperties, report.operation, report.isSave, report.state)
            } else if (shouldCloseAfterLegacyReportDeletion(reportPresenter.errorType)) {
                reportPresenter.errorType = ErrorType.None
                reportPresenter.requestCloseAfterDelete()
            }
            // Runs on every emission, including the null reset. A stale error view is therefore
            // hidden again as soon as a report loads.
            validateErrorView(reportPresenter.errorType)
            // An "open comments" request taken from the intent is carried out once and then
            // cleared, so later reloads do not open the fragment again.
            if (reportPresenter.needOpenComment) {
                openCommentFragment(reportPresenter.highlightCommentId)
                reportPresenter.needOpenComment = false
            }
        }
        // The request is consumed before finishing. A re-delivered true value after recreation
        // would otherwise finish the screen a second time.
        reportPresenter.closeAfterDelete.observe(this) {
            if (it == true) {
                reportPresenter.consumeCloseAfterDeleteRequest()
                closeAfterCurrentReportDeleted()
            }
        }
        // drillProgress itself sets drillStatus back to null. That is why null values are skipped
        // here.
        reportPresenter.drillStatus.observe(this) {
            if (it != null) {
                drillProgress(it.status, it.resetChart)
            }
        }
        reportPresenter.hasUnreadComments.observe(this) {
            // Comment icon switches to the notify variant while unread comments exist
            commentIcon = if (it == true) {
                if (AppProperties.isNightMode()) R.drawable.comment_old_white_notify else R.drawable.comment_old_black_notify
            } else {
                if (AppProperties.isNightMode()) R.drawable.comment_old_white else R.drawable.comment_old_black
            }
        }
    }

    /**
     * Backs out of the current temporary state. The handler is told first. For table reports, only
     * the action bar and the filter panel are refreshed and nothing is reloaded. For other
     * reports, the initial state stored in history is rendered again. Without history the method
     * does nothing.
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

        val initialState = reportPresenter.history?.initialState ?: return
        // isSave = true makes loadReport save the initial state into history as the new current
        // state, and toState = null means no saved view state is restored.
        return loadReport(initialState.reportProperties, initialState.operation, isSave = true, toState = null)
    }

    /**
     * Repeated close requests, for example from both the delete callback and the bridge event,
     * call finish at most once. A screen that is already finishing is left alone.
     */
    private fun closeAfterCurrentReportDeleted() {
        when (isFinishing) {
            true -> return
            false -> finish()
        }
    }

    // Prefers the numeric id of the loaded report, then a positive presenter report id
    private fun displayedReportId(): Long {
        // Example: an id of "123" gives 123. An id that is null or not numeric, with a presenter
        // reportId of 77, gives 77. If neither applies the result is 0, which
        // matchesCurrentlyDisplayedReport never matches.
        val reportProperties = reportPresenter.reportProperties
        return reportProperties?.id?.toLongOrNull() ?: reportPresenter.reportId.takeIf { it > 0L } ?: 0L
    }

    /**
     * Opens or collapses the filter panel and decides which one itself. It opens only when filters
     * are unset or non-empty and nothing else is busy: no chart animation, no drill in progress or
     * in history, no open chart-type panel, no comment preview and no unsaved table config change.
     * In every other case it collapses, which is why hideFilterView simply calls it.
     */
    private fun filterTapped() {
        val shouldApplyFilter =
            (reportPresenter.zdFilterData.filters == null || reportPresenter.zdFilterData.filters?.isNotEmpty() == true) && reportPresenter.chartView?.chartUserData?.isAnimationOrInteractionInProgress != true && !reportPresenter.isDrillinProgress && !reportPresenter.changeChartViewShown && !reportPresenter.isCommentPreview && reportPresenter.history?.currentState?.operation != ReportViewState.Operation.Drill && !reportPresenter.zdTableReportState.configChanged

        // Starts from a copy of the root's current constraints, so only the panel's own anchors
        // change when the set is applied.
        val constraintSet = ConstraintSetBuilder()
        constraintSet.clone(reportMainRootView)
        if (shouldApplyFilter) {
            // Release the panel's bottom constraint
            constraintSet.clear(reportsFilterView.id, ConstraintSet.BOTTOM)

            // Start the panel from the bottom of the toolbar
            constraintSet.connect(reportsFilterView.id, ConstraintSet.TOP, toolbar.id, ConstraintSet.BOTTOM)

            // Add margin to the panel
            constraintSet.setMargin(reportsFilterView.id, ConstraintSet.BOTTOM, (Resources.getSystem().displayMetrics.density * 10.0).toInt())
            // The 300 ms start delay lets other layout changes settle first. The panel is made
            // visible when the transition starts, so it is seen sliding down from under the
            // toolbar rather than appearing at its final place.
            val transition = ChangeBounds()
            transition.run {
                setStartDelay(300L)
                addListener(object : TransitionListener {
                    override fun onTransitionStart(transition: Transition) {
                        reportsFilterView.visibility = View.VISIBLE
                    }

                    override fun onTransitionEnd(transition: Transition) {}
                    override fun onTransitionCancel(transition: Transition) {}
                    override fun onTransitionPause(transition: Transition) {}
                    override fun onTransitionResume(transition: Transition) {}
                })
                setInterpolator(AccelerateDecelerateInterpolator())
            }
            // beginDelayedTransition must run before applyTo. Otherwise the constraint change is
            // applied at once with no animation.
            TransitionRunner.beginDelayedTransition(reportsFilterView, transition)
            constraintSet.applyTo(reportMainRootView)

        } else {
            // Dismiss Filter Panel
            constraintSet.clear(reportsFilterView.id, ConstraintSet.TOP)
            // Pinning the panel's bottom to the toolbar's bottom moves it up behind the toolbar.
            // The margin is reset to 0 so it does not stick out below.
            constraintSet.connect(reportsFilterView.id, ConstraintSet.BOTTOM, toolbar.id, ConstraintSet.BOTTOM)
            constraintSet.setMargin(reportsFilterView.id, ConstraintSet.BOTTOM, 0)

            val transition = ChangeBounds()
            transition.run {
                setStartDelay(300L)
                addListener(object : TransitionListener {
                    override fun onTransitionStart(transition: Transition) {}

                    // Visibility changes only when the slide ends, so the panel stays drawn while
                    // it moves out.
                    override fun onTransitionEnd(transition: Transition) {
                        reportsFilterView.visibility = View.INVISIBLE
                    }

                    override fun onTransitionCancel(transition: Transition) {}
                    override fun onTransitionPause(transition: Transition) {}
                    override fun onTransitionResume(transition: Transition) {}
                })
                setInterpolator(AccelerateDecelerateInterpolator())
            }
            TransitionRunner.beginDelayedTransition(reportsFilterView, transition)
            constraintSet.applyTo(reportMainRootView)
        }
    }


    /**
     * Builds the toolbar buttons each time the toolbar composes, in a fixed left-to-right order:
     * refresh, expand/collapse, comment, undo, more, save, send. Each button is included only when
     * its flag in actionBarButtonState is set, and validateActionBar sets those flags.
     */
    private fun getActionBarButtons(iconColor: ComposeColor): List<ZDAppBarButtonData> {
        val buttons = mutableListOf<ZDAppBarButtonData>()

        if (reportPresenter.actionBarButtonState.shouldShowRefreshIcon) {
            // Refresh drops the filters and reloads from the server. It also clears history, so
            // undo and cancel cannot go back to states from before the refresh.
            buttons.add(ZDAppBarButtonData(ZDAppBarButtonData.Type.Icon,
                icon = R.drawable.refresh_black,
                color = iconColor,
                tag = "refresh",
                onClick = {
                    ZDEvents.addEvent(ZD_Report_View.Refresh)
                    reportPresenter.deleteFilter()
                    reloadReport()
                    reportPresenter.history = null
                }
            ))
        }

        if (reportPresenter.actionBarButtonState.shouldShowExpCollapse) {
            // The icon shows the action a tap will perform. A collapsed pivot shows the expand
            // icon, and an expanded one shows the collapse icon.
            val icon = if (reportPresenter.actionBarButtonState.isPivotCollapsed)
                com.zoho.zadashboards.R.drawable.zd_table_expand_dark
            else com.zoho.zadashboards.R.drawable.zd_table_collapse_dark

            buttons.add(ZDAppBarButtonData(ZDAppBarButtonData.Type.Icon,
                icon = icon,
                color = iconColor,
                tag = "expandCollapseButton",
                onClick = {
                    if (!reportPresenter.actionBarButtonState.isExpandOrCollapseTriggered) {
                        reportPresenter.actionBarButtonState.isExpandOrCollapseTriggered = true
                        validateActionBar()
                    }
                }
            ))
        }

        if (reportPresenter.actionBarButtonState.shouldShowCommentIcon) {
            // With shouldDisableCommentIcon set, the button is drawn disabled and its click is
            // ignored as well.
            buttons.add(ZDAppBarButtonData(ZDAppBarButtonData.Type.Icon,
                icon = commentIcon,
                color = iconColor,
                tag = "commentButton",
                onClick = {
                    if (!reportPresenter.shouldDisableCommentIcon) openCommentFragment(null)
                },
                isDisabled = reportPresenter.shouldDisableCommentIcon
            ))
        }

        if (reportPresenter.actionBarButtonState.shouldShowRevertIcon) {
            buttons.add(ZDAppBarButtonData(ZDAppBarButtonData.Type.Icon,
                icon = R.drawable.undo_black,
                color = iconColor,
                tag = "undo",
                onClick = { undo() }
            ))
        }

        if (reportPresenter.actionBarButtonState.shouldShowMoreIcon) {
            buttons.add(ZDAppBarButtonData(ZDAppBarButtonData.Type.Icon,
                icon = R.drawable.more_icon_black,
                color = iconColor,
                tag = "moreButton",
                onClick = { moreTapped(moreButtonOffset) }
            ))
        }
        if (reportPresenter.actionBarButtonState.shouldShowSaveIcon){
            buttons.add(ZDAppBarButtonData(ZDAppBarButtonData.Type.Text,
                text = getString(R.string.reportsView_saveButton_title),
                color = iconColor,
                tag = "saveButton",
                onClick =  { saveChart() }
            ))
        }
        // This button appears only in comment-preview mode. It returns the report id with the view
        // type "Report" as RESULT_OK and closes the screen.
        if(reportPresenter.actionBarButtonState.shouldShowSendIcon){
            buttons.add(
                ZDAppBarButtonData(ZDAppBarButtonData.Type.Text,
                text = getString(R.string.zd_comment_view_send_text),
                color = iconColor,
                tag = "sendButton",
                onClick =  {
                    val intent = Intent().apply {
                        putExtra("viewId", reportPresenter.reportId.toString())
                        putExtra("viewType", "Report")
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            ))
        }
        return buttons
    }

    /**
     * Builds the request used by the older insights fragment. The drill map is passed whenever it
     * exists: a map with zero keys still has a non-null size and is kept, and only a missing map
     * becomes null. The filter map is copied into a new LinkedHashMap.
     */
    private fun getOldZiaInsightReqData(): OldZiaInsightReqData {
        return OldZiaInsightReqData().apply {
            configId = reportPresenter.configID
            reportId = reportPresenter.reportId
            dashBoardId = reportPresenter.dashboardId
            drillJson = if (reportPresenter.reportProperties?.reportData?.chartData?.drillJson?.keys?.size != null) reportPresenter.reportProperties?.reportData?.chartData?.drillJson else null
            filterJson = reportPresenter.filterJson?.let { LinkedHashMap(it) }
            workspaceId = reportPresenter.workspaceId
            chartType = reportPresenter.chartType

            isGallery = reportPresenter.isGallery
        }
    }

    /**
     * Builds the request for the Compose insights view, with all ids converted to strings. When
     * shouldApplyDUF is set, the filters are the presenter's combined filter JSON for this config
     * id. The reset flag is true when the report is rendered in a web view. Otherwise the plain
     * filterJson is used.
     */
    private fun getZiaInsightReqData(): InsightRequestData {
        val reportMeta = ReportMeta(reportPresenter.reportId.toString(), reportPresenter.dashboardId.toString(), reportPresenter.workspaceId.toString(), reportPresenter.configID.toString(), reportPresenter.orgId)
        val filterMap = if (reportPresenter.shouldApplyDUF) {
            val configId = reportPresenter.configID.toString()

            val shouldLastInd = reportPresenter.isTimeLineFilterEnabled
            val resetLast = reportPresenter.reportProperties?.shouldLoadWebView() == true
            reportPresenter.getCombinedFilterJson(configId, shouldLastInd, resetLast)
        } else reportPresenter.filterJson
        val drillJson = if (reportPresenter.reportProperties?.reportData?.chartData?.drillJson?.keys?.size != null) reportPresenter.reportProperties?.reportData?.chartData?.drillJson else null
        return  InsightRequestData(reportMeta, drillJson, filterMap?.let { LinkedHashMap(it) })
    }

    /**
     * Renders properties in one of three ways. Natively supported types get a fresh layout and
     * handler. Reports that need a web view, or table reports in web-view mode, load the web view.
     * Everything else shows the no-data or unsupported text. toState, when given, is a history
     * state that the handler restores.
     */
    private fun initializeReport(
        properties: ReportProperties,
        toState: ReportViewState?,
        savedInstanceState: Bundle? = null
    ){
        val chartType = toState?.reportProperties?.metaChartType ?: properties.metaChartType
        // True for a table report that the presenter says to show as a web view, unless the report
        // came from AskZia. Such a table skips native rendering even though a table layout exists.
        val isAskZiaWebView = chartType.isTable() && reportPresenter.isWebViewShown() && !reportPresenter.isFromAskZia
        // initializeReportLayout is evaluated only when no web view is needed, and it clears and
        // re-inflates reportViewRoot as a side effect. When it returns false for an unsupported
        // type, control falls through to the later branches, where the no-data text is shown.
        if (!properties.shouldLoadWebView() && initializeReportLayout(chartType) && !isAskZiaWebView) {
            noDataTextMessage.visibility = View.INVISIBLE
            noDataTextView.visibility = View.INVISIBLE
            hideFilterView()
            updateQuickFilterView()
            // All typed handler fields are cleared, so only the newly created one is non-null.
            // moreTapped, saveChart, cancel and the lifecycle forwarding decide what to do by
            // which field is set.
            mapViewHandler = null
            zdTableViewHandler = null
            chartsViewHandler = null
            when {
                // Tables are checked first, then geo charts, then text cards, and every other type
                // goes to the chart handler. A text card handler is kept only in
                // activityToViewHandler.
                chartType.isTable() -> {
                    zdTableViewHandler = ZDTableViewHandler(this, reportPresenter, this)
                    activityToViewHandler = zdTableViewHandler
                    zdTableViewHandler?.initializeReportView(
                        properties,
                        toState,
                        savedInstanceState,
                        reportViewRoot
                    )
                }

                chartType.isGeoChart() -> {
                    mapViewHandler = MapViewHandler(this, reportPresenter)
                    activityToViewHandler = mapViewHandler
                    mapViewHandler?.initializeReportView(
                        properties,
                        toState,
                        savedInstanceState
                    )
                }

                chartType.isTexCard() ->{
                    val textCardViewHandler = TextCardViewHandler(this, this)
                    activityToViewHandler = textCardViewHandler
                    textCardViewHandler.initializeReportView(properties, toState, savedInstanceState)
                }
                else -> {
                    chartsViewHandler = ChartsViewHandler(this, this, reportPresenter)
                    activityToViewHandler = chartsViewHandler
                    chartsViewHandler?.initializeReportView(
                        properties,
                        toState,
                        savedInstanceState
                    )
                }
            }
            // Butterfly charts draw two data sets at a time. The saved selection is reapplied, and
            // the first two data sets (indexes 0 and 1) are used when none is stored.
            if (reportPresenter.chartType == DashboardsChartType.Butterfly) {
                val datasetIndex = (properties.reportData?.chartData?.butterFlySelectedDatasetIndex ?: arrayListOf(0, 1))
                ChartUtils.updateButterflyDataset(
                    reportPresenter.chartView, datasetIndex
                )
            }
        } else if (reportPresenter.errorType == ErrorType.None && properties.shouldLoadWebView() || isAskZiaWebView) {
            hideFilterView()
            updateQuickFilterView()
            ZDEvents.addEvent(ZD_Temp.ZD_Report_Unsupported_Or_Web_View)
            // HTML and EMBED reports do not get the URL loaded here. Only the event is logged and
            // the filter view is reset.
            if (reportPresenter.reportProperties?.type != ZDDashboardViewContentType.HTML.toString() && reportPresenter.reportProperties?.type != ZDDashboardViewContentType.EMBED.toString()
            ) {
                ChartUtils.loadWebView(
                    reportPresenter.urlForWebView,
                    webViewContainer,
                    if (reportPresenter.shouldApplyDUF) reportPresenter.getCombinedFilterJson(
                        reportPresenter.configID.toString(),
                        reportPresenter.isTimeLineFilterEnabled,
                        true
                    ) else reportPresenter.defaultFilterJson,
                    true
                )
            }

        } else {
            // A type that is not NoData and not supported as a chart gets the "not supported"
            // title and message. NoData, or a supported type that reached this branch, gets the
            // no-data title and an empty message.
            noDataTextView.text = if(reportPresenter.chartType != DashboardsChartType.NoData && !reportPresenter.chartType.isChartSupported()) getString(R.string.dashboardView_chartNotSupported_title) else getString(R.string.reportsView_noData_message)
            noDataTextMessage.text = if(reportPresenter.chartType != DashboardsChartType.NoData && !reportPresenter.chartType.isChartSupported()) getString(R.string.dashboardView_chartNotSupported_message) else ""
            noDataTextView.visibility = View.VISIBLE
            noDataTextMessage.visibility = View.VISIBLE
        }
    }



    /**
     * Runs once startup is ready. It sets the real layout and copies intent extras into the
     * presenter. It then binds views, registers observers, computes the action bar and sets up the
     * menu, resolves the org id, and finally either fetches the report or renders the properties
     * the presenter already holds. The steps depend on this order.
     */
    private fun initializeReportActivity(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_report_view)
        ZDEvents.addEvent(ZD_Report_View.Access)
        val isFromNotificationView = intent.getBooleanExtra("isFromNotificationView", false)

        // An AskZia launch carries the chart as JSON. When the callback has set reportProperties
        // by the time of the null check below, the intent's id extras are skipped and no fetch
        // happens.
        if (intent != null && intent.hasExtra("askZiaData")) {
            reportPresenter.isFromAskZia = true
            val data = intent?.getStringExtra("askZiaData") ?: "{}"
            // A missing position reads as -1, and -1 is stored when the read gives null.
            val chartPosition = intent?.getIntExtra("askZiaChartPosition", -1)
            reportPresenter.askZiaChartPosition = chartPosition ?: -1
            ReportHelperFunctions.prepareAskZiaData(data, null) { properties: ReportProperties ->
                reportPresenter.reportProperties = properties
            }

        }
        // Track comment preview mode
        val isFromComments = intent.getBooleanExtra("isFromComments", false)
        reportPresenter.isCommentPreview = isFromComments
        reportPresenter.axisSwapPickerState.hide()
        if (intent.hasExtra("dashboardPalette")) {
            val paletteJson = intent.getStringExtra("dashboardPalette") ?: ""
            // A palette that cannot be parsed is left unset
            val palette = try {
                AuthDefaults.json.decodeFromString(ChartPropertyLabels.serializer(), paletteJson)
            } catch (e: Exception) {
                null
            }
            reportPresenter.dashboardPalette = palette
        }
        if (intent.hasExtra("SHOW_INSIGHTS")){
            reportPresenter.shouldShowInsights = intent.getBooleanExtra("SHOW_INSIGHTS", true)
        }

        // The theme matching the current night mode is taken from the dashboard theme and marked
        // non-default, so onThemeChange does not replace it with the stock theme. The extra is
        // removed after use, and the presenter keeps the parsed theme across recreation.
        if (intent.hasExtra("DASHBOARD_THEME_MODAL")) {
            val cardTheme = intent.getStringExtra("DASHBOARD_THEME_MODAL")
            if (!cardTheme.isNullOrEmpty() && !cardTheme.isBlank()) {
                val themeModal = AuthDefaults.json.decodeFromJsonElement(
                    ZDDashboardThemeModal.serializer(),
                    Json.parseToJsonElement(cardTheme)
                )
                val theme = themeModal.getCustomCardTheme(AppProperties.isNightMode).cardTheme
                reportPresenter.reportCardThemeModal = theme
                reportPresenter.reportViewThemeModal = theme.cardThemeHelper
                reportPresenter.isDefaultReportViewTheme = false
                intent.removeExtra("DASHBOARD_THEME_MODAL")
            }
        }

        // Intent ids are read only when the presenter has no report yet. A recreated activity
        // whose view model kept its properties skips this block.
        if (reportPresenter.reportProperties == null) {
            // A reportId of 0 is accepted because the test is > -1. Only a missing extra, which
            // reads as -1, skips the block.
            val reportId = intent.getLongExtra("reportId", -1)
            if(reportId > -1){
                reportPresenter.reportId = reportId
                reportPresenter.workspaceId = intent.getLongExtra("workspaceId", 0)
                reportPresenter.dashboardId = intent.getLongExtra("dashboardId", 0)
                reportPresenter.dashfilterID = intent.getLongExtra("dashboardFilterId", 0)
                reportPresenter.viewFolderId = intent.getLongExtra("folderId", 0).toString()
                reportPresenter.isTabbedDashboard = intent.getBooleanExtra("isTabbedDashboard", false)
                reportPresenter.viewName = intent.getStringExtra("viewName")
                reportPresenter.viewType = intent.getStringExtra("viewType")
                reportPresenter.viewDesc = intent.getStringExtra("viewDesc")
                reportPresenter.orgId = intent.getLongExtra("orgId", 0)
                reportPresenter.isTimeLineFilterEnabled = intent.getBooleanExtra("isTimeLineFilterEnabled", false)
                reportPresenter.shouldApplyDUF = intent.getBooleanExtra("isDashFilterEnabled", false)
                // getLong reads 0 when the extra is missing, so configID becomes 0 in that case.
                intent.extras?.let { reportPresenter.configID = it.getLong("configId") }
                intent.extras?.let {
                    // The open-comments request is removed from the intent once recorded, so a
                    // recreated activity does not open the comments again.
                    if (it.getBoolean("openCommentView", false)) {
                        reportPresenter.needOpenComment = true
                        reportPresenter.highlightCommentId = it.getString("commentId", "") ?: ""
                        intent.removeExtra("openCommentView")
                    }
                }
                // Set disable comment icon flag
                reportPresenter.shouldDisableCommentIcon = intent.extras?.getBoolean("disableCommentIcon", false) ?: false
                // A missing org id is looked up from the local database for the workspace. This
                // happens only when report-specific operations are allowed and the launch is not a
                // deep link. The callback sets orgId when the lookup answers.
                if(reportPresenter.orgId == 0L && reportPresenter.allowReportSpecificOperation && !reportPresenter.isFromDeepLink){
                    DashboardDataManager.dashboardDBHelper.getWorkspaceOrgId(reportPresenter.workspaceId){
                        reportPresenter.orgId = it
                    }
                }
                // Restore dashboard settings passed in the intent
                intent.getStringExtra("DASHBOARD_SETTINGS_MODAL")?.let { settingsJson ->
                    DashboardSettings.fromJson(settingsJson)?.let { settings ->
                        reportPresenter.dashboardSettingModal = settings
                        intent.removeExtra("DASHBOARD_SETTINGS_MODAL")
                    }
                }
            }
        }

        // The toolbar and views must be bound before the observers run, and the menu views before
        // the first report render. This order keeps each lateinit field assigned before anything
        // reads it.
        initializeToolbar()
        setupViews()
        addObservers()
        validateActionBar()
        setUpMoreOptionMenu()

        // A fresh launch without a dashboard filter deletes any stored filter for this report, so
        // it opens unfiltered. On restore, or when a dashboard filter id was given, stored filters
        // are kept.
        if (savedInstanceState == null && reportPresenter.dashfilterID == 0L) {
            reportPresenter.filterStore?.delete(ZDFilterData(reportPresenter.reportId, workspaceID = reportPresenter.workspaceId))
        }

        reportPresenter.setupFilterListener()

        // Created again with each activity, so it holds this activity's fragment manager.
        // filterViewShown starts as false to match the collapsed panel.
        reportPresenter.filterViewUtil = FilterViewUtil(supportFragmentManager, reportPresenter)
        reportPresenter.filterViewShown = false
        // Only a non-zero, non-null answer replaces orgId, so a failed lookup keeps the value
        // already taken from the intent.
        DashboardUtils.getViewOrgIdIfNeeded(
            reportPresenter.reportId,
            reportPresenter.orgId){
            if (it != 0L && it != null) {
                reportPresenter.orgId = it
            }
            // Without properties, the loading animation starts and the report is fetched. With
            // properties, they are rendered at once, and the panels saved by onSaveInstanceState
            // are reopened: the chart-type panel, the more menu and the axis-scale save mode.
            if (reportPresenter.reportProperties == null) {
                drillProgress(true, false)
                reportPresenter.fetchData(isFromNotificationView) { properties, errorType ->
                    updateChartDataOnRefresh(properties, this, errorType, savedInstanceState)
                }
            } else {
                reportPresenter.reportProperties?.let {
                    initializeReport(it, null, savedInstanceState)
                    if (savedInstanceState?.getBoolean("showchangechartType") == true) {
                        reportPresenter.changeChartViewShown = true
                        changeChartTapped()
                    }
                    if (savedInstanceState?.getBoolean("showmoredialog") == true) {
                        moreTapped()
                    }
                    if (savedInstanceState?.getBoolean("showAxisScaleChangeView") == true) {
                        showAxisScaleSaveOption()
                    }
                }
                validateActionBar()
                openShareViewFromIntentIfNeeded()
                if (reportPresenter.needOpenComment) {
                    openCommentFragment(reportPresenter.highlightCommentId)
                    reportPresenter.needOpenComment = false
                }
            }
        }
    }

    /**
     * Completes a fetch, whether from startup or from reloadReport. Missing report data with an
     * error shows the error view. Missing data without an error leaves the screen. Otherwise the
     * description is filled in and the report is rendered on the UI thread, with the same saved
     * panel flags restored as on a direct render.
     */
    private fun updateChartDataOnRefresh(
        properties: ReportProperties?,
        activity: ReportViewActivity,
        zdErrorType: ErrorType,
        savedInstanceState: Bundle?
    ) {
        activity.drillProgress(false, false)
        if(properties?.reportData == null) {
            if (zdErrorType != ErrorType.None) {
                activity.validateErrorView(zdErrorType)
                return
            }
            onBackPressed()
            finish()
        }
        else {
            reportPresenter.reportProperties = properties
            // updateViewDescIfNeeded may finish in a network callback, so the render below is
            // posted with runOnUiThread.
            updateViewDescIfNeeded {
                activity.runOnUiThread {
                    reportPresenter.reportProperties?.let {
                        activity.initializeReport(it, null, savedInstanceState)
                        // A map handler created here did not exist when onStart and onResume ran,
                        // so those calls are made by hand.
                        if (it.metaChartType.isGeoChart()) {
                            mapViewHandler?.onStart()
                            mapViewHandler?.onResume()
                        }
                        if (savedInstanceState?.getBoolean("showchangechartType") == true) {
                            reportPresenter.changeChartViewShown = true
                            changeChartTapped()
                        }
                        if (savedInstanceState?.getBoolean("showmoredialog") == true) {
                            moreTapped()
                        }
                        if (savedInstanceState?.getBoolean("showAxisScaleChangeView") == true) {
                            showAxisScaleSaveOption()
                        }
                    }
                    validateActionBar()
                    openShareViewFromIntentIfNeeded()
                    if (reportPresenter.needOpenComment) {
                        openCommentFragment(reportPresenter.highlightCommentId)
                        reportPresenter.needOpenComment = false
                    }
                }
            }
        }

    }

    /**
     * Swaps reportViewRoot's content for one layout chosen by type, and hides the web view. It
     * returns false for a type with no native layout, and leaves the root empty in that case.
     * Example: a type that is not geo, table, text card, a supported chart or NoData returns
     * false, and initializeReport then shows the unsupported message.
     */
    private fun initializeReportLayout(reportType: DashboardsChartType) : Boolean{

        webViewContainer.visibility = View.GONE
        reportViewRoot.visibility = View.VISIBLE

        // Removing the old content first keeps only one handler layout in the root after a
        // chart-type change or a drill.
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
        toolbar = findViewById(R.id.reportViewToolBar)!!
        // The Compose toolbar reads the presenter's title, button flags and widget data.
        // navigationItem is either the cancel handler or plain back, depending on
        // shouldShowCancelIcon.
        toolbar.setContent {
            DashboardsTheme {
                val title = reportPresenter.actionBarButtonState.title
                // Widget titles can contain links. rememberWidgetLinkText builds a text from the
                // title and the widget's title source, and taps on a link go to openWidgetUrl.
                val widgetLinkText = if (reportPresenter.reportProperties?.metaChartType?.isWidget() == true) {
                    rememberWidgetLinkText(
                        reportPresenter.actionBarButtonState.title,
                        reportPresenter.reportProperties?.reportData?.widgetData?.widgetTitleSource ?: "",
                        ::openWidgetUrl
                    )
                } else {
                    null
                }
                val navigationItem = if (reportPresenter.actionBarButtonState.shouldShowCancelIcon) {
                    // Cancel is resolved in priority order. A comment preview returns
                    // RESULT_CANCELED. An open chart-type panel is closed through its LiveData. An
                    // axis swap in progress is ended and the report redrawn. Otherwise cancel()
                    // goes back to the initial state.
                    val onCancelTapped: () -> Unit = cancel@{
                        if (reportPresenter.isCommentPreview) {
                            setResult(RESULT_CANCELED)
                            finish()
                            return@cancel
                        }
                        if (reportPresenter.changeChartViewShown) {
                            reportPresenter.chartTypeChangeClose.postValue(true)
                        } else if (reportPresenter.chartView?.chartUserData?.axisSwapInProgress == true) {
                            reportPresenter.chartView?.chartUserData?.axisSwapInProgress = false
                            reportPresenter.updateTooltipData(null)
                            reportPresenter.reportProperties?.let {
                                initializeReport(it, null)
                                reportPresenter.tooltipUpdate.postValue(true)
                            }
                            // Clearing the selected scales matters: validateActionBar re-enters
                            // axis-scale save mode whenever this map is non-empty, which would
                            // bring the cancel button straight back.
                            reportPresenter.selectedAxisScale = LinkedHashMap()
                            validateActionBar()
                            return@cancel
                        }
                        cancel()
                    }
                    onCancelTapped
                } else {
                    val onBackTapped: () -> Unit = { onBackPressed() }
                    onBackTapped
                }
                val iconColor = LocalZDColors.current.iconColor
                val actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
                    getActionBarButtons(iconColor).forEach { button ->
                        ZDAppBarButton(Modifier.onGloballyPositioned { if (button.tag == "moreButton") moreButtonOffset = it.positionInRoot() }, button)
                    }
                }
                // A widget's title keeps its links: the bar's row is drawn with the link text as its title.
                if (widgetLinkText != null) {
                    ZDTopBarRow(Modifier, ZDTopBarStyle.Default, navigationItem, actions) {
                        Text(widgetLinkText, style = MaterialTheme.typography.titleMedium, color = LocalZDColors.current.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                } else {
                    ZDTopBar(title = title, onNavigationClick = navigationItem, actions = actions)
                }
            }
        }
    }

    /**
     * Applies a report state from a history step, a drill, or a reset. The LiveData request is
     * consumed first, and the chart view is cleared so the new handler can set its own. Afterwards
     * the resulting state is either saved into history or restored into it, depending on isSave.
     */
    private fun loadReport(properties: ReportProperties, operation: ReportViewState.Operation, isSave : Boolean, toState : ReportViewState?){
        reportPresenter.loadReport.postValue(null)
        reportPresenter.chartView = null

        when(operation){
            ReportViewState.Operation.Drill -> {
                // A drill closes an open chart-type panel first. The drilled report is then
                // rendered with the panel already gone.
                if(reportPresenter.changeChartViewShown){
                    reportPresenter.changeChartViewShown = false
                    changeChartTapped()
                }
                reportPresenter.reportProperties = properties
                initializeReport(properties, toState)
            }
            // An Initial load starts a new session: history is cleared and the chart-type panel
            // flag is reset.
            ReportViewState.Operation.Initial -> {
                reportPresenter.reportProperties = properties
                reportPresenter.history = null
                reportPresenter.changeChartViewShown = false
                initializeReport(properties, toState)
            }
            else -> {
                val metaChartType = properties.metaChartType
                val reportViewStateString = toState?.debugDescription
                val errorMessage = "Un Expected LoadReport State ${operation}. Report Type = $metaChartType. With reportViewState [${reportViewStateString}]"
                AppLogger.tag("ReportViewActivity")
                AppLogger.log(errorMessage)
                reportPresenter.reportProperties = properties
                initializeReport(properties, toState)
            }
        }
        // Geo and table states are stored without a chart view. The chart view is only kept for
        // chart reports.
        val viewState = if(properties.metaChartType.isGeoChart() || properties.metaChartType.isTable()){
            ReportViewState(properties, operation)
        }else{
            ReportViewState(properties, reportPresenter.chartView, operation)

        }
        // With isSave the new state is pushed as current. Otherwise, when a target state is given,
        // such as for undo or a drill-path jump, history is moved to that state.
        if(isSave){
            reportPresenter.history?.saveState(viewState)
        }else{
            if(toState != null) reportPresenter.history?.restoreState(toState)
        }
        validateActionBar()
    }

    /**
     * Handles a pick in the chart-type list. It only acts when the chart accepts touch or the
     * initial animation has already run. Picking the type the report started with cancels back to
     * the original. Example: a report that started as Bar, switched to Line and then picked Bar
     * again is reloaded from history rather than converted.
     */
    private fun loadChartChange(it: DashboardsChartType) {
        reportPresenter.chartTypeChange.postValue(null)
        var initialChartType = DashboardsChartType.None
        val initialReportViewState = reportPresenter.history?.initialState
        if (initialReportViewState != null) {
            initialChartType = initialReportViewState.reportProperties.metaChartType
        }
        val isChangedToInitialChartType = it == initialChartType
        if(reportPresenter.chartView?.isTouchEnabled == true || reportPresenter.isInitialChartAnimationCalled ){
            chartTypesRecyclerView.adapter?.notifyDataSetChanged()
            if(isChangedToInitialChartType){
                cancel()
            }else{
                // Works on a copy, so the presenter's previous properties stay unchanged. Every
                // series gets the new type and empty entries, and the type is also set on the
                // meta, report data and chart data before the copy replaces the presenter's
                // properties.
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
                if(properties.reportData != null) {
                    initializeReport(properties, null)
                }
            }
        }
    }

    /**
     * Builds the option keys for a report opened from AskZia. A widget gets only
     * "add_to_dashboard". Other charts get "insights", get "chart_info" when info text exists, and
     * get either "add_to_dashboard" (already saved) or the two save options. Non-geo charts also
     * get "data_label".
     */
    private fun loadAskZiaMoreOption(offset: Offset) {
        val askZiaChartData = AskZiaState.getAskZiaState(reportPresenter.askZiaChartPosition)
        val items = arrayListOf<String>()
        if(askZiaChartData.chartType == ChatObject.ChartType.Widget){
            items.add("add_to_dashboard")
        }else{
            items.add("insights")
            if(!askZiaChartData.chartInfo.isNullOrEmpty()) items.add("chart_info")
            if(askZiaChartData.chartViewId != null) items.add("add_to_dashboard") else {
                items.add("savechart")
                items.add("save_and_add_to_dashboard")
            }
        }
        if(reportPresenter.chartType.isChart() && !reportPresenter.chartType.isGeoChart()) items.add("data_label")
        reportPresenter.moreViewState.showAskZiaOption(items, getChangeChartOptionIcon(reportPresenter.chartType), reportPresenter.isDataLabelEnabled(), offset)
    }

    /**
     * Opens the more menu, unless a drill or chart animation is running. The active handler is
     * notified first. The menu is then filled from a ReportModal built from the current
     * properties, with the entity's type falling back to the chart type's name. AskZia reports get
     * their own option list.
     */
    private fun moreTapped(offset: Offset = Offset.Zero){

        if (!reportPresenter.isDrillinProgress && reportPresenter.chartView?.chartUserData?.isAnimationOrInteractionInProgress != true) {

            if (reportPresenter.reportProperties?.metaChartType?.isTable ?: false) {

                zdTableViewHandler?.moreTapped(offset)

            }else if(reportPresenter.reportProperties?.metaChartType?.isGeoChart == true){
                mapViewHandler?.moreTapped(offset)
            }else {
                chartsViewHandler?.moreTapped(offset)
            }

            val reportModal = ReportModal()
            reportPresenter.reportProperties?.apply {
                reportModal.reportEntity = this.prepareReportEntity().copy(
                    orgId = reportPresenter.orgId!!,
                    type = this.type ?: metaChartType.name,
                )
            }

            if (reportPresenter.isFromAskZia) {

                loadAskZiaMoreOption(offset)

            }else{

                zdTableViewHandler?.moreTapped(offset)

                // The change-chart icon is offered only when the dashboard setting's string is
                // exactly "true". getChangeChartOptionIcon may still return null and hide it. The
                // flags after it enable table, pivot, gallery and chart-specific entries.
                reportPresenter.moreViewState.show(
                    reportModal.toListDataModal(),
                    offset,
                    true,
                    reportPresenter.permissionDetail,
                    reportPresenter.zdWorkspacePermissionDataModals,
                    reportPresenter.hasInsightsOption(),
                    reportPresenter.hasVUDOption(),
                    if(reportPresenter.dashboardSettingModal.showContextualMoreOptionForReport == "true") getChangeChartOptionIcon(reportPresenter.chartType) else null,
                    reportPresenter.isDataLabelEnabled(),
                    reportPresenter.allowReportSpecificOperation,
                    reportPresenter.isWebViewShown(),
                    reportPresenter.dashboardSettingModal,
                    reportPresenter.zdTableReportState.zdPivotState?.isTransposed == true,
                    reportPresenter.zdTableReportState.zdPivotState?.layout,
                    reportPresenter.isGallery.not(),
                    !reportPresenter.chartType.isNoDataOrNone() && !reportPresenter.chartType.isGeoChart,
                    reportPresenter.isGallery.not() && reportPresenter.chartType.isChart && reportPresenter.chartType.isGeoChart.not(),
                )
            }
        }
    }

    /**
     * Used when an on-premise user is signed in. The older insights fragment is added into
     * ziaLayout on the back stack, so back removes it. orgId is passed only when it is neither 0
     * nor -1. Phones get a slide-up animation.
     */
    private fun openOldInsightsView() {
        ziaLayout?.visibility = View.VISIBLE
        reportPresenter.isInsightsShown = true
        val ziaFragment = ZiaInsights()
        val args = Bundle().apply {
            putSerializable("ziaReqData", getOldZiaInsightReqData())
            if (reportPresenter.orgId!! != 0.toLong() && reportPresenter.orgId!! != -1.toLong()) {
                putLong("orgId", reportPresenter.orgId!!)
            }
        }
        ziaFragment.arguments = args

        val transaction = if(AppProperties.deviceType.isSmartPhone) {
            supportFragmentManager.beginTransaction().addSlideUpAnimation()
        } else {
            supportFragmentManager.beginTransaction()
        }
            .addToBackStack(ZiaInsights.TAG)
            .add(R.id.ziaLayout, ziaFragment, ZiaInsights.TAG)
        transaction.commit()
    }

    /**
     * Opens the share view when the launch intent carried a non-blank mail id. apply returns its
     * receiver, so the != null test is true only when properties existed and the share view was
     * opened. Only then is the extra removed, so a later call can still use it.
     */
    private fun openShareViewFromIntentIfNeeded() {

        val shareMailId = intent.getStringExtra("shareMailId")?.takeIf { shareMail -> !StringUtils.isBlank(shareMail) }
        if(shareMailId != null &&  reportPresenter.reportProperties?.apply {
                val reportModal = ReportModal()
                reportModal.reportEntity = this.prepareReportEntity().copy(
                        orgId = reportPresenter.orgId!!,
                        type = this.type ?: metaChartType.name,
                )
                ZDAppRouter.openShareView(
                        activity = this@ReportViewActivity,
                        workspaceViewMeta = WorkspaceInfo(reportPresenter.workspaceId, reportPresenter.orgId, false),
                        listDataModal = reportModal.toListDataModal(),
                        shareMailId = shareMailId)
            } != null){
            intent.removeExtra("shareMailId")
        }
    }


    /**
     * Chains this screen's handler after the listener that was already on the bridge, so both
     * receive every deletion event. onStop puts the earlier listener back.
     */
    private fun registerLegacyReportDeletedListener() {
        if (legacyReportDeletedListenerRegistered) return
        legacyReportDeletedListenerRegistered = true

        previousLegacyReportDeletedListener = LegacyKmpLocalDbBridge.onReportDeleted
        LegacyKmpLocalDbBridge.onReportDeleted = { event ->
            previousLegacyReportDeletedListener?.invoke(event)
            onLegacyReportDeleted(event)
        }
    }

    /**
     * Ignores deletions of other reports. For a match, the close is requested through presenter
     * LiveData, and the observer finishes the screen on the main thread while the activity is
     * started.
     */
    private fun onLegacyReportDeleted(event: LegacyReportDeletedEvent) {
        if (!matchesCurrentlyDisplayedReport(event, displayedReportId(), reportPresenter.configID)) return

        reportPresenter.requestCloseAfterDelete()
    }

    /**
     * Forwards onResume to the handler that matches the current report type. Text cards and other
     * chart types go to the chart handler branch.
     */
    private fun resumeReportHandlers() {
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
        // Table reports save their changed layout through the table state. When the save succeeds,
        // the action bar is refreshed and the filter panel is updated.
        if (zdTableViewHandler != null) {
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
        // Maps the picked chart type to a chart name and sub-type pair for changeChartType.
        // Example: Donut gives PIE with RING, and HStacked gives SBR with DEF. Types that are not
        // listed send empty strings.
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
        reportPresenter.reportProperties?.let {
            reportPresenter.changeChartType(it, it.id.toLong(), chartName, chartSubType)
        }
    }

    /**
     * Skipped when the activity is destroyed or its state is already saved, since a fragment
     * commit after state save throws IllegalStateException. A fragment already present under
     * "CommentsFragment" is not added a second time.
     */
    private fun openCommentFragment(commentId: String?) {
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
            // Only a request for a specific comment passes that comment and its parent id from the
            // intent. A plain comments open passes neither.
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

    /**
     * Maps the chart type to the tips page name. Variants share a page: SmoothLine, StepLine and
     * Histogram use Line and Bar, and VPercentBar uses Stacked. A BubblePie built from a pie uses
     * the Pie page. Any type not listed gets "None".
     */
    private fun openTips(selectedchart: DashboardsChartType) {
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
                if (reportPresenter.reportProperties?.reportData?.isFromBubblePie == true) {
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

    /**
     * Opens the AskZia action dialog under the tag "chartaction", passing the option's AskZia name
     * as its "action" argument.
     */
    private fun performAskZiaAction(option: ZDGlobalMoreViewOption){
        // The results of these two calls are not used.
        AskZiaState.fromChartPosition(reportPresenter.askZiaChartPosition)
        ArrayList<Any>()
        val askZiaOptionName = option.getAskZiaOptionName()

        ActionDialogFragment().apply{
            arguments = Bundle().apply{
                putString("action", askZiaOptionName)
            }
            this.show(supportFragmentManager, "chartaction")
        }
    }

    /**
     * Binds the more-options panel views. Only moreOptionContentView and infoView are required and
     * asserted non-null. Every other lookup may stay null. It also sets the Compose content that
     * hosts all popups of this screen.
     */
    private fun setUpMoreOptionMenu() {

        moreContentView = findViewById(R.id.moreContentView)
        moreCardView = findViewById(R.id.moreOptionsView)
        moreOptionTitleView = findViewById(R.id.moreOptionTitle)
        titleBorderView = findViewById(R.id.titleBorderView)
        moreOptionContentView = findViewById(R.id.moreOptionsContentView)!! // Item list container
        refreshIcon = findViewById(R.id.refreshIcon)
        refreshSection = findViewById(R.id.refreshSection)


        ziaSection = findViewById(R.id.ziaSection)
        vudSection = findViewById(R.id.vudSection)
        ziaIcon = findViewById(R.id.ziaIcon)
        vudIcon = findViewById(R.id.vudIcon)
        ziaInsightsText = findViewById(R.id.ziaTitle) // Zia Insight Option Title

        favouritesIcon =  findViewById(R.id.favouritesIcon)
        favouritesSwitch =findViewById(R.id.favouritesSwitch)
        favouritesSection = findViewById(R.id.favouritesSection)
        shareIcon = findViewById(R.id.shareIcon)
        shareSelection = findViewById(R.id.shareSection)

        defaultSection = findViewById(R.id.defaultSection)
        exportSection = findViewById(R.id.exportSection)

        exportIcon = findViewById(R.id.exportIcon)
        infoIcon =  findViewById(R.id.infoIcon)
        infoSection = findViewById(R.id.infoSection)


        sortSection  =  findViewById(R.id.sortSection)

        deleteIcon = findViewById(R.id.deleteIcon)

        deleteSection = findViewById(R.id.deleteSection)




        thresholdSection =findViewById(R.id.thresholdSection)
        thresholdSection =findViewById(R.id.thresholdSection)
        thresholdIcon =findViewById(R.id.thresholdIcon)
        thresholdSwitch =findViewById(R.id.thresholdSwitch)

        dataLabelSection =findViewById(R.id.dataLabelSection)
        dataLabelIcon =  findViewById(R.id.dataLabelIcon)
        dataLabelSwitch =findViewById(R.id.dataLabelSwitch)

        userFormatSection =  findViewById(R.id.userFormatSection)
        userFormatIcon = findViewById(R.id.userFormatIcon)
        userFormatSwitch =  findViewById(R.id.userFormatSwitch)

        scrollBarSection =  findViewById(R.id.scrollBarSection)
        scrollBarIcon = findViewById(R.id.scrollBarIcon)

        tipsSection =  findViewById(R.id.tipsSection)
        tipsIcon = findViewById(R.id.tipsIcon)


        changeChartTypeSection =  findViewById(R.id.changeChartTypeSection)
        changeChartTypeIcon = findViewById(R.id.changeChartTypeIcon)




        moveToFolderSelection = findViewById(R.id.moveToFolderSelection)
        moveToFolderIcon = findViewById(R.id.moveToFolderIcon)

        infoView = findViewById(R.id.infoView)!!

        workspaceNameTitle = findViewById(R.id.workspaceNameTitle)
        workspaceNameValue = findViewById(R.id.workspaceNameValue)

        createdOnTitle =  findViewById(R.id.createdOn)
        createdOnValue = findViewById(R.id.createdOnValue)
        modifiedOnTitle = findViewById(R.id.modifiedOn)
        modifiedOnValue = findViewById(R.id.modifiedOnValue)
        createdByTitle = findViewById(R.id.createdBy)
        createdByValue = findViewById(R.id.createdByValue)

        sharedByTitle = findViewById(R.id.sharedBy)
        sharedByValue = findViewById(R.id.sharedByValue)



        composeView = findViewById(R.id.composeView)
        webViewSection = findViewById(R.id.webViewSection)
        webViewIcon = findViewById(R.id.webViewIcon)
        webViewSwitch=findViewById(R.id.webViewSwitch)

        // composeView hosts the axis picker, the data-set selector, the more menu, the feedback
        // popup and the insights view. setUpInsightsView later replaces this content.
        composeView?.setContent {
            setUpMoreOptionMenuContent()
        }

        saveSection = findViewById(R.id.saveSection)
        addToDashboardSection = findViewById(R.id.addToDashboardSection)
        saveAndAddToDashboardSection = findViewById(R.id.addAndSaveToDashboardSection)
        saveIcon = findViewById(R.id.saveIcon)
        saveAndAddToDashboardIcon = findViewById(R.id.addAndSaveToDashboardIcon)
        addToDashboardIcon = findViewById(R.id.addToDashboardIcon)

        chartInfoSection = findViewById(R.id.chart_info_section)
        chartInfoIcon = findViewById(R.id.chart_info_icon)

    }

    /**
     * Wraps all popups in the app theme, so they use the same colours and typography as the rest
     * of the screen.
     */
    @Composable
    private fun setUpMoreOptionMenuContent() {
        DashboardsTheme {
            setUpMoreOptionMenuPopups()
        }

    }

    /**
     * Each popup is driven by presenter state. The axis picker shows while showAxisPicker is set,
     * feedback shows while a feedback state exists, and insights show while insightsViewModal is
     * non-null. Setting the value back to null or false plays the exit transition.
     */
    @Composable
    private fun setUpMoreOptionMenuPopups() {

        AnimatedVisibility(reportPresenter.axisSwapPickerState.showAxisPicker) {
            axisPickerPosition()
        }
        ZDDataSetSelectView(reportPresenter.datsSetSelectionState)
        ZDGlobalPopUpContainer(reportPresenter.moreViewState, this)
        val showPopup by remember {
            derivedStateOf {
                hasFeedbackState()
            }
        }

        AnimatedVisibility(
            showPopup,
            enter = defaultEnterTransition(),
            exit = defaultExitTransition()
        ) {
            feedbackPopupContent()
        }

        AnimatedVisibility(
            reportPresenter.insightsViewModal != null,
            enter = insightsEnterTransition,
            exit = insightsExitTransition
        ) {
            insightsContent()
        }

    }

    // Places the axis picker relative to the chart's vertical position in the window

    @Composable
    private fun axisPickerPosition() {
        val location = IntArray(2)
        findViewById<ChartContainer>(R.id.chartContainer)?.getLocationInWindow(location)
        // The chart container's top edge in window pixels, converted to dp, tells the picker where
        // the chart starts. When there is no chartContainer in the layout, the array stays at zero
        // and the height is 0 dp.
        val height =  location[1].toDp().dp
        ZDAxisPickerView(reportPresenter.axisSwapPickerState,height)
    }


    private fun hasFeedbackState(): Boolean {
        return reportPresenter.zdFeedbackTypeState != null
    }

    /**
     * Keyed on the activity, so the close and change lambdas are remembered across recompositions.
     * Closing clears the presenter's feedback state, which hides the popup.
     */
    @Composable
    private fun feedbackPopupContent() {
        val state = reportPresenter.zdFeedbackTypeState
        val close = remember(this) { { clearFeedbackState() } }
        if (state == null) return
        val changeState = remember(this) { { state : ZDFeedbackTypeState -> recreateOnFeedbackChanged(state) } }
        ZDFeedbackPopup(state, changeState, close)
    }

    private fun clearFeedbackState() {
        reportPresenter.zdFeedbackTypeState = null
    }

    /**
     * The state argument is not read. Recreating the activity renders the report again with the
     * web-view preference that was just stored.
     */
    private fun recreateOnFeedbackChanged(state: ZDFeedbackTypeState) {
        this.recreate()
    }

    /**
     * DismissHandler clears insightsViewModal when the user dismisses, and the AnimatedVisibility
     * in setUpMoreOptionMenuPopups then animates the view out.
     */
    @Composable
    private fun insightsContent() {
        val reportInsightsViewModal = reportPresenter.insightsViewModal
        if (reportInsightsViewModal == null) return
        DashboardsTheme {
            CompositionLocalProvider(LocalInsightsThemeConfig provides InsightsThemeConfig(AppProperties.isNightMode())) {
                val close = remember(this@ReportViewActivity) { { clearInsightsViewModal() } }
                DismissHandler(onDismiss = close)
                InsightsViewComposable(reportInsightsViewModal)
            }
        }
    }

    private fun clearInsightsViewModal() {
        reportPresenter.insightsViewModal = null
    }
 

    /**
     * Binds the lateinit report views and prepares the loading animation from the drawable
     * background. The report root starts hidden, and initializeReportLayout makes it visible once
     * a layout is inflated.
     */
    private fun setupViews() {
        updateReportViewBackground()
        reportMainRootView = findViewById(R.id.reportMainRootView)!!
        reportViewRoot = findViewById(R.id.reportViewRoot)!!
        ziaLayout = findViewById(R.id.ziaLayout)
        reportsFilterView = findViewById(R.id.reportsFilterView)!!
        changeChartView = findViewById(R.id.changeChartLayout)!!
        chartTypesRecyclerView = findViewById(R.id.chartTypesRecyclerView)!!
        statusImageView = findViewById(R.id.reportImageView)!!
        loadingStatusContainer = findViewById(R.id.loadingStatusContainer)!!
        statusImageView.setBackgroundResource(R.drawable.report_loading_animation)

        val background = statusImageView.background
        if (background is AnimationDrawable) {
            statusImageViewAnimation = background
        }
        loadingStatusContainer.setBackgroundColor(Color.TRANSPARENT)


        noDataTextView = findViewById(R.id.noDataTextView)!!
        noDataTextMessage = findViewById(R.id.noDataTextMessage)!!

        webViewContainer = findViewById(R.id.web_compose_layout)!!
        webViewContainer.setBackgroundColor(Color.TRANSPARENT)

        reportViewRoot.visibility = View.INVISIBLE
    }

    /**
     * Switches the toolbar into axis-scale edit mode: the title is emptied, only cancel is shown,
     * and chart interaction is fully removed. The axis-swap flag stays set until the cancel
     * handler in initializeToolbar clears it.
     */
    private fun showAxisScaleSaveOption() {
        reportPresenter.actionBarButtonState.reset()

        reportPresenter.actionBarButtonState.title = ""
        reportPresenter.actionBarButtonState.shouldShowCancelIcon = true

        updateReportGestures(true)

        val chartUserData = reportPresenter.chartView?.chartUserData
        chartUserData?.axisSwapInProgress = true
        reportPresenter.updateTooltipData(null)
    }

    /**
     * Shows insights in the Compose popup. Setting insightsViewModal makes the AnimatedVisibility
     * in setUpMoreOptionMenuPopups display InsightsViewComposable, and ziaLayout is shown as well.
     */
    private fun showZiaInsights(data: InsightRequestData) {
        ziaLayout?.visibility = View.VISIBLE
        reportPresenter.isInsightsShown = true

        val bundle = Bundle()
        bundle.putLong("configId", reportPresenter.configID)
        bundle.putLong("reportId", reportPresenter.reportId)
        bundle.putLong("dashboardId", reportPresenter.dashboardId)

        if (reportPresenter.reportProperties?.reportData?.chartData?.drillJson?.keys != null) {
            val drillInfo = reportPresenter.reportProperties?.reportData?.chartData?.drillJson
            if (drillInfo != null) {
                bundle.putString("drillInfo", JSONObject(drillInfo).toString())
            }
        }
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

    /**
     * Supplies filter colours from the report theme, and passes a copy of the list plus whether
     * any filters came pre-applied from the dashboard.
     */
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

    /**
     * Steps back one operation. Nothing happens while the chart rejects touch or is animating. A
     * filter step puts back what the last filter took away. A chart-type step reopens the type
     * picker. A drill step loads the previous state from history, or cancels to the initial report
     * when history has no earlier state.
     */
    private fun undo() {
        if (reportPresenter.chartView?.isTouchEnabled == false) {
            return
        }
        if (reportPresenter.chartView?.chartUserData?.isAnimationOrInteractionInProgress == true) {
            return
        }
        reportPresenter.history?.let { history ->
            when (history.currentState.operation) {
                ReportViewState.Operation.Filter -> {
                    if (reportPresenter.chartView?.isTouchEnabled == false) {
                        return
                    }
                    if (history.currentState.filterStack.isEmpty().not()) {
                        // Restores what the most recent filter step took away
                        val state = history.currentState.filterStack.lastElement()

                        reportPresenter.chartView?.setLastSelectedDataSet(null)
                        reportPresenter.chartView?.selectEntry(null)

                        val dataSetRemoved = state.dataSetRemoved
                        if (dataSetRemoved) {

                            if (reportPresenter.reportProperties?.metaChartType?.isWeb() == true) {
                                // Web charts re-add data sets through the chart view itself, and
                                // other charts through CommonHelper. Both animate over 500 ms,
                                // while re-added entries animate over 800 ms.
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
                    reportPresenter.changeChartViewShown = true

                    changeChartTapped()

                }

                ReportViewState.Operation.Drill -> {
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

    /**
     * Restores the earlier bridge listener only when this screen's chained listener is installed.
     * The flag and the stored reference are then reset, so the next onStart registers again.
     */
    private fun unregisterLegacyReportDeletedListener() {
        if (legacyReportDeletedListenerRegistered) {
            // Hands the bridge back the listener that was active before this screen registered its own
            LegacyKmpLocalDbBridge.onReportDeleted = previousLegacyReportDeletedListener
        }
        legacyReportDeletedListenerRegistered = false
        previousLegacyReportDeletedListener = null
    }

    /**
     * Registers for deletion events first, so a delete during start is caught, and then forwards
     * onStart to the active handler.
     */
    private fun startReportHandlers() {
        registerLegacyReportDeletedListener()

        if (this.reportPresenter.reportProperties?.metaChartType?.isTable==true) {
            this.zdTableViewHandler?.onStart()
        }   else if (this.reportPresenter.reportProperties?.metaChartType?.isGeoChart==true) {
            this.mapViewHandler?.onStart()
        }  else {
            this.chartsViewHandler?.onStart()
        }
    }

    /**
     * Picking a different axis swaps visibility between the tapped axis and the chosen one, swaps
     * their grid lines, and refreshes the tooltip. Example: axis 0 visible and axis 1 hidden,
     * picking 1 leaves axis 0 hidden and axis 1 visible. The picker closes either way.
     */
    private fun showAxisSwapPickerDataSelected(axis: YAxis, activity: ReportViewActivity, data: ZDAxisSwapData) {


        if (axis.axisIndex != data.axisIndex) {

            activity.reportPresenter.axisSwapPickerState.currentSelectedAxisIndex = data.axisIndex
            activity.reportPresenter.chartView?.let { chartView ->
                val secondaryAxis = chartView.getYAxis(data.axisIndex)
                if (secondaryAxis != null) {
                    val mainAxisVisibility = axis.isVisible

                    axis.isVisible = secondaryAxis.isVisible
                    secondaryAxis.isVisible = mainAxisVisibility

                    activity.reportPresenter.chartView?.swapAxisWithGridLine(
                        axis.axisIndex,
                        data.axisIndex,
                    )

                }
            }
            activity.reportPresenter.updateTooltipData(
                activity.reportPresenter.chartView?.lastSelectedEntries,
            )
        }
        activity.reportPresenter.axisSwapPickerState.hide()
    }

    /**
     * Only a different scale type takes effect. Outside the chart-type panel, the toolbar enters
     * axis-scale save mode. The choice is recorded per axis index in selectedAxisScale, and that
     * map also drives onSaveInstanceState and validateActionBar. Picking the current type leaves
     * the picker open.
     */
    private fun showAxisSwapPickerTypeSelected(axis: YAxis, activity: ReportViewActivity, type: SelectionFilterType) {
        if (type.axisScaleType != axis.scaleType) {
            if (!activity.reportPresenter.changeChartViewShown) {
                activity.showAxisScaleSaveOption()
            }
            activity.reportPresenter.chartView?.let {
                activity.reportPresenter.axisSwapPickerState.currentSelectedScaleIndex =
                    type.axisScaleType
                activity.reportPresenter.selectedAxisScale[axis.axisIndex] = type.axisScaleType
                with(ReportHelperFunctions) { it.updateAxisCustomAxis(axis.axisIndex, type.axisScaleType) }
            }
            activity.reportPresenter.axisSwapPickerState.hide()
        }
    }

    /**
     * The first argument is always true. The caller's flag decides whether interaction is removed
     * completely.
     */
    private fun updateReportGestures(removeInterActionForeFully: Boolean = false) {
        chartsViewHandler?.updateChartGestures(true, removeInterActionForeFully)
    }

    /**
     * Redraws the report background in Compose. It uses the card theme's corner radius (0 dp
     * without a card theme), the theme's base colour, the given colour or the theme background, an
     * optional shared bitmap, and the card's scale type with FIT_TO_WIDTH as default.
     */
    private fun updateReportViewBackground(bgColor: ZDColor? = null) {
        this.findViewById<ComposeView>(R.id.reportViewBackground)?.setContent {
            val cornerRadius = reportPresenter.reportCardThemeModal?.cornerRadius?.dp ?: 0.dp
            ZDDashboardBgView(
                Modifier,
                cornerRadius,
                reportPresenter.reportViewThemeModal.baseTheme.backgroundColor,
                bgColor ?: reportPresenter.reportViewThemeModal.backgroundColor(),
                ZDDashboardBgImageUtils.shared?.getImageBitMap(),
                reportPresenter.reportCardThemeModal?.scaleType ?: BgImageScaleType.FIT_TO_WIDTH,
            )
        }
    }

    /**
     * Ensures the presenter has a description before rendering. A non-empty local description is
     * stored and copied into zdViewMeta. Otherwise the server's data.viewInfo.viewDesc is fetched
     * and stored when non-empty. onComplete runs on every path, and on the fetch path it runs in
     * the request callback.
     */
    private fun updateViewDescIfNeeded(onComplete: () -> Unit) {
        var viewDescription = reportPresenter.reportProperties?.description ?: reportPresenter.viewDesc

        if (viewDescription?.isNotEmpty() == true) {
            reportPresenter.viewDesc = viewDescription
            reportPresenter.reportProperties?.zdViewMeta = reportPresenter.reportProperties?.zdViewMeta?.copy(description = viewDescription)
            onComplete()
        } else {
            DashboardUtils.getViewType(reportPresenter.reportId) { response, _, _ ->
                val fetchedDescription = response?.optJSONObject("data")?.optJSONObject("viewInfo")?.optString("viewDesc")
                if (!fetchedDescription.isNullOrEmpty()) {
                    reportPresenter.viewDesc = fetchedDescription
                }
                onComplete()
            }
        }
    }

    /**
     * Views are looked up again on every call, because this can run from observers before
     * setupViews binds them. A null message from getErrorMessage means no error, and the container
     * then stays hidden.
     */
    private fun validateErrorView(errorType: ErrorType) {

        errorContainer = findViewById(R.id.errorContainer)
        errorImage = findViewById(R.id.errorImage)
        errorTitle = findViewById(R.id.errorTitle)
        errorMessage = findViewById(R.id.errorMessage)
        errorRefresh = findViewById(R.id.refreshButton)

        errorContainer?.visibility = View.GONE
        errorMessage?.text = ""

        errorContainer?.setBackgroundColor(AppProperties.reportViewBackgroundColor)

        // This local string shadows the errorMessage field, so the field, which is the TextView,
        // is reached through this.errorMessage below.
        val errorMessage = DashboardUtils.getErrorMessage(errorType)

        if(errorMessage != null) {

            errorContainer?.visibility = View.VISIBLE

            // PermissionDenied gets its image and texts from ErrorUtils. Its refresh button is
            // hidden, since reloading cannot help.
            if(errorType == ErrorType.PermissionDenied) {

                ErrorUtils.configureErrorView(this, errorType, errorImage, errorTitle, this.errorMessage)
                errorRefresh?.visibility = View.INVISIBLE

            } else {

                // Network and host failures show the no-connection image. Every other error shows
                // the generic image with the mapped message as the title.
                if(errorType == ErrorType.NoNetworkConnection || errorType == ErrorType.HostNotFound)
                    errorImage?.setImageResource(R.drawable.no_internet_connection)
                else
                    errorImage?.setImageResource(R.drawable.something_went_wrong)
                errorTitle?.text = errorMessage

                errorRefresh?.visibility = View.VISIBLE

                // Builds the refresh button's rounded background with separate fill and border
                // colours for night and day mode.
                var buttonBackGroundColor: GradientDrawable? = null
                if (AppProperties.isNightMode) {
                    buttonBackGroundColor = DrawableUtils.getDrawable(
                        1.0, Integer.valueOf(Color.parseColor("#1A000000")),
                        Integer.valueOf(Color.parseColor("#515151")),
                        22.0
                    )
                } else {
                    buttonBackGroundColor = DrawableUtils.getDrawable(
                        1.0, Integer.valueOf(Color.parseColor("#1AFFFFFF")),
                        Integer.valueOf(Color.parseColor("#8E8E8E")),
                        22.0
                    )
                }
                errorRefresh?.background = buttonBackGroundColor

                errorRefresh?.setOnClickListener(::handleErrorRefresh)
            }
        }
    }

    private fun handleErrorRefresh(view: View) {
        errorContainer?.visibility = View.GONE
        reloadReport()
    }

    //endregion

    //region Views

    override fun drillProgress(status: Boolean, resetChart: Boolean) {

        // Clears the LiveData that triggered this call, so the same value is not handled again.
        // Showing progress starts the loader animation and hides the no-data texts. Hiding
        // progress stops it. isDrillinProgress then blocks menus, the filter panel and undo until
        // progress ends.
        reportPresenter.drillStatus.value = null

        errorContainer?.visibility = View.GONE

        if(status) {
            noDataTextMessage.visibility = View.INVISIBLE
            noDataTextView.visibility = View.INVISIBLE

            loadingStatusContainer.visibility = View.VISIBLE
            statusImageView.visibility = View.VISIBLE
            statusImageViewAnimation.start()

        } else {
            statusImageViewAnimation.stop()

            statusImageView.visibility = View.INVISIBLE
            loadingStatusContainer.visibility = View.INVISIBLE
        }

        reportPresenter.isDrillinProgress = status
        // resetChart asks the chart handler to reset its chart. For table and map reports the
        // handler is null and nothing happens.
        if(resetChart)
            chartsViewHandler?.resetChartView()
    }
    //endregion

    //region Permission Check Protocol

    fun collectFeedBackAndEnableWebView(currentState: Boolean) {

        // Handles the web-view switch for Table and Pivot only. Every other type returns at once.
        // currentState is the switch's state before the tap. Turning web view on stores a
        // preference. If analytics is available, the feedback popup is shown and the screen is
        // recreated from it. Otherwise the screen is recreated directly. Turning it off stores
        // false and recreates.
        val report = reportPresenter.reportProperties
        if(report != null && report.metaChartType != null) {

            // Pairs each type with the preference setter and the feedback state to show. The
            // destructuring gives both values together.
            val (feature, feedbackState) = when (report.metaChartType!!) {
                DashboardsChartType.Table -> Pair({ enabled: Boolean -> AppPreferencesHelper.setIsTableWebViewEnabled(enabled) }, ZDFeedbackTypeState.TableAsWebView)
                DashboardsChartType.Pivot -> Pair({ enabled: Boolean -> AppPreferencesHelper.setIsPivotWebViewEnabled(enabled) }, ZDFeedbackTypeState.PivotAsWebView)
                else -> return
            }
            if(!currentState) {

                //Check Applytics Implementation
                if (AppDelegate.zdFeatureImpl.appticsImpl != null) {
                    // When feedback is mandatory, the preference stays off until the popup is
                    // completed. When it is optional, web view is turned on right away.
                    feature(!feedbackState.isMandatory)
                    this.reportPresenter.zdFeedbackTypeState = feedbackState
                } else {
                    feature(true)
                    recreate()
                }

            } else {
                feature(false)
                recreate()
            }
        }
    }

    //endregion

    //region Actions

    override fun actionCompleteCallback(option: ZDGlobalMoreViewOption, listDataType: ListDataType) {

        // A deleted report closes through the presenter, so the observer finishes the screen once.
        // Deleting any other list type goes back instead. Favourite stores the opposite of the
        // switch's previous state on the local properties.
        if(shouldCloseAfterReportDelete(option, listDataType)) {

            reportPresenter.requestCloseAfterDelete()

        } else {

            if(option == ZDGlobalMoreViewOption.DeleteSection) {

                onBackPressedDispatcher.onBackPressed()

            }
            if(option == ZDGlobalMoreViewOption.FavouriteSection) {

                reportPresenter.reportProperties?.isFavourite = !(option as ZDGlobalMoreViewOption.Switch).isSwitchEnable
            }
        }
    }

    /**
     * Slides the chart-type panel in or out, based on changeChartViewShown, which the caller sets
     * beforehand. Showing it pins its bottom to the root's bottom and fills the list with the
     * allowed types. Hiding it moves its top below the root. Both paths refresh the action bar and
     * chart gestures.
     */
    override fun changeChartTapped() {

        reportPresenter.chartTypeChangeClose.value = null
        if(reportPresenter.changeChartViewShown) {

            val constraintSet = ConstraintSetBuilder()
            constraintSet.clone(reportMainRootView)
            constraintSet.clear(changeChartView.id, ConstraintSet.TOP)
            constraintSet.connect(changeChartView.id, ConstraintSet.BOTTOM, reportMainRootView.id, ConstraintSet.BOTTOM)


            val changeBounds: TransitionSet = AutoTransition()
            changeBounds.setStartDelay(100L)
            changeBounds.setInterpolator(AccelerateDecelerateInterpolator())
            TransitionManager.beginDelayedTransition(changeChartView, changeBounds )

            constraintSet.applyTo(reportMainRootView)

            // The stored type does not encode rotation. Example: Bar with rotated = true is shown
            // as HBar, so the matching entry in the list is highlighted.
            var currentChartType: DashboardsChartType = (reportPresenter.reportProperties?.reportData?.chartType) ?: DashboardsChartType.None
            val isRotated = reportPresenter.reportProperties?.rotated?: false

            if(currentChartType == DashboardsChartType.Bar && isRotated)
                currentChartType = DashboardsChartType.HBar
            else if(currentChartType == DashboardsChartType.Grouped && isRotated)
                currentChartType = DashboardsChartType.HGrouped
            else if(currentChartType == DashboardsChartType.Stacked && isRotated)
                currentChartType = DashboardsChartType.HStacked

            val allChartTypes = reportPresenter.reportProperties?.reportData?.chartData?.allowedChartTypes
            // Without allowed chart types, the panel slides in with the list it already had.
            if(allChartTypes != null){

                val chart = SelectedchartData()

                if(reportPresenter.reportProperties?.reportData?.chartData != null) {
                    chart.chartType = currentChartType
                }
                val isRotated = reportPresenter.reportProperties?.rotated?: false
                chart.setChart(allChartTypes, chartTypesRecyclerView, isRotated)
                val borderView = findViewById<View>(R.id.borderview)!!
                chartTypesRecyclerView.adapter = ChartTypeChangeViewAdapter(reportPresenter, chart)
                if (AppProperties.isNightMode) {
                    borderView.setBackgroundColor(Color.parseColor("#4b4b4b"))
                    chartTypesRecyclerView.setBackgroundColor(getColor(com.zoho.zadashboards.R.color.changechart_balck))
                } else {
                    borderView.setBackgroundColor(Color.parseColor("#ebefef"))
                    chartTypesRecyclerView.setBackgroundColor(getColor(com.zoho.zadashboards.R.color.changechart_white))
                }

                chartTypesRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                chartTypesRecyclerView.setHasFixedSize(true)
            }

        } else {

            // The list ignores clicks while hidden, and is replaced when the panel opens next.
            chartTypesRecyclerView.isClickable = false


            val constraintSet = ConstraintSetBuilder()
            constraintSet.clone(reportMainRootView)
            constraintSet.clear(changeChartView.id, ConstraintSet.BOTTOM)
            constraintSet.connect(changeChartView.id, ConstraintSet.TOP, reportMainRootView.id, ConstraintSet.BOTTOM)


            val changeBounds: TransitionSet = AutoTransition()
            changeBounds.setStartDelay(0L)
            changeBounds.setInterpolator(AccelerateDecelerateInterpolator())
            TransitionManager.beginDelayedTransition(changeChartView, changeBounds )

            constraintSet.applyTo(reportMainRootView)

        }
        validateActionBar()
        updateReportGestures()
    }

    /**
     * Jumps to an earlier drill level picked in the breadcrumb. The number of drill levels to go
     * back is count − (index + 1), and history is popped until that many Drill states are removed.
     * Example: three drill levels and index 0 pops two Drill states and loads the last one popped.
     * Returning to a chart-type state reopens the picker.
     */
    override fun drillPathSelected(index: Int) {

        var updatedPos = index + 1
        val chartDataSet = reportPresenter.reportProperties?.reportData?.chartData
        var count = chartDataSet?.drillInfoArray?.size?: 0
        var state: ReportViewState? = null
        updatedPos = count - updatedPos

        val history = reportPresenter.history
        if(history != null) {

            while (updatedPos > 0) {
                state = history.stateStack.pop()
                if (state?.operation == ReportViewState.Operation.Drill) {
                    updatedPos--
                }
            }

            if(state != null) {
                loadReport(state.reportProperties, state.operation, false, state)
                if(history.currentState.operation == ReportViewState.Operation.ChartTypeChange) {
                    reportPresenter.changeChartViewShown = true
                    changeChartTapped()
                }
            }
        }
    }

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // The restore bundle is chosen with knowledge of whether the app delegate is initialised.
        // A plain spinner is shown while the legacy startup finishes, and the real layout replaces
        // it in initializeReportActivity.
        val restoredSavedInstanceState = frameworkRestoreState(
            savedInstanceState,
            AppDelegate.isInitialized()
        )
        super.onCreate(restoredSavedInstanceState)
        pendingSavedState = restoredSavedInstanceState

        val reportActivity = this
        // loading placeholder shown until the legacy startup has finished
        val loadingView = FrameLayout(this).apply {
            addView(
                ProgressBar(this@ReportViewActivity).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                }
            )
        }
        setContentView(loadingView)

        // Bound to the activity lifecycle, so the wait is cancelled when the activity is
        // destroyed.
        lifecycle.coroutineScope.launch {
            try {
                val legacyStartupReady =
                    application as? LegacyStartupReady
                        ?: error("Application does not provide legacy startup readiness")
                // Once startup is ready, the flags are set in order. A theme change that arrived
                // early is replayed before initialisation, and pendingSavedState is dropped once
                // it is no longer needed.
                runAfterLegacyStartup(legacyStartupReady, savedInstanceState) { restoredState ->
                    startupReady = true
                    if (deferredThemeChange) {
                        onThemeChange()
                    }
                    initializeReportActivity(restoredState)
                    reportReady = true
                    pendingSavedState = null
                    // onStart and onResume may already have run while reportReady was false. Those
                    // steps are replayed here for whatever state the lifecycle has reached.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        AppDelegate.currentActivity = reportActivity
                    }
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        startReportHandlers()
                    }
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        resumeReportHandlers()
                    }
                }
            } catch (exception: Exception) {
                // Cancellation is rethrown so the coroutine stops normally. Any other failure
                // shows a non-cancelable dialog whose button closes the screen, but only while the
                // activity is still alive.
                if (exception is CancellationException) throw exception
                if (!isFinishing && !isDestroyed) {
                    AlertDialogBuilder(reportActivity).apply {
                        setMessage(R.string.dashboards_unknownError)
                        setPositiveButton(R.string.filterView_closeButton_text) { _, _ ->
                            finish()
                        }
                        setCancelable(false)
                    }.create().show()
                }
            }
        }
    }

    /**
     * Closes the more menu: the presenter state is hidden, the outside-tap listener is removed,
     * and the card slides below the content view over 300 ms. MoreViewTransitionListener receives
     * the transition events, and the active handler is told the menu closed.
     */
    fun removeMoreView() {
        isNeeded = true
        reportPresenter.moreViewShown = false
        reportPresenter.moreViewState.hide()
        moreContentView?.setOnClickListener(null)
        moreContentView?.let { contentView ->
            moreCardView?.let { cardView ->
                val noMore = ConstraintSet()
                noMore.clone(contentView)
                val moveAnim: Transition = ChangeBounds()
                moveAnim.addListener(MoreViewTransitionListener(contentView, this@ReportViewActivity))
                moveAnim.setDuration(300L)
                moveAnim.setInterpolator(AccelerateDecelerateInterpolator())
                // Detach the card from its anchor and move it below the content view
                noMore.clear(cardView.id, ConstraintSet.BOTTOM)
                noMore.connect(cardView.id, ConstraintSet.TOP, contentView.id, ConstraintSet.BOTTOM)
                TransitionManager.beginDelayedTransition(cardView, moveAnim)
                noMore.applyTo(contentView)
            }

        }
        activityToViewHandler?.moreClosed()
    }

    /**
     * Returns the drawable id for the change-chart option, or null to leave it out. Excluded are
     * butterfly, funnel, bubble-pie, no-data, table and geo reports, charts in a drill state,
     * charts with forecast or trend lines, and charts with per-cell thresholds. Rotated bar types
     * use their horizontal image.
     */
    fun getChangeChartOptionIcon(chartType: DashboardsChartType): Int? {
        // forecast and trendline flags from the chart data
        val chart = this.reportPresenter.reportProperties?.reportData?.chartData
        // Elvis binds tighter than ||, so this reads (hasForecast ?: false) || (hasTrendLine ?:
        // false). Missing chart data counts as false.
        var showThresholdIcon = chart?.hasForecast ?: false || chart?.hasTrendLine ?: false
        var currentChartType: DashboardsChartType = chartType

        val lastOperation: ReportViewState.Operation? =
            this.reportPresenter.history?.currentState?.operation

        // case for funnel, butterfly, bubble pie, no data, table and map charts
        if (currentChartType == DashboardsChartType.Butterfly || currentChartType == DashboardsChartType.Funnel || currentChartType.isNoDataOrNone() || currentChartType.isTable() || currentChartType.isGeoChart() || currentChartType == DashboardsChartType.BubblePie) {
            return null
        }

        // case for drill, forecast, trendline
        if (lastOperation == ReportViewState.Operation.Drill || showThresholdIcon) {
            return null
        }

        // case for multi threshold charts
        if (this.reportPresenter.reportProperties?.reportData?.chartData?.hasThresholdPerCell == true) {
            return null
        }

        // default case
        var rotated = this.reportPresenter.reportProperties?.rotated ?: false // default false

        currentChartType = when (currentChartType) {
            DashboardsChartType.Bar -> {
                if (rotated) DashboardsChartType.HBar else currentChartType
            }
            DashboardsChartType.Grouped -> {
                if (rotated) DashboardsChartType.HGrouped else currentChartType
            }
            DashboardsChartType.Stacked -> {
                if (rotated) DashboardsChartType.HStacked else currentChartType
            }
            DashboardsChartType.VPercentBar -> {
                if (rotated) DashboardsChartType.HPercentBar else currentChartType
            }
            else -> currentChartType
        }

        var allowedChartTypes =
            this.reportPresenter.reportProperties?.reportData?.chartData?.allowedChartTypes

        // A chart without allowed types has no change-chart option. Otherwise the image is looked
        // up for the rotation-adjusted type.
        if (allowedChartTypes != null) {
            var chartData = SelectedchartData()
            val reportChartData =
                this.reportPresenter.reportProperties?.reportData?.chartData ?: return null
            chartData.chartType = reportChartData.chartType
            return chartData.gerChartImage(currentChartType)
        } else {
            return null
        }
    }

    fun getRootViewWidth(): Int {
        return this.reportMainRootView.width
    }

    /**
     * filterTapped decides from current state whether the panel ends up open or collapsed.
     */
    override fun hideFilterView() {
        this.filterTapped()
    }

    /**
     * A drill, an open chart-type panel or a running chart animation or interaction counts as a
     * busy operation.
     */
    override fun isAnotherOperationInProgress(): Boolean {
        if (this.reportPresenter.isDrillinProgress || this.reportPresenter.changeChartViewShown)
            return true

        return this.reportPresenter.chartView?.chartUserData?.isAnimationOrInteractionInProgress
            ?: false
    }

    /**
     * Opens the underlying data of a text card with its config. The last two arguments are the
     * card config and the config id. Gallery reports and reports without the underlying-data
     * option are ignored.
     */
    override fun loadVudOption(textCardConfigMeg: String) {
        if (!this.reportPresenter.hasVUDOption() || this.reportPresenter.isGallery) {
            return
        }

        var model = ReportModal()
        var reportEntity = this.reportPresenter.reportProperties?.prepareReportEntity()
        if (reportEntity != null) {
            model.reportEntity = reportEntity
        }
        val chartData = model.toListDataModal()
        val chartVUDRawJson = this.reportPresenter.reportProperties?.reportData?.chartData?.drillJson
        ZDAppRouter.openUnderlyingView(
            this,
            chartData,
            chartVUDRawJson,
            null,
            this.reportPresenter.filterJson,
            true,
            textCardConfigMeg,
            this.reportPresenter.configID.toString()
        )
    }

    /**
     * Before the report is ready, back just finishes. Otherwise an open more menu or axis picker
     * is closed first and consumes the press. After the normal back, a report opened from a
     * dashboard filter saves its filters without the pre-applied dashboard ones.
     */
    override fun onBackPressed() {
        if (isFinishing) return
        if (!reportReady) {
            finish()
            return
        }

        if (this.reportPresenter.moreViewShown) {
            this.removeMoreView()
            return
        }
        if (this.reportPresenter.axisSwapPickerState.showAxisPicker) {
            this.reportPresenter.axisSwapPickerState.hide()
            return
        }

        super.onBackPressed()

        // keep only the filters that were not pre-applied from the dashboard
        if (this.reportPresenter.dashfilterID != 0L) {
            val filters =
                this.reportPresenter.zdFilterData.filters?.filter { !it.isPreAppliedDashboardFilter }
                    ?: emptyList()
            this.reportPresenter.filterStore?.update(
                this.reportPresenter.zdFilterData.copy(
                    filters = ArrayList(filters)
                )
            )
        }
    }

    /**
     * The shared more-menu handling runs first, and a true result ends processing. The options
     * below are specific to reports. Every path returns true, so the menu treats the tap as
     * handled.
     */
    override fun onClick(
        chartData: ListDataModal,
        option: ZDGlobalMoreViewOption,
        context: Context?
    ): Boolean {
        if (super<ZDGlobalMoreViewActions>.onClick(
                chartData,
                option,
                context
            ) == true
        ) return true
        when (option) {
            is ZDGlobalMoreViewOption.TipsSection -> {
                this.tipSectionClicked()
            }
            is ZDGlobalMoreViewOption.CommentSection -> {
                openCommentFragment(null)
            }
            is ZDGlobalMoreViewOption.VudSection -> {
                val drillJson = this.reportPresenter.reportProperties?.reportData?.chartData?.drillJson
                ZDAppRouter.openUnderlyingView(
                    this,
                    chartData,
                    drillJson,
                    null,
                    this.reportPresenter.filterJson,
                    false,
                    null,
                    this.reportPresenter.configID.toString()
                )
            }
            is ZDGlobalMoreViewOption.ChangeChartSection -> {
                this.reportPresenter.changeChartViewShown = true
                changeChartTapped()
            }
            is ZDGlobalMoreViewOption.DataLabelSection -> {
                // isSwitchEnable holds the state before the tap, so manual data labels take its
                // opposite. The report is re-rendered through the current handler only when a
                // chart view exists.
                reportPresenter.dataLabelEnabledManually = !option.isSwitchEnable
                reportPresenter.isFirstTime = false

                this.reportPresenter.chartView?.let {
                    activityToViewHandler?.initializeReportView(
                        reportPresenter.reportProperties,
                        null,
                        null
                    )
                }
            }
            is ZDGlobalMoreViewOption.MoveToFolderSection -> {
                ZDAppRouter.openMoveToFolderView(
                    this,
                    WorkspaceInfo(
                        this.reportPresenter.workspaceId,
                        this.reportPresenter.orgId,
                        false
                    ), chartData
                )
            }
            is ZDGlobalMoreViewOption.ZiaInsightsSection -> {
                ZDEvents.addEvent(ZD_Report_View.Zia_insights)
                if (reportPresenter.isFromAskZia) {
                    performAskZiaAction(option)
                    return true
                }

                // On-premise sessions use the older insights fragment. Other sessions open the
                // Compose insights view.
                if (SessionHelperFunctions.isOnPremiseUserSignedIn()) {
                    openOldInsightsView()
                } else {
                    showZiaInsights(getZiaInsightReqData())
                }
            }
            is ZDGlobalMoreViewOption.ChartInfo -> {
                performAskZiaAction(option)
            }
            is ZDGlobalMoreViewOption.Save -> {
                performAskZiaAction(option)
            }
            is ZDGlobalMoreViewOption.SaveToDashboards -> {
                performAskZiaAction(option)
            }
            is ZDGlobalMoreViewOption.AddToDashboards -> {
                performAskZiaAction(option)
            }
            is ZDGlobalMoreViewOption.ExportSection -> {

                // Reports of type Unknown are shown in the web view, so the export config is read
                // from its JavaScript. The returned JSON text is stripped of "null", quotes and
                // backslashes. Example: a JavaScript null comes back as null, becomes two quotes,
                // and ends as an empty string.
                if (reportPresenter.reportProperties?.metaChartType == DashboardsChartType.Unknown) {
                    webViewContainer.evaluateJavascript("ZDBAnalysisConfig.getConfigForViews()") { param ->
                        var clipValue = param.replace("null", "\"\"", false)
                        clipValue = clipValue.replace("\"", "", false)
                        clipValue = clipValue.replace("\\", "", false)

                        val configId =
                            ZDConstants.exportOption + ZDUrlConstants.slash + reportPresenter.configID.toString()
                        val vizConfigCache = VizConfigureCache(
                            this@ReportViewActivity,
                            Uri.parse(configId),
                            reportPresenter.exportViewState,
                            null
                        )
                        vizConfigCache.updateOption(clipValue)
                        // When an export config dialog is already open, it receives the new config
                        // and no second export view is opened.
                        for (key in
                        supportFragmentManager.fragments) {
                            if (key is VisualizeConfigDialogFragment) {
                                (key as VisualizeConfigDialogFragment).updateConfig(clipValue)
                                return@evaluateJavascript
                            }
                        }
                        ZDAppRouter.openExportView(
                            this@ReportViewActivity,
                            chartData,
                            reportPresenter.defaultFilterJson,
                            reportPresenter.reportProperties?.reportData?.chartData?.drillJson,
                            configId = reportPresenter.configID.toString()
                        )

                    }
                } else {

                    ZDAppRouter.openExportView(
                        this,
                        chartData,
                        this.reportPresenter.defaultFilterJson,
                        this.reportPresenter.reportProperties?.reportData?.chartData?.drillJson,
                        configId = this.reportPresenter.configID.toString()
                    )
                }
            }
            is ZDGlobalMoreViewOption.WebViewSection -> {
                this.collectFeedBackAndEnableWebView(option.isSwitchEnable)
            }
            is ZDGlobalMoreViewOption.ShareSection -> {
                ZDAppRouter.openShareView(
                    this,
                    WorkspaceInfo(
                        this.reportPresenter.workspaceId,
                        this.reportPresenter.orgId,
                        false
                    ), chartData
                )
            }

            is ZDGlobalMoreViewOption.ZDTableShowHide -> {
                reportPresenter.zdTableReportState.showHideTotalVisible = true
            }

            is ZDGlobalMoreViewOption.ZDPivotVisualization -> {
                reportPresenter.zdTableReportState.showVisualSettings = true
            }

            is ZDGlobalMoreViewOption.ZDPivotDataAs -> {
                reportPresenter.zdTableReportState.toggleDataAsRow()
            }

            is ZDGlobalMoreViewOption.ZDPivotCompactSwitch -> {
                reportPresenter.zdTableReportState.switchCompact()
            }

            else -> {}
        }

        return true
    }

    /**
     * The handler for the current type is destroyed after super. Before the report is ready, no
     * handler exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!reportReady) return
        if (this.reportPresenter.reportProperties?.metaChartType?.isTable() == true) {
            this.zdTableViewHandler?.onDestroy()
        } else if (this.reportPresenter.reportProperties?.metaChartType?.isGeoChart() == true) {
            this.mapViewHandler?.onDestroy()
        } else {
            this.chartsViewHandler?.onDestroy()
        }
    }

    /**
     * Pauses the handler that matches the current report type, once the report is ready.
     */
    override fun onPause() {
        super.onPause()
        if (!reportReady) return
        when {
            reportPresenter.reportProperties?.metaChartType?.isTable() == true -> zdTableViewHandler?.onPause()
            reportPresenter.reportProperties?.metaChartType?.isGeoChart() == true -> mapViewHandler?.onPause()
            else -> chartsViewHandler?.onPause()
        }
    }

    /**
     * Coming back from another screen may have changed stored filters. They are reloaded, and the
     * quick filter bar is redrawn afterwards.
     */
    override fun onRestart() {
        super.onRestart()
        if (!reportReady) return
        reportPresenter.refreshFilterIfNeeded { updateQuickFilterView() }
    }

    override fun onResume() {
        super.onResume()
        if (reportReady) {
            resumeReportHandlers()
        }
    }

    /**
     * Before the report is ready, the bundle restored in onCreate is passed through unchanged.
     * Otherwise the ids and three UI flags are saved. initializeReportActivity and
     * updateChartDataOnRefresh read the flags back to reopen the chart-type panel, the more menu
     * and axis-scale mode. The active handler adds its own state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (reportReady.not()) {
            pendingSavedState?.let(outState::putAll)
            return
        }

        outState.apply {
            putLong("reportId", (reportPresenter.reportProperties?.id?.toLong())?:0L)
            putLong("dashboardId", (reportPresenter.reportProperties?.dbid?.toLong())?:0L)
            putBoolean("showchangechartType", reportPresenter.changeChartViewShown)
            putBoolean("showmoredialog", reportPresenter.moreViewShown)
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

    /**
     * Starts the report handlers, and registers for deletion events, only after startup has made
     * the report ready.
     */
    override fun onStart() {
        super.onStart()
        if (reportReady) {
            startReportHandlers()
        }
    }

    /**
     * The deletion listener is removed before the activity stops. A delete while this screen is
     * hidden is therefore not acted on here.
     */
    override fun onStop() {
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

    /**
     * Before startup, the change is only recorded. With the stock theme, a fresh theme is built
     * for the current mode and the chart colours are recoloured. Table reports drop their
     * properties, so a later initialisation fetches them again.
     */
    override fun onThemeChange() {
        if (!startupReady) {
            deferredThemeChange = true
            return
        }
        deferredThemeChange = false
        super.onThemeChange()
        if (reportPresenter.isDefaultReportViewTheme) {
            val theme = themeStyleFor(AppProperties.isNightMode())

            reportPresenter.reportViewThemeModal =
                ReportViewTheme(theme, theme)
            reportPresenter.reportProperties?.reportData?.chartData?.prepareZDChartViewColor(
                theme
            )
        }

        if(reportPresenter.zdTableReportState.tableType != null){
            reportPresenter.reportProperties = null
        }
    }

    override fun onTrashOptionClick(trashItem: TrashItemsDataModel) {
        super.onTrashOptionClick(trashItem)
    }

    /**
     * Tries each intent in order until one starts: first a browser chosen by package name, then
     * whichever app is the main browser. A missing handler moves to the next intent. When none can
     * start, a short error toast is shown.
     */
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

    /**
     * Shows the loader, disposes the pivot state, and fetches again. The result goes through
     * updateChartDataOnRefresh with no saved state, so no saved panels are reopened.
     */
    fun reloadReport() {
        drillProgress(true, false)
        reportPresenter.zdTableReportState.zdPivotState?.dispose()
        reportPresenter.fetchData(true) { properties, errorType -> updateChartDataOnRefresh(properties, this, errorType, null) }
    }

    /**
     * Replaces composeView's popup content with the insights view alone.
     */
    fun setUpInsightsView() {
          composeView?.setContent {
              insightsContent()
          }
    }

    /**
     * Prepares the picker shown when a Y axis is tapped. Scale choices appear when the chart
     * allows scale changes and has no trend line. Axis choices appear when there is more than one
     * Y axis. The tapped axis is preselected, and both tap actions capture it.
     */
    override fun showAxisSwapPicker(from: YAxis, offset: Offset) {
        reportPresenter.axisSwapPickerState.axisItemsData = emptyList()
        reportPresenter.axisSwapPickerState.axisScaleItem = emptyList()
        reportPresenter.axisSwapPickerState.offset = offset
        reportPresenter.axisSwapPickerState.isRotated = from.chart.isRotated()

        val menuItemList = arrayListOf<ZDAxisSwapData>()

        // scale changer sections
        if (reportPresenter.chartView?.chartUserData?.showAxisScaleChangeOption == true && from.allowAxisScaleChange) {
            if (reportPresenter.chartView?.chartUserData?.hasTrendLine != true) {
                reportPresenter.axisSwapPickerState.currentSelectedScaleIndex = from.scaleType

                reportPresenter.axisSwapPickerState.axisScaleItem =
                    ZDSelectionFilterUtil.getSelectionFilterTypesForView(
                        ViewType.ReportView,
                        reportPresenter.isGallery,
                    )
                reportPresenter.axisSwapPickerState.axisScaleItemAction = { showAxisSwapPickerTypeSelected(from, this, it) }
            }
        }

        if ((reportPresenter.chartView?.getYAxisList()?.size ?: 0) > 1) {
            for (data in reportPresenter.chartView?.getYAxisList() ?: ArrayList<YAxis>()) {
                if (data.isEnabled) {
                    val axisScaleText = ReportHelperFunctions.getAxisScaleText(this, data.scaleType)
                    val extractContent = " ($axisScaleText)"
                    // Drops the scale suffix that the title carries. Example: with scale text S,
                    // the title "Revenue (S)" is listed as "Revenue".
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
        reportPresenter.axisSwapPickerState.axisItemTapAction = { showAxisSwapPickerDataSelected(from, this, it) }
        reportPresenter.axisSwapPickerState.show()
    }

    /**
     * Opens the tips page for the current report. Tables use their own type. Butterfly and
     * ConversionBar are checked before rotation. Rotated reports map to horizontal variants, and
     * unlisted rotated types fall back to HStacked. Without chart data, non-table reports open
     * nothing.
     */
    fun tipSectionClicked() {
        ZDEvents.addEvent(ZD_Report_View.Tips)
        if (reportPresenter.reportProperties?.metaChartType?.isTable() == true) {
            openTips(reportPresenter.reportProperties?.metaChartType?:DashboardsChartType.Table)
            return
        }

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

    override fun updateHeatMapSlider(legendEntries: List<LegendEntry>?) {
        chartsViewHandler?.updateHeatMapSlider(legendEntries)
    }

    /**
     * The action bar is refreshed first, since filter changes affect its buttons. With no filters,
     * the quick filter bar keeps its previous content.
     */
    override fun updateQuickFilterView() {
        validateActionBar()
        val filterList = reportPresenter.zdFilterData.filters?: arrayListOf()
        if (filterList.isNotEmpty())
            reportsFilterView.apply {
                setContent {
                    QuickFilterViewContent(filterList)
                }
            }
    }

    /**
     * Passes a copy of the chart's data, so the scroll view does not share the main chart's data
     * object.
     */
    override fun updateScrollView() {
        reportPresenter.reportProperties?.metaChartType?.let {
            chartsViewHandler?.let { handler ->
                handler.updateScrollChartData(
                    reportPresenter.chartView?.data?.copy(),
                    it
                )
            }
        }
    }

    /**
     * Text cards with a coloured background move that colour to the report background, using the
     * theme background's alpha, and make the card's own colour fully transparent so it is not
     * drawn twice. Other widgets keep their view background with the alpha set to the theme's.
     * Example: a card colour with alpha 1.0 and theme alpha 0.8 gives report background alpha 0.8
     * and card alpha 0.0.
     */
    override fun updateWidgetViewColors() {
        var textcolor : ZDColor? = null
        if(reportPresenter.reportProperties?.reportData?.chartType?.isTexCard == true) {
            val cardBackground = reportPresenter.reportProperties?.reportData?.widgetData?.zdTextCardData?.backgroundColor

            if (cardBackground != ZDColor.TRANSPARENT) {
                textcolor = cardBackground?.let {
                    ZDColor.withAlpha(it, reportPresenter.reportViewThemeModal.backgroundColor().alpha)
                }
                reportPresenter.reportProperties?.reportData?.widgetData?.zdTextCardData?.backgroundColor =
                    cardBackground?.let {
                        ZDColor.withAlpha(it, 0.0)
                    } ?: ZDColor.TRANSPARENT

                window.navigationBarColor
            }
        }
        else{
            textcolor = reportPresenter.reportProperties?.reportData?.widgetData?.widgetViewBG
            textcolor = textcolor?.let {
                ZDColor.withAlpha(it, reportPresenter.reportViewThemeModal.backgroundColor().alpha)
            }
            reportPresenter.reportProperties?.reportData?.widgetData?.widgetViewBG = textcolor
        }

        updateReportViewBackground(textcolor)
    }

    /**
     * Recomputes every toolbar flag from scratch after a reset. A title appears only in the
     * initial state or without history: the widget title for widgets other than TextCard, the
     * report name for other types, and nothing for TextCard. Comment preview shows only cancel and
     * send, then returns.
     */
    override fun validateActionBar() {
        val actionBarButtonState = reportPresenter.actionBarButtonState
        actionBarButtonState.reset()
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
        if (reportPresenter.isCommentPreview) {
            ziaLayout?.visibility = View.GONE
            actionBarButtonState.shouldShowCancelIcon = true
            actionBarButtonState.shouldShowSendIcon = true
            return
        }

        // Ai layout
        ziaLayout?.visibility = if (reportPresenter.isInsightsShown) View.VISIBLE else View.GONE
        // The first matching case wins: chart-type panel, unsaved table config, undoable history,
        // an empty report with the web view hidden, and finally the default buttons.
        when {
            reportPresenter.changeChartViewShown -> {
                actionBarButtonState.shouldShowCancelIcon = true
                actionBarButtonState.shouldShowSaveIcon =
                    when {
                        // Save is hidden when the picked type and rotation equal the initial
                        // state, since nothing would change. It is also hidden for gallery and
                        // AskZia reports, and when report saving is not supported.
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

            // With undoable history, undo and cancel are shown. More appears only while the
            // current state is a drill.
            reportPresenter.history != null && reportPresenter.history?.stateStack?.empty() != true -> {
                actionBarButtonState.shouldShowMoreIcon = reportPresenter.history?.currentState?.operation ==
                        ReportViewState.Operation.Drill
                actionBarButtonState.shouldShowRevertIcon = true
                actionBarButtonState.shouldShowCancelIcon = true
            }
            reportPresenter.chartType == DashboardsChartType.None && webViewContainer.visibility != View.VISIBLE -> {
                // no further icons while the web view is hidden
            }
            else -> {
                // Widgets get the more button only when underlying data can be opened. Refresh is
                // hidden for AskZia reports.
                actionBarButtonState.shouldShowMoreIcon = reportPresenter.reportProperties?.metaChartType?.isWidget != true || reportPresenter.hasVUDOption()
                actionBarButtonState.shouldShowRefreshIcon = !reportPresenter.isFromAskZia
                if (zdTableViewHandler != null) {
                    reportPresenter.zdTableReportState.zdPivotState?.let {
                        // Expand/collapse is offered only when the pivot has more than one level.
                        // Its icon follows collapsedRows.
                        actionBarButtonState.shouldShowExpCollapse = it.layout.levels.size > 1
                        actionBarButtonState.isPivotCollapsed = it.collapsedRows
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
            // Pending axis-scale changes put the toolbar back into axis-scale save mode, which
            // replaces the flags set above.
            if (reportPresenter.selectedAxisScale.isNotEmpty()) {
                showAxisScaleSaveOption()
            }
        }
    }
}
