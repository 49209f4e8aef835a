/*
 * invokeSuspend stores the result, sets the sign bit of label while keeping its lower bits, and
 * re-enters DataTransform.resolve with null, false and itself.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SuspendStateMachine3(val owner: DataTransform, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var intRef: Ref.IntRef? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(p: Result<Any?>): Any? {
        result = p
        label = label or Int.MIN_VALUE
        return owner.resolve(null, false, this)
    }
}
