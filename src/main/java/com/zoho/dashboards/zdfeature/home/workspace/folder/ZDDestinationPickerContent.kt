/*
 * Renders a full-screen folder destination picker with a title bar over a searchable folder tree.
 * Each state row is converted to a TreePickerRowUi. The query, visible keys, expanded set and
 * caller callbacks are passed straight to FolderPicker. The composable keeps no state of its own:
 * query edits, clicks and toggles go back to the caller, which must supply a new FolderPickerState
 * for the screen to change.
 */
package com.zoho.dashboards.zdfeature.home.workspace.folder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.zoho.dashboards.zdfeature.home.R
import unnamed.CustomIcon
import unnamed.DefaultFolderPickerSheetState
import unnamed.FolderPicker
import unnamed.FolderPickerRow
import unnamed.FolderPickerSheetState
import unnamed.FolderPickerState
import unnamed.TreePickerRowUi
import unnamed.ZDDashboardTitle
import unnamed.ZDGlobalConfig

/**
 * Folder callbacks and label lookups take Long? ids, so null is a value they must handle.
 */
@Composable
fun ZDDestinationPickerScaffold(
    title: String,
    state: FolderPickerState,
    pathLabel: String,
    selectLabel: String,
    placeholder: String,
    labelOf: (Long?) -> String,
    subtitleOf: (Long?) -> String,
    onQueryChange: (String) -> Unit,
    onFolderClick: (Long?) -> Unit,
    onFolderToggle: (Long?) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets = WindowInsets.statusBars,
    sheetState: FolderPickerSheetState = DefaultFolderPickerSheetState,
    contentTestTag: String? = null,
) {
    val colors = ZDGlobalConfig.ColorPalettes.current

    // Keyed on state.rows, so the mapping runs again only when a different rows value arrives;
    // otherwise the earlier mapped list is reused across recompositions.
    val rows = remember(state.rows) { state.rows.map { it.toPickerRowUi() } }
    // Remembered with no keys, so the icon is built once and kept for as long as this composable
    // stays in the composition.
    val rootIcon = remember { CustomIcon(R.drawable.zd_home_folder) }

    // The caller's modifier comes first, then full size and background; the test tag is appended
    // only when contentTestTag is non-null, otherwise the empty Modifier adds nothing.
    val sheetModifier = modifier
        .fillMaxSize()
        .background(colors.backgroundPrimary, shape = RectangleShape)
        .then(
            if (contentTestTag != null) Modifier.testTag(contentTestTag) else Modifier,
        )

    Column(modifier = sheetModifier) {
        // The back action is a no-op here, so only dismiss reaches the caller.
        ZDDashboardTitle(
            title = title,
            onBackPressed = {},
            onDismiss = onDismiss,
            windowInsets = windowInsets,
        )
        // weight(1f) gives the picker all the height left below the title bar.
        FolderPicker(
            query = state.query,
            visibleKeys = state.visibleKeys,
            expanded = state.expanded,
            rows = rows,
            rootIcon = rootIcon,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            onQueryChange = onQueryChange,
            onFolderClick = onFolderClick,
            onFolderToggle = onFolderToggle,
            sheetState = sheetState,
            searchPlaceholder = stringResource(R.string.zd_folder_picker_search_hint),
            emptyMessage = stringResource(R.string.zd_folder_picker_empty),
            noSearchResultsMessage = stringResource(R.string.zd_folder_picker_no_results),
            pathLabel = pathLabel,
            selectLabel = selectLabel,
            rootLabelPlaceholder = placeholder,
            labelOf = labelOf,
            subtitleOf = subtitleOf,
        )
    }
}

/**
 * Fields are passed by position, so this order must match TreePickerRowUi's constructor; swapping
 * two arguments of the same type would still compile.
 */
private fun FolderPickerRow.toPickerRowUi(): TreePickerRowUi =
    TreePickerRowUi(id, name, parentId, depth, hasChildren, isSelectable, path)
