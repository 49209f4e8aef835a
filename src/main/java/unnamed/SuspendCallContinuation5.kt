/*
 * Resumes ChangedKeysCollector.filterChangedKeys: on each resume it keeps the value in result,
 * sets bit 31 of flags and calls filterChangedKeys on the owner with null and itself, while
 * indexBuffer stays on this object between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

class SuspendCallContinuation5(@JvmField val owner: ChangedKeysCollector, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    @JvmField var indexBuffer: IntArray? = null
    @JvmField var result: Any? = null
    @JvmField var flags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        flags = flags or Integer.MIN_VALUE
        return owner.filterChangedKeys(null, this)
    }
}
