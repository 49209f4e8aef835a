package unnamed

import kotlinx.coroutines.Job

/**
 * A dashboard producer paired with the job of the child scope it runs in (the dashboard activity
 * builds both). It is the producer in every other respect; close() closes the producer and then
 * cancels that scope, so nothing it started outlives the view model.
 */
class ScopedDashboardProducer(
    private val producer: DashboardApi,
    private val scopeHandle: Job,
) : DashboardApi by producer {
    override fun close() {
        try {
            producer.close()
        } finally {
            scopeHandle.cancel()
        }
    }
}
