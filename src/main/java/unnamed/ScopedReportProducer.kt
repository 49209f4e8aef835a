package unnamed

import kotlinx.coroutines.Job

/**
 * A report producer paired with the job of the child scope it runs in (the report activity builds
 * both). It is the producer in every other respect; close() closes the producer and then cancels
 * that scope, so nothing it started outlives the view model.
 */
class ScopedReportProducer(
    private val producer: ReportActions,
    private val scopeHandle: Job,
) : ReportActions by producer {
    override fun close() {
        try {
            producer.close()
        } finally {
            scopeHandle.cancel()
        }
    }
}
