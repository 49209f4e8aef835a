/*
 * Keeps suspended state for OfflineSyncCoordinator.markCompleted and resumes by calling
 * markCompleted again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation


internal class OwnerContinuation3(
    val owner: OfflineSyncCoordinator,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var source: Any? = null
    var result: Any? = null
    var timestamp: Long = 0
    var state = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        state = state or Integer.MIN_VALUE;
        // keep the raw result, as generated continuations do
        this.result = result.value;
        // The Long argument is the literal 0L, not the timestamp field; the cast lets the
        // reference take the continuation as a third argument.
        return (OfflineSyncCoordinator::markCompleted as (OfflineSyncCoordinator, Long, Continuation<Any?>) -> Any?)(owner, 0L, this)
    }
}
