/*
 * Hosts a table or pivot report in the report view activity by drawing Compose content into the
 * table root view. initializeReportView hands the presenter's shared zdTableReportState an input
 * provider built over the current reportProperties, then sets the Compose content through
 * setupView. setupTableContent draws the report table and two full-size overlays, visual settings
 * and show/hide totals. Its LaunchedEffects keep the action bar and the expand/collapse flags in
 * step with that state. Fetch start and end callbacks from the state become presenter drillStatus
 * updates, and the pivot state is disposed only when the activity is finishing.
 */
package com.zoho.dashboards.reportView.viewHandlers.table

import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.ReportZdTableViewHandlerBinding
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.ReportViewState
import com.zoho.dashboards.reportView.presenter.DrillStatus
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.reportView.viewHandlers.ReportViewActivityToReportViewHandler
import com.zoho.dashboards.reportView.viewHandlers.ReportViewHandlerToReportActivity
import com.zoho.dashboards.reportView.viewHandlers.ReportViewType
import com.zoho.dashboards.ui.theme.DashboardsTheme
import unnamed.CellActionsHolder
import unnamed.DebugLogger
import unnamed.NamedItem
import unnamed.PlatformStatus
import unnamed.TableTotals
import unnamed.ZDReportMeta as ReportMeta
import unnamed.TableModal
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualizationSettings
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDShowHideSelectionView
import unnamed.UiUtils.Companion.toDpInt

/**
 * Acts both as the activity's report view handler and as the DataFetchCallback passed into the
 * table state, so fetches driven by that state report back here.
 */
class ZDTableViewHandler(
    val activity: ReportViewActivity,
    var reportPresenter: ReportPresenter,
    val viewHandlerToActivity: ReportViewHandlerToReportActivity
) : ReportViewActivityToReportViewHandler, DataFetchCallback {

    /**
     * Read only in initializeReportView: setupView runs there while this flag is false.
     */
    var isSetupTable: Boolean = false

    override fun initializeReportView(
        reportProperties: ReportProperties?,
        state: ReportViewState?,
        savedInstanceState: Bundle?,
        convertView: View?
    ) {
        // If convertView is null or has no tableRootView, the method returns before binding,
        // initializing state or setting any content.
        val rootView =
            convertView?.findViewById<ConstraintLayout>(R.id.tableRootView) ?: return

        // A null reportProperties leaves both the table state and the view untouched.
        reportProperties?.let {
            val binding = ReportZdTableViewHandlerBinding.bind(rootView)
            val themeModal = reportPresenter.reportCardThemeModal
            reportPresenter.zdTableReportState.initialize(
                object : ZDTableReportInputProvider {
                    // These getters read reportProperties on every access rather than copying
                    // values, so the state sees a jsonString rewritten by updateSavedJson.
                    override val jsonString: String
                        get() = reportProperties.jsonString
                    override val metaChartType: DashboardsChartType
                        get() = reportProperties.metaChartType
                    override val zdTableModal: TableModal?
                        get() = reportProperties.reportData?.zdTableModal
                    override val zdReportMeta: ReportMeta
                        get() = reportProperties.zdReportMeta

                    override fun loadMoreData(
                        position: Int,
                        isBottomToTop: Boolean,
                        isButtonTriggered: Boolean,
                        returnWithData: (TableModal?) -> Unit
                    ) {
                        // Paging goes through the companion fetch with the presenter's filterJson
                        // as it stands when more rows are requested, not as it was at
                        // initialization.
                        ZDTableReportState.fetchTableMoreData(
                            reportProperties,
                            position,
                            isBottomToTop,
                            reportPresenter.filterJson,
                            returnWithData
                        )
                    }

                    // Writes the state's updated config back into reportProperties, where the
                    // jsonString getter above picks it up.
                    override fun updateSavedJson(json: String) {
                        reportProperties.jsonString = json
                    }

                },
                isFromDashboardView = false,
                zdDashboardCardThemeModal = themeModal,
                zdDashboardSettings = when (themeModal) {
                    // Dashboard settings are passed only when a card theme exists; a null theme
                    // sends null settings as well.
                    null -> null
                    else -> reportPresenter.dashboardSettingModal
                },
                filterJson = reportPresenter.filterJson,
                maxWidth = activity.getRootViewWidth().toDpInt().toFloat(),
                dataFetchCallback = this,
                isGalleryView = reportPresenter.isGallery
            )

            if (!isSetupTable) {
                setupView(binding)
            }
        }
    }

    override fun save() {}

    override fun filterTapped() {
    }

    override fun moreTapped(offset: Offset) {}

    override fun changeChartType(toChartType: DashboardsChartType) {}

    override fun cancel() {
        // Cancel discards the current table config and reloads, delegating both steps to the table
        // state.
        reportPresenter.zdTableReportState.resetConfigAndReload()
    }

    override fun undo() {
    }

    override fun getViewType(): ReportViewType {
        return ReportViewType.TABLE
    }

    override fun moreClosed() {
        super.moreClosed()
    }

    override fun onDestroy() {
        // Disposal is skipped when the activity is destroyed without finishing, so pivot state
        // held on the presenter survives such a destroy.
        if (activity.isFinishing) {
            reportPresenter.zdTableReportState.zdPivotState?.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    @Composable
    private fun setupThemedContent() {
        DashboardsTheme {
            setupTableContent(this)
        }
    }

    fun setupView(binding: ReportZdTableViewHandlerBinding) {
        // tableView is bound as a Compose host; its content reads the presenter's state, so
        // recomposition follows that state.
        binding.tableView.setContent {
            setupThemedContent()
        }
    }

    @Composable
    private fun setupTableContent(zdTableViewHandler: ZDTableViewHandler) {
        val zdTableReportState = zdTableViewHandler.reportPresenter.zdTableReportState
        // Keyed on the pivot state instance, so the action bar is revalidated on first composition
        // and each time a new pivot state is assigned.
        LaunchedEffect(zdTableReportState.zdPivotState) {
            zdTableViewHandler.activity.validateActionBar()
        }
        // Reruns when configChanged flips, but validates only on the change to true.
        LaunchedEffect(zdTableReportState.configChanged) {
            if (zdTableReportState.configChanged) {
                zdTableViewHandler.activity.validateActionBar()
            }
        }
        // Clears the trigger after the collapsed flag flips. Trace: with the trigger true and
        // collapsed false, the next effect calls expandOrCollapseAllPerformed(false) and sets
        // collapsed to true; that change reruns this effect, which sets the trigger back to false.
        LaunchedEffect(zdTableViewHandler.reportPresenter.actionBarButtonState.isPivotCollapsed) {
            zdTableViewHandler.reportPresenter.actionBarButtonState.isExpandOrCollapseTriggered =
                false
        }
        // Applies the pending expand/collapse-all request and flips the collapsed flag
        LaunchedEffect(zdTableViewHandler.reportPresenter.actionBarButtonState.isExpandOrCollapseTriggered) {
            if (zdTableViewHandler.reportPresenter.actionBarButtonState.isExpandOrCollapseTriggered) {
                zdTableReportState.expandOrCollapseAllPerformed(
                    zdTableViewHandler.reportPresenter.actionBarButtonState.isPivotCollapsed
                )
                zdTableViewHandler.reportPresenter.actionBarButtonState.isPivotCollapsed =
                    !zdTableViewHandler.reportPresenter.actionBarButtonState.isPivotCollapsed
            }
        }
        LaunchedEffect(zdTableReportState.showHideTotalVisible) {
            // Rows are built only while the panel is visible. A missing pivot state gives an empty
            // list, and hiding the panel clears the list.
            zdTableReportState.showHideTotalOptions = if (zdTableReportState.showHideTotalVisible) {
                zdTableReportState.zdPivotState?.let {
                    TableTotals.buildRows(
                        it.layout,
                        it.settings.subTotalConfig,
                        it.settings.zaProp?.propSet
                    )
                } as List<PlatformStatus>? ?: emptyList()
            } else {
                emptyList()
            }
        }
        // Table cell callbacks are routed to this handler or straight to the table state.
        ZDReportTable(zdTableReportState, object : CellActionsHolder {
            override fun openVUD(config: String?) {
                zdTableViewHandler.openVUD(config)
            }

            override  fun onConfigChangedAndFetch() {
                // Setting configChanged before the fetch fires the LaunchedEffect above that
                // revalidates the action bar.
                zdTableReportState.configChanged = true
                zdTableReportState.fetchAndUpdatePivotData()
            }

            override fun expandPerformedOnCell(action: NamedItem) {
                zdTableReportState.expandPerformedOnCell(action)
            }
        })

        // Both overlays follow the table, so they draw over it when shown; None transitions make
        // them appear and vanish without animation.
        AnimatedVisibility(
            visible = zdTableReportState.showVisualSettings,
            enter = EnterTransition.None,
            exit = ExitTransition.None,
            modifier = Modifier
                .fillMaxSize()
        ) {
            pivotContent(zdTableReportState)
        }
        AnimatedVisibility(
            visible = zdTableReportState.showHideTotalVisible,
            enter = EnterTransition.None,
            exit = ExitTransition.None,
            modifier = Modifier
                .fillMaxSize()
        ) {
            showHideSelectionContent(zdTableReportState)
        }
    }

    override fun onDataFetchStarted() {
        // Marks a fetch as in progress on the presenter for the length of a table data request.
        reportPresenter.drillStatus.value = DrillStatus(true, false)
    }

    override fun onDataFetchCompleted() {
        // Resets the first flag once the fetch ends, leaving the second false as before.
        reportPresenter.drillStatus.value = DrillStatus(false, false)
    }

    /**
     * Opens the underlying-data view for a cell's criteria. If reportProperties is null or
     * prepareReportEntity yields null, only the log line is written and nothing opens. It passes
     * the presenter's defaultFilterJson rather than filterJson, no drill info, and configID as a
     * string.
     */
    fun openVUD(criteria: String?) {
        val reportModal = ReportModal()
        val message = "openVUD called with criteria: $criteria"
        DebugLogger.tag("ZDTableViewHandler")
        DebugLogger.d(message)
        reportPresenter.reportProperties?.prepareReportEntity()?.let {
            reportModal.reportEntity = it
            val modal = reportModal.toListDataModal()
            ZDAppRouter.openUnderlyingView(
                activity = activity,
                listDataModal = modal,
                drillInfo = null as Map<String, Any>?,
                filterJson = reportPresenter.defaultFilterJson,
                vudCriteria = criteria,
                configId = reportPresenter.configID.toString()
            )
        }
    }

    @Composable
    private fun pivotContent(state: ZDTableReportState) {
        state.zdPivotState?.let {
            ZDVisualizationSettings(
                zdPivotVisualizationProvider = it.visualizationProvider,
                onApply = { visualSettings, selectedItems, index ->
                    state.applyVisualSettings(visualSettings, selectedItems, index)
                    state.showVisualSettings = false
                },
                onDismiss = { state.showVisualSettings = false }
            )
        }
    }

    @Composable
    private fun showHideSelectionContent(state: ZDTableReportState) {
        ZDShowHideSelectionView(
            items = state.showHideTotalOptions,
            onSelection = { item, checked ->
                state.onShowHideChange(item, checked)
            },
            onDone = {
                state.saveShowHideTotals()
            },
            onCancel = {
                state.showHideTotalVisible = false
            }
        )
    }
}
