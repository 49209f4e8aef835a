/*
 * Resumption point for node.reset: records the result in throttle, sets label's top bit and
 * re-enters reset with 0.0f and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref

// Continuation of the suspending reset call on [node].
class ScaleContinuation(
    val node: DirectionalLayoutNode,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var offset: Ref.FloatRef? = null
    var throttle: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        throttle = result
        label = label or Int.MIN_VALUE
        return node.reset(0.0f, this)
    }
}
