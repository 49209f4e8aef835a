/*
 * Runs one dashboard filter load as a coroutine body and writes its outcome into a shared
 * DashboardFilterStore. Every write is guarded by isCurrentRequest, using this requestId, the
 * filterKey and the running job. As a result, a load that a newer request has replaced leaves the
 * store untouched. At the end, the job's entry in activeJobs is removed only if it still maps to
 * this job.
 */
package unnamed

import java.util.concurrent.CancellationException

public class DashboardFilterLoadAction(
    public val state: DashboardFilterStore,
    public val requestId: Long,
    public val filterKey: DashboardFilterKey,
    public val loader: DashboardFilterLoader,
    public val request: DashboardFilterRequest
) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        val state = this.state
        val activeJobs = state.activeJobs
        val requestId = this.requestId
        val filterKey = this.filterKey
        val job = scope.context()[WorkJobKey] as WorkJob?
        try {
            // Yields first so that a cancel or a newer request can take effect before any state
            // changes.
            yieldNow()
            if (DashboardFilterStore.isCurrentRequest(state, requestId, filterKey, job)) {
                // Marks the key as loading and publishes the state before the suspending load, so
                // observers see the loading state while it runs.
                state.loadingKeys = state.loadingKeys.adding(filterKey)
                state.updateState(state.currentState())
                val result = loader.load(request)
                when (result) {
                    is LoadSuccess -> {
                        if (DashboardFilterStore.isCurrentRequest(state, requestId, filterKey, job)) {
                            state.loadedKeys.add(filterKey)
                            DashboardFilterStore.applyValues(state, filterKey, result.data)
                        }
                    }
                    is LoadFailure -> {
                        if (DashboardFilterStore.isCurrentRequest(state, requestId, filterKey, job)) {
                            DashboardFilterStore.applyError(state, filterKey, result)
                        }
                    }
                    // A pending result is not accepted as an outcome and is stored as an
                    // IllegalStateException error.
                    LoadPending -> {
                        if (DashboardFilterStore.isCurrentRequest(state, requestId, filterKey, job)) {
                            DashboardFilterStore.applyError(
                                state,
                                filterKey,
                                LoadFailure(IllegalStateException("Dashboard filter loader must return Success or Error"))
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation propagates instead of being stored as a filter error.
            throw e
        } catch (e: Throwable) {
            // Any other thrown error, from the loader or from the store updates, becomes a
            // LoadFailure for the key if the request is still current.
            if (DashboardFilterStore.isCurrentRequest(state, requestId, filterKey, job)) {
                DashboardFilterStore.applyError(state, filterKey, LoadFailure(e, errorType = ErrorTypes.fromThrowable(e)))
            }
        } finally {
            // Only drop the entry if it still belongs to this job.
            if (activeJobs[filterKey] === job) {
                activeJobs.remove(filterKey)
            }
        }
    }
}
