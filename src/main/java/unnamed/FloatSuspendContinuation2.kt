/*
 * Resume state for a suspended ScreenLoader.load call. It stores the result, sets the sign bit of
 * label, and enters load again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class FloatSuspendContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var floatRef: Ref.FloatRef? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return ScreenLoader.load(null,  0.0f, null, this)
    }
}
