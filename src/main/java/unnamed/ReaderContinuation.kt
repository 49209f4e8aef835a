/*
 * Continuation used by fetchUpdates: on resume it records the result, sets the top bit of label
 * and calls fetchUpdates again with false and itself as the continuation. The other fields stay
 * null until set elsewhere.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

internal class ReaderContinuation(
    @JvmField val outer: UpdateChecker2,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    @JvmField var reader: UpdateChecker2? = null
    @JvmField var cursor: Any? = null
    @JvmField var items: Any? = null
    @JvmField var key: String? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (UpdateChecker2::fetchUpdates as (UpdateChecker2, Boolean, Continuation<Any?>) -> Any?)(outer, false, this)
    }
}
