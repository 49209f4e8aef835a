/*
 * Resume handle for SuspendHelpers.await. ref and owner are slots for values await keeps across a
 * suspension. invokeSuspend stores the resumed result, sets label's sign bit to mark a resume, and
 * re-enters await with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Continuation that keeps the suspended state of [SuspendHelpers.await].
 */
class SuspendStateMachine4(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var ref: Ref.ObjectRef<*>? = null

    @JvmField
    var owner: FlowCollector<Any?>? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return SuspendHelpers.await(null, this)
    }
}
