/*
 * Draws one workspace's content and routes every user gesture either to the view model as a
 * processed intent or to local Compose state that decides which sheet, dialog or banner sits over
 * the list. The view model's chrome, section and folder-catalog flows are collected as state. A
 * single remembered ZDHomeItemActions handler turns list and top-bar gestures into intents or
 * sheet changes. The folder operations sheet, the item info sheet, the dependent-view dialog and
 * the alert banner are stacked over the column in a Box. Move and create-under pickers are not
 * drawn here: the host's composeMoveDestination and composeCreateUnder lambdas are called with
 * callbacks that feed back into the view model.
 */
package com.zoho.dashboards.zdfeature.home.workspace.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.dashboards.zdfeature.home.R
import com.zoho.dashboards.zdfeature.home.handler.ZDHomeEventHandler
import com.zoho.dashboards.zdfeature.home.handler.ZDSharedViewEventHandler
import com.zoho.dashboards.zdfeature.home.navigation.ZDDashboardNavigationContext
import com.zoho.dashboards.zdfeature.home.navigation.ZDReportNavigationContext
import com.zoho.dashboards.zdfeature.home.ui.ZDDependentViewPresentDialog
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeItemActions
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeItemInfoSheet
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeItemList
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeItemUiAction
import com.zoho.dashboards.zdfeature.home.ui.itemsOrCached
import com.zoho.dashboards.zdfeature.home.navigation.toNavigationContext
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorSheet
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderOpsSheet
import com.zoho.dashboards.zdfeature.home.workspace.viewmodel.ZDWorkspaceViewModel
import com.zoho.zdcore.zdservice.events.ZDNavigationEvent
import unnamed.ApiResult
import unnamed.CreateFolderParams
import unnamed.DeleteFolderParams
import unnamed.DashboardMeta
import unnamed.ZDBannerStyle.Default as DefaultBannerStyle
import unnamed.DrillFolder
import unnamed.EmissionWrapper
import unnamed.RawText
import unnamed.MoveViewsParams
import unnamed.MoveFolderParams
import unnamed.MakeFolderDefault
import unnamed.NavigateToTrash
import unnamed.Organization
import unnamed.ShowInfoView
import unnamed.ApiSuccess
import unnamed.ToggleDefault as ToggleDefaultAction
import unnamed.ToggleFavourite as ToggleFavouriteAction
import unnamed.ReportItemMeta
import unnamed.ZDAlertBanner
import unnamed.IdentifiedItem
import unnamed.IdentifiedItem as Feedback
import unnamed.DataManagerHolder
import unnamed.FolderMeta
import unnamed.InfoPopoverData as InfoItem
import unnamed.ItemRef
import unnamed.MoveConfirmedEvent
import unnamed.NavigateBack
import unnamed.RefreshWorkspace
import unnamed.RenameFolder
import unnamed.WorkspaceMeta
import unnamed.SelectSection
import unnamed.SetSearchActive
import unnamed.SetSort
import unnamed.WorkspaceState
import unnamed.DeleteItemAction as ZDDeleteItemAction
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import unnamed.LocalizationData as ZDLocalizationData

/**
 * The workspace screen: the folders, dashboards and reports of one workspace, with the top bar,
 * section tabs, folder sheets and the move / create-under pickers that its host composes.
 *
 * Events of the view model are collected only while the screen is at least STARTED.
 */
@Composable
fun ZDWorkspaceScreen(
    viewModel: ZDWorkspaceViewModel,
    onNavigateToDashboard: (ZDDashboardNavigationContext) -> Unit,
    onNavigateToReport: (ZDReportNavigationContext) -> Unit,
    onNavigateToAskZia: (WorkspaceMeta) -> Unit,
    onNavigationEvent: (ZDNavigationEvent) -> Unit,
    onFinish: () -> Unit,
    localizeTitle: (ZDLocalizationData) -> String,
    composeMoveDestination: @Composable (
        workspaceId: Long,
        entity: MoveConfirmedEvent.Entity,
        sourceLabel: String,
        workspaceName: String,
        onMoveConfirmed: (MoveConfirmedEvent.Entity, Long) -> Unit,
        onBack: () -> Unit,
    ) -> Unit,
    composeCreateUnder: @Composable (
        initialParentId: Long?,
        onParentSelected: (Long?) -> Unit,
        onBack: () -> Unit,
    ) -> Unit,
) {
    // The chrome flow is expected to hold a WorkspaceState; the cast below throws
    // ClassCastException if it ever holds another type.
    val state by viewModel.chrome.collectAsState()
    // The section result drives the content area: loading, error, empty or the item list.
    val sectionResult by viewModel.currentSection.collectAsState()
    // The catalog lists the workspace's folders; the move-to-parent lookups and the folder sheets
    // use it.
    val folderCatalog by viewModel.workspaceFolders.collectAsState()
    // A catalog that is not a List, for example while loading, yields an empty list, so folder
    // lookups then find nothing.
    val folders = (folderCatalog as? List<*>)?.filterIsInstance<FolderMeta>().orEmpty()
    val workspace = state as WorkspaceState
    // Items come from itemsOrCached, so a failed result can still carry earlier items; a
    // non-ApiResult gives an empty list.
    val items = (sectionResult as? ApiResult)?.itemsOrCached().orEmpty()

    // These three are kept as MutableState holders rather than delegated vars because the holders
    // themselves are passed to collectWorkspaceEvents, which can then write them.
    val folderOpsSheetState = remember { mutableStateOf<ZDFolderOpsSheet?>(null) }
    val alertState = remember { mutableStateOf<IdentifiedItem?>(null) }
    val showingCatalogErrorAlertState = remember { mutableStateOf(false) }
    // Shared-view feedback; when both are set, it takes precedence over alertState in the banner.
    var feedback by remember { mutableStateOf<Feedback?>(null) }
    var itemInfo by remember { mutableStateOf<InfoItem?>(null) }
    // A non-null value shows the dependent-view dialog for that item.
    var dependentViewItem by remember { mutableStateOf<ItemRef?>(null) }
    var isMoreMenuExpanded by remember { mutableStateOf(false) }

    // stringResource is composable, so the fallback text is read here and handed to the coroutine,
    // which cannot call it.
    val eventCollectionFallback = stringResource(R.string.zd_workspace_error_body)
    val lifecycleOwner = LocalLifecycleOwner.current
    // The third callback clears feedback before setting dependentViewItem, so the banner is gone
    // while the dependent-view dialog asks.
    val sharedHandler = ZDSharedViewEventHandler.forFeedback(
        { feedback = it },
        { itemInfo = it },
        { item ->
            feedback = null
            dependentViewItem = item
        },
    )
    // Wraps onNavigationEvent for the event collector.
    val navigationHandler = ZDHomeEventHandler(onNavigationEvent)

    // Keyed only on viewModel and lifecycleOwner, so the collector keeps the handlers, states and
    // fallback text of the composition that launched it until one of those two keys changes.
    LaunchedEffect(viewModel, lifecycleOwner) {
        // repeatOnLifecycle cancels the block when the lifecycle drops below STARTED and starts a
        // fresh collection each time it returns to STARTED.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectWorkspaceEvents(
                viewModel = viewModel,
                folderOpsSheetState = folderOpsSheetState,
                eventCollectionFallback = eventCollectionFallback,
                showingCatalogErrorAlertState = showingCatalogErrorAlertState,
                alertState = alertState,
                sharedHandler = sharedHandler,
                navigationHandler = navigationHandler,
                onFinish = onFinish,
            )
        }
    }

    // Back leaves a sub folder first; at the workspace root it closes the screen.
    val isInsideFolder = workspace.folderId != null
    // While disabled, the press is left to the other registered back callbacks.
    BackHandler(enabled = isInsideFolder) { viewModel.process(NavigateBack) }

    // rememberUpdatedState lets the once-remembered actions lambda read the current folders and
    // workspace instead of the values from its first composition.
    val latestFolders by rememberUpdatedState(folders)
    val latestWorkspace by rememberUpdatedState(workspace)
    // Rebuilt only when viewModel changes; the navigation callbacks it captures are those of the
    // composition that built it.
    val actions = remember(viewModel) {
        // Delete shows the confirm dialog only for FolderMeta; any other item is processed at once
        // as ZDDeleteItemAction(false, item). For MoveToParentFolder on folder 7 whose parent 3
        // has parent 1, the intent is MoveFolderParams(7, 1). For a view while folder 5 (parent 2)
        // is open, it is MoveViewsParams(2, [id]). When the lookup finds no folder, the target is
        // null.
        ZDHomeItemActions { action ->
            when (action) {
                is ZDHomeItemUiAction.OpenFolder -> viewModel.process(DrillFolder(action.folder.id))
                is ZDHomeItemUiAction.Open -> openWorkspaceItem(action.item, onNavigateToDashboard, onNavigateToReport)
                is ZDHomeItemUiAction.CreateFolder ->
                    folderOpsSheetState.value = ZDFolderOpsSheet.Create(action.parentFolderId)
                is ZDHomeItemUiAction.RenameFolder ->
                    folderOpsSheetState.value = ZDFolderOpsSheet.Rename(action.folder)
                is ZDHomeItemUiAction.MoveToFolder -> folderOpsSheetState.value = ZDFolderOpsSheet.Move(action.item)
                is ZDHomeItemUiAction.Delete -> (action.item as? FolderMeta)
                    ?.let { folderOpsSheetState.value = ZDFolderOpsSheet.DeleteConfirm(it) }
                    ?: viewModel.process(ZDDeleteItemAction(false, action.item))
                // Favourite, default, info, trash and parent-folder moves are the view model's.
                is ZDHomeItemUiAction.ToggleFavourite ->
                    viewModel.process(ToggleFavouriteAction(action.item, !action.item.isFavorite))
                is ZDHomeItemUiAction.ToggleDefault -> when (val item = action.item) {
                    is FolderMeta -> viewModel.process(MakeFolderDefault(item.id))
                    is WorkspaceMeta -> viewModel.process(ToggleDefaultAction(item, !item.isDefault))
                    else -> Unit
                }
                is ZDHomeItemUiAction.ShowInfo -> viewModel.process(ShowInfoView(action.item,
                    ((viewModel.orgs.value as? ApiSuccess)?.value as? List<*>)?.filterIsInstance<Organization>().orEmpty()))
                // The ids of the state now: this handler is remembered from the first composition (workspace 0).
                is ZDHomeItemUiAction.ViewTrash -> (viewModel.chrome.value as WorkspaceState)
                    .let { viewModel.process(NavigateToTrash(it.workspaceId, it.orgId)) }
                // One level up: the folder's (or the open folder's) own parent.
                is ZDHomeItemUiAction.MoveToParentFolder -> when (val item = action.item) {
                    is FolderMeta -> viewModel.process(MoveFolderParams(item.id,
                        latestFolders.firstOrNull { it.id == item.parentFolderId }?.parentFolderId))
                    else -> viewModel.process(MoveViewsParams(
                        latestFolders.firstOrNull { it.id == latestWorkspace.folderId }?.parentFolderId, listOf(item.id)))
                }
            }
        }
    }

    // The Box lets the sheets, dialogs and the bottom-aligned banner draw over the column.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // The title falls back to the workspace name when folderName is empty. Each menu entry
            // that acts on the open folder looks it up by workspace.folderId, and does nothing
            // when the catalog has no such folder.
            ZDWorkspaceTopBar(
                title = workspace.folderName.ifEmpty { workspace.workspaceName },
                showBack = true,
                isMoreMenuExpanded = isMoreMenuExpanded,
                // Ask Zia follows the feature gate, as the home's sections do.
                showAskZia = DataManagerHolder.workspaceConfig?.supportedFeatures?.askZia == true,
                onBack = { if (isInsideFolder) viewModel.process(NavigateBack) else onFinish() },
                onSearch = { viewModel.process(SetSearchActive(true)) },
                onMoreClick = { isMoreMenuExpanded = true },
                onMoreMenuDismiss = { isMoreMenuExpanded = false },
                onSortSelected = { viewModel.process(SetSort(it)) },
                onAskZia = { workspace.meta?.let(onNavigateToAskZia) },
                moreMenuSections = viewModel.titleBarMoreMenuSections(),
                onFavourites = { workspace.meta?.let { actions.onAction(ZDHomeItemUiAction.ToggleFavourite(it)) } },
                onDefault = { workspace.meta?.let { actions.onAction(ZDHomeItemUiAction.ToggleDefault(it)) } },
                onInfo = { workspace.meta?.let { actions.onAction(ZDHomeItemUiAction.ShowInfo(it)) } },
                onViewTrash = { workspace.meta?.let { actions.onAction(ZDHomeItemUiAction.ViewTrash(it)) } },
                onCreateFolder = { folderOpsSheetState.value = ZDFolderOpsSheet.Create(workspace.folderId) },
                onRenameFolder = {
                    folders.firstOrNull { it.id == workspace.folderId }
                        ?.let { folderOpsSheetState.value = ZDFolderOpsSheet.Rename(it) }
                },
                onMoveToFolder = {
                    folders.firstOrNull { it.id == workspace.folderId }
                        ?.let { folderOpsSheetState.value = ZDFolderOpsSheet.Move(it) }
                },
                onMoveToParentFolder = {
                    folders.firstOrNull { it.id == workspace.folderId }
                        ?.let { actions.onAction(ZDHomeItemUiAction.MoveToParentFolder(it)) }
                },
                onDelete = {
                    val folder = folders.firstOrNull { it.id == workspace.folderId }
                    if (folder != null) {
                        // The open folder gets the confirmation dialog and is deleted with
                        // DeleteFolderParams on confirm.
                        folderOpsSheetState.value = ZDFolderOpsSheet.DeleteConfirm(folder)
                    } else {
                        // With no open folder found, the workspace meta goes through the same
                        // Delete action, so it is confirmed only if it is a FolderMeta.
                        workspace.meta?.let { actions.onAction(ZDHomeItemUiAction.Delete(it)) }
                    }
                },
                isFavourite = workspace.meta?.isFavorite == true,
                currentSortOption = workspace.sortOrder,
            )
            // The bar only reflects state; tab picks and the favourites-only toggle go to the view
            // model as SelectSection and SetFlag.
            ZDWorkspaceFilterBar(
                modifier = Modifier.fillMaxWidth(),
                selectedTab = workspace.section,
                visibleTabs = workspace.sections,
                isOnlyFavourite = workspace.flag,
                isSearch = workspace.isSearchActive,
                onTabSelect = { viewModel.process(SelectSection(it)) },
                onFavouriteToggle = { viewModel.process(unnamed.SetFlag(it)) },
            )
            Box(Modifier.weight(1f).fillMaxSize().testTag(ZDWorkspaceTestTags.CONTENT_AREA)) {
                // The order of the branches matters: loading wins even over cached items, and an
                // error shows the error view only when no items are left to display.
                when {
                    sectionResult is unnamed.LoadingResult -> ZDWorkspaceLoadingList()
                    // valueOf maps by constant name and throws IllegalArgumentException if the
                    // result's error type has a name ZDErrorType lacks.
                    sectionResult is unnamed.ErrorResult && items.isEmpty() -> ZDWorkspaceErrorView(
                        error = ZDErrorType.valueOf((sectionResult as unnamed.ErrorResult).zdErrorType.name),
                        onRetry = { viewModel.process(RefreshWorkspace) },
                    )
                    // Reached both for a successful empty section and for a non-ApiResult; refresh
                    // reprocesses RefreshWorkspace.
                    items.isEmpty() -> ZDWorkspaceEmptyView(
                        scope = workspace.section,
                        onRefresh = { viewModel.process(RefreshWorkspace) },
                    )
                    else -> ZDHomeItemList(
                        modifier = Modifier.testTag(ZDWorkspaceTestTags.ITEM_LIST),
                        items = items,
                        isGridView = false,
                        showFavouriteAction = true,
                        moreMenuSections = { item -> viewModel.itemMoreMenuSections(item) },
                        actionsEnabled = workspace.hasWriteAccess,
                        actions = actions,
                    )
                }
            }
        }

        // One holder means at most one folder sheet or dialog at a time. Create stays open with
        // isSaving true after its result, unlike Rename, which clears first. Editing the name
        // copies the sheet with nameAlreadyExists false. Both copies start from the sheet snapshot
        // of this composition. Create's onSelect hands the host's composeCreateUnder to the editor
        // as its parent picker.
        when (val sheet = folderOpsSheetState.value) {
            is ZDFolderOpsSheet.Create -> ZDFolderEditorSheet(
                isRename = false,
                existingName = "",
                existingDescription = "",
                folders = folders,
                parentId = sheet.parentFolderId,
                onResult = { result ->
                    folderOpsSheetState.value = sheet.copy(isSaving = true)
                    viewModel.process(
                        CreateFolderParams(result.folderName, result.folderDesc, result.parentFolderId, result.makeDefault)
                    )
                },
                onDismiss = { folderOpsSheetState.value = null },
                onSelect = { selectedFolderId, onFolderSelected, onDismiss ->
                    composeCreateUnder(selectedFolderId, onFolderSelected, onDismiss)
                },
                isNameTaken = sheet.nameAlreadyExists,
                isSaving = sheet.isSaving,
                onNameChange = { folderOpsSheetState.value = sheet.copy(nameAlreadyExists = false) },
            )
            is ZDFolderOpsSheet.Rename -> ZDFolderEditorSheet(
                isRename = true,
                existingName = sheet.folder.name,
                existingDescription = sheet.folder.description,
                folders = folders,
                parentId = sheet.folder.parentFolderId,
                onResult = { result ->
                    folderOpsSheetState.value = null
                    viewModel.process(RenameFolder(sheet.folder.id, result.folderName, result.folderDesc))
                },
                onDismiss = { folderOpsSheetState.value = null },
            )
            is ZDFolderOpsSheet.DeleteConfirm -> AlertDialog(
                onDismissRequest = { folderOpsSheetState.value = null },
                text = { Text(stringResource(R.string.zd_folder_delete_message)) },
                confirmButton = {
                    TextButton(onClick = {
                        folderOpsSheetState.value = null
                        viewModel.process(DeleteFolderParams(sheet.folder.id))
                    }) { Text(stringResource(R.string.zd_folder_delete_confirm)) }
                },
                dismissButton = {
                    TextButton(onClick = { folderOpsSheetState.value = null }) {
                        // Cancel and a tap outside both clear the sheet without processing
                        // anything.
                        Text(stringResource(R.string.zd_folder_delete_cancel))
                    }
                },
            )
            is ZDFolderOpsSheet.Move -> composeMoveDestination(
                workspace.workspaceId,
                MoveConfirmedEvent.Entity(sheet.item),
                workspace.folderName,
                workspace.workspaceName,
                { moved, destinationId ->
                    folderOpsSheetState.value = null
                    // Folder 0 is the workspace's top level.
                    val target = destinationId.takeIf { it != 0L }
                    // A moved folder becomes MoveFolderParams; any other item becomes
                    // MoveViewsParams with a one-element id list. A destination of 42 targets 42,
                    // and 0 targets null.
                    viewModel.process((moved.item as? FolderMeta)?.let { MoveFolderParams(it.id, target) }
                        ?: MoveViewsParams(target, listOf(moved.item.id)))
                },
                { folderOpsSheetState.value = null },
            )
            // No sheet set: nothing is drawn over the list.
            null -> Unit
        }

        // itemInfo is set by the shared handler's second callback; dismissing the sheet clears it.
        itemInfo?.let { info -> ZDHomeItemInfoSheet(item = info, onDismiss = { itemInfo = null }) }

        // Copied to a local val because a delegated var cannot be smart cast, and so onYes deletes
        // the very item this dialog was shown for.
        val pendingItem = dependentViewItem
        if (pendingItem != null) {
            // Yes deletes with the dependent-view flag true, No only clears the pending item.
            ZDDependentViewPresentDialog(
                onYes = {
                    dependentViewItem = null
                    viewModel.process(ZDDeleteItemAction(true, pendingItem))
                },
                onNo = { dependentViewItem = null },
            )
        }

        // Shared view feedback and folder operation results share one banner.
        val message = when (val flavor = (feedback ?: alertState.value)?.createItem()) {
            is RawText -> flavor.text
            is EmissionWrapper -> localizeTitle(flavor.value)
            else -> null
        }
        // Kinds other than RawText and EmissionWrapper yield null, so no banner is drawn for them.
        if (message != null) {
            // Dismiss clears both sources, so a lower-priority alert hidden behind feedback is
            // dropped too.
            ZDAlertBanner(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                message = message,
                style = DefaultBannerStyle,
                onDismiss = {
                    feedback = null
                    alertState.value = null
                },
            )
        }
    }
}

/** Dashboards open the dashboard screen; every other view opens the report screen. */
private fun openWorkspaceItem(
    item: ItemRef,
    onNavigateToDashboard: (ZDDashboardNavigationContext) -> Unit,
    onNavigateToReport: (ZDReportNavigationContext) -> Unit,
) {
    // Each branch builds its navigation context from the item through toNavigationContext; an
    // ItemRef of any other kind does nothing.
    when (item) {
        is DashboardMeta -> onNavigateToDashboard(item.toNavigationContext())
        is ReportItemMeta -> onNavigateToReport(item.toNavigationContext())
        else -> {} // folders and workspaces open nothing here
    }
}
