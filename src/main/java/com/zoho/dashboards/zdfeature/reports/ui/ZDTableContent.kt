/*
 * Shows report grids in Compose. A pivot report is loaded asynchronously into a PivotTableModel,
 * with a small spinner until it is ready, while a table report is wrapped straight into a
 * SheetSectionBuilder. Both composables wrap their content in the report grid theme and turn grid
 * callbacks into intents passed to the caller's onIntent. Pivot expansion also changes the model
 * itself before its intent is sent, while table callbacks only forward intents and then report
 * completion at once.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotView
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions
import com.zoho.dashboards.zdfeature.reports.table.ZDTableView
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewOutActions
import com.zoho.dashboards.zdfeature.reports.theme.ProvideReportGridTheme
import kotlinx.coroutines.launch
import unnamed.AnalyticsManager
import unnamed.NamedItem
import unnamed.ExpandPerformedEvent
import unnamed.MapLike
import unnamed.PivotTableModel
import unnamed.Pivot
import unnamed.TableModal
import unnamed.SheetSectionBuilder
import unnamed.CellClicked
import unnamed.PivotIntent
import unnamed.TableIntent
import unnamed.ConfigChangedAndFetch
import unnamed.OpenVud
import unnamed.ListEndReached
import unnamed.LoadLastData
import unnamed.SpinnerSegmented as LoadingSpinner
import unnamed.ProgressIndicatorType as SpinnerStyle
import unnamed.ProgressIndicatorSize as SpinnerSize

@Composable
fun ZDPivotContent(
    report: Pivot,
    modifier: Modifier = Modifier,
    onIntent: (MapLike) -> Unit = {}
) {
    ProvideReportGridTheme {
        val scope = rememberCoroutineScope()
        // The state is keyed on the payload, so a new payload drops the old model in the same
        // composition, before the effect below has run.
        var pivotState by remember(report.rawPayload.payload) { mutableStateOf<PivotTableModel?>(null) }

        // Reloads the pivot model whenever the report payload changes.
        LaunchedEffect(report.rawPayload.payload) {
            // Clears the model so the spinner shows while the new payload loads; loadPivot's
            // onViewCreated callback later fills it in and triggers recomposition.
            pivotState = null
            AnalyticsManager.loadPivot(
                report.rawPayload.payload,
                scope = scope,
                onViewCreated = { pivotState = it }
            )
        }

        // Copying the delegated state into a local lets the null check smart-cast it to a non-null
        // model.
        val pivotModel = pivotState
        if (pivotModel == null) {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LoadingSpinner(
                    type = SpinnerStyle.Segmented,
                    size = SpinnerSize.Small
                )
            }
        } else {
            // Called only once a model exists, never while the spinner is shown.
            RememberPivotBridgeRegistration(pivotModel)
            // Keyed on the model and the onIntent instance, so a caller passing a new lambda on
            // each recomposition rebuilds the actions each time.
            val actions = remember(pivotModel, onIntent) {
                pivotActions(pivotModel, onIntent)
            }
            ZDPivotView(
                modifier = modifier.fillMaxSize(),
                state = pivotModel,
                actions = actions
            )
        }
    }
}

@Deprecated("")
@Composable
fun ZDPivotDeferredContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        ZDReportCaptionText(stringResource(R.string.zd_reports_pivot_pending))
    }
}

private fun pivotActions(
    pivotState: PivotTableModel,
    onIntent: (MapLike) -> Unit
): ZDPivotCellActions = object : ZDPivotCellActions {
    override fun expandPerformedOnCell(action: NamedItem) {
        // Expands the cell on the model's own scope unless expansion is blocked.
        if (!pivotState.isExpansionBlocked) {
            pivotState.scope.launch(pivotState.workContext) {
                pivotState.expandNode(action)
            }
        }
        // The intent is sent even when expansion is blocked, and right after the launch rather
        // than after expandNode finishes.
        onIntent(PivotIntent(ExpandPerformedEvent(action)))
    }

    override fun openVUD(config: String?) {
        onIntent(PivotIntent(OpenVud(config)))
    }

    override fun onConfigChangedAndFetch() {
        onIntent(PivotIntent(ConfigChangedAndFetch))
    }
}

private fun tableActions(
    onIntent: (MapLike) -> Unit
): ZDTableViewOutActions = object : ZDTableViewOutActions {
    override fun onCellClicked(cellMeta: ZDTableViewOutActions.ZDCellSelectionMeta?) {
        // A null selection is ignored and sends no intent.
        if (cellMeta == null) return
        onIntent(
            TableIntent(
                CellClicked(
                    rowId = cellMeta.rowID,
                    columnIndex = cellMeta.columnIndex,
                    isLink = cellMeta.isLink,
                    isImage = cellMeta.isImage
                )
            )
        )
    }

    override fun onListEndReached(
        rowIndex: Int,
        isBottomToTop: Boolean,
        onCompletion: () -> Unit
    ) {
        onIntent(TableIntent(ListEndReached(rowIndex, isBottomToTop)))
        // Completion is signalled as soon as the intent is handed off, not when more rows have
        // arrived.
        onCompletion()
    }

    override fun loadLastData(onCompletion: () -> Unit) {
        onIntent(TableIntent(LoadLastData))
        // Completion is signalled immediately here as well, whatever the intent handler does
        // afterwards.
        onCompletion()
    }
}

@Composable
fun ZDTableContent(
    tableModal: TableModal,
    modifier: Modifier = Modifier,
    onIntent: (MapLike) -> Unit = {}
) {
    ProvideReportGridTheme {
        val isNightMode = com.zoho.dashboards.zdfeature.reports.theme.LocalAppNightMode.current
        // Rebuilt when the modal or the night mode changes, because the builder takes the mode
        // only at construction.
        val tableState = remember(tableModal, isNightMode) {
            SheetSectionBuilder(
                null,
                tableModal,
                isNightMode
            )
        }

        // Keyed only on onIntent, since the table actions capture nothing else.
        val actions = remember(onIntent) {
            tableActions(onIntent)
        }

        Box(
            modifier = modifier.fillMaxSize()
        ) {
            ZDTableView(
                state = tableState,
                meta = null,
                actions = actions
            )
        }
    }
}
