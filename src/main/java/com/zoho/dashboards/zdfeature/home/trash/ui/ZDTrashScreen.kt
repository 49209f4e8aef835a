/*
 * Renders the trash screen. ZDTrashScreen gets a ZDTrashViewModel from a store owned by this
 * composable, asks it to load the given workspace and org, and passes its state to the stateless
 * ZDTrashContent. User gestures in ZDTrashContent return to the view model as TrashAction values
 * through viewModel::process. One-off view model events become a pending dependent-data dialog,
 * whose confirmation sends the restore or delete action again with its second argument set to
 * true. View model alerts appear as a banner only while no such dialog is pending.
 */
package com.zoho.dashboards.zdfeature.home.trash.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdfeature.home.R
import com.zoho.dashboards.zdfeature.home.trash.viewmodel.ZDTrashProducerProvider
import com.zoho.dashboards.zdfeature.home.trash.viewmodel.ZDTrashViewModel
import unnamed.IdentifiedItem as Alert
import unnamed.ColorPalettes
import unnamed.DefaultTopBarStyle
import unnamed.DeleteAction
import unnamed.DependentDataEvent
import unnamed.DependentDataPresent
import unnamed.DependentDelete
import unnamed.DismissAlertAction
import unnamed.ZDBannerStyle.Error as ErrorBannerType
import unnamed.Error as FailureAlert
import unnamed.FilterAction
import unnamed.LoadState2
import unnamed.LocalizationData
import unnamed.EmissionWrapper as LocalizedAlertMessage
import unnamed.RefreshAction
import unnamed.RestoreItemsAction
import unnamed.SearchAction2
import unnamed.Success as SuccessAlert
import unnamed.ZDBannerStyle.Default as SuccessBannerType
import unnamed.TrashAction
import unnamed.TrashUiState
import unnamed.ZDAlertBanner
import unnamed.ZDScaffold
import unnamed.ZDTheme
import unnamed.SortOption

/**
 * Holds no data of its own beyond two pieces of transient UI state; everything shown comes from
 * state, and every change is reported through onAction or onBack.
 */
@Composable
fun ZDTrashContent(
    state: TrashUiState,
    onAction: (TrashAction) -> Unit,
    onBack: () -> Unit,
) {

    val error = state.error
    val searchQuery = state.searchQuery
    val isLoading = state.isLoading
    val items = state.items
    val colors = ColorPalettes.LOCAL_COLORS.current


    // Sort menu visibility stays local; picking an option both sends FilterAction and closes the
    // menu, so the menu never stays open after a choice.
    var showSortMenu by remember { mutableStateOf(false) }

    // Id of the item awaiting delete confirmation, or null when no dialog is shown; a delete click
    // only sets this, and nothing reaches the view model until the dialog is confirmed.
    var pendingDelete by remember { mutableStateOf<String?>(null) }

    val retentionText = stringResource(R.string.zd_trash_retention_note)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {

            ZDTrashTopBar(
                sortMenuExpanded = showSortMenu,
                sortOption = state.sortOption,
                onNavigateBack = onBack,
                onSortIconMouseClick = { showSortMenu = true },
                onSortMenuDismiss = { showSortMenu = false },
                onSortSelected = { newSort ->
                    onAction(FilterAction(newSort))
                    showSortMenu = false
                },
            )


            ZDTrashSearchField(
                query = searchQuery,
                onQueryChange = { query -> onAction(SearchAction2(query)) },
            )

            Spacer(modifier = Modifier.height(24.dp))
            ZDTrashRetentionNote(text = retentionText)
            Spacer(modifier = Modifier.height(24.dp))

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .testTag("zd_trash_content_area"),
            ) {
                // Branch order decides what shows: the error view appears only when nothing is
                // listed and nothing is loading, so an error with, say, 3 items still shows the
                // list; the spinner appears only while the list is empty.
                when {
                    error != null && items.isEmpty() && !isLoading -> {
                        ZDTrashErrorView(
                            errorType = error,
                            onRetry = { onAction(RefreshAction) },
                        )
                    }

                    isLoading && items.isEmpty() -> {
                        ZDTrashLoadingView()
                    }

                    items.isNotEmpty() -> {
                        ZDTrashItemList(
                            items = items,
                            onRestoreClick = { id ->
                                onAction(RestoreItemsAction(id, false))
                            },
                            onDeleteClick = { id ->
                                pendingDelete = id
                            },
                        )
                    }

                    else -> {
                        ZDTrashEmptyView()
                    }
                }
            }

            // The loading footer uses the same condition as the spinner branch; the total count
            // shows only when items exist and the query is empty, so a filtered list hides the
            // total.
            if (isLoading && items.isEmpty()) {
                ZDTrashLoadingFooter()
            } else {
                if (items.isNotEmpty() && searchQuery.length <= 0) {
                    ZDTrashTotalCountFooter(state.totalCount)
                }
            }
        }

        // Confirming clears pendingDelete before sending DeleteAction with false as its second
        // argument, so the dialog closes even if the action raises a dependent-data event.
        pendingDelete?.let { itemId ->
            ZDTrashDeleteConfirmDialog(
                onConfirm = {
                    pendingDelete = null
                    onAction(DeleteAction(itemId, false))
                },
                onDismiss = { pendingDelete = null },
            )
        }
    }
}
/**
 * Previews render helper screens inside ZDTheme for design-time inspection only.
 */
@Preview(showBackground = true)
@Composable
private fun ZDTrashContentLoadingPreview() {
    ZDTheme {
        renderDefaultTrashScreen()
    }
}
@Preview(showBackground = true)
@Composable
private fun ZDTrashContentDataPreview() {
    ZDTheme {
        renderSampleTrashScreen()
    }
}

@Preview(showBackground = true)
@Composable
private fun ZDTrashContentEmptyPreview() {
    ZDTheme {
        renderEmptyTrashScreen()
    }
}

/**
 * Connects ZDTrashContent to a screen-scoped view model, turns its events into confirmation
 * dialogs and shows its alerts as a banner; titleFor turns an alert's LocalizationData into the
 * banner text.
 */
@Composable
fun ZDTrashScreen(
    provider: ZDTrashProducerProvider,
    workspaceId: Long,
    orgId: Long,
    onBack: () -> Unit,
    titleFor: (LocalizationData) -> String,
) {
    // The view model lives in this composable's own store rather than the host's, so leaving
    // composition discards it and returning builds a new one.
    val viewModelStoreOwner = rememberViewModelStoreOwner()
    val viewModel: ZDTrashViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = ZDTrashViewModel.factory(provider),
    )
    // Keyed on both ids: it runs on first composition and again, cancelling the previous run,
    // whenever either id changes.
    LaunchedEffect(workspaceId, orgId) {
        viewModel.process(
            LoadState2(workspaceId, orgId),
        )
    }
    val state by viewModel.state.collectAsState()
    val alert by viewModel.alert.collectAsState()
    // Holds at most one event awaiting a decision; a newer event replaces an unanswered one.
    var pendingDependent by remember { mutableStateOf<DependentDataEvent?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // repeatOnLifecycle stops collecting when the lifecycle drops below STARTED and starts again
    // on return.
    LaunchedEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // This when has no else branch and is used as a value, so it compiles only while these
            // two cases cover every emitted event type; a new subtype needs a branch here.
            viewModel.events.collect { event ->
                pendingDependent = when (event) {
                    is DependentDataPresent, is DependentDelete -> event
                }
            }
        }
    }
    ZDScaffold(
        topBarStyle = DefaultTopBarStyle,
        showDivider = false,
        title = { Text(text = stringResource(R.string.zd_trash_title)) },
        onBack = onBack,
    ) {
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            ZDTrashContent(
                state = state,
                onAction = viewModel::process,
                onBack = onBack,
            )
            // The alert banner is hidden while a dependent-data dialog is pending.
            if (pendingDependent == null) {
                val currentAlert: Alert? = alert
                // The banner gets text only when createItem yields a LocalizedAlertMessage with a
                // value; otherwise message is null.
                val message = (currentAlert?.createItem() as? LocalizedAlertMessage)?.value?.let { titleFor(it) }
                // Success and a missing alert both use the default style, failure uses the error
                // style, and any other alert type falls back to the default style.
                val bannerType = when (currentAlert) {
                    is SuccessAlert, null -> SuccessBannerType
                    is FailureAlert -> ErrorBannerType
                    else -> SuccessBannerType
                }
                ZDAlertBanner(
                    Modifier.fillMaxWidth(),
                    message,
                    bannerType,
                    onDismiss = { viewModel.process(DismissAlertAction) },
                )
            }
            // Each confirm clears pendingDependent first and then resends the action with true as
            // its second argument, using the id carried by the event. Dismissing only clears the
            // pending event.
            when (val pending = pendingDependent) {
                null -> Unit
                is DependentDataPresent -> {
                    ZDTrashDependentDataPresentDialog(
                        onConfirm = {
                            pendingDependent = null
                            viewModel.process(RestoreItemsAction(pending.itemId, true))
                        },
                        onDismiss = { pendingDependent = null },
                    )
                }
                is DependentDelete -> {
                    ZDTrashDependentDeleteDialog(
                        onConfirm = {
                            pendingDependent = null
                            viewModel.process(DeleteAction(pending.viewId, true))
                        },
                        onDismiss = { pendingDependent = null },
                    )
                }
            }
        }
    }
}

// Screen-scoped store whose view models are cleared when the screen leaves composition.
@Composable
private fun rememberViewModelStoreOwner(): ViewModelStoreOwner {
    // The store is remembered once; the owner is keyed on it so its identity stays stable across
    // recompositions, which keeps viewModel() returning the same instance.
    val store = remember { ViewModelStore() }
    val owner = remember(store) {
        object : ViewModelStoreOwner {
            override val viewModelStore = store
        }
    }
    // ViewModelStore.clear calls onCleared on every stored view model, so disposal ends the view
    // model's work together with the screen.
    DisposableEffect(owner) {
        onDispose { owner.viewModelStore.clear() }
    }
    return owner
}
