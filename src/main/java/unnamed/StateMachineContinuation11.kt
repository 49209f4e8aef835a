/*
 * Holds the suspended state of `SyncManager.removePending`, keeping the mutex and pending entry
 * across suspension. Resuming stores the result, marks the label and re-enters `removePending`.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex


class StateMachineContinuation11(
    val owner: SyncManager,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var current: Mutex? = null
    var label: Int = 0
    var pending: PendingEntry? = null
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return owner.removePending(null, this)
    }
}
