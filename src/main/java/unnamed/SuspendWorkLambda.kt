/*
 * Runs a pivot work item on the owner's dispatcher, and when it finishes or fails, sets the status
 * to Completed only if this coroutine's job is still the owner's job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class SuspendWorkLambda(
    val owner: PivotTableModel,
    val action: PivotData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = owner.status
        try {
            withContext(owner.dispatcher, DispatchedWork(owner, action, null, 3))
        } finally {
            // Only the job that is still current marks the work as completed.
            if (owner.job === scope.coroutineContext[Job]) {
                status.setValue(PivotStatus.Completed)
            }
        }
    }
}
