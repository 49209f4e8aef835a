/*
 * Draws full-screen Compose pickers for Ask Zia: a folder picker driven by a FolderPickerState,
 * plus a generic shell and shared loading and error views that other pickers can reuse. The folder
 * picker holds no state of its own and sends every user action back as a FolderPickerEvent through
 * onSaveAction. The rows and flags in the state decide whether it shows a loading text, a blocking
 * error or the searchable list. The shell keeps its own search text instead and passes it to a
 * caller-supplied content slot on every change.
 */
@file:JvmName("ZDAskZiaFolderPickerDialogKt")

package com.zoho.dashboards.zdfeature.askzia

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.ColorPalettes
import unnamed.FilterSection
import unnamed.FolderPickerEvent
import unnamed.FolderPickerRow
import unnamed.FolderPickerState
import unnamed.IconResource
import unnamed.SearchBarWithCancel
import unnamed.SelectedRowId
import unnamed.StyledText
import unnamed.TreePickerRowUi
import unnamed.ZdButton
import unnamed.ZdButtonSize
import unnamed.ZdButtonVariant
import unnamed.ZDTextStyle as ZdTextStyle
import unnamed.ZDTopAppBarDefaults
import unnamed.rememberTextState
import unnamed.topAppBar
import unnamed.zdTextStyle

/**
 * Folder picker overlay.
 *
 * Responsibilities:
 * - render loading/error/content states for folder-picker async state
 * - expose search and row-selection affordances
 * - emit intents through [onSaveAction]
 */
@Composable
fun ZDAskZiaFolderPickerDialog(
    state: FolderPickerState,
    onSaveAction: (FolderPickerEvent) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on Unit, so FolderPickerEvent.SaveAction is sent once when the dialog enters
    // composition and is not sent again on recomposition.
    LaunchedEffect(Unit) {
        onSaveAction(FolderPickerEvent.SaveAction)
    }

    // Clear the search query when the dialog leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            onSaveAction(FolderPickerEvent.SearchQueryChanged(""))
        }
    }

    // Theme colors come from the composition local, so the dialog follows whatever palette its
    // caller provides.
    val colors = ColorPalettes.LOCAL_COLORS.current
    // The system back gesture calls the same onDismiss as the close icon in the top bar.
    BackHandler(onBack = onDismiss)

    Surface(
        modifier = modifier.fillMaxSize().testTag("zd_ask_zia_folder_picker_dialog"),
        shape = RectangleShape,
        color = colors.background,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // WindowInsets(0) stops the app bar from adding status-bar padding, so the surrounding
            // layout must handle insets.
            topAppBar(
                title = stringResource(R.string.zd_ask_zia_folder_picker_title),
                useCloseIcon = true,
                onNavigateBack = onDismiss,
                colors = ZDTopAppBarDefaults.colors(
                    containerColor = colors.background,
                    titleColor = colors.textPrimary,
                    iconColor = colors.textPrimary,
                ),
                windowInsets = WindowInsets(0),
            )

            // The thin progress bar appears only while rows are already on screen. With no rows,
            // the loading text below is used instead. If isRefreshing is true while isLoading is
            // false and rows are empty, neither shows and the list branch renders with no rows.
            if (state.isRefreshing && state.rows.isNotEmpty()) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                        .testTag("zd_ask_zia_picker_refresh_indicator"),
                    color = colors.accent,
                )
            }

            // When rows already exist, an error appears as a banner above the list and the list
            // stays usable. Retry sends DefaultAction, the same event the blocking error view
            // sends.
            if (state.error != null && state.rows.isNotEmpty()) {
                FolderPickerNonBlockingError(
                    onRetry = { onSaveAction(FolderPickerEvent.DefaultAction) },
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .testTag("zd_ask_zia_picker_non_blocking_error"),
                )
            }

            when {
                // The branches are checked in order, so with empty rows a state that is both
                // loading and failed shows only the loading text.
                state.isLoading && state.rows.isEmpty() -> {
                    Box(modifier = Modifier.padding(16.dp)) {
                        ZDAskZiaPickerLoading()
                    }
                }

                state.error != null && state.rows.isEmpty() -> {
                    Box(modifier = Modifier.padding(16.dp)) {
                        ZDAskZiaPickerError(
                            onRetry = { onSaveAction(FolderPickerEvent.DefaultAction) },
                        )
                    }
                }

                else -> {
                    // Each row is cast to FolderPickerRow and converted for FilterSection. This
                    // mapping runs again on every recomposition of this branch.
                    val rows = state.rows.map { row -> (row as FolderPickerRow).toTreePickerRowUi() }
                    FilterSection(
                        query = state.query,
                        isLoading = state.isLoading,
                        hasQuery = state.hasQuery,
                        rows = rows,
                        icon = IconResource(R.drawable.zd_ask_zia_folder),
                        onQueryChange = { q ->
                            onSaveAction(FolderPickerEvent.SearchQueryChanged(q))
                        },
                        onSelect = { folderId ->
                            if (folderId != null) {
                                // A null folderId is ignored. Otherwise the FolderSelected event
                                // is sent before onDismiss, so the selection is emitted first and
                                // the dialog then closes.
                                onSaveAction(FolderPickerEvent.FolderSelected(folderId))
                                onDismiss()
                            }
                        },
                        onToggle = { folderId ->
                            onSaveAction(FolderPickerEvent.ToggleFolderId(folderId))
                        },
                        selectedId = SelectedRowId(state.selectedId),
                        searchPlaceholder = stringResource(R.string.zd_ask_zia_folder_search_hint),
                        emptyText = stringResource(R.string.zd_ask_zia_folder_picker_no_folders),
                        noResultsText = stringResource(R.string.zd_ask_zia_folder_picker_no_results),
                        listTestTag = "zd_ask_zia_folder_picker_list",
                        searchTestTag = "zd_ask_zia_picker_search_input",
                        emptyTestTag = "zd_ask_zia_picker_empty",
                    )
                }
            }
        }
    }
}

/**
 * Compact error banner used while rows are visible. The text takes weight 1f, so the retry button
 * keeps its natural width at the end of the row. It reuses the blocking view's strings but uses
 * the error color and caption style, and its children carry no test tags.
 */
@Composable
private fun FolderPickerNonBlockingError(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    val colors = ColorPalettes.LOCAL_COLORS.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StyledText(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.zd_ask_zia_picker_error),
            style = zdTextStyle(ZdTextStyle.Caption),
            color = colors.error,
        )
        ZdButton(
            text = stringResource(R.string.zd_ask_zia_picker_retry),
            onClick = onRetry,
            variant = ZdButtonVariant.Default,
            size = ZdButtonSize.Small,
        )
    }
}

/**
 * Shared picker shell.
 *
 * Centralizes:
 * - header layout
 * - search field wiring
 * - content slot rendering
 * - dismiss behavior
 */
@Composable
fun ZDAskZiaPickerDialogShell(
    title: String,
    placeholder: String,
    testTag: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (String) -> Unit,
) {
    val colors = ColorPalettes.LOCAL_COLORS.current
    // The search text lives only in this shell's remembered state, so it starts empty each time
    // the shell enters composition and is never reported to a caller.
    var text by remember { mutableStateOf("") }
    // The handler is created from the current text, and the search bar reads it for display.
    val handler = rememberTextState(text)

    BackHandler(onBack = onDismiss)

    Surface(
        modifier = modifier.fillMaxSize().testTag(testTag),
        shape = RectangleShape,
        color = colors.background,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            topAppBar(
                title = title,
                useCloseIcon = true,
                onNavigateBack = onDismiss,
                colors = ZDTopAppBarDefaults.colors(
                    containerColor = colors.background,
                    titleColor = colors.textPrimary,
                    iconColor = colors.textPrimary,
                ),
                windowInsets = WindowInsets(0),
            )

            // Each edit updates both the handler and the local text. Writing text causes content
            // to recompose with the new query.
            SearchBarWithCancel(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                handler,
                {
                    handler.updateText(it)
                    text = it
                },
                placeholder,
                isExiting = false,
            )

            Box(
                modifier = Modifier.padding(16.dp),
            ) {
                // The slot receives the raw query on every keystroke, so any filtering or
                // empty-state handling is the caller's job.
                content(text)
            }
        }
    }
}


/**
 * Plain text with a test tag and no progress animation, used in place of the list while nothing
 * has loaded.
 */
@Composable
fun ZDAskZiaPickerLoading(modifier: Modifier = Modifier) {

    val colors = ColorPalettes.LOCAL_COLORS.current
    StyledText(
        text = stringResource(R.string.zd_ask_zia_picker_loading),
        style = zdTextStyle(ZdTextStyle.Body),
        color = colors.textSecondary,
        modifier = modifier.testTag("zd_ask_zia_picker_loading"),
    )
}

/**
 * Blocking error used when there are no rows. The retry button carries its own test tag so it can
 * be found apart from the column tagged as the error view.
 */
@Composable
fun ZDAskZiaPickerError(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    val colors = ColorPalettes.LOCAL_COLORS.current
    Column(
        modifier = modifier.testTag("zd_ask_zia_picker_error"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        StyledText(
            text = stringResource(R.string.zd_ask_zia_picker_error),
            style = zdTextStyle(ZdTextStyle.Body),
            color = colors.textPrimary,
        )
        ZdButton(
            modifier = Modifier.testTag("zd_ask_zia_picker_retry"),
            text = stringResource(R.string.zd_ask_zia_picker_retry),
            onClick = onRetry,
            variant = ZdButtonVariant.Default,
            size = ZdButtonSize.Small,
        )
    }
}

/**
 * The arguments are passed by position, so their order has to match the parameter order of the
 * TreePickerRowUi constructor.
 */
private fun FolderPickerRow.toTreePickerRowUi(): TreePickerRowUi =
    TreePickerRowUi(folderId, name, level, isSelectable, hasChildren, isExpanded, parentPath)
