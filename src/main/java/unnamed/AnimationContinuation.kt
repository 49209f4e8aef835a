/*
 * Holds fields for one suspended call. On each resume it stores the result in value, sets the sign
 * bit of label, and calls m92.c again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class AnimationContinuation(
	continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
	@JvmField var function: Function2<*, *, *>? = null
	@JvmField var owner: c70? = null
	@JvmField var timeRef: Ref.LongRef? = null
	@JvmField var animationState: vu0? = null
	@JvmField var spec: zu5? = null
	@JvmField var progress: Float = 0f
	@JvmField var value: Any? = null
	@JvmField var label = 0

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.value = result.value
		this.label = this.label or Int.MIN_VALUE
		return m92.c(null, 0L, null, this)
	}
}
