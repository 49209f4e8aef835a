package com.zoho.dashboards.reportView

import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zoho.dashboards.R
import com.zoho.dashboards.ZiaInsights.OldZiaInsightReqData
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Report_View
import com.zoho.dashboards.common.getChartUserData
import com.zoho.dashboards.reportView.presenter.ReportPresenterToViewProtocol
import com.zoho.dashboards.reportView.viewHandlers.ReportViewHandlerToReportActivity
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import unnamed.ActionIcon
import unnamed.BoxedIntValue
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder
import unnamed.FilterPanelTransition
import unnamed.InsightRequestData
import unnamed.ZDReportMeta as ReportMeta
import unnamed.SelectedTabItem
import unnamed.TabEntry
import unnamed.Transition2
import unnamed.TransitionListener
import unnamed.TransitionRunner
import unnamed.toColorLong

class ReportViewActivity : BaseActivity(),ReportViewHandlerToReportActivity, ReportPresenterToViewProtocol, ReportViewProtocol, TextCardVudAction, ZDGlobalMoreViewActions {


    private lateinit var reportMainRootView: ConstraintLayout
    private lateinit var reportsFilterView: ComposeView
    private lateinit var toolbar: ComposeView

    private fun filterTapped() {
        // The panel opens only when filters are null or non-empty, no chart animation or
        // interaction, drill, change-chart view, comment preview or table config change is in
        // progress, and the current history step is not a drill. Otherwise it is dismissed,
        // including when the filter list is empty but not null.
        val shouldApplyFilter =
            (reportPresenter.zdFilterData.filters == null || reportPresenter.zdFilterData.filters?.isNotEmpty() == true) && reportPresenter.chartView?.getChartUserData()?.isAnimationOrInteractionInProgress() != true && !reportPresenter.isDrillinProgress && !reportPresenter.changeChartViewShown && !reportPresenter.isCommentPreview && reportPresenter.history?.currentState?.operation != ReportViewState.Operation.Drill && !reportPresenter.zdTableReportState.configChanged

        val constraintSet = ConstraintSetBuilder()
        constraintSet.clone(reportMainRootView)
        if (shouldApplyFilter) {
            // Release the panel's bottom constraint
            constraintSet.clear(reportsFilterView.id, ConstraintSet.BOTTOM)

            // Start the panel from the bottom of the toolbar
            constraintSet.connect(reportsFilterView.id, ConstraintSet.TOP, toolbar.id, ConstraintSet.BOTTOM)

            // Add margin to the panel
            constraintSet.setMargin(reportsFilterView.id, ConstraintSet.BOTTOM, (Resources.getSystem().displayMetrics.density * 10.0).toInt())
            // The bottom margin set above is 10 dp converted with the system density, for example
            // 25 px at density 2.5.
            val transition = FilterPanelTransition()
            transition.run {
                applyStartDelay(300L)
                addListener(object : TransitionListener {
                    override fun onTransitionStart(transition: Transition2) {
                        // Shown at the start so the panel is visible while it slides in below the
                        // toolbar.
                        reportsFilterView.visibility = View.VISIBLE
                    }

                    override fun onTransitionEnd(transition: Transition2) {}
                    override fun onTransitionCancel(transition: Transition2) {}
                    override fun onTransitionPause(transition: Transition2) {}
                    override fun onTransitionResume(transition: Transition2) {}
                })
                applyInterpolator(AccelerateDecelerateInterpolator())
            }
            // The transition is started before the constraint set is applied to the root, so the
            // new constraints are what it animates.
            TransitionRunner.beginDelayedTransition(reportsFilterView, transition)
            constraintSet.applyTo(reportMainRootView)

        } else {
            // Dismiss Filter Panel
            constraintSet.clear(reportsFilterView.id, ConstraintSet.TOP)
            // With TOP cleared, the panel's bottom is pinned to the toolbar's bottom and its
            // margin reset, which parks it behind the toolbar.
            constraintSet.connect(reportsFilterView.id, ConstraintSet.BOTTOM, toolbar.id, ConstraintSet.BOTTOM)
            constraintSet.setMargin(reportsFilterView.id, ConstraintSet.BOTTOM, 0)

            val transition = FilterPanelTransition()
            transition.run {
                applyStartDelay(300L)
                addListener(object : TransitionListener {
                    override fun onTransitionStart(transition: Transition2) {}

                    override fun onTransitionEnd(transition: Transition2) {
                        // Hidden only at the end so the panel stays visible while it slides back.
                        // INVISIBLE keeps it in the layout, so its constraints still hold.
                        reportsFilterView.visibility = View.INVISIBLE
                    }

                    override fun onTransitionCancel(transition: Transition2) {}
                    override fun onTransitionPause(transition: Transition2) {}
                    override fun onTransitionResume(transition: Transition2) {}
                })
                applyInterpolator(AccelerateDecelerateInterpolator())
            }
            TransitionRunner.beginDelayedTransition(reportsFilterView, transition)
            constraintSet.applyTo(reportMainRootView)
        }
    }

    /**
     * Buttons appear in the order they are added, each only when its flag is set. The list can be
     * empty.
     */
    private fun getActionBarButtons(): List<TabEntry> {
        val iconColor = reportPresenter.reportViewThemeModal.toolbarColors.contentColor.toColorLong()
        val buttons = mutableListOf<TabEntry>()

        if (reportPresenter.actionBarButtonState.shouldShowRefreshIcon) {
            // Refresh drops the filter, reloads, and then clears the undo history.
            buttons.add(TabEntry(ActionIcon(
                resId = R.drawable.refresh_black,
                colorIntValue = BoxedIntValue(iconColor),
                key = "refresh",
                onClick = {
                    ZDEvents.addEvent(ZD_Report_View.Refresh)
                    reportPresenter.deleteFilter()
                    reloadReport()
                    reportPresenter.history = null
                }
            )))
        }

        if (reportPresenter.actionBarButtonState.shouldShowExpCollapse) {
            // Shows the expand icon while the pivot is collapsed, and the collapse icon otherwise.
            val icon = if (reportPresenter.actionBarButtonState.isPivotCollapsed)
                com.zoho.zadashboards.R.drawable.zd_table_expand_dark
            else com.zoho.zadashboards.R.drawable.zd_table_collapse_dark

            buttons.add(TabEntry(ActionIcon(
                resId = icon,
                colorIntValue = BoxedIntValue(iconColor),
                key = "expandCollapseButton",
                onClick = {
                    if (!reportPresenter.actionBarButtonState.isExpandOrCollapseTriggered) {
                        // Further taps are ignored while this flag stays true.
                        reportPresenter.actionBarButtonState.isExpandOrCollapseTriggered = true
                        validateActionBar()
                    }
                }
            )))
        }

        // The tap re-checks shouldDisableCommentIcon because `disabled` holds the value from when
        // this list was built.
        if (reportPresenter.actionBarButtonState.shouldShowCommentIcon) {
            buttons.add(TabEntry(ActionIcon(
                resId = R.drawable.comment_old_black,
                colorIntValue = BoxedIntValue(iconColor),
                key = "commentButton",
                onClick = {
                    if (!reportPresenter.shouldDisableCommentIcon) openCommentFragment(null)
                },
                disabled = reportPresenter.shouldDisableCommentIcon
            )))
        }

        if (reportPresenter.actionBarButtonState.shouldShowRevertIcon) {
            buttons.add(TabEntry(ActionIcon(
                resId = R.drawable.undo_black,
                colorIntValue = BoxedIntValue(iconColor),
                key = "undo",
                onClick = { undo() }
            )))
        }

        if (reportPresenter.actionBarButtonState.shouldShowMoreIcon) {
            buttons.add(TabEntry(ActionIcon(
                resId = R.drawable.more_icon_black,
                colorIntValue = BoxedIntValue(iconColor),
                key = "moreButton",
                onClick = { moreTapped(it) }
            )))
        }
        if (reportPresenter.actionBarButtonState.shouldShowSaveIcon){
            buttons.add(TabEntry(SelectedTabItem(
                text = R.string.reportsView_saveButton_title,
                colorIntValue = BoxedIntValue(iconColor),
                key = "saveButton",
                onClick =  { saveChart() }
            )))
        }
        if(reportPresenter.actionBarButtonState.shouldShowSendIcon){
            buttons.add(
                TabEntry(SelectedTabItem(
                text = R.string.zd_comment_view_send_text,
                colorIntValue = BoxedIntValue(iconColor),
                key = "sendButton",
                onClick =  {
                    val intent = Intent().apply {
                        // The report id is returned as a string with type "Report", and the
                        // activity then finishes with RESULT_OK.
                        putExtra("viewId", reportPresenter.reportId.toString())
                        putExtra("viewType", "Report")
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            )))
        }
        return buttons
    }

    private fun getOldZiaInsightReqData(): OldZiaInsightReqData {
        return OldZiaInsightReqData().apply {
            configId = reportPresenter.configID
            reportId = reportPresenter.reportId
            dashBoardId = reportPresenter.dashboardId
            // The drill JSON is passed whenever it is non-null, even if it has no keys.
            drillJson = if (reportPresenter.reportProperties?.reportData?.chartData?.drillJson?.keys?.size != null) reportPresenter.reportProperties?.reportData?.chartData?.drillJson else null
            // The filter map is copied into a LinkedHashMap, keeping its iteration order. A null
            // filter stays null.
            filterJson = reportPresenter.filterJson?.let { LinkedHashMap(it) }
            workspaceId = reportPresenter.workspaceId
            chartType = reportPresenter.chartType

            isGallery = reportPresenter.isGallery
        }
    }

    private fun getZiaInsightReqData(): InsightRequestData {
        // Throws if orgId_2 is null.
        val reportMeta = ReportMeta(reportPresenter.reportId.toString(), reportPresenter.dashboardId.toString(), reportPresenter.workspaceId.toString(), reportPresenter.configID.toString(), reportPresenter.orgId_2!!)
        // With DUF applied, the combined filter JSON for this config is sent. Otherwise the plain
        // filterJson is sent.
        val filterMap = if (reportPresenter.shouldApplyDUF) {
            val configId = reportPresenter.configID.toString()

            val shouldLastInd = reportPresenter.isTimeLineFilterEnabled
            // A null reportProperties counts as false here.
            val resetLast = reportPresenter.reportProperties?.shouldLoadWebView() == true
            reportPresenter.getCombinedFilterJson(configId, shouldLastInd, resetLast)
        } else reportPresenter.filterJson
        val drillJson = if (reportPresenter.reportProperties?.reportData?.chartData?.drillJson?.keys?.size != null) reportPresenter.reportProperties?.reportData?.chartData?.drillJson else null
        return  InsightRequestData(reportMeta, drillJson, filterMap?.let { LinkedHashMap(it) })
    }
}
