/*
 * Resumes ComposableLambdas.writeGzipHeader: invokeSuspend stores the resumed value, sets bit 31
 * of flags and calls writeGzipHeader with null and this continuation, while the sm0 in state stays
 * on this object between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

class SuspendContinuation10(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    @JvmField var state: sm0? = null
    @JvmField var result: Any? = null
    @JvmField var flags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        flags = flags or Integer.MIN_VALUE
        return ComposableLambdas.writeGzipHeader(null, this)
    }
}
