/*
 * Holds resume state for SuspendingWorker.awaitValue: invokeSuspend stores the result, sets
 * label's sign bit, then re-enters awaitValue(0L, null, this) with this object as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

class SuspendResumeContinuation2(
    @JvmField val owner: SuspendingWorker,
    completion: BaseContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var suspendState: LoggingSupervisorJob? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.awaitValue(0L, null, this)
    }
}
