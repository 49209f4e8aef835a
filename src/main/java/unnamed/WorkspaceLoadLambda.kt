package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The home producer's list steps (HomeFilterViewModel's flatMapLatest transforms). Kinds 0, 1 and 2 observe the
 * workspaces, favourites and dashboards of the selected organisation (the slice FlowMapper 1/2/3 hands on; null: every
 * organisation) through the listing loader, the workspaces and dashboards refreshed from the server first; kind 3 takes
 * (search query, chrome state, surface state) and follows the selected tab's list with the chrome state's filters
 * applied (HomeFilterViewModel.applyFilters).
 */
class WorkspaceLoadLambda(
    private val kind: Int,
    private val owner: HomeFilterViewModel,
    completion: Continuation<Any?>?,
) : (Any?, Continuation<Any?>) -> Any? {
    // Kind 3: for each tab's list, the organisation it was last shown for and the value it gave then.
    private val shown = HashMap<StateFlow<ApiResult>, Pair<Organization?, ApiResult>>()

    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? =
        (suspend { load(value) }).startCoroutineUninterceptedOrReturn(completion)

    private suspend fun load(value: Any?): Any? = when (kind) {
        0 -> owner.filterLoader.loadItems(HomeSection.WORKSPACES, (value as Organization?)?.id, true)
        1 -> owner.filterLoader.loadItems(HomeSection.FAVOURITES, (value as Organization?)?.id, false)
        2 -> owner.filterLoader.loadItems(HomeSection.DASHBOARDS, (value as Organization?)?.id, true)
        else -> {
            val (query, chrome) = value as Triple<*, *, *>
            val state = chrome as ZDHomeChromeState
            val list: StateFlow<ApiResult> = when (state.selectedTab) {
                HomeSection.WORKSPACES, HomeSection.ASKZIA -> owner.visibleFilters
                HomeSection.FAVOURITES -> owner.favouriteFilters
                HomeSection.DASHBOARDS -> owner.sharedFilters
            }
            // The tab's list is shared while subscribed: this follows its loads rather than its start value, and after an
            // organisation change waits for the list's next load rather than the value it gave the previous one.
            list.filter { result ->
                val last = shown[list]
                result !is ApiUnit && (last == null || last.first == state.selectedOrg || result !== last.second)
            }.map { result ->
                shown[list] = state.selectedOrg to result
                when (result) {
                    is SuccessResult -> SuccessResult(HomeFilterViewModel.applyFilters(state, query as String, result.data as List<*>))
                    else -> result
                }
            }
        }
    }
}
