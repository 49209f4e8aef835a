/*
 * Resumption state for AnalyticsManager.process: it stores the whole Result and a ReleaseJob slot,
 * marks the label and re-enters process with a null first argument.
 */
package unnamed


internal class SuspendContinuation7(
    val owner: AnalyticsManager,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var state: ReleaseJob? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.process(null, this)
    }
}
