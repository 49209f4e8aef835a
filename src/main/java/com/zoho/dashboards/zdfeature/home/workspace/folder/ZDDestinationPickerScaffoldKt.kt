package com.zoho.dashboards.zdfeature.home.workspace.folder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.home.R
import unnamed.FolderPickerPreset
import unnamed.FolderPickerRow
import unnamed.FolderPickerState
import unnamed.SelectedFolder
import unnamed.ZDTopBar

/**
 * The folder pickers' frame (move destination, create under) as both pickers call it: a top bar with [title]
 * and back, a search box, then the workspace's top level and the folder rows of [state] (indented by level,
 * with an expand arrow where a folder has sub folders). A tapped row goes to [onRowSelected] (null: the top
 * level), an arrow to [onChevronClicked]; [preset] tells which row is marked as chosen.
 */
@Composable
fun ZDDestinationPickerScaffold(
    title: String,
    state: FolderPickerState,
    listTestTag: String,
    searchTestTag: String,
    emptyTestTag: String,
    rowTestTag: (Long?) -> String,
    chevronTestTag: (Long) -> String,
    onQueryChanged: (String) -> Unit,
    onRowSelected: (Long?) -> Unit,
    onChevronClicked: (Long) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets,
    preset: FolderPickerPreset,
    rootTestTag: String,
) {
    val chosenId = (preset as? SelectedFolder)?.folderId
    val isPresetChosen = preset is SelectedFolder
    val rows = state.rows.filterIsInstance<FolderPickerRow>()
    // Folder rows sit one level under the top-level row this frame adds (none when the producer lists its own).
    val levelShift = if (rows.any { it.folderId == null }) 0 else 1
    Column(modifier.fillMaxSize().windowInsetsPadding(windowInsets).testTag(rootTestTag)) {
        ZDTopBar(title = title, onNavigationClick = onBack)
        OutlinedTextField(
            value = state.query,
            onValueChange = onQueryChanged,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag(searchTestTag),
            placeholder = { Text(stringResource(R.string.zd_folder_picker_search_hint)) },
            singleLine = true,
        )
        if (rows.isEmpty() && state.hasQuery) {
            Text(
                text = stringResource(R.string.zd_folder_picker_no_results),
                modifier = Modifier.padding(16.dp).testTag(emptyTestTag),
            )
        } else {
            LazyColumn(Modifier.fillMaxWidth().weight(1f).testTag(listTestTag)) {
                // The workspace's top level is a destination too (unless the producer lists it as a row itself);
                // search results list folders only.
                if (!state.hasQuery && rows.none { it.folderId == null }) {
                    item {
                        PickerRow(stringResource(R.string.zd_folder_root_label), 0, isPresetChosen && chosenId == null,
                            rowTestTag(null), { onRowSelected(null) }, null)
                    }
                }
                items(rows) { row ->
                    val folderId = row.folderId
                    val chevron = if (row.hasChildren && folderId != null) {
                        @Composable {
                            IconButton(onClick = { onChevronClicked(folderId) }, modifier = Modifier.testTag(chevronTestTag(folderId))) {
                                Icon(
                                    if (row.isExpanded) Icons.Filled.KeyboardArrowDown else Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                    contentDescription = null,
                                )
                            }
                        }
                    } else {
                        null
                    }
                    PickerRow(row.name, row.level + levelShift, isPresetChosen && chosenId == folderId, rowTestTag(folderId),
                        if (row.isSelectable) ({ onRowSelected(folderId) }) else null, chevron)
                }
                if (rows.isEmpty()) {
                    item {
                        Text(
                            text = stringResource(R.string.zd_folder_picker_empty),
                            modifier = Modifier.padding(16.dp).testTag(emptyTestTag),
                        )
                    }
                }
            }
        }
    }
}

/** One picker row: [label] indented by [level], bold when [chosen]; not tappable when [onClick] is null. */
@Composable
private fun PickerRow(
    label: String,
    level: Int,
    chosen: Boolean,
    testTag: String,
    onClick: (() -> Unit)?,
    chevron: (@Composable () -> Unit)?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(start = (16 + 16 * level).dp, end = 8.dp)
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f).padding(vertical = 12.dp),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = if (chosen) FontWeight.Bold else null,
            color = if (onClick != null) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
        )
        if (chevron != null) chevron() else Spacer(Modifier.size(48.dp))
    }
}
