@file:JvmName("ZDMoveDestinationScreenKt")

package com.zoho.dashboards.zdfeature.home.workspace.folder

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.dashboards.zdfeature.home.R
import com.zoho.dashboards.zdfeature.home.ui.collectUiEventsWithRecovery
import com.zoho.dashboards.zdfeature.home.workspace.viewmodel.ZDMoveDestinationViewModel
import unnamed.SearchBase as ZDFolderPickerAction
import unnamed.MoveDestinationIntent as ZDMoveDestinationAction
import com.zoho.dashboards.zdapp.theme.ZDAppTheme as AppTheme
import unnamed.ChevronClicked
import unnamed.DialogButton
import unnamed.FolderPickerState
import unnamed.Logger
import unnamed.Cancel
import unnamed.Confirm
import unnamed.FolderMeta
import unnamed.FolderPickerRow
import unnamed.FolderRef
import unnamed.MoveDestinationDataManager
import unnamed.ReportRef
import unnamed.SelectWorkspace
import unnamed.idOrNull
import unnamed.MoveConfirmedEvent
import unnamed.MovePickerPreset
import unnamed.RowSelected
import unnamed.SearchQuery4
import unnamed.ZDAlertDialog

/**
 * The move destination picker is a thin preset over [ZDDestinationPickerScaffold]: it supplies the
 * move-flavoured title, test tags and the confirmation dialog, then delegates the picker rendering
 * to the shared scaffold.
 */

private const val LOG_TAG = "ZDMoveDestinationScreen"

/**
 * Stateless content for the move destination picker. Renders the shared picker frame configured
 * for the move flavour, plus the confirmation dialog when a destination is selected.
 *
 * @param state picker state.
 * @param sourceLabel source label for the confirmation message.
 * @param workspaceName fallback destination label for the confirmation message when the selected
 *   id resolves to no named row.
 * @param onRowAction dispatcher for move actions; dispatches move confirmed and move canceled.
 * @param onPickerAction dispatcher for picker actions; dispatches search query changes, row
 *   selection and chevron clicks.
 * @param onBack invoked when the user taps the toolbar back arrow.
 */
@Composable
fun ZDMoveDestinationContent(
    state: FolderPickerState,
    sourceLabel: String,
    workspaceName: String,
    onRowAction: (ZDMoveDestinationAction) -> Unit,
    onPickerAction: (ZDFolderPickerAction) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets = WindowInsets.systemBars,
) {
    // The tag object's member references produce per-id tags for rows and chevrons.
    val moveTags = ZDMoveDestinationScreenTags
    // The scaffold is always composed. The confirmation dialog is layered over it instead of
    // replacing it.
    ZDDestinationPickerScaffold(
        title = stringResource(R.string.zd_folder_move_confirm_title),
        state = state,
        listTestTag = "zd_move_destination_list",
        searchTestTag = "zd_move_destination_search",
        emptyTestTag = "zd_move_destination_empty",
        rowTestTag = moveTags::row,
        chevronTestTag = moveTags::chevron,
        onQueryChanged = { query -> onPickerAction(SearchQuery4(query)) },
        onRowSelected = { id -> onPickerAction(RowSelected(id)) },
        onChevronClicked = { id -> onPickerAction(ChevronClicked(id)) },
        onBack = onBack,
        modifier = modifier,
        windowInsets = windowInsets,
        preset = MovePickerPreset,
        rootTestTag = "zd_move_destination_screen",
    )
    // The dialog has no visibility state of its own. It is shown exactly while selectedId is
    // non-null, so confirming or cancelling only closes it once the view model clears the
    // selection.
    if (state.selectedId != null) {
        val destinationName = destinationDisplayName(state, workspaceName)
        ZDMoveConfirmDialog(
            source = sourceLabel,
            destination = destinationName,
            onConfirm = { onRowAction(Confirm) },
            onCancel = { onRowAction(Cancel) },
        )
    }
}

/**
 * Move confirmation dialog. Dismissing the dialog is handled the same as tapping cancel.
 */
@Composable
fun ZDMoveConfirmDialog(
    source: String,
    destination: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // onDismiss shares onCancel, so a back press or an outside tap sends the same MoveCanceled as
    // the cancel button.
    ZDAlertDialog(
        modifier = Modifier.testTag("zd_move_destination_confirm_dialog"),
        title = stringResource(R.string.zd_folder_move_confirm_title),
        message = stringResource(R.string.zd_folder_move_confirm_message, source, destination),
        confirmButton =
            DialogButton(
                text = stringResource(R.string.zd_folder_move_confirm_confirm),
                onClick = onConfirm,
            ),
        dismissButton =
            DialogButton(
                text = stringResource(R.string.zd_folder_move_confirm_cancel),
                onClick = onCancel,
            ),
        onDismissRequest = onCancel,
    )
}

/**
 * Resolves the destination name displayed in the move confirmation body.
 *
 * The picker's [FolderPickerState.selectedId] is matched against the folder ids of
 * [FolderPickerState.rows]; the matching row's name is the destination display label. When the
 * selection does not resolve to a row, or the row has no name, [workspaceName] is used instead.
 *
 * @param state picker state.
 * @param workspaceName fallback display label for the destination placeholder when row
 *   lookup fails.
 * @return the destination name to interpolate into the confirmation message, or an empty string
 *   when nothing is selected.
 */
private fun destinationDisplayName(state: FolderPickerState, workspaceName: String): String {
    // This file calls the function only when selectedId is set, so the empty result never reaches
    // the dialog from here.
    val selectedId = state.selectedId ?: return ""
    // The first row whose folderId equals the selection wins, so duplicate ids resolve to the
    // earliest row. For example, if selectedId is 42 and a row with folderId 42 is named "Q3", the
    // result is "Q3". If no row matches, or the match has a null name, the result is
    // workspaceName, e.g. "Sales Dashboard".
    val name = state.rows.filterIsInstance<FolderPickerRow>().firstOrNull { row -> row.folderId == selectedId }?.name
    return name ?: workspaceName
}

/**
 * Drives the move destination picker from a [ZDMoveDestinationViewModel].
 *
 * Sends [entity] and [workspaceId] to the view model whenever either changes, collects the
 * picker state for Compose, and while the lifecycle is at least started collects the view
 * model's events, forwarding each [MoveConfirmedEvent] to [onMoveConfirmed].
 */
@Composable
fun ZDMoveDestinationScreen(
    viewModel: ZDMoveDestinationViewModel,
    workspaceId: Long,
    entity: MoveConfirmedEvent.Entity,
    sourceLabel: String,
    workspaceName: String,
    onMoveConfirmed: (MoveConfirmedEvent.Entity, Long) -> Unit,
    onBack: () -> Unit,
) {
    val state by viewModel.pickerState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentEntity by rememberUpdatedState(entity)
    val currentOnMoveConfirmed by rememberUpdatedState(onMoveConfirmed)
    // Keyed on workspaceId and entity, so MoveStarted is sent once per distinct pair.
    // Recompositions with equal values do not resend it, but a new workspace or entity starts the
    // flow again.
    LaunchedEffect(workspaceId, entity) {
        // What is moved, as the picker offers targets for it: a folder with its subtree, or a view from its folder.
        val payload = (entity.item as? FolderMeta)?.let { FolderRef(it.id) } ?: ReportRef(entity.item.id, entity.item.idOrNull)
        viewModel.process(SelectWorkspace(workspaceId, payload))
    }
    // Keyed on the view model and lifecycle owner so the collector restarts if either is replaced;
    // the entity and callback are read through updated state, so the latest ones are used.
    // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and starts it
    // again on return, so onMoveConfirmed never runs while the screen is stopped.
    LaunchedEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Collection failures go to logFailure instead of propagating, so they cannot cancel
            // this effect.
            collectUiEventsWithRecovery(
                viewModel.events,
                onFailure = { failure ->
                    val message = "event collection failed: ${failure.message}"
                    Logger.tag(LOG_TAG)
                    Logger.log(message)
                },
            ) { event ->
                when (event) {
                    is MoveConfirmedEvent ->
                        currentOnMoveConfirmed(event.entity, event.destinationFolderId)
                    // The producer's confirmation: (what moves, the chosen folder); the top level is folder 0.
                    is Pair<*, *> ->
                        currentOnMoveConfirmed(currentEntity, (event.second as MoveDestinationDataManager.FolderSelection).folderId ?: 0L)
                }
            }
        }
    }
    // Row actions and picker actions both go to the same view model process entry point.
    ZDMoveDestinationContent(
        state = state,
        sourceLabel = sourceLabel,
        workspaceName = workspaceName,
        onRowAction = { action -> viewModel.process(action) },
        onPickerAction = { action -> viewModel.process(action) },
        onBack = onBack,
    )
}

@ZDMoveDestinationScreenPreviews
@Composable
private fun ZDMoveDestinationContentLoadingPreview() {
    // Loading state preview.
    AppTheme {
        ZDMoveDestinationContent(
            state = FolderPickerState(isLoading = true),
            sourceLabel = "Sales",
            workspaceName = "Sales Dashboard",
            onRowAction = {},
            onPickerAction = {},
            onBack = {},
        )
    }
}

/** The data preview's rows: a top-level folder, expanded, with one sub folder. */
private val zdmoveDestinationPreviewDataState = FolderPickerState(
    treeRows = listOf(
        FolderPickerRow(1L, "Finance", 0, true, true, true, null),
        FolderPickerRow(2L, "Quarterly", 1, true, false, false, "Finance"),
    ),
)

@ZDMoveDestinationScreenPreviews
@Composable
private fun ZDMoveDestinationContentDataPreview() {
    // Preview with loaded destination rows.
    AppTheme {
        ZDMoveDestinationContent(
            state = zdmoveDestinationPreviewDataState,
            sourceLabel = "Sales",
            workspaceName = "Sales Dashboard",
            onRowAction = {},
            onPickerAction = {},
            onBack = {},
        )
    }
}

@ZDMoveDestinationScreenPreviews
@Composable
private fun ZDMoveDestinationContentEmptyPreview() {
    // Preview with no destination rows.
    AppTheme {
        ZDMoveDestinationContent(
            state = FolderPickerState(treeRows = emptyList()),
            sourceLabel = "Sales",
            workspaceName = "Sales Dashboard",
            onRowAction = {},
            onPickerAction = {},
            onBack = {},
        )
    }
}
