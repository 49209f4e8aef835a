/*
 * Several ids share a call: 1 and 3 collapse, 2 and 5 reset, and 4 and 6 settle. Id 0 and any id
 * outside 0 to 6 expand.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs one of the suspending [ResizableState] operations, chosen by [actionId]. */
class DashboardActionLambda2(private val state: ResizableState, private val actionId: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (actionId) {
            0 -> state.expand()
            1 -> state.collapse()
            2 -> state.reset()
            3 -> state.collapse()
            4 -> state.settle()
            5 -> state.reset()
            6 -> state.settle()
            else -> state.expand()
        }
    }
}
