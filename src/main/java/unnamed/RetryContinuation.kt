@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation


/**
 * DashboardRepository3.updateResults' continuation (named apart from the Firebase Rpc retry step that
 * ThemeTintFirebaseHelper calls RetryContinuation). Resuming stores the result and calls updateResults again with this continuation, so it picks up
 * from label.
 */
internal class RetryContinuation5(
    val repository: DashboardRepository3,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the state machine it is being resumed.
        label = label or Int.MIN_VALUE
        return (DashboardRepository3::updateResults as (DashboardRepository3, SearchBoxState?, Continuation<Any?>) -> Any?)(repository, null, this)
    }
}
