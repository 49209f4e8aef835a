/*
 * Resumes OfflineSyncCoordinator.submitChanges: it stores the Result it was resumed with, sets
 * label's sign bit and calls submitChanges again with 0L and itself.
 */
package unnamed


class DataContinuation(@JvmField val owner: OfflineSyncCoordinator, completion: ContinuationImpl) : ContinuationImpl(
    completion
) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or java.lang.Integer.MIN_VALUE
        return owner.submitChanges(0L, this)
    }
}
