/*
 * Runs a suspend block as a guarded mutation: it registers a request with the given priority and
 * the scope's job, holds the guard's queue lock while the block runs, then clears its request and
 * releases the lock.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.MutatePriority

internal class SuspendJobRunner(
    private val source: MutatePriority,
    private val target: MutationGuard,
    private val block: suspend () -> Any?
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // The !! throws if the scope's context has no TaskJob element, before anything is locked.
        val mutationRequest = MutationRequest(source, scope.context[TaskJob]!!)
        target.tryMutate(mutationRequest)
        val queue = target.queue
        queue.lock()
        try {
            try {
                return block()
            } finally {
                // Clears the current request unless a newer one has already replaced it.
                target.currentMutator.compareAndSet(mutationRequest, null)
            }
        } finally {
            queue.unlock(null)
        }
    }
}
