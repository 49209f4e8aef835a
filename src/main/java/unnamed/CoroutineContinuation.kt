/*
 * A resumable state object for MessageChannel.receiveResult: when resumed it stores the delivered
 * value, marks label's sign bit and re-enters receiveResult with itself, passing the suspension
 * marker through or wrapping a finished value in ResultHolder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CoroutineContinuation(@JvmField val owner: MessageChannel, completion: ContinuationImpl) : ContinuationImpl(
    completion
) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or java.lang.Integer.MIN_VALUE
        val o = MessageChannel.receiveResult(owner, this)
        return if (o === COROUTINE_SUSPENDED) o else ResultHolder(o)
    }
}
