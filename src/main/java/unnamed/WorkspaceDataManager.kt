/*
 * Holds one workspace screen's state as StateFlows and keeps it in step with the stored tables and
 * the server. Collectors launched at construction watch the state's keys (workspace, org, folder),
 * the workspace list and the snapshot cache. A workspace change records its access time, re-reads
 * the snapshot and fetches the role. A folder change checks that the folder still exists. Any list
 * or cache change re-derives the folder name and the offered sections through updateState. Folder
 * operations go through launchOperation, which reports failures on eventFlow and otherwise syncs
 * and sets loadStatusFlow.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import java.util.concurrent.CancellationException
import kotlin.collections.ArrayDeque
import kotlin.coroutines.coroutineContext
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class WorkspaceDataManager internal constructor(
    private val owner: CoroutineScope,
    private val enabled: Boolean,
    val sectionCatalog: ZDWorkspaceConfig,
    private val repositories: DataScope,
    private val api: SlotHolder,
    val actionDelegate: ThemeTintFirebaseHelper,
    private val listener: NotificationStrings,
    private val accessCheck: (Long) -> Boolean,
) : WorkspaceEvents {

    private val workspaceSorter = ChainResolver()
    val folderRules = ShapeRenderer(17)
    private val sessionStore = CanvasTextRenderer()
    /**
     * Every collector and operation below is launched in this store's scope, so they all stop
     * together when that scope ends.
     */
    val stateStore = FlowStore(owner)
    val coroutineScope = stateStore.scope

    /**
     * Starts from the catalog's defaults; all later changes go through update or copy, so fields
     * not named in a copy keep their values.
     */
    val stateFlow = MutableStateFlow(
        WorkspaceStates.initial(sectionCatalog),
    )
    public val stateView: StateFlow<WorkspaceState> =
        stateFlow.asStateFlow()

    /**
     * Null until the first fetch and again for workspace 0; readers compare its workspaceId with
     * the state's and treat a mismatch as no cache.
     */
    internal val cacheFlow = MutableStateFlow<WorkspaceSnapshot?>(null)
    internal val loadStatusFlow = MutableStateFlow(
        WorkspaceSectionLoadState(),
    )
    internal val permissionFlow = MutableStateFlow<ApiResult>(ApiUnit)
    /**
     * Replay is 0, so an event emitted while no one collects is lost; the one-slot buffer lets a
     * single emit go through without waiting for a slow collector.
     */
    internal val eventFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    internal val workspacesFlow = MutableStateFlow<List<FolderMeta>>(emptyList())
    internal val activeIdFlow = MutableStateFlow<Long?>(null)
    internal val pendingFlow = MutableStateFlow<FolderMeta?>(null)

    public val permissionView: StateFlow<ApiResult> =
        permissionFlow.asStateFlow()

    public val eventView: SharedFlow<Any?> =
        eventFlow.asSharedFlow()

    public val workspacesView: StateFlow<List<FolderMeta>> =
        workspacesFlow.asStateFlow()

    public val activeIdView: StateFlow<Long?> =
        activeIdFlow.asStateFlow()

    public val pendingView: StateFlow<FolderMeta?> =
        pendingFlow.asStateFlow()

    /** The running workspace load (LoadParams); a new load cancels it. */
    var loadJob: Job? = null
    /** The section shown before search opened; restored when search closes. */
    var savedSection: AccessFilter? = null
    /**
     * Reset to a single root entry (null, ALL) by refreshWorkspace and popBackStackTo, which then
     * add entries on top.
     */
    val backStack = ArrayDeque<FolderStackEntry>()

    /** The workspace's folder calls (create, rename, move, delete ...): the workspace client [api] holds. */
    internal val folderApi: ShareDetailsParser get() = api.second as ShareDetailsParser

    /**
     * The workspace's folders: for each workspace (and org) the folder call's answer is stored in the folder table
     * (FolderRepository.saveFolders) and the snapshot read again, so the folders show. Cancelled with the view model.
     */
    val folderLoader: Job = coroutineScope.launch {
        // The pair key with distinctUntilChanged means a change to the section, search or sort
        // alone never reloads folders. catch only sees upstream failures, so the try/catch in
        // collect is what keeps one failed load from ending this collector.
        stateFlow
            .map { it.workspaceId to it.orgId }
            .distinctUntilChanged()
            .catch { reportCollectorFailure("folders", it) }
            .collect { (workspaceId, orgId) ->
                try {
                    loadFolders(workspaceId, orgId)
                } catch (throwable: CancellationException) {
                    // Cancellation is rethrown so the view model's scope can still stop the
                    // collector; only other exceptions are logged and skipped.
                    throw throwable
                } catch (throwable: Exception) {
                    reportCollectorFailure("folders", throwable)
                }
            }
    }

    private suspend fun loadFolders(workspaceId: Long, orgId: Long) {
        // Workspace 0 has nothing to load. A failed call, or a success whose value is not a
        // Wrapper, also returns quietly, and the stored folders stay as they were.
        if (workspaceId == 0L) return
        val result = folderApi.fetchFolders(workspaceId, orgId)
        val folders = ((result as? ApiSuccess)?.value as? FolderApiItem.Wrapper)?.folders ?: return
        // The answer is written to the table before fetchData, so the re-read snapshot holds the
        // new folders.
        FolderRepository(FolderStore(database)).saveFolders(folders, workspaceId)
        fetchData(workspaceId)
    }

    init {
        coroutineScope.launch {
            // A new workspace list re-derives the open folder's name, because updateState looks
            // the name up in this list.
            workspacesFlow
                .catch { reportCollectorFailure("workspaces", it) }
                .collect { refreshCurrent(false) }
        }

        coroutineScope.launch {
            stateFlow
                .map { it.workspaceId }
                .distinctUntilChanged()
                .catch { reportCollectorFailure("workspaceId", it) }
                .collect { workspaceId ->
                    markWorkspaceAccessed(workspaceId)
                    // Runs after the access time is written. A failure there is only logged, so
                    // the snapshot is still read.
                    fetchData(workspaceId)
                }
        }
        coroutineScope.launch {
            stateFlow
                .map { it.workspaceId to it.orgId }
                .distinctUntilChanged()
                .catch { reportCollectorFailure("permission", it) }
                .collect { (workspaceId, orgId) -> fetchPermission(workspaceId, orgId) }
        }
        coroutineScope.launch {
            // On a folder change, refreshWorkspace checks whether the folder is still in the
            // snapshot, and goes back to the top level if it is not.
            stateFlow
                .map { it.folderId }
                .distinctUntilChanged()
                .catch { reportCollectorFailure("folder", it) }
                .collect { refreshWorkspace() }
        }
        coroutineScope.launch {
            // Each new snapshot, including null for workspace 0, re-derives the folder name and
            // sections without resetting the section.
            cacheFlow
                .catch { reportCollectorFailure("cache", it) }
                .collect { refreshCurrent(false) }
        }
        // The shown items: the open folder's entries of the snapshot for the state's section, search and flags.
        coroutineScope.launch {
            combine(stateFlow, cacheFlow, loadStatusFlow, MessageFilterLambda(this@WorkspaceDataManager, null) as suspend (WorkspaceState, WorkspaceSnapshot?, WorkspaceSectionLoadState) -> Any?)
                .catch { reportCollectorFailure("section derive", it) }
                .collect(StateEventCollector(this@WorkspaceDataManager, 0))
        }
        // The action handler's events (info sheet, trash route, item results) go on to the screen's events.
        coroutineScope.launch {
            (actionDelegate.sixth as SharedFlow<Any?>)
                .catch { reportCollectorFailure("globalMore events", it) }
                .collect(StateEventCollector(this@WorkspaceDataManager, 4))
        }
    }

    override fun onAction(action: UiAction) {
        throw NullPointerException()
    }

    private fun reportCollectorFailure(
        name: String,
        throwable: Throwable,
    ) {
        // Exceptions are logged to Timber with their stack trace; any other Throwable is logged by
        // message only through AppLog.
        when (throwable) {
            is Exception -> {
                timber.log.Timber.tag(TAG).e(throwable, "$name collector failed")
            }

            else -> {
                val message = "$name collector failed: ${throwable.message}"
                AppLog.tag(TAG)
                AppLog.e(message)
            }
        }
    }

    private suspend fun markWorkspaceAccessed(workspaceId: Long) {
        // Failures are logged as warnings and swallowed, so a failed timestamp write never stops
        // the caller's collector.
        try {
            recordAccess(workspaceId)
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            val message =
                "markWorkspaceAccessed failed for workspaceId=$workspaceId: " +
                    "${throwable.message}"
            AppLog.tag(TAG)
            AppLog.w(message)
        }
    }

    private suspend fun emitError(
        type: FolderOperation,
        throwable: Throwable,
        zdErrorType: ZDErrorType?,
    ) {
        // The first error type that is not None wins: the given type, then the one mapped from the
        // throwable, then OperationError. For example, a null type with a throwable that maps to
        // None gives OperationError.
        val resolvedError = zdErrorType
            ?.takeUnless { it == ZDErrorType.None }
            ?: toErrorType(throwable)
                .takeUnless { it == ZDErrorType.None }
            ?: ZDErrorType.OperationError
        // Loading is cleared before the event goes out, so the screen does not stay in its waiting
        // state after a failed operation.
        loadStatusFlow.update { current ->
            current.copy(
                isAwaitingNetworkSettle = false,
            )
        }
        eventFlow.emit(
            FolderMutation(type, null, false, resolvedError),
        )
    }

    internal suspend fun refreshWorkspace() {
        val accesses = backStack
        val current = stateFlow.value
        // Nothing to check at the top level. The snapshot is re-read first, and the cache is taken
        // only if it belongs to the current workspace.
        val workspaceId = current.folderId ?: return
        val parentId = workspaceId
        fetchData(current.workspaceId)
        val cache = cacheFlow.value?.takeIf { it.workspaceId == current.workspaceId }
        if (cache == null) return
        // If any entry matches the open folder through matchesKey, the folder still exists and the
        // view stays where it is.
        if (cache.entries.any {
                matchesKey(it as ItemRef, current.workspaceId, parentId)
            }
        ) {
            return
        }
        // The folder is gone: the stack goes back to a lone root entry, search is closed, and the
        // view moves to the top level.
        accesses.clear()
        accesses.addLast(stackEntry(null, AccessFilter.ALL))
        // Search is cleared before updateState runs, so updateState reads the closed search when
        // it builds the sections.
        stateFlow.update { state ->
            state.copy(
                isSearchActive = false,
                searchQuery = "",
            )
        }
        updateState(null, resetSearch = false, null)
    }

    internal fun refreshCurrent(
        resetSearch: Boolean,
    ) {
        // Re-derives the current folder's name and sections in place; passing no preferred filter
        // keeps the current section if it is still offered.
        updateState(stateFlow.value.folderId, resetSearch, null)
    }

    /**
     * The stored row wins. Without a row, a meta is built only from a non-empty name, so no row
     * and an empty name give null.
     */
    internal suspend fun fetchWorkspace(
        workspaceId: Long,
        orgId: Long,
        workspaceName: String,
    ): WorkspaceMeta? =
        repositories.workspaceRepository.workspaceDao.findById(workspaceId)?.let(ItemMapper::toWorkspaceMeta)
            ?: workspaceName.takeIf { it.isNotEmpty() }?.let { name ->
                WorkspaceMeta(
                    id = workspaceId,
                    name = name,
                    orgId = orgId,
                )
            }

    internal suspend fun requestPermission(workspaceId: Long, orgId: Long) {
        try {
            // Every outcome except cancellation ends with isAwaitingNetworkSettle false. A failure
            // or exception keeps the error and its type for the screen.
            when (val result = api.syncWorkspace(workspaceId, orgId)) {
                is SuccessResult -> {
                    // Data is fetched again before loading is cleared, so the cache already holds
                    // the synced entries when isAwaitingNetworkSettle turns false.
                    fetchData(workspaceId)
                    loadStatusFlow.value = WorkspaceSectionLoadState(isAwaitingNetworkSettle = false)
                }

                is ApiFailure -> {
                    loadStatusFlow.value = WorkspaceSectionLoadState(
                        isAwaitingNetworkSettle = false,
                        activeError = result.throwable,
                        zdErrorType = result.zdErrorType,
                    )
                }

                ApiUnit -> {
                    loadStatusFlow.value = WorkspaceSectionLoadState(isAwaitingNetworkSettle = false)
                }
            }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            loadStatusFlow.value = WorkspaceSectionLoadState(
                isAwaitingNetworkSettle = false,
                activeError = throwable,
                zdErrorType = toErrorType(throwable),
            )
        }
    }

    private suspend fun fetchPermission(workspaceId: Long, orgId: Long) {
        val features = sectionCatalog.supportedFeatures
        // Without either feature flag, no call is made and hasWriteAccess is left as it was.
        val result: ApiResult = if (features.folderOperation || features.askZia) {
            try {
                folderApi.fetchWorkspace(workspaceId, orgId)
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Exception) {
                val message =
                    "getPermission failed for workspaceId=$workspaceId: " +
                        "${throwable.message}"
                AppLog.tag(TAG)
                AppLog.w(message)
                ApiFailure(throwable)
            }
        } else {
            return
        }
        // Stops here if the collector was cancelled during the call, so a result for a workspace
        // the user already left is not written.
        coroutineContext.ensureActive()
        (result as? ApiFailure)?.let { error ->
            val message =
                "getPermission returned error for workspaceId=$workspaceId: " +
                    "${error.zdErrorType}"
            AppLog.tag(TAG)
            AppLog.w(message)
        }
        // Any non-success result gives a null permission, which leaves canLoad resting on
        // accessCheck alone.
        // The workspace's role: folder operations need its createFolder permission.
        val permission = ((result as? SuccessResult)?.value as WorkspaceRole?)?.let { PermissionInfo(it.canCreateFolder) }
        // The result is dropped if the workspace changed while the call ran.
        stateFlow.update { current ->
            if (current.workspaceId != workspaceId) return@update current
            current.copy(
                hasWriteAccess = canLoadWorkspace(current.orgId, permission),
            )
        }
    }

    internal fun canLoadWorkspace(
        orgId: Long,
        permission: PermissionInfo?,
    ): Boolean {
        val folderEnabled = sectionCatalog.supportedFeatures.folderOperation
        // Folder operations must be enabled. After that, the org check or a granted role is
        // enough. For example, enabled, accessCheck false and permission null give false.
        return folderEnabled && (accessCheck(orgId) as Boolean || permission?.hasAccess == true)
    }

    fun canAccessCurrent(): Boolean =
        stateFlow.value.hasWriteAccess

    public fun getWorkspaces(): List<FolderMeta> =
        workspacesFlow.value

    /**
     * Returns at once; the work runs in coroutineScope. The sync after success uses the ids passed
     * in, not the state's current ones.
     */
    public fun launchOperation(
        workspaceId: Long,
        orgId: Long,
        action: FolderOperation,
        operation: suspend () -> ApiResult,
        onSuccess: suspend () -> Unit = {},
    ) {
        // Only ApiFailure counts as a failure. Any other result, ApiUnit included, runs
        // onSuccess and then syncs. An exception from operation or onSuccess is reported under the
        // same action.
        coroutineScope.launch {
            try {
                when (val result = operation()) {
                    is ApiFailure -> emitError(action, result.throwable, result.zdErrorType)
                    else -> {
                        onSuccess()
                        requestPermission(workspaceId, orgId)
                    }
                }
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Exception) {
                emitError(action, throwable, null)
            }
        }
    }

    // The workspace's stored rows (one user database for all tables), re-read whenever their table changes.
    private val database get() = repositories.reportRepository.dao.db

    private suspend fun recordAccess(workspaceId: Long) {
        // Runs on a writable connection inside a transaction. An id with no row updates nothing
        // and raises no error. The bind indices start at 1.
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE workspaces SET lastAccessedTime = ? WHERE id = ?").use { statement ->
                statement.bindLong(1, System.currentTimeMillis())
                statement.bindLong(2, workspaceId)
                statement.step()
            }
        }
    }

    private fun observeDashboards(workspaceId: Long): Flow<List<ItemRef>> =
        createFlow(database, false, arrayOf("dashboards"), DashboardDaoTask(workspaceId, 6))
            .map { rows -> (rows as List<DashboardEntity2>).map(DashboardMetaMapper::toDashboardMeta) }

    private fun observeReports(workspaceId: Long): Flow<List<ItemRef>> =
        createFlow(database, false, arrayOf("reports"), ZDWorkspaceReportQuery(workspaceId, 0))
            .map { rows -> (rows as List<ReportEntity2>).map(::toReportItemMeta) }

    private fun observeFolders(workspaceId: Long): Flow<List<ItemRef>> = observeWorkspaceFolders(repositories, workspaceId)

    private fun createDataFlow(workspaceId: Long): Flow<WorkspaceSnapshot> {
        val folders = observeDashboards(workspaceId)
        // With report items off, a one-shot empty list stands in, so combine below still gets a
        // first value from all three sources.
        val reports = if (sectionCatalog.supportedFeatures.showReportItems) {
            observeReports(workspaceId)
        } else {
            flowOf(emptyList<Nothing>())
        }
        val access = observeFolders(workspaceId)
        // combine emits only after each source has emitted once. Entries run dashboards, then
        // reports, then folders; for example, 2 dashboards, 0 reports and 3 folders give 5
        // entries.
        return combine(folders, reports, access) { f1, f2, f3 ->
            WorkspaceSnapshot(
                workspaceId,
                ArrayList(f1 + f2 + f3),
            )
        }
    }

    internal fun updateState(
        currentId: Long?,
        resetSearch: Boolean,
        preferredFilter: AccessFilter?,
    ) {
        val current = stateFlow.value
        val candidate = current.copy(
            folderId = currentId,
        )
        val workspaceId = candidate.workspaceId
        // A snapshot left over from another workspace counts as no cache.
        val cache = cacheFlow.value?.takeIf {
            it.workspaceId == workspaceId
        }
        val workspaces = getWorkspaces()
        // The name comes from the workspace list, not the snapshot; an unknown id or the top level
        // gives an empty name.
        val activeName = currentId?.let { targetId ->
            workspaces.firstOrNull { it.id == targetId }?.name
        }.orEmpty()
        val items = candidate.folderId?.let { targetId ->
            if (cache == null || cache.workspaceId != workspaceId) {
                return@let emptyList<ItemRef>()
            }
            val workspaceFolders = cache.entries.filterIsInstance<FolderMeta>()
                .filter { it.wid == workspaceId }
            workspaceFolders
                .firstOrNull { it.id == targetId }
                ?.let { target ->
                    val path = buildList {
                        add(target)
                        addAll(
                            ChainResolver.resolveChain(
                                target.id,
                                workspaceFolders,
                            ) as List<FolderMeta>,
                        )
                    }
                    sortItems(path, candidate.sortOrder)
                }
        }.orEmpty()
        // The folder has children if any snapshot folder of this workspace names it as parent;
        // with no cache or at the top level this is false.
        val hasChildren = currentId != null &&
            cache?.entries
                ?.filterIsInstance<FolderMeta>()
                ?.any {
                    it.wid == workspaceId &&
                        it.parentFolderId == currentId
                } == true
        val searchTypes = sectionCatalog.buildSearchTypes(
            currentId,
            hasChildren,
            candidate.isSearching(),
        )
        // A reset forces ALL, but resolveSection below still swaps it for the first offered type if
        // ALL is not offered.
        val preferred = if (resetSearch) {
            AccessFilter.ALL
        } else {
            preferredFilter ?: current.section
        }
        // A filter is kept only if it is still offered. For example, ALL with offered [X, Y]
        // becomes X, and an empty offer gives ALL.
        val resolvedFilter = resolveSection(preferred, searchTypes)
        // A changed folderId here wakes the folder collector, and through it refreshWorkspace.
        stateFlow.update { state ->
            state.copy(
                folderId = currentId,
                folderName = activeName,
                section = resolvedFilter,
                sections = searchTypes,
            )
        }
    }

    fun popBackStackTo(workspaceId: Long?) {
        val accesses = backStack
        accesses.clear()
        accesses += stackEntry(null, AccessFilter.ALL)
        if (workspaceId != null) {
            // The chain is built from the workspace list. It is added in reverse and the target
            // comes last: a chain [B, A] gives the stack root, A, B, target.
            val steps =
                (ChainResolver.resolveChain(workspaceId, getWorkspaces()) as List<FolderMeta>)
                    .map { it.id }
            steps.asReversed().forEach { id ->
                accesses += stackEntry(id, AccessFilter.ALL)
            }
            accesses += stackEntry(workspaceId, AccessFilter.ALL)
        }
    }

    fun buildSections(state: WorkspaceState): List<AccessFilter> {
        val parentId = state.folderId
        // Unlike updateState, children are looked up in the workspace list with no workspace
        // filter.
        val hasChildren = parentId != null &&
            getWorkspaces().any { it.parentFolderId == parentId }
        return sectionCatalog.buildSearchTypes(
            parentId,
            hasChildren,
            state.isSearching(),
        )
    }

    private suspend fun fetchData(workspaceId: Long) {
        val snapshot = cacheFlow
        // Workspace 0 clears the cache, which wakes the cache collector.
        if (workspaceId == 0L) {
            snapshot.value = null
            return
        }
        // first() takes one combined snapshot and stops observing, so later table changes reach
        // the screen only through another fetchData.
        StateEventCollector(this, 2).emit(createDataFlow(workspaceId).first())
    }

    companion object {
        private const val TAG = "ZDWorkspaceDataManager"

        fun stackEntry(parentId: Long?, filter: AccessFilter): FolderStackEntry =
            FolderStackEntry(parentId, filter, false, "")

        // Keeps the filter if it is offered, else falls back to the first offered one or ALL.
        fun resolveSection(filter: AccessFilter, types: List<AccessFilter>): AccessFilter =
            filter.takeIf { it in types } ?: types.firstOrNull() ?: AccessFilter.ALL
    }
}

/**
 * The workspace's stored folders (the folder pickers read them too), re-read whenever the folder table changes. A
 * folder entry's folderId is its parent folder (null at the top level).
 */
internal fun observeWorkspaceFolders(repositories: DataScope, workspaceId: Long): Flow<List<FolderMeta>> =
    createFlow(repositories.reportRepository.dao.db, false, arrayOf("folder_entries"), DashboardDaoTask(workspaceId, 26))
        .map { rows ->
            (rows as List<FolderEntryEntity>).map {
                // The entry id becomes the folder id and the row's folderId becomes
                // parentFolderId, which the child checks and resolveChain compare against.
                FolderMeta(id = it.entryId, name = it.folderName, description = it.folderDesc, wid = it.workspaceId,
                    parentFolderId = it.folderId, folderIndex = it.folderIndex, isDefault = it.isDefault,
                    lastAccessedTime = it.lastAccessTime)
            }
        }
