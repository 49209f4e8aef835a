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
        // Each case collects one source with its own HomeFilterCollector index. Collect suspends
        // until that flow completes.
        when (caseIndex) {
            0 -> owner.presenter.refresh()
            1 -> owner.filterState.collect(HomeFilterCollector(owner, 0))

            // These casts throw ClassCastException if the navigator holds any other type.
            2 -> (owner.navigator.repository as ReportRepository).reportState.collect(
                HomeFilterCollector(owner, 1)
            )

            3 -> (owner.navigator.events as FlowWrapper).collect(HomeFilterCollector(owner, 2))

            else -> owner.session.updates.collect(HomeFilterCollector(owner, 3))
        }
    }
}
