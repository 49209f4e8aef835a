/*
 * Holds fields for one suspended call. On resume it keeps the result in savedValue, sets the sign
 * bit of label, and calls owner.a again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendResumeContinuation(
	@JvmField val owner: h84,
	completion: ContinuationImpl
	) : ContinuationImpl(completion) {
	@JvmField var result: x15? = null
	@JvmField var block: SuspendLambda? = null
	@JvmField var savedValue: Any? = null
	@JvmField var label: Int = 0

	public override fun invokeSuspend(value: Result<Any?>): Any? {
		savedValue = value.value
		label = label or Int.MIN_VALUE
		return owner.a(null, null, this)
	}
}
