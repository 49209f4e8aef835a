/*
 * Resumes OfflineSyncCoordinator.sync after a suspension: invokeSuspend stores the outcome, sets
 * label's top bit, and re-enters sync with this continuation.
 */
package unnamed


/**
 * Continuation for OfflineSyncCoordinator.sync
 */
class DelayContinuation2(
    val syncCoordinator: OfflineSyncCoordinator,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return syncCoordinator.sync(0, this)
    }
}
