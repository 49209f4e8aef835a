/*
 * Turns a workspace state, a snapshot and a section load state into the item list for one explorer
 * view. invoke stores its arguments in a fresh instance and runs invokeSuspend at once, which
 * returns without suspending. Items are narrowed by report feature, then scope, search and folder,
 * then category and favourites, and finally searched and sorted. Folders are rebuilt with a count
 * of their direct children, and the list is returned as SuccessResult, ErrorResult or ApiUnit
 * depending on the load state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function4

// Builds the explorer item list of the current folder from the folder ids, the workspace snapshot and the load state.
internal class MessageFilterLambda(
    val dataManager: WorkspaceDataManager,
    completion: Continuation<Any?>?
) : SuspendLambda(4, completion), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Each call builds a new instance, so stored fields never carry over between calls; p3 becomes
     * the completion, and the initial Result.success(Unit) is never read.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        val cont = MessageFilterLambda(dataManager, p3 as Continuation<Any?>)
        cont.input = p0 as WorkspaceState
        cont.filter = p1 as WorkspaceSnapshot?
        cont.options = p2 as WorkspaceSectionLoadState
        return cont.invokeSuspend(Result.success(Unit))
    }

    lateinit var input: WorkspaceState
    var filter: WorkspaceSnapshot? = null
    lateinit var options: WorkspaceSectionLoadState

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val ids = input
        val snapshot = filter
        val state = options
        val policy = dataManager.sectionCatalog
        val folderId = ids.folderId
        val viewType = ids.section
        val workspaceId = ids.workspaceId
        // A workspace id of 0 gives an empty success list before the snapshot is examined.
        if (workspaceId == 0L) return SuccessResult(emptyList<ItemRef>())
        // A missing snapshot, or one from another workspace, yields ApiUnit instead of showing
        // items from the wrong workspace.
        if (snapshot == null || snapshot.workspaceId != workspaceId) {
            return ApiUnit
        }

        val snapshotItems = snapshot.entries as List<ItemRef>
        val includeHiddenForAll = ids.flag
        val features = policy.supportedFeatures
        // When report items are disabled they are removed here, so later branches, descendant
        // lookups and folder counts never see them.
        val filteredItems = if (features.showReportItems) {
            snapshotItems
        } else {
            snapshotItems.filter { it !is ReportItemMeta }
        }

        // Only a search in the ALL or FOLDERS section takes the branches below; browsing, or
        // searching any other section, goes through filterByTypeAndId.
        val explorerItems: List<ItemRef> = if (!ids.isSearching() ||
            viewType != ScopeType.ALL && viewType != ScopeType.FOLDERS
        ) {
            filterByTypeAndId(filteredItems, workspaceId, viewType, folderId)
        } else if (viewType == ScopeType.FOLDERS) {
            // At the workspace root a folder search returns every folder in the workspace; inside
            // folder 7 it returns the folders collectDescendantIds reports for 7, leaving out 7
            // itself.
            if (folderId == null) {
                filteredItems.filterIsInstance<FolderMeta>()
                    .filter { it.wid == workspaceId }
            } else {
                val descendantIds = collectDescendantIds(filteredItems, workspaceId, folderId)
                filteredItems.filterIsInstance<FolderMeta>().filter { folder ->
                    folder.wid == workspaceId && folder.id in descendantIds && folder.id != folderId
                }
            }
        } else if (folderId == null) {
            // Searching ALL at the root keeps this workspace's folders, dashboards and report
            // items, drops WorkspaceMeta, and hands any other type to
            // ErrorReporter2.noWhenBranchMatched.
            filteredItems.filter { item ->
                when (item) {
                    is FolderMeta -> item.wid == workspaceId
                    is DashboardMeta -> item.wid == workspaceId
                    is ReportItemMeta -> item.wid == workspaceId
                    is WorkspaceMeta -> false
                    else -> ErrorReporter2.noWhenBranchMatched()
                }
            }
        } else {
            // Inside a folder, dashboards and report items stay when their folder id after
            // toNullableId is in the descendant set, so items with no folder are dropped.
            val descendantIds = collectDescendantIds(filteredItems, workspaceId, folderId)
            filteredItems.filter { item ->
                when (item) {
                    is FolderMeta -> item.wid == workspaceId && item.id in descendantIds && item.id != folderId
                    is DashboardMeta -> item.wid == workspaceId && toNullableId(item.folderId) in descendantIds
                    is ReportItemMeta -> item.wid == workspaceId && toNullableId(item.folderId) in descendantIds
                    is WorkspaceMeta -> false
                    else -> ErrorReporter2.noWhenBranchMatched()
                }
            }
        }

        val filteredByCategory = filterByCategory(explorerItems, viewType)
        // Favourites-only mode: a search takes ids.searchFlag, browsing takes ids.flag.
        val scopeOnly = !ids.isSearching() && includeHiddenForAll
        // For example, browsing with flag false leaves the list unfiltered whatever searchFlag
        // holds.
        val scopedItems = if (ids.isSearching()) ids.searchFlag else scopeOnly
        val visibleItems = searchItems(
            if (scopedItems) {
                if (ids.isSearching()) {
                    filteredByCategory.filter { item -> item !is FolderMeta && item.isFavorite }
                } else {
                    // When browsing, folders stay only if their id is in the collectAncestorIds
                    // set, while every other item must be a favourite; a favourite search instead
                    // drops all folders.
                    val availableFolders = collectAncestorIds(filteredItems, workspaceId)
                    filteredByCategory.filter { item ->
                        if (item is FolderMeta) item.id in availableFolders else item.isFavorite
                    }
                }
            } else {
                filteredByCategory
            },
            ids.searchQuery,
            ids.sortOrder
        )

        val filterFavoritesForCounts = scopeOnly && !ids.isSearching()
        val parentAncestorIds = if (filterFavoritesForCounts) collectAncestorIds(filteredItems, workspaceId) else emptySet()

        // Maps a parent folder id to its count of direct children in this workspace; a folder
        // holding two dashboards and one subfolder gets 3, and items with a null folder id are not
        // counted.
        val folderCounts = LinkedHashMap<Long, Int>()
        for (source in filteredItems) {
            when (source) {
                is DashboardMeta -> {
                    if (source.wid == workspaceId && (!filterFavoritesForCounts || source.isFavorite)) {
                        val key = toNullableId(source.folderId)
                        if (key != null) folderCounts[key] = (folderCounts[key] ?: 0) + 1
                    }
                }
                is ReportItemMeta -> {
                    if (features.showReportItems &&
                        source.wid == workspaceId && (!filterFavoritesForCounts || source.isFavorite)
                    ) {
                        val key = toNullableId(source.folderId)
                        if (key != null) folderCounts[key] = (folderCounts[key] ?: 0) + 1
                    }
                }
                is FolderMeta -> {
                    // Subfolders count toward their parentFolderId; in favourites-only browsing,
                    // only those in the ancestor set are counted.
                    if (source.wid == workspaceId &&
                        (!filterFavoritesForCounts || source.id in parentAncestorIds)
                    ) {
                        val key = source.parentFolderId
                        if (key != null) folderCounts[key] = (folderCounts[key] ?: 0) + 1
                    }
                }
                is WorkspaceMeta -> { /* skip */ }
                else -> ErrorReporter2.noWhenBranchMatched()
            }
        }

        val response = ArrayList<ItemRef>(IterableHelpers.sizeOrDefault(visibleItems, 10))
        for (item in visibleItems) {
            response.add(
                if (item is FolderMeta) {
                    val count = folderCounts[item.id] ?: 0
                    ListUtils.checkArgument(
                        item.name,
                        item.description,
                        item.createdBy,
                        item.modifiedBy,
                        item.sharedBy
                    )
                    // The rebuilt folder copies every field and adds the child count, which is 0
                    // when no child was counted.
                    FolderMeta(
                        item.id,
                        item.name,
                        item.description,
                        item.createdBy,
                        item.modifiedBy,
                        item.createdTime,
                        item.modifiedTime,
                        item.isShared,
                        item.isFavorite,
                        item.sharedBy,
                        item.orgId,
                        item.tags,
                        item.wid,
                        item.parentFolderId,
                        item.folderIndex,
                        item.isDefault,
                        item.lastAccessedTime,
                        count,
                    )
                } else {
                    item
                }
            )
        }

        val errorMessage = state.activeError
        val errorType = state.zdErrorType
        // An error message, or an error type other than None, produces an ErrorResult that still
        // carries the built list; the message is the error when present, otherwise a
        // CodedException2 built from the type and its name.
        if (errorMessage != null || errorType != ZDErrorType.None) {
            val error = errorMessage ?: CodedException2(errorType, errorType.name)
            val typeFallback = if (errorType != ZDErrorType.None) errorType else null
            // An explicit type other than None wins; otherwise the type comes from toErrorType on
            // the message, falling back to None.
            val finalType = typeFallback ?: errorMessage
                ?.let { toErrorType(it) }
                ?: ZDErrorType.None
            return ErrorResult(error, response, finalType)
        }
        // While the network settles or a mutation is running, an empty list yields ApiUnit rather
        // than an empty success; a non-empty list is still returned as success.
        if ((state.isAwaitingNetworkSettle || state.isMutationInProgress) && response.isEmpty()) {
            return ApiUnit
        }
        return SuccessResult(response)
    }
}
