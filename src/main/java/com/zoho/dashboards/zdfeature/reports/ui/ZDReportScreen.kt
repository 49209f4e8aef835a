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
import unnamed.ErrorContent
import unnamed.ItemInfo
import unnamed.ItemRef
import unnamed.Error as ErrorResult
import unnamed.LocalizationData
import unnamed.PreparedDrillColumn
import unnamed.RawText
import unnamed.ShowInfoView
import unnamed.ToggleFavourite
import unnamed.VisualType
import unnamed.ZDAction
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
    val state by viewModel.reportState.collectAsState()
    val filters by viewModel.filters.collectAsState()
    val dynamicDrillTables by viewModel.dynamicDrillTables.collectAsState()
    val reportViewState = viewModel.reportViewState

    val snackbarHostState = remember { SnackbarHostState() }
    val alert: MutableState<ErrorResult?> = remember { mutableStateOf(null) }
    // The drill options menu, the drill-down-by sheet and the axis the drill applies to.
    val drillXSelection: MutableState<Boolean> = remember { mutableStateOf(false) }
    val bySheetOpen: MutableState<Boolean> = remember { mutableStateOf(false) }
    val menuExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    val moreMenuOpen = remember { mutableStateOf(false) }
    val filterOpen = remember { mutableStateOf(false) }
    val comingSoonOpen = remember { mutableStateOf(false) }
    val pivotBridge = remember { ZDReportPivotBridge() }
    // The report's info while its popover is shown, and the report whose delete needs its
    // dependent views deleted too while that question is asked.
    val infoItem: MutableState<ItemInfo?> = remember { mutableStateOf(null) }
    val dependentDelete: MutableState<ItemRef?> = remember { mutableStateOf(null) }

    val fallbackTitle = stringResource(R.string.zd_reports_title_fallback)
    val title = reportScreenTitle(state, fallbackTitle)
    val eventFallback = stringResource(R.string.zd_reports_error_generic)
    val drillRejected = stringResource(R.string.zd_reports_drill_data_not_found)
    val notYetImplemented = stringResource(R.string.zd_reports_action_yet_to_implement)
    val scope = rememberCoroutineScope()

    val showNotYetImplemented: () -> Unit = {
        scope.launch { showNotYetImplementedSnackbar(snackbarHostState, notYetImplemented) }
    }
    // Drill down from the selection tooltip opens the drill menu; explain data and more options
    // are not available in this screen yet.
    val tooltipActions = remember(reportViewState) {
        object : ZDTooltipViewActions {
            override fun onDrillDown() = openContextMenu(reportViewState, drillXSelection, bySheetOpen, menuExpanded)
            override fun onDismissSelection() = reportViewState.resetChartSelection()
            override fun onExplainData() = showNotYetImplemented()
            override fun onMoreOptions() = showNotYetImplemented()
        }
    }

    LaunchedEffect(viewModel) {
        val sharedHandler = ZDReportSharedViewEventHandler.forFeedback(
            onAlert = { item ->
                val message = item.createItem().messageText(localizedStringResolver)
                scope.launch { snackbarHostState.showSnackbar(message) }
            },
            onShowInfo = { info -> infoItem.value = info },
            onDependentViewPresent = { item -> dependentDelete.value = item },
        )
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

    CompositionLocalProvider(
        LocalReportPivotBridge provides pivotBridge,
        LocalReportViewState provides reportViewState,
    ) {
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
                            comingSoonOpen = comingSoonOpen,
                            pivotBridge = pivotBridge,
                            isZa = isZa,
                            title = title,
                            onOpenTips = onOpenTips,
                            onShareRequested = onShareRequested,
                            onNotYetImplemented = showNotYetImplemented,
                        )
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            val preparedReport = preparedReportOrNull(state)
            val meta = reportMetaFromState(state)
            ZDReportViewShell(
                visualType = preparedReport.reportVisualTypeOrNull(meta) ?: VisualType.None,
                modifier = Modifier.fillMaxSize().padding(padding),
                isFilterOpen = filterOpen.value,
                onDismiss = { filterOpen.value = false },
                userFilterContent = {
                    val capsules = filters.rememberUserFilterCapsuleItems()
                    if (capsules.isNotEmpty()) {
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

    if (bySheetOpen.value) {
        ZDDrillDownBySheet(
            columns = dynamicDrillTables,
            onClose = { dismissBySheet(viewModel, bySheetOpen, menuExpanded) },
            onSelectLeaf = { column ->
                performDrillAndClose(viewModel, drillXSelection, bySheetOpen, menuExpanded, column)
            },
        )
    }

    if (comingSoonOpen.value) {
        ZDComingSoonSheet(reportTitle = title, onClose = { comingSoonOpen.value = false })
    }

    infoItem.value?.let { info ->
        Dialog(onDismissRequest = { infoItem.value = null }) {
            ZDItemInfoPopover(
                title = stringResource(HomeR.string.zd_info_popover_title),
                info = info,
                onBack = { infoItem.value = null },
            )
        }
    }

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
    comingSoonOpen: MutableState<Boolean>,
    pivotBridge: ZDReportPivotBridge,
    isZa: Boolean,
    title: String,
    onOpenTips: (String) -> Unit,
    onShareRequested: (String) -> Unit,
    onNotYetImplemented: () -> Unit,
) {
    if (!moreMenuOpen.value) return
    val state by viewModel.reportState.collectAsState()
    val meta = reportMetaFromState(state)
    val preparedReport = preparedReportOrNull(state)
    val reportMeta = meta?.details
    val process: (ZDAction) -> Unit = { action -> viewModel.process(action) }
    val close = { moreMenuOpen.value = false }
    ZDReportMoreMenu(
        isLoading = meta == null,
        optionSections = buildReportMoreOptionSections(
            meta = meta,
            preparedReport = preparedReport,
            allowReportSpecific = true,
            isShareSupported = !isZa,
            showTipsOption = reportTipsTarget(preparedReport) != null,
            isPivotReport = pivotBridge.pivotState != null,
        ),
        onFavouriteClick = { close(); reportMeta?.let { dispatchSharedFavourite(it, process) } },
        onInfoClick = { close(); reportMeta?.let { dispatchSharedInfo(it, process) } },
        onDeleteClick = { close(); reportMeta?.let { dispatchSharedDelete(it, process) } },
        onTipsClick = { close(); reportTipsTarget(preparedReport)?.let(onOpenTips) },
        onShareClick = { close(); onShareRequested(title) },
        onExportClick = { close(); comingSoonOpen.value = true },
        onShowHideTotalsClick = { close(); onNotYetImplemented() },
        onVisualizationClick = { close(); comingSoonOpen.value = true },
        onDataAsRowClick = { close(); onNotYetImplemented() },
        onCompactClick = { close(); onNotYetImplemented() },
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
    viewModel.performDrill(xSelection = drillXSelection.value, drillColumn = column)
    bySheetOpen.value = false
    menuExpanded.value = false
    viewModel.clearDynamicDrillColumns()
}

/** Closes the drill-down-by sheet (and the menu behind it) and drops the loaded drill columns. */
internal fun dismissBySheet(
    viewModel: ZDReportViewModel,
    bySheetOpen: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>,
) {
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
    drillXSelection.value = reportViewState.xSelection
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
    viewModel.loadDynamicDrillColumns(drillXSelection.value)
    menuExpanded.value = false
    bySheetOpen.value = true
}

internal fun dispatchSharedFavourite(reportMeta: ZDReportProperties, process: (ZDAction) -> Unit) {
    process(ToggleFavourite(reportMeta, !reportMeta.isFavorite))
}

internal fun dispatchSharedInfo(reportMeta: ZDReportProperties, process: (ZDAction) -> Unit) {
    process(ShowInfoView(reportMeta, emptyList()))
}

internal fun dispatchSharedDelete(reportMeta: ZDReportProperties, process: (ZDAction) -> Unit) {
    process(DeleteItemAction(false, reportMeta))
}
