package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FlowCollectLambda2(
    val caseIndex: Int,
    val owner: HomeFilterViewModel,
) {
    /** Starts this collector in [scope]; it runs until its source completes or the scope ends. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { invokeSuspend() }

    suspend fun invokeSuspend() {
        // Each case collects one source with its own HomeFilterCollector index (the home collector, SearchEventCollector).
        // Collect suspends until that flow completes.
        when (caseIndex) {
            0 -> owner.presenter.refresh()
            // Collector 0 reads a list result (an empty favourites list moves the tab): the favourites list.
            1 -> owner.favouriteFilters.collect(SearchEventCollector(owner, 0))

            // These casts throw ClassCastException if the navigator holds any other type (the home navigator keeps its
            // repository in first and its navigation events in sixth; the repository's state here is its busy state).
            2 -> (owner.navigator.first as ReportRepository).busyState.collect(
                SearchEventCollector(owner, 1)
            )

            3 -> (owner.navigator.sixth as kotlinx.coroutines.flow.SharedFlow<Any?>).collect(SearchEventCollector(owner, 2))

            // The session's organisations result.
            else -> owner.session.organizations.collect(SearchEventCollector(owner, 3))
        }
    }
}
