/*
 * Shows a report full screen and routes the user's actions on it to the report view model.
 * ZDReportScreen collects the view model's report state, filters and drill columns, and keeps one
 * remembered MutableState per overlay: drill menu, drill-down-by sheet, more menu, filter panel,
 * totals sheet, visualisation settings, info popover, dependent-delete question and alert. Small
 * internal helpers flip these flags in a fixed order. Pivot changes go through a
 * ZDReportPivotBridge shared by a composition local: the new configs are written to the live pivot
 * and to the bridge, then a PivotIntent asks for a refetch. View model events are collected in a
 * LaunchedEffect, and export opens an ExportFragment over the activity's content.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.zoho.dashboards.export.ExportFragment
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDShowHideSelectionView
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualizationSettings
import com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig.Position
import com.zoho.dashboards.zdfeature.home.R as HomeR
import com.zoho.dashboards.zdfeature.home.ui.ZDItemInfoPopover
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsule
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.handler.ZDReportSharedViewEventHandler
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipView
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewActions
import com.zoho.dashboards.zdfeature.reports.ui.drill.ZDDrillDownBySheet
import com.zoho.dashboards.zdfeature.reports.ui.drill.ZDDrillOptionsMenu
import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewModel
import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewState
import kotlinx.coroutines.launch
import unnamed.DeleteItemAction
import unnamed.EmissionWrapper
import unnamed.ConfigChangedAndFetch
import unnamed.ErrorContent
import unnamed.InfoPopoverData as ItemInfo
import unnamed.ItemRef
import unnamed.Error as ErrorResult
import unnamed.LocalizationData
import unnamed.PivotIntent
import unnamed.PlatformStatus
import unnamed.PreparedDrillColumn
import unnamed.RawText
import unnamed.ShowInfoView
import unnamed.TableTotals
import unnamed.ToggleFavourite
import unnamed.VisualType
import unnamed.ZDAction
import unnamed.ZDPivotConfigs
import unnamed.ZDReportProperties

/**
 * Full-screen Compose report: top bar, user filter capsules, drill info, the report content in
 * [ZDReportViewShell], the more menu, the drill options menu and the drill-down-by sheet. Report
 * events from [ZDReportViewModel.events] are shown as snackbars or an alert.
 */
@Composable
fun ZDReportScreen(
    viewModel: ZDReportViewModel,
    onBack: () -> Unit,
    onUnrecoverableError: () -> Unit,
    dashboardId: Long?,
    isZa: Boolean,
    onOpenTips: (String) -> Unit,
    onShareRequested: (String) -> Unit,
    localizedStringResolver: (LocalizationData) -> String?,
) {
    // Each collected flow recomposes the screen when the report, its user filters or the loaded
    // dynamic drill columns change.
    val state by viewModel.reportState.collectAsState()
    val filters by viewModel.filters.collectAsState()
    val dynamicDrillTables by viewModel.dynamicDrillTables.collectAsState()
    // A plain property read, not a collected flow; it is passed on to the tooltip, the drill
    // helpers and the event collector.
    val reportViewState = viewModel.reportViewState

    // The same remembered host goes to the Scaffold's SnackbarHost and to the event collector, so
    // every snackbar shows in the one place.
    val snackbarHostState = remember { SnackbarHostState() }
    // A non-null value shows the alert dialog at the end of this function; both dismissal and OK
    // set it back to null.
    val alert: MutableState<ErrorResult?> = remember { mutableStateOf(null) }
    // The drill options menu, the drill-down-by sheet and the axis the drill applies to.
    val drillXSelection: MutableState<Boolean> = remember { mutableStateOf(false) }
    // The helpers below keep these two flags apart: openContextMenu opens the menu and closes the
    // sheet, openBySheet does the reverse, and performDrillAndClose and dismissBySheet clear both.
    val bySheetOpen: MutableState<Boolean> = remember { mutableStateOf(false) }
    val menuExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    // ZDReportScreenContent returns at once while this is false, so the more menu is composed only
    // while it is set.
    val moreMenuOpen = remember { mutableStateOf(false) }
    // Toggled by the top bar's filter button and cleared by the shell's onDismiss.
    val filterOpen = remember { mutableStateOf(false) }
    // The pivot's show/hide totals sheet (with the rows being edited) and its visualisation settings.
    val showHideOpen = remember { mutableStateOf(false) }
    // Filled when the totals sheet opens and replaced on each edit; the rows reach the pivot only
    // on Done, so Cancel drops the edits.
    val showHideTotalOptions: MutableState<List<PlatformStatus>> = remember { mutableStateOf(emptyList()) }
    val visualSettingsOpen = remember { mutableStateOf(false) }
    // Remembered once for the screen and provided through LocalReportPivotBridge; while its
    // pivotState is null, the pivot-only actions below do nothing.
    val pivotBridge = remember { ZDReportPivotBridge() }
    // The report's info while its popover is shown, and the report whose delete needs its
    // dependent views deleted too while that question is asked.
    val infoItem: MutableState<ItemInfo?> = remember { mutableStateOf(null) }
    // While non-null, the dependent-delete question is shown; Yes sends DeleteItemAction(true,
    // item).
    val dependentDelete: MutableState<ItemRef?> = remember { mutableStateOf(null) }

    // The strings are resolved here because stringResource is composable; the callbacks and the
    // LaunchedEffect below capture the plain values.
    val fallbackTitle = stringResource(R.string.zd_reports_title_fallback)
    val title = reportScreenTitle(state, fallbackTitle)
    val eventFallback = stringResource(R.string.zd_reports_error_generic)
    val drillRejected = stringResource(R.string.zd_reports_drill_data_not_found)
    val notYetImplemented = stringResource(R.string.zd_reports_action_yet_to_implement)
    // Tied to this composition; it lets callbacks that cannot suspend launch snackbar calls.
    val scope = rememberCoroutineScope()

    // Shared by the two tooltip actions that have no behaviour in this screen.
    val showNotYetImplemented: () -> Unit = {
        scope.launch { showNotYetImplementedSnackbar(snackbarHostState, notYetImplemented) }
    }
    // Drill down from the selection tooltip opens the drill menu; explain data and more options
    // are not available in this screen yet.
    val tooltipActions = remember(reportViewState) {
        // Keyed on reportViewState, so a new view state instance gets a new actions object;
        // toggleTooltipEntries and showDataSetSelectionView keep the interface's empty defaults.
        object : ZDTooltipViewActions {
            /**
             * Goes through openContextMenu, so the drill axis is copied from the current selection
             * when the menu opens.
             */
            override fun onDrillDown() = openContextMenu(reportViewState, drillXSelection, bySheetOpen, menuExpanded)
            override fun onDismissSelection() = reportViewState.resetChartSelection()
            override fun onExplainData() = showNotYetImplemented()
            override fun onMoreOptions() = showNotYetImplemented()
        }
    }

    // Keyed on viewModel: the coroutine starts when the screen enters composition, restarts with a
    // new view model and is cancelled when the screen leaves.
    LaunchedEffect(viewModel) {
        // Alerts become snackbars with their message text, info results set infoItem (which opens
        // the popover), and a dependent-view answer sets dependentDelete (which opens the
        // question).
        val sharedHandler = ZDReportSharedViewEventHandler.forFeedback(
            onAlert = { item ->
                val message = item.createItem().messageText(localizedStringResolver)
                scope.launch { snackbarHostState.showSnackbar(message) }
            },
            onShowInfo = { info -> infoItem.value = info },
            onDependentViewPresent = { item -> dependentDelete.value = item },
        )
        // A deleted report leaves the screen through onUnrecoverableError; other errors land in
        // the alert state or as snackbars.
        collectReportEvents(
            flow = viewModel.events,
            eventCollectionFallback = eventFallback,
            snackbarHostState = snackbarHostState,
            drillRejectedMessage = drillRejected,
            reportViewState = reportViewState,
            sharedHandler = sharedHandler,
            onReportDeleted = onUnrecoverableError,
            alert = alert,
        )
    }

    // Only the Scaffold and its slots see these locals; the sheets and dialogs composed after this
    // block are outside the provider.
    CompositionLocalProvider(
        LocalReportPivotBridge provides pivotBridge,
        LocalReportViewState provides reportViewState,
    ) {
        // The more menu is composed inside the top bar's extraActions slot, next to the bar's
        // buttons.
        Scaffold(
            topBar = {
                ZDReportTopBar(
                    title = title,
                    onBackClick = onBack,
                    onFilterClick = { filterOpen.value = !filterOpen.value },
                    onMoreClick = { moreMenuOpen.value = true },
                    extraActions = {
                        ZDReportScreenContent(
                            viewModel = viewModel,
                            moreMenuOpen = moreMenuOpen,
                            showHideOpen = showHideOpen,
                            showHideTotalOptions = showHideTotalOptions,
                            visualSettingsOpen = visualSettingsOpen,
                            pivotBridge = pivotBridge,
                            isZa = isZa,
                            title = title,
                            dashboardId = dashboardId,
                            onOpenTips = onOpenTips,
                            onShareRequested = onShareRequested,
                        )
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            val preparedReport = preparedReportOrNull(state)
            // When neither the prepared report nor the meta yields a visual type, the shell gets
            // VisualType.None.
            val meta = reportMetaFromState(state)
            ZDReportViewShell(
                visualType = preparedReport.reportVisualTypeOrNull(meta) ?: VisualType.None,
                modifier = Modifier.fillMaxSize().padding(padding),
                isFilterOpen = filterOpen.value,
                onDismiss = { filterOpen.value = false },
                userFilterContent = {
                    val capsules = filters.rememberUserFilterCapsuleItems()
                    if (capsules.isNotEmpty()) {
                        // Composed only when at least one capsule exists, so an empty filter set
                        // leaves no padded strip.
                        LazyRow(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                            items(capsules) { capsule ->
                                Box(Modifier.padding(end = 8.dp)) {
                                    FilterCapsule(content = capsule.content)
                                }
                            }
                        }
                    }
                },
                drillInfoContent = {
                    val drillInfo = reportViewState.drillInfo
                    ZDReportDrillInfoBar(
                        breadcrumbs = drillInfo.breadcrumbs,
                        onBreadcrumbClick = viewModel::selectDrillBreadcrumb,
                    )
                    Row {
                        // showSecondary uses the axis captured when the menu opened, not the live
                        // selection.
                        ZDDrillOptionsMenu(
                            isExpanded = menuExpanded.value,
                            drillInfo = drillInfo,
                            showSecondary = drillXSelection.value,
                            onDismiss = { menuExpanded.value = false },
                            onItemSelected = { column ->
                                performDrillAndClose(viewModel, drillXSelection, bySheetOpen, menuExpanded, column)
                            },
                            onDrillByClick = { openBySheet(viewModel, drillXSelection, menuExpanded, bySheetOpen) },
                        )
                    }
                },
                tooltipContent = { ZDTooltipView(reportViewState.zdTooltipState, tooltipActions) },
                chartContent = { chartModifier ->
                    ZDReportContent(
                        modifier = chartModifier,
                        state = state,
                        onRetry = viewModel::refresh,
                        onAction = { action -> viewModel.process(action) },
                    )
                },
            )
        }
    }

    // The sheet lists dynamicDrillTables, which openBySheet starts loading before it sets this
    // flag.
    if (bySheetOpen.value) {
        ZDDrillDownBySheet(
            columns = dynamicDrillTables,
            onClose = { dismissBySheet(viewModel, bySheetOpen, menuExpanded) },
            onSelectLeaf = { column ->
                performDrillAndClose(viewModel, drillXSelection, bySheetOpen, menuExpanded, column)
            },
        )
    }

    // One process lambda serves both the totals sheet and the visualisation settings below.
    val process: (ZDAction) -> Unit = { action -> viewModel.process(action) }
    if (showHideOpen.value) {
        // onSelection only edits the pending rows; onDone writes them to the pivot and closes the
        // sheet.
        ZDShowHideSelectionView(
            items = showHideTotalOptions.value,
            onSelection = { index, position -> onShowHideChange(showHideTotalOptions, index, position) },
            onDone = {
                saveShowHideTotals(pivotBridge, process, showHideTotalOptions)
                showHideOpen.value = false
            },
            onCancel = { showHideOpen.value = false },
        )
    }

    // The settings need both the flag and a live visualisation provider; without a provider
    // nothing is shown and the flag stays as it is.
    val visualizationProvider = pivotBridge.pivotState?.visualizationProvider
    if (visualSettingsOpen.value && visualizationProvider != null) {
        // onApply writes the new settings and asks for a refetch; only onDismiss clears the flag.
        ZDVisualizationSettings(
            zdPivotVisualizationProvider = visualizationProvider,
            onApply = { chartMode, additionalSettings, height ->
                dualWriteVisualization(pivotBridge, process) { config ->
                    config.updateVisualization(chartMode, additionalSettings.map { it.configValue }, height)
                }
            },
            onDismiss = { visualSettingsOpen.value = false },
        )
    }

    // Shown while infoItem is set; both dismissal and the popover's back action clear it.
    infoItem.value?.let { info ->
        Dialog(onDismissRequest = { infoItem.value = null }) {
            ZDItemInfoPopover(
                title = stringResource(HomeR.string.zd_info_popover_title),
                info = info,
                onBack = { infoItem.value = null },
            )
        }
    }

    // Shown while a delete is waiting on the dependent-views answer; Yes clears the state before
    // dispatching the delete.
    dependentDelete.value?.let { item ->
        AlertDialog(
            onDismissRequest = { dependentDelete.value = null },
            confirmButton = {
                TextButton(onClick = {
                    dependentDelete.value = null
                    viewModel.process(DeleteItemAction(true, item))
                }) {
                    Text(stringResource(HomeR.string.zd_delete_dependent_alert_yes))
                }
            },
            dismissButton = {
                TextButton(onClick = { dependentDelete.value = null }) {
                    Text(stringResource(HomeR.string.zd_delete_dependent_alert_no))
                }
            },
            title = { Text(stringResource(HomeR.string.zd_delete_dependent_alert_caution)) },
            text = { Text(stringResource(HomeR.string.zd_delete_dependent_alert_question)) },
        )
    }

    // Read into a local so the text lambda works with the non-null value captured at this
    // composition.
    val currentAlert = alert.value
    if (currentAlert != null) {
        AlertDialog(
            onDismissRequest = { alert.value = null },
            confirmButton = {
                TextButton(onClick = { alert.value = null }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            text = { Text(currentAlert.createItem().messageText(localizedStringResolver)) },
        )
    }
}

/**
 * The more menu of the report: report-specific options (favourite, info, delete, tips), share and
 * export, and the table layout options.
 */
@Composable
private fun ZDReportScreenContent(
    viewModel: ZDReportViewModel,
    moreMenuOpen: MutableState<Boolean>,
    showHideOpen: MutableState<Boolean>,
    showHideTotalOptions: MutableState<List<PlatformStatus>>,
    visualSettingsOpen: MutableState<Boolean>,
    pivotBridge: ZDReportPivotBridge,
    isZa: Boolean,
    title: String,
    dashboardId: Long?,
    onOpenTips: (String) -> Unit,
    onShareRequested: (String) -> Unit,
) {
    // With the flag cleared the menu is not composed at all, so its options are rebuilt from the
    // latest state each time it opens.
    if (!moreMenuOpen.value) return
    // Null when the context is not a FragmentActivity; export then does nothing.
    val activity = LocalContext.current as? FragmentActivity
    // While this is null the options are built with isPivotReport false, and the totals and
    // settings handlers leave their flags false.
    val pivot = pivotBridge.pivotState
    // Collected again here, so the menu recomposes with the report state on its own.
    val state by viewModel.reportState.collectAsState()
    val meta = reportMetaFromState(state)
    val preparedReport = preparedReportOrNull(state)
    // Null until the report details are known; favourite, info and delete then do nothing.
    val reportMeta = meta?.details
    val process: (ZDAction) -> Unit = { action -> viewModel.process(action) }
    // Every handler calls close first, so the menu closes before the action runs.
    val close = { moreMenuOpen.value = false }
    ZDReportMoreMenu(
        // The menu renders expanded while this flag is set (it is passed on as the context menu's expanded state).
        isLoading = moreMenuOpen.value,
        optionSections = buildReportMoreOptionSections(
            meta = meta,
            preparedReport = preparedReport,
            allowReportSpecific = true,
            isShareSupported = !isZa,
            showTipsOption = reportTipsTarget(preparedReport) != null,
            pivotStructDetail = pivot?.layout,
            isCompactEnabled = pivot?.isTransposed == true,
            isPivotReport = pivot != null,
        ),
        onFavouriteClick = { close(); reportMeta?.let { dispatchSharedFavourite(it, process) } },
        onInfoClick = { close(); reportMeta?.let { dispatchSharedInfo(it, process) } },
        onDeleteClick = { close(); reportMeta?.let { dispatchSharedDelete(it, process) } },
        onTipsClick = { close(); reportTipsTarget(preparedReport)?.let(onOpenTips) },
        onShareClick = { close(); onShareRequested(title) },
        onExportClick = { close(); activity?.let { openReportExport(it, viewModel, dashboardId, title) } },
        onShowHideTotalsClick = {
            close()
            // The rows are rebuilt from the live pivot each time the sheet opens.
            showHideTotalOptions.value = pivot?.let {
                // The rows come from the pivot's current layout, subtotal config and ZA property
                // set.
                TableTotals.buildRows(it.layout, it.settings.subTotalConfig, it.settings.zaProp?.propSet) as List<PlatformStatus>
            } ?: emptyList()
            showHideOpen.value = pivot != null
        },
        onVisualizationClick = { close(); visualSettingsOpen.value = pivot != null },
        onDataAsRowClick = { close(); dualWriteDataAsRow(pivotBridge, process) },
        onCompactClick = { close(); dualWriteCompact(pivotBridge, process) },
        onDismissRequest = close,
    )
}

/** The text of an alert or snackbar message; localized messages go through [resolve]. */
private fun ErrorContent.messageText(resolve: (LocalizationData) -> String?): String = when (this) {
    is RawText -> text
    is EmissionWrapper -> resolve(value).orEmpty()
    else -> ""
}

/** Drills into [column] on the chosen axis and closes the drill menu and the drill-down-by sheet. */
internal fun performDrillAndClose(
    viewModel: ZDReportViewModel,
    drillXSelection: MutableState<Boolean>,
    bySheetOpen: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>,
    column: PreparedDrillColumn,
) {
    // The drill uses the axis captured when the menu opened; afterwards both overlays close.
    viewModel.performDrill(xSelection = drillXSelection.value, drillColumn = column)
    bySheetOpen.value = false
    menuExpanded.value = false
    // Clearing the loaded columns makes the next drill-down-by sheet start from a fresh load.
    viewModel.clearDynamicDrillColumns()
}

/** Closes the drill-down-by sheet (and the menu behind it) and drops the loaded drill columns. */
internal fun dismissBySheet(
    viewModel: ZDReportViewModel,
    bySheetOpen: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>,
) {
    // Clears both flags, so closing the sheet does not reopen the menu behind it.
    bySheetOpen.value = false
    menuExpanded.value = false
    viewModel.clearDynamicDrillColumns()
}

/** Opens the drill options menu for the current chart selection. */
internal fun openContextMenu(
    reportViewState: ZDReportViewState,
    drillXSelection: MutableState<Boolean>,
    bySheetOpen: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>,
) {
    // The axis is copied now, so a later selection change does not alter the drill the menu
    // performs.
    drillXSelection.value = reportViewState.xSelection
    // Closing the sheet here keeps the menu and the sheet from showing at once.
    bySheetOpen.value = false
    menuExpanded.value = true
}

/** Loads the drill columns for the chosen axis and swaps the drill menu for the drill-down-by sheet. */
internal fun openBySheet(
    viewModel: ZDReportViewModel,
    drillXSelection: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>,
    bySheetOpen: MutableState<Boolean>,
) {
    // Loading starts before the sheet opens; the sheet shows dynamicDrillTables as they arrive.
    viewModel.loadDynamicDrillColumns(drillXSelection.value)
    menuExpanded.value = false
    bySheetOpen.value = true
}

/**
 * Sends the opposite of the current flag: a favourite report (true) gets ToggleFavourite with
 * false.
 */
internal fun dispatchSharedFavourite(reportMeta: ZDReportProperties, process: (ZDAction) -> Unit) {
    process(ToggleFavourite(reportMeta, !reportMeta.isFavorite))
}

/**
 * Asks for the report's info view with an empty list; the result comes back through the shared
 * handler's onShowInfo, which fills infoItem.
 */
internal fun dispatchSharedInfo(reportMeta: ZDReportProperties, process: (ZDAction) -> Unit) {
    process(ShowInfoView(reportMeta, emptyList()))
}

/**
 * First delete attempt, sent with false; if dependent views exist, the handler sets
 * dependentDelete and the Yes answer resends it with true.
 */
internal fun dispatchSharedDelete(reportMeta: ZDReportProperties, process: (ZDAction) -> Unit) {
    process(DeleteItemAction(false, reportMeta))
}

/**
 * Writes [update] of the live pivot's configs to both the pivot model and the bridge (so models
 * published after the refetch keep them), then asks the report to fetch the pivot again.
 */
private fun dualWriteVisualization(
    pivotBridge: ZDReportPivotBridge,
    process: (ZDAction) -> Unit,
    update: (ZDPivotConfigs) -> Unit,
) {
    // Does nothing while no pivot is shown.
    val pivot = pivotBridge.pivotState ?: return
    // The update changes the live config object itself, before it is remembered and before the
    // refetch is asked for.
    update(pivot.config)
    pivotBridge.rememberConfigs(pivot.config)
    process(PivotIntent(ConfigChangedAndFetch))
}

/**
 * Unlike dualWriteVisualization, this replaces the pivot's config with a new object and then
 * stores that object in the bridge.
 */
private fun dualWriteConfigs(pivotBridge: ZDReportPivotBridge, process: (ZDAction) -> Unit, configs: ZDPivotConfigs) {
    val pivot = pivotBridge.pivotState ?: return
    pivot.config = configs
    pivotBridge.rememberConfigs(configs)
    process(PivotIntent(ConfigChangedAndFetch))
}

/** Flips data-as-row (measures shown as rows instead of columns) of the pivot and refetches it. */
internal fun dualWriteDataAsRow(pivotBridge: ZDReportPivotBridge, process: (ZDAction) -> Unit) {
    val pivot = pivotBridge.pivotState ?: return
    // The flag is written as text: when the layout is not data-as-row (false), dataAsRowConfig
    // becomes "true".
    dualWriteConfigs(pivotBridge, process, pivot.config.copy(dataAsRowConfig = (!pivot.layout.isDataAsRow).toString()))
}

/** Flips the compact (indented row headers) layout of the pivot and refetches it. */
internal fun dualWriteCompact(pivotBridge: ZDReportPivotBridge, process: (ZDAction) -> Unit) {
    val pivot = pivotBridge.pivotState ?: return
    // Based on isTransposed: a transposed pivot gets compactIndentConfig "false", any other
    // "true".
    dualWriteConfigs(pivotBridge, process, pivot.config.copy(compactIndentConfig = (!pivot.isTransposed).toString()))
}

/** Changes only the edited rows of the show/hide totals sheet; [saveShowHideTotals] applies them. */
internal fun onShowHideChange(showHideTotalOptions: MutableState<List<PlatformStatus>>, index: Int, position: Position) {
    // replaceCellAt replaces only the row at index with the chosen position; the cast gives the
    // result back the list type the sheet holds.
    @Suppress("UNCHECKED_CAST")
    showHideTotalOptions.value = TableTotals.replaceCellAt(showHideTotalOptions.value, index, position) as List<PlatformStatus>
}

/** Applies the edited show/hide totals rows to the pivot's subtotal configs and refetches it. */
internal fun saveShowHideTotals(
    pivotBridge: ZDReportPivotBridge,
    process: (ZDAction) -> Unit,
    showHideTotalOptions: MutableState<List<PlatformStatus>>,
) {
    // Without a live pivot the edits are dropped and nothing is fetched.
    val pivot = pivotBridge.pivotState ?: return
    // buildSummary turns the edited rows into the subtotal config that replaces the pivot's own.
    dualWriteConfigs(pivotBridge, process, pivot.config.copy(subTotalConfig = TableTotals.buildSummary(showHideTotalOptions.value)))
}

/**
 * Opens the export screen (PDF and the other formats it offers) over the report, once: a second
 * tap while it is shown does nothing. A report outside a dashboard is exported through its
 * workspace (dashboard and config id "0").
 */
private fun openReportExport(activity: FragmentActivity, viewModel: ZDReportViewModel, dashboardId: Long?, title: String) {
    val fragmentManager = activity.supportFragmentManager
    // A fragment under this tag means export is already on screen, so the tap is ignored.
    if (fragmentManager.findFragmentByTag(EXPORT_FRAGMENT_TAG) != null) return
    // Both ids are required; if either is unknown, no export opens.
    val reportId = viewModel.currentReportId ?: return
    val workspaceId = viewModel.currentWorkspaceId ?: return
    fragmentManager.beginTransaction().apply {
        // Added to the back stack under the same tag, so Back removes the export screen.
        addToBackStack(EXPORT_FRAGMENT_TAG)
        // Added, not replaced, over android.R.id.content, so it covers the whole activity content
        // and the report stays underneath.
        add(
            android.R.id.content,
            ExportFragment().apply {
                // All ids but orgId are passed as strings; orgId stays a Long with 0 when unknown.
                arguments = bundleOf(
                    "workspaceId" to workspaceId.toString(),
                    "orgId" to (viewModel.currentOrgId ?: 0L),
                    "viewName" to title,
                    "dashboardId" to (dashboardId ?: 0L).toString(),
                    "reportId" to reportId.toString(),
                    "configId" to "0",
                )
            },
            EXPORT_FRAGMENT_TAG,
        )
        // commit schedules the transaction, so the fragment is attached afterwards, not during
        // this call.
        commit()
    }
}

/**
 * Used both to look up a shown export and to name its fragment and back stack entry.
 */
private const val EXPORT_FRAGMENT_TAG = "Export Fragment"
