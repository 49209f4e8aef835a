package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The folder-tree screen's state holder (CoroutineTaskLambda case 26 runs its [FolderEvent]s): the loaded folder
 * [nodes], the [expandedIds] of the tree, and [screenState] (filter, last save, search). [loadFolders] fetches one
 * page of folders of a folder (null: the top level) matching a query from an offset; [storeWidget] saves a widget
 * into a folder.
 */
class FolderViewModel(
    private val loadFolders: suspend (folderId: Long?, query: String, offset: Int) -> List<FolderMeta>,
    private val storeWidget: suspend (target: Any?, widget: Any?, replace: Boolean) -> Unit,
) : ViewModel() {
    val screenState = MutableStateFlow(FolderScreenState())
    val nodes = MutableStateFlow<List<FolderMeta>>(emptyList())
    val expandedIds = MutableStateFlow<Set<Long>>(emptySet())

    /**
     * Recomputes the visible rows: with a filter text, every folder whose name contains it; otherwise the tree in
     * order, top-level folders first and the children of expanded folders under them.
     */
    fun applyFilter() {
        val all = nodes.value
        val text = screenState.value.filter.text
        val visible = if (text.isNotBlank()) {
            all.filter { it.name.contains(text, ignoreCase = true) }
        } else {
            val ids = all.mapTo(HashSet()) { it.id }
            val children = all.groupBy { it.parentFolderId }
            val expanded = expandedIds.value
            val out = ArrayList<FolderMeta>()
            fun walk(node: FolderMeta) {
                out.add(node)
                if (node.id in expanded) children[node.id].orEmpty().forEach { walk(it) }
            }
            all.filter { it.parentFolderId == null || it.parentFolderId !in ids }.forEach { walk(it) }
            out
        }
        screenState.update { it.copy(filter = it.filter.copy(visibleNodes = visible)) }
    }

    /** Loads the first page of the searched folder again, replacing the nodes. */
    suspend fun reload() {
        val search = screenState.value.search
        screenState.update { it.copy(filter = it.filter.copy(isLoading = true, error = null)) }
        try {
            val page = loadFolders(search.folderId, search.query, 0)
            nodes.value = page
            screenState.update { it.copy(filter = it.filter.copy(isLoading = false, endReached = page.isEmpty())) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            screenState.update { it.copy(filter = it.filter.copy(isLoading = false, error = e.message)) }
        }
        applyFilter()
    }

    /** Appends the next page, unless a page is loading or the last one came back empty. */
    suspend fun loadMore() {
        val state = screenState.value
        if (state.filter.isLoading || state.filter.isLoadingMore || state.filter.endReached) return
        screenState.update { it.copy(filter = it.filter.copy(isLoadingMore = true, error = null)) }
        try {
            val page = loadFolders(state.search.folderId, state.search.query, nodes.value.size)
            nodes.value = nodes.value + page
            screenState.update { it.copy(filter = it.filter.copy(isLoadingMore = false, endReached = page.isEmpty())) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            screenState.update { it.copy(filter = it.filter.copy(isLoadingMore = false, error = e.message)) }
        }
        applyFilter()
    }

    companion object {
        /** Reloads when [force] is set or nothing is loaded yet. */
        @JvmStatic
        suspend fun refresh(vm: FolderViewModel, force: Boolean) {
            if (force || vm.nodes.value.isEmpty()) vm.reload()
        }

        /** Saves [widget] into [target] ([replace]: overwrite); the screen keeps the target saved into. */
        @JvmStatic
        suspend fun saveWidget(vm: FolderViewModel, target: Any?, widget: Any?, replace: Boolean) {
            vm.storeWidget(target, widget, replace)
            vm.screenState.update { it.copy(savedTarget = target) }
        }
    }
}

/** The folder screen: its [filter] (list state), the folder a widget was last saved into, and its [search]. */
data class FolderScreenState(
    val filter: FolderFilterState = FolderFilterState(),
    val savedTarget: Any? = null,
    val search: FolderSearchState = FolderSearchState(),
) {
    companion object {
        /** copy with a default mask: a set bit i keeps field i of [state]. */
        @JvmStatic
        fun copyOf(state: FolderScreenState, filter: FolderFilterState?, savedTarget: Any?, search: FolderSearchState?, mask: Int) =
            FolderScreenState(
                if (mask and 1 != 0) state.filter else filter!!,
                if (mask and 2 != 0) state.savedTarget else savedTarget,
                if (mask and 4 != 0) state.search else search!!,
            )
    }
}

/** The folder list: loading flags, the filter text, the last error, the end of paging, the selection, the rows shown. */
data class FolderFilterState(
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val text: String = "",
    val error: String? = null,
    val endReached: Boolean = false,
    val selectedId: Long? = null,
    val visibleNodes: List<FolderMeta>? = null,
) {
    companion object {
        /** copy with a default mask: a set bit i keeps field i of [state]. */
        @JvmStatic
        fun copyOf(
            state: FolderFilterState, isLoading: Boolean, isLoadingMore: Boolean, text: String?, error: String?,
            endReached: Boolean?, selectedId: Long?, visibleNodes: List<FolderMeta>?, mask: Int
        ) = FolderFilterState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.isLoadingMore else isLoadingMore,
            if (mask and 4 != 0) state.text else text!!,
            if (mask and 8 != 0) state.error else error,
            if (mask and 16 != 0) state.endReached else endReached!!,
            if (mask and 32 != 0) state.selectedId else selectedId,
            if (mask and 64 != 0) state.visibleNodes else visibleNodes,
        )
    }
}

/** What the folder list shows: the folder searched in (null: the top level) and the query. */
data class FolderSearchState(
    val folderId: Long? = null,
    val query: String = "",
) {
    companion object {
        /**
         * copy with a default mask: a set bit i keeps field i of [state]. The screen's copy passes six slots: slots 0,
         * 1, 4 and 5 (kept by every caller) hold no field here.
         */
        @JvmStatic
        fun copyOf(
            state: FolderSearchState, slot0: Any?, slot1: Any?, folderId: Long?, query: String?, slot4: Any?, slot5: Any?,
            mask: Int
        ) = FolderSearchState(
            if (mask and 4 != 0) state.folderId else folderId,
            if (mask and 8 != 0) state.query else query!!,
        )
    }
}
