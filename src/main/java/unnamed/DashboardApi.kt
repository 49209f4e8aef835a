package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The producer behind one dashboard screen: it loads the dashboard and its filters into [dashboardState] and
 * [filters], takes the filter drawer's actions through [dispatch], and hands out the report manager of each card.
 * The dashboard view model and the filter view model share one instance; [close] releases it.
 */
interface DashboardApi {
    /** The dashboard's request result. */
    val dashboardState: StateFlow<ApiResult>

    /** The filters' request result. */
    val filters: StateFlow<DashboardFilterState>

    /** Loads dashboard [id] of organisation [orgId]. */
    fun load(id: Long, orgId: Long?)

    /** Loads dashboard [id] again; [clearCache] drops what is cached first. */
    fun reload(id: Long, orgId: Long?, clearCache: Boolean)

    /** Refreshes the loaded dashboard. */
    fun refresh(request: RefreshRequest)

    /** The report manager of the card [cardId]. */
    fun reportFor(cardId: String): ReportManager

    /** Sends a filter action to the producer. */
    fun dispatch(action: ProducerAction)

    fun close()
}
