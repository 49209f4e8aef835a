/*
 * On resume it stores the Result, sets the top bit of label, and calls
 * DashboardReportDao.replaceTabsForDashboard again with null, 0L and this frame.
 */
package unnamed

import kotlin.coroutines.Continuation

class SuspendStateContinuation4(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var owner: DashboardTabStore? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return DashboardReportDao.replaceTabsForDashboard(null, 0L, this)
    }
}
