/*
 * Resumes a suspended ZadUiComponents.dispatchAll: invokeSuspend saves the resumed value in
 * result, sets bit 31 of flags and calls dispatchAll again with null arguments and this
 * continuation, while source and iterator stay on this object between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

class IteratorContinuation2(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    @JvmField var source: JobAwaiter? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var result: Any? = null
    @JvmField var flags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        flags = flags or Integer.MIN_VALUE
        return ZadUiComponents.dispatchAll(null, null, this)
    }
}
