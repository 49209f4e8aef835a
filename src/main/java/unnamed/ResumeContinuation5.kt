/*
 * Continuation frame for SuspendingHost.runSuspended. When resumed, it stores the result, sets the
 * sign bit of resumeState to mark the resume, and calls runSuspended again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


internal class ResumeContinuation5 (val outer: SuspendingHost, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var owner: SuspendOwner? = null
    var delegateContinuation: SuspendDelegate? = null
    var result: Any? = null
    var resumeState: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        resumeState = resumeState or Int.MIN_VALUE
        return SuspendingHost.runSuspended(outer, null, this)
    }
}
