/*
 * Shows a picker for choosing the parent folder inside a workspace. The stateful screen reads the
 * view model's picker state and asks it to load folders. It forwards each ScrollEvent id to
 * onParentSelected. The stateless content turns search text, row taps and chevron taps into
 * actions for onAction. It hands layout and test tags to ZDDestinationPickerScaffold.
 */
@file:JvmName("ZDCreateUnderScreenKt")

package com.zoho.dashboards.zdfeature.home.workspace.folder

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.dashboards.zdfeature.home.R
import com.zoho.dashboards.zdfeature.home.ui.collectUiEventsWithRecovery
import com.zoho.dashboards.zdfeature.home.workspace.viewmodel.ZDCreateUnderViewModel
import unnamed.ChevronClicked
import unnamed.LoadFolderAction
import unnamed.RowSelected
import unnamed.ScrollEvent
import unnamed.FolderPickerState
import unnamed.LogHolder
import unnamed.PreviewTheme
import unnamed.SearchBase
import unnamed.SearchQuery4
import unnamed.SelectedFolder

private const val LOG_TAG = "ZDCreateUnderScreen"

@Composable
fun ZDCreateUnderScreen(
    model: ZDCreateUnderViewModel,
    workspaceId: Long,
    initialParentId: Long?,
    onParentSelected: (Long?) -> Unit,
    onBack: () -> Unit,
) {
    val state by model.pickerState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val rootLabel = stringResource(R.string.zd_folder_root_label)

    // The load reruns whenever workspaceId, initialParentId or rootLabel changes. A configuration
    // change that alters the root label string therefore reloads the folders with the new label.
    LaunchedEffect(workspaceId, initialParentId, rootLabel) {
        model.process(LoadFolderAction(workspaceId, initialParentId, rootLabel))
    }

    // repeatOnLifecycle stops collecting when the lifecycle drops below STARTED and restarts when
    // it returns. So onParentSelected is not called while the screen is stopped. The error lambda
    // logs the exception message under LOG_TAG.
    LaunchedEffect(model, lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectUiEventsWithRecovery(model.events, { e: Exception -> LogHolder.root.log(LOG_TAG, "event collection failed: ${e.message}") }) { event ->
                when (event) {
                    // The producer's event for the chosen parent.
                    is ScrollEvent -> onParentSelected(event.id)
                }
            }
        }
    }

    // pickerState must hold a FolderPickerState here, because the cast throws for any other type.
    ZDCreateUnderContent(
        state = state as FolderPickerState,
        onAction = model::process,
        onBack = onBack,
    )
}

@Composable
fun ZDCreateUnderContent(
    state: FolderPickerState,
    onAction: (SearchBase) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    insets: WindowInsets = WindowInsets.statusBars,
) {
    // Arguments are positional, so their order must match the scaffold's parameters. A row tap may
    // pass a null id for the root, while a chevron tap always carries a real folder id.
    ZDDestinationPickerScaffold(
        stringResource(R.string.zd_folder_create_under_title),
        state,
        ZDCreateUnderScreenTags.LIST,
        ZDCreateUnderScreenTags.SEARCH,
        ZDCreateUnderScreenTags.EMPTY,
        ZDCreateUnderScreenTags::row,
        ZDCreateUnderScreenTags::chevron,
        { query: String -> onAction(SearchQuery4(query)) },
        { folderId: Long? -> onAction(RowSelected(folderId)) },
        { folderId: Long -> onAction(ChevronClicked(folderId)) },
        onBack,
        modifier,
        insets,
        SelectedFolder(state.selectedId),
        ZDCreateUnderScreenTags.ROOT,
    )
}

@Preview(showBackground = true)
@Composable
private fun ZDCreateUnderContentPreview() {
    PreviewTheme {
        ZDCreateUnderContent(
            state = FolderPickerState(),
            onAction = {},
            onBack = {},
        )
    }
}
