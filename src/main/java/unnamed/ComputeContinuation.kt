/*
 * Resumption frame for AnimationRunner.run. On resume it stores the raw result value, sets the
 * label's sign bit and calls run again, passing nulls and zeros for every other argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class ComputeContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var startValue: Float = 0f
    var label: Int = 0
    var result: Any? = null
    var endValue: Float = 0f

    var source: AnimationTarget? = null
    var ratio: Ref.FloatRef? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is internal, so reading it needs the file-level suppression.
        this.result = result.value
        val newLabel = (this.label or Int.MIN_VALUE)
        this.label = newLabel
        return AnimationRunner.run(null, 0.0f, 0.0f, null, null, null, this)
    }
}
