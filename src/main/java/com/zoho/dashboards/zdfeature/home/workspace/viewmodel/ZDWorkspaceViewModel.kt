/*
 * Turns user actions into changes on a shared workspace state held by a producer, and builds the
 * item and title-bar menus from that state. The producer comes either from a provider handed the
 * viewModelScope or directly from the caller, and every use casts it to WorkspaceDataManager,
 * whose flows are re-exposed here as public state. process sends folder and search actions to
 * processInternal, passes other UiActions to the manager's action delegate, and logs anything
 * else. processInternal edits the manager's back stack and state flow with compare-and-set loops
 * and starts network work through launchOperation or the manager's coroutine scope. Only the first
 * LoadParams per instance is acted on, and onCleared releases the manager's stores and cancels its
 * jobs.
 */
package com.zoho.dashboards.zdfeature.home.workspace.viewmodel

import androidx.lifecycle.ViewModel as CloseableViewModel
import unnamed.isGlobalWorkspace
import unnamed.AccessFilter
import unnamed.FlowStore
import unnamed.WorkspaceSectionLoadState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import unnamed.ApiResult
import unnamed.ApiFailure
import unnamed.ApiSuccess
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import kotlinx.coroutines.flow.update
import unnamed.WorkspaceSnapshot
import unnamed.CreateFolderParams
import unnamed.DashboardMeta
import unnamed.DeleteFolderParams
import unnamed.DrillFolder
import unnamed.FolderMeta
import unnamed.FolderOperation
import unnamed.FolderParamsBase
import unnamed.FolderRef
import unnamed.FolderStackEntry
import unnamed.ItemRef
import unnamed.JumpToFolder
import unnamed.LoadParams
import unnamed.LoadingResult
import unnamed.Logging
import unnamed.MakeFolderDefault
import unnamed.MapLike
import unnamed.MoveFolderParams
import unnamed.MoveViewsParams
import unnamed.NavigateBack
import unnamed.RefreshWorkspace
import unnamed.RenameFolder
import unnamed.ReportItemMeta
import unnamed.ReportRef
import unnamed.SelectSection
import unnamed.SetFlag
import unnamed.SetSearchActive
import unnamed.SetSort
import unnamed.StateFlowFactory
import unnamed.SuccessResult
import unnamed.UiAction
import unnamed.UpdateSearchQuery
import unnamed.ViewModelFactory2
import androidx.lifecycle.viewModelScope
import com.zoho.dashboards.zdfeature.home.ui.CreateFolder
import com.zoho.dashboards.zdfeature.home.ui.CreateSubFolder
import com.zoho.dashboards.zdfeature.home.ui.DefaultView
import com.zoho.dashboards.zdfeature.home.ui.Delete
import com.zoho.dashboards.zdfeature.home.ui.Favourite
import com.zoho.dashboards.zdfeature.home.ui.HomeItemMenuOption
import com.zoho.dashboards.zdfeature.home.ui.Info
import com.zoho.dashboards.zdfeature.home.ui.MoveToFolder
import com.zoho.dashboards.zdfeature.home.ui.MoveToParent
import com.zoho.dashboards.zdfeature.home.ui.Rename
import com.zoho.dashboards.zdfeature.home.ui.ViewTrash
import unnamed.WorkspaceDataManager
import unnamed.WorkspaceEvents
import unnamed.WorkspaceMeta
import unnamed.WorkspaceState
import unnamed.WorkspaceStates
import unnamed.WorkspaceUtils
import kotlinx.coroutines.flow.SharedFlow

/**
 * ViewModel for the workspace browsing flow.
 */
class ZDWorkspaceViewModel private constructor(
    producerProvider: ZDWorkspaceProducerProvider?,
    producerOverride: WorkspaceEvents?,
    orgsFlow: StateFlow<ApiResult>,
) : CloseableViewModel() {

    /**
     * A given producer wins; otherwise the provider must be non-null or requireNotNull throws
     * IllegalArgumentException. The provider receives viewModelScope, which androidx cancels when
     * the view model is cleared.
     */
    private val producer: WorkspaceEvents =
        producerOverride ?: requireNotNull(producerProvider).create(viewModelScope)

    // ── Public state flows (delegated from producer) ──────────────────────────

    val chrome: StateFlow<WorkspaceState> = (producer as WorkspaceDataManager).stateView

    /**
     * Like chrome above, this casts the producer to WorkspaceDataManager, so a producer of any
     * other type makes construction fail with ClassCastException.
     */
    val currentSection: StateFlow<ApiResult> = (producer as WorkspaceDataManager).permissionView

    val events: SharedFlow<Any?> = (producer as WorkspaceDataManager).eventView

    /** Orgs flow supplied by the caller. */
    val orgs: StateFlow<ApiResult> = orgsFlow

    val folderCatalog: StateFlow<List<FolderMeta>> = (producer as WorkspaceDataManager).workspacesView

    /**
     * The same flow object as folderCatalog under a second name, so both always emit the same
     * lists.
     */
    val workspaceFolders: StateFlow<List<FolderMeta>> = folderCatalog

    val folderCatalogError: StateFlow<Long?> = (producer as WorkspaceDataManager).activeIdView

    val currentFolderMeta: StateFlow<FolderMeta?> = (producer as WorkspaceDataManager).pendingView

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    private var hasDispatchedLoad = false

    /**
     * Tears down the manager's resources: the action delegate's third component must be a
     * FlowStore or the cast throws, and the null-safe call skips loadJob when no load was started.
     */
    public override fun onCleared() {
        val p = producer as WorkspaceDataManager
        (p.actionDelegate.third as FlowStore).release()
        p.loadJob?.cancel()
        p.folderLoader.cancel()
        p.stateStore.release()
        super.onCleared()
    }

    // ── Action handler ────────────────────────────────────────────────────────

    fun process(action: MapLike) {
        // FolderParamsBase and SetSearchActive are tested before UiAction, so an action matching
        // both goes to processInternal and never reaches the action delegate.
        when (action) {
            is FolderParamsBase, is SetSearchActive -> processInternal(action)
            is UiAction -> (producer as WorkspaceDataManager).actionDelegate.onEvent(action)
            else -> {
                // Unknown action types are only logged under TAG; nothing is thrown and the state
                // is left unchanged.
                val message = "Unsupported action type: ${action::class.simpleName}"
                val logger = Logging.tree
                logger.tag(TAG)
                logger.log(message)
            }
        }
    }

    private fun processInternal(action: MapLike) {
        // The first LoadParams sets hasDispatchedLoad, and every later LoadParams returns here, so
        // a second load with a different org or workspace is ignored for the life of this
        // instance.
        if (action is LoadParams) {
            if (hasDispatchedLoad) return
            hasDispatchedLoad = true
        }
        val p = producer as WorkspaceDataManager
        val scope = p.coroutineScope
        val backStack = p.backStack
        val state = p.stateFlow
        // There is no else branch, so an action matching none of these cases changes nothing.
        when (action) {
            is LoadParams -> {
                val orgId = action.orgId
                val workspaceId = action.workspaceId
                val folderId = action.folderId
                val catalog = p.sectionCatalog
                // Cancelling the manager's held job first keeps a late result from an earlier load
                // from writing meta over the reset below.
                p.loadJob?.cancel(null)
                p.pendingFlow.value = null
                // The permission flow shows LoadingResult and the load status waits for the
                // network to settle until requestPermission in the launched job finishes.
                p.permissionFlow.value = LoadingResult
                p.workspacesFlow.value = emptyList()
                p.activeIdFlow.value = null
                p.loadStatusFlow.value = WorkspaceSectionLoadState(isAwaitingNetworkSettle = true)
                p.savedSection = null
                // The section list is built from the catalog for the requested folder, and
                // resolveSection picks the starting section from it with AccessFilter.ALL as the
                // first argument.
                val sections = catalog.buildSearchTypes(folderId, false, false)
                val section = WorkspaceDataManager.resolveSection(AccessFilter.ALL, sections)
                // Swap the state atomically, retrying while another writer wins.
                do {
                    // next is built from WorkspaceStates.initial rather than from current, so
                    // every field not listed, such as sortOrder, goes back to its initial value;
                    // current is read only to make compareAndSet succeed.
                    val current = state.value
                    val next = WorkspaceStates.initial(catalog).copy(
                        orgId = orgId,
                        workspaceId = workspaceId,
                        workspaceName = "",
                        meta = null,
                        folderId = folderId,
                        folderName = "",
                        section = section,
                        sections = sections,
                        isSearchActive = false,
                        searchQuery = "",
                        flag = false,
                        searchFlag = false,
                        isSelecting = false,
                        hasWriteAccess = p.canLoadWorkspace(orgId, null),
                    )
                } while (!state.compareAndSet(current, next))
                // The stack is rebuilt from scratch: a root entry, plus a folder entry when one
                // was asked for. With folderId 42 it becomes [root(null, section), (42, section,
                // false, "")], so NavigateBack from 42 lands on the root.
                backStack.clear()
                backStack.addLast(WorkspaceDataManager.stackEntry(null, section))
                if (folderId != null) {
                    backStack.addLast(FolderStackEntry(folderId, section, false, ""))
                }
                // The job is kept in p.loadJob so onCleared can cancel it; it runs in the
                // manager's coroutine scope.
                p.loadJob = scope.launch {
                    // The workspace's stored meta names the screen; the server sync then settles loading.
                    val meta = p.fetchWorkspace(workspaceId, orgId, "")
                    // update applies the meta to whatever state holds after the fetch, so fields
                    // changed meanwhile survive; a null meta leaves the name empty.
                    state.update { it.copy(meta = meta, workspaceName = meta?.name.orEmpty()) }
                    p.requestPermission(workspaceId, orgId)
                }
            }

            is DrillFolder -> {
                // Before drilling, the top entry is swapped for a snapshot of the current folder,
                // section and search. From [root(null, ALL)] with search "abc" in section X,
                // drilling to 7 gives [(null, X, true, "abc"), (7, ALL)], and NavigateBack later
                // restores that search. On an empty stack only the new entry is pushed.
                val folderId = action.folderId
                if (!backStack.isEmpty()) {
                    // Replace the top entry with a snapshot of the current view.
                    backStack.removeLast()
                    val value = state.value as WorkspaceState
                    backStack.addLast(
                        FolderStackEntry(value.folderId, value.section, value.isSearchActive, value.searchQuery)
                    )
                }
                backStack.addLast(WorkspaceDataManager.stackEntry(folderId, AccessFilter.ALL))
                // The drilled folder opens with search cleared, both query and searchFlag.
                do {
                    val current = state.value as WorkspaceState
                } while (!state.compareAndSet(
                        current,
                        current.copy(isSearchActive = false, searchQuery = "", searchFlag = false),
                    ))
                p.updateState(folderId, true, null)
            }

            NavigateBack -> {
                // The last entry is never popped, so on a one-entry stack NavigateBack reloads
                // that same entry; the fallback below covers only an empty stack.
                if (backStack.size > 1) {
                    backStack.removeLast()
                }
                val entry = backStack.lastOrNull() ?: WorkspaceDataManager.stackEntry(null, AccessFilter.ALL)
                // The search state saved in the entry by DrillFolder is restored before the folder
                // is reloaded with the entry's section.
                do {
                    val current = state.value as WorkspaceState
                } while (!state.compareAndSet(
                        current,
                        current.copy(isSearchActive = entry.isSearchActive, searchQuery = entry.searchQuery),
                    ))
                p.updateState(entry.folderId, false, entry.section)
            }

            is JumpToFolder -> {
                val folderId = action.folderId
                // After the stack is trimmed to the target folder, search is cleared and the
                // folder is reloaded with no section given.
                p.popBackStackTo(folderId)
                do {
                    val current = state.value as WorkspaceState
                } while (!state.compareAndSet(
                        current,
                        current.copy(isSearchActive = false, searchQuery = "", searchFlag = false),
                    ))
                p.updateState(folderId, false, null)
            }

            RefreshWorkspace -> {
                val value = state.value as WorkspaceState
                // With an orgId of 0 the refresh is skipped.
                if (value.orgId != 0L) {
                    scope.launch { p.requestPermission(value.workspaceId, value.orgId) }
                }
            }

            is SetSearchActive -> {
                // Activating saves the current section only on the transition into search, so a
                // repeated active=true does nothing; the saved section is restored when search
                // ends.
                if (action.active) {
                    if (!(state.value as WorkspaceState).isSearchActive) {
                        p.savedSection = (state.value as WorkspaceState).section
                        do {
                            val current = state.value as WorkspaceState
                            // Sections are rebuilt inside the loop from the state being replaced,
                            // so they match the search-active version of that exact state.
                            val sections = p.buildSections(current.copy(isSearchActive = true))
                        } while (!state.compareAndSet(
                                current,
                                current.copy(
                                    section = WorkspaceDataManager.resolveSection(AccessFilter.ALL, sections),
                                    sections = sections,
                                    isSearchActive = true,
                                    searchFlag = false,
                                ),
                            ))
                    }
                } else if ((state.value as WorkspaceState).isSearchActive ||
                    (state.value as WorkspaceState).searchQuery.isNotEmpty()
                ) {
                    // Deactivating happens when search is active or a query remains; the reset
                    // state gets fresh sections and keeps the section saved on activation if it is
                    // still resolvable, else the current one, and savedSection is cleared.
                    val value = state.value as WorkspaceState
                    val reset = value.copy(isSearchActive = false, searchQuery = "", searchFlag = false)
                    val sections = p.buildSections(reset)
                    val saved = p.savedSection
                    val section = WorkspaceDataManager.resolveSection(saved ?: value.section, sections)
                    p.savedSection = null
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(current, reset.copy(section = section, sections = sections)))
                }
            }

            is UpdateSearchQuery -> {
                // Sections are rebuilt only when the new query flips isSearching(); further typing
                // that leaves it unchanged only replaces the query.
                do {
                    val current = state.value as WorkspaceState
                    var next = current.copy(searchQuery = action.query)
                    if (next.isSearching() != current.isSearching()) {
                        val sections = p.buildSections(next)
                        next = next.copy(
                            section = WorkspaceDataManager.resolveSection(next.section, sections),
                            sections = sections,
                            searchFlag = false,
                        )
                    }
                } while (!state.compareAndSet(current, next))
            }

            is SelectSection -> {
                val sections = (state.value as WorkspaceState).sections
                val section = action.section
                // A section not in the current list is ignored; the check uses the state read
                // before the loop.
                if (sections.contains(section)) {
                    do {
                        val current = state.value as WorkspaceState
                    } while (!state.compareAndSet(current, current.copy(section = section)))
                }
            }

            is SetSort -> {
                do {
                    val current = state.value as WorkspaceState
                } while (!state.compareAndSet(current, current.copy(sortOrder = action.sortMode)))
            }

            is SetFlag -> {
                // The flag is kept in searchFlag while searching and in flag otherwise, so each
                // mode holds its own value; entering or leaving search resets searchFlag to false.
                do {
                    val current = state.value as WorkspaceState
                } while (!state.compareAndSet(
                        current,
                        if (current.isSearching()) {
                            current.copy(searchFlag = action.enabled)
                        } else {
                            current.copy(flag = action.enabled)
                        },
                    ))
            }

            is CreateFolderParams -> {
                val name = action.name
                val description = action.description
                val parentFolderId = action.parentFolderId
                val isDefault = action.isDefault
                val value = state.value as WorkspaceState
                val folders = p.getWorkspaces()
                // When the parent fails the depth check, a ready-made ApiFailure with
                // OperationError goes through launchOperation, so it is reported the same way as a
                // server error and the API is never called.
                if (!p.folderRules.isShallow(parentFolderId, folders)) {
                    p.launchOperation(
                        value.workspaceId, value.orgId, FolderOperation.Create,
                        { ApiFailure(IllegalStateException("Folder depth limit reached"), zdErrorType = ZDErrorType.OperationError) },
                    )
                    return
                }
                // With isDefault set and a successful create, the result is that of
                // setDefaultFolder, so a failure there is reported even though the folder exists.
                // created.value must be the new folder's Long id for the cast.
                p.launchOperation(value.workspaceId, value.orgId, FolderOperation.Create, {
                    val created = p.folderApi.createFolder(value.workspaceId, name, description, parentFolderId, value.orgId)
                    // A folder created as the default view is then made the default.
                    if (isDefault && created is ApiSuccess) {
                        p.folderApi.setDefaultFolder(value.workspaceId, created.value as Long, value.orgId)
                    } else {
                        created
                    }
                })
            }

            is RenameFolder -> {
                val folderId = action.folderId
                val name = action.folderName
                val description = action.folderDesc
                val value = state.value as WorkspaceState
                // Workspace and org ids are captured from the state at dispatch, not when the
                // request runs.
                p.launchOperation(value.workspaceId, value.orgId, FolderOperation.Rename, {
                    p.folderApi.updateFolder(value.workspaceId, folderId, name, description, value.orgId)
                })
            }

            is DeleteFolderParams -> {
                val folderId = action.folderId
                val value = state.value as WorkspaceState
                p.launchOperation(value.workspaceId, value.orgId, FolderOperation.Delete, {
                    p.folderApi.deleteFolder(value.workspaceId, folderId, false, value.orgId)
                })
            }

            is MoveViewsParams -> {
                val targetFolderId = action.targetFolderId
                val viewIds = action.viewIds
                val value = state.value as WorkspaceState
                // MoveViews and MoveFolder are the only operations here that hand launchOperation
                // a second lambda; for MoveViews it refreshes the workspace.
                p.launchOperation(
                    value.workspaceId, value.orgId, FolderOperation.MoveViews,
                    { p.folderApi.moveViewsToFolder(value.workspaceId, targetFolderId, viewIds, value.orgId) },
                    { p.refreshWorkspace() },
                )
            }

            is MoveFolderParams -> {
                val folderId = action.folderId
                val targetParentId = action.targetParentId
                val value = state.value as WorkspaceState
                // Whether the moved folder is on screen is decided when the action is processed,
                // not when afterMove runs.
                val isCurrentFolder = value.folderId == folderId
                val folders = p.getWorkspaces()
                val orgId = value.orgId
                val workspaceId = value.workspaceId
                val operation = FolderOperation.MoveFolder
                // A null target parent means moving to the top level.
                // The folder on screen is reopened at its new place in the hierarchy.
                val afterMove: suspend () -> Unit = {
                    if (isCurrentFolder) {
                        p.popBackStackTo(folderId)
                        p.updateState(folderId, false, null)
                    }
                }
                val move: suspend () -> ApiResult = { p.folderApi.moveFolder(workspaceId, folderId, targetParentId, orgId) }
                p.launchOperation(workspaceId, orgId, operation, move, afterMove)
            }

            is MakeFolderDefault -> {
                val folderId = action.folderId
                val value = state.value as WorkspaceState
                p.launchOperation(value.workspaceId, value.orgId, FolderOperation.MakeDefault, {
                    p.folderApi.setDefaultFolder(value.workspaceId, folderId, value.orgId)
                })
            }
        }
    }

    /**
     * Returns menu sections, each inner list being one group. The when has no else, so its four
     * branches cover every ItemRef subtype the compiler knows; workspace items get no menu.
     */
    fun itemMoreMenuSections(item: ItemRef): List<List<HomeItemMenuOption>> {
        val p = producer as WorkspaceDataManager

        // canAdmin is checked once for the current workspace, not per item, and the state is read
        // once, so all options reflect one snapshot.
        val canAdmin            = p.canAccessCurrent()
        val s                   = p.stateFlow.value as WorkspaceState
        val isInsideFolder      = s.folderId != null
        val allWorkspaces       = p.getWorkspaces()
        val moveRules           = WorkspaceUtils.moveRules

        return when (item) {

            // ── Workspace item ────────────────────────────────────────────────────
            is WorkspaceMeta -> emptyList()

            // ── Folder item ───────────────────────────────────────────────────────
            is FolderMeta -> {
                // Admins get three groups for a folder (default and info, edit actions, delete),
                // while others get only Info.
                val fIsDefault = item.isDefault
                buildList<List<HomeItemMenuOption>> {
                    if (canAdmin) {
                        val fId = item.id
                        val fIsNotDefault = !fIsDefault
                        // DefaultView gets the default flag and its negation.
                        add(listOf<HomeItemMenuOption>(DefaultView(fIsDefault, fIsNotDefault), Info))
                        add(buildList<HomeItemMenuOption> {
                            add(Rename)
                            // The depth check runs on this folder, so a folder already at the
                            // limit offers CreateSubFolder with false.
                            add(CreateSubFolder(WorkspaceUtils.depthRules.isShallow(fId, allWorkspaces)))
                            // MoveToParent is listed only while viewing inside a folder, and gets
                            // whether the item itself has a parent.
                            if (isInsideFolder) {
                                add(MoveToParent(item.parentFolderId != null))
                            }
                            add(MoveToFolder(moveRules.hasVisibleItems(allWorkspaces, item.wid, FolderRef(fId))))
                        })
                        add(listOf<HomeItemMenuOption>(Delete(fIsNotDefault)))
                    } else {
                        add(listOf<HomeItemMenuOption>(Info))
                    }
                }
            }

            // ── Dashboard item ────────────────────────────────────────────────────
            is DashboardMeta -> {
                // Everyone gets Favourite and Info; the move group needs canAdmin.
                val iIsFavorite = item.isFavorite
                buildList<List<HomeItemMenuOption>> {
                    add(listOf<HomeItemMenuOption>(Favourite(iIsFavorite), Info))
                    if (canAdmin) {
                        val folderId = item.folderId
                        // A folder id of 0 means the dashboard sits outside any folder.
                        val ref = ReportRef(item.id, if (folderId != 0L) folderId else null)
                        add(listOf<HomeItemMenuOption>(
                            MoveToFolder(moveRules.hasVisibleItems(allWorkspaces, item.wid, ref))
                        ))
                    }
                    // Delete depends on the item's own hasAdminPermission, not on canAdmin, so a
                    // user without workspace admin rights still gets Delete on an item they
                    // administer.
                    if (item.hasAdminPermission) {
                        add(listOf<HomeItemMenuOption>(Delete(true)))
                    }
                }
            }

            // ── Report item ───────────────────────────────────────────────────────
            is ReportItemMeta -> {
                val rIsFavorite = item.isFavorite
                buildList<List<HomeItemMenuOption>> {
                    add(listOf<HomeItemMenuOption>(Favourite(rIsFavorite), Info))
                    if (canAdmin) {
                        val folderId = item.folderId
                        // The same 0-means-no-folder mapping as for dashboards, written the other
                        // way round.
                        val ref = ReportRef(item.id, if (folderId == 0L) null else folderId)
                        add(listOf<HomeItemMenuOption>(
                            MoveToFolder(moveRules.hasVisibleItems(allWorkspaces, item.wid, ref))
                        ))
                    }
                    if (item.hasAdminPermission) {
                        add(listOf<HomeItemMenuOption>(Delete(true)))
                    }
                }
            }
        }
    }

    /**
     * Returns the header menu sections. Until fetchWorkspace in LoadParams has stored meta, there
     * is no menu at all.
     */
    fun titleBarMoreMenuSections(): List<List<HomeItemMenuOption>> {
        val p = producer as WorkspaceDataManager

        val s        = p.stateFlow.value as WorkspaceState
        val meta     = s.meta ?: return emptyList()

        val isGlobal = p.isGlobalWorkspace(s.workspaceId)
        val canAdmin = p.canAccessCurrent()
        val folderId = s.folderId

        val isRoot  = folderId == null

        val wid = p.getWorkspaces()
        val depthRules = WorkspaceUtils.depthRules

        return buildList<List<HomeItemMenuOption>> {
            add(buildList<HomeItemMenuOption> {
                // Favourite appears only at the root; Info and DefaultView, given meta.isShared
                // and true, always appear.
                if (isRoot) add(Favourite(meta.isFavorite))
                add(Info)
                add(DefaultView(meta.isShared, true))
            })
            if (canAdmin) {
                add(buildList<HomeItemMenuOption> {
                    // Admins get Rename only inside a folder, and a create option whose kind
                    // depends on whether a folder is open.
                    if (!isRoot) add(Rename)
                    add(
                        if (!isRoot) {
                            // Inside a folder the depth check feeds CreateSubFolder. At the root
                            // it feeds CreateFolder, with isShallow called on a null folder
                            // id.
                            CreateSubFolder(depthRules.isShallow(folderId, wid))
                        } else {
                            CreateFolder(depthRules.isShallow(folderId, wid))
                        }
                    )
                    // folderId != null repeats !isRoot but lets Kotlin smart-cast folderId to
                    // non-null for FolderRef.
                    if (!isRoot && folderId != null) {
                        add(MoveToFolder(WorkspaceUtils.moveRules.hasVisibleItems(wid, meta.id, FolderRef(folderId))))
                        // A folder missing from the catalog counts as having no parent, which
                        // disables MoveToParent.
                        val parentId = wid.find { it.id == folderId }?.parentFolderId
                        add(MoveToParent(parentId != null))
                    }
                })
            }
            // ViewTrash is offered only at the root and Delete only for the global workspace. The
            // footer is added only when non-empty, so a folder in a non-global workspace ends with
            // no trailing empty group.
            val footer = buildList<HomeItemMenuOption> {
                if (isRoot) add(ViewTrash)
                if (isGlobal) add(Delete(true))
            }
            if (footer.isNotEmpty()) {
                add(footer)
            }
        }
    }

    companion object {
        private const val TAG = "ZDWorkspaceViewModel"

        /**
         * The default orgs flow starts as a SuccessResult holding an empty list.
         */
        private fun emptyOrgsFlow(): StateFlow<ApiResult> = StateFlowFactory.createStateFlow(SuccessResult(emptyList<Any>()))

        /**
         * The factory builds a ZDWorkspaceViewModel whatever modelClass it is given, so it must
         * only be asked for this class.
         */
        fun factory(
            producerProvider: ZDWorkspaceProducerProvider,
            orgs: StateFlow<ApiResult> = emptyOrgsFlow(),
        ): ViewModelFactory2 = object : ViewModelFactory2 {
            @Suppress("UNCHECKED_CAST")
            override fun <T : CloseableViewModel> create(modelClass: Class<T>): T =
                ZDWorkspaceViewModel(producerProvider, orgs) as T
        }
    }

    /**
     * Each secondary constructor sets exactly one of provider and producer, so the requireNotNull
     * on the producer holds whenever the provider path is taken.
     */
    constructor(producerProvider: ZDWorkspaceProducerProvider, orgs: StateFlow<ApiResult> = emptyOrgsFlow()) : this(producerProvider, null, orgs)
    constructor(producer: WorkspaceEvents, orgs: StateFlow<ApiResult> = emptyOrgsFlow()) : this(null, producer, orgs)
}
