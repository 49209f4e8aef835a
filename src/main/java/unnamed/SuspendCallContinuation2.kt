/*
 * Resumes WorkspaceDataManager.fetchPermission: each resume stores the result, sets labelState's
 * top bit, then calls fetchPermission again with zero arguments and itself.
 */
package unnamed

import kotlin.coroutines.Continuation

class SuspendCallContinuation2(
    @JvmField val owner: WorkspaceDataManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var labelState: Int = 0
    var deadline : Long = 0L

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelState = labelState or Int.MIN_VALUE
        return WorkspaceDataManager.fetchPermission(owner, 0L, 0L, this)
    }
}
