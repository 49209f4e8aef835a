/*
 * Registers an observer built from the lifecycle events that LifecycleEventMapper derives from
 * minState, then suspends until that observer resumes the continuation. However the wait ends, by
 * resumption, exception or cancellation, the job the observer stored is cancelled and the observer
 * is removed.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun LifecycleSuspendLambda(
    owner: Lifecycle,
    minState: LifecycleState,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    // A destroyed lifecycle never resumes the wait, so the function returns at once without
    // registering anything.
    if (owner.currentState == LifecycleState.DESTROYED) return
    // Set by the observer while the block is running
    val launchedJob = Ref.ObjectRef<Job?>()
    var dispatchContinuation: DispatchContinuation? = null
    try {
        // Suspends until the observer resumes the continuation
        suspendCancellableCoroutine<Unit> {
            val startEvent = LifecycleEventMapper.upTo(minState)
            val cancelEvent = LifecycleEventMapper.downFrom(minState)
            val mutex = Mutex()
            dispatchContinuation = DispatchContinuation(
                startEvent = startEvent,
                launchedJob = launchedJob,
                scope = scope,
                cancelEvent = cancelEvent,
                continuation = it,
                mutex = mutex,
                block = block
            )
            owner.addObserver(dispatchContinuation!!)
        }
    } finally {
        // This also runs when the caller is cancelled, so no launched block outlives the wait.
        launchedJob.element?.cancel(null)
        dispatchContinuation?.let { owner.removeObserver(it) }
    }
}
