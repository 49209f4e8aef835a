/*
 * Resumes a suspended owner.call: each resume stores the result, sets label's highest bit and
 * calls owner.call again, passing only this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result

internal class OwnerContinuation2(
    val owner: SuspendOwner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0


    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.call(null, null, null, this)
    }
}
