package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The home producer's state-slice collectors (FlowMapper's kinds): each hands [downstream] the part of a collected state
 * its consumer keys on. 10, 11 and 12 (HomeFilterViewModel's three lists) give the chrome state's selected organisation —
 * the lists are loaded per organisation, while tab, filter, search and sort are applied to them afterwards (applyFilters);
 * 14 gives the surface state's isSearchEnabled (resultFlow). Kind 7 (FlowMapper kind 0, built nowhere) hands the value on.
 */
class FlowEmitter(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(
            when (kind) {
                10, 11, 12 -> (value as ZDHomeChromeState).selectedOrg
                14 -> (value as SurfaceUiState).isSearchEnabled
                else -> value
            }
        )
    }
}
