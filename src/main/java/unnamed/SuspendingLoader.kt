/*
 * Resumes a suspended LoaderHelper.load: it records the result, sets the sign bit of stateBits,
 * and re-enters load with null arguments and this object as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

class SuspendingLoader(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var owner: LoaderOwner? = null
    var data: Any? = null
    var timestamp: Long = 0L

    var suspendResult: Result<Any?> = Result.success(null)
    var stateBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        stateBits = stateBits or Int.MIN_VALUE
        return LoaderHelper.load(null, null, this)
    }
}
