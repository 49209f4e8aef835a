/*
 * Continuation that keeps a suspended DataStoreUpdater.update call's saved values and state label.
 * On resume it stores the result and calls update again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref

internal class StateMachineContinuation(
    val owner: DataStoreUpdater,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedRef: Ref.ObjectRef<*>? = null
    var pendingUpdate: PendingUpdate? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label while keeping the lower bits as the saved state.
        this.label = this.label or Int.MIN_VALUE
        return owner.update(null, this)
    }
}
