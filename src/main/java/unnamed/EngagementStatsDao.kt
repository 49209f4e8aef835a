package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The home screen's presenter, which HomeFilterViewModel builds over its own state cells (the R8 name is shared by other
 * classes; this is the home sense SwitchLambda2 case 4, FlowCollectLambda2 and the view model read). It loads the
 * organisations with the surface state showing the load, and offers the filter choices of a tab ([tabsProvider]).
 * The view model hands it: [updateState] / [updateSurface] (apply a transform to the chrome / surface state),
 * [organizations] (the loaded organisations), [currentState] (the chrome state), [fetchOrganizations] (the session's
 * organisations request, by force flag) and [sendEvent] (a one-off event to the screen). [lastTask] is the view model's
 * third suspend lambda, whose role nothing in the tree states (the view model passes null; nothing reads it).
 */
class EngagementStatsDao(
    @JvmField val scope: CoroutineScope,
    @JvmField val loader: ChartEventBus,
    @JvmField val updateState: (Any?) -> Any?,
    @JvmField val updateSurface: (Any?) -> Any?,
    @JvmField val organizations: () -> Any?,
    @JvmField val currentState: () -> Any?,
    @JvmField val tabsProvider: (Any?, Any?, Any?) -> Any?,
    @JvmField val fetchOrganizations: suspend (Any?) -> Any?,
    @JvmField val sendEvent: suspend (Any?) -> Any?,
    @JvmField val lastTask: Any?,
) {
    /**
     * Loads the organisations for the screen of [orgId]: the surface shows a requested, running refresh and the chrome
     * state refreshing meanwhile; the flags are cleared when the request ends (its result reaches the screen through
     * the session's organisations, which the view model's collector applies, errors included).
     */
    suspend fun loadData(orgId: Long?, force: Boolean) {
        updateSurface { s: Any? -> (s as SurfaceUiState).copy(isLoadRequested = true, isLoading = true, isRefreshing = true, error = null) }
        updateState { s: Any? -> (s as ZDHomeChromeState).copy(isRefreshing = true) }
        fetchOrganizations(force)
        updateSurface { s: Any? -> (s as SurfaceUiState).copy(isLoading = false, isRefreshing = false) }
        updateState { s: Any? -> (s as ZDHomeChromeState).copy(isRefreshing = false) }
    }

    /**
     * Loads again, forced, for the organisation the chrome state has selected (none: every organisation), and syncs the
     * lists' rows again from the server's workspace list (the lists observe them).
     */
    suspend fun refresh() {
        loadData((currentState() as ZDHomeChromeState).selectedOrg?.id, true)
        loader.syncWorkspaces()
    }
}
