/*
 * Continuation that keeps two values, a stream, a reference, a flag and an index for
 * DataTransform.process across suspensions. On resume it stores the result, marks label and
 * re-enters process with false and itself.
 */
package unnamed

import java.io.Serializable
import kotlin.jvm.internal.Ref

class SuspendStateContinuation2(val owner: DataTransform, impl: ContinuationImpl) :
    ContinuationImpl(impl) {
    var savedValue0: Any? = null
    var savedValue1: Any? = null
    var savedStream: Serializable? = null
    var savedRef: Ref.ObjectRef<*>? = null
    var savedFlag: Boolean = false
    var savedIndex: Int = 0
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        this.label = label or Int.MIN_VALUE
        return owner.process(false, this)
    }
}
