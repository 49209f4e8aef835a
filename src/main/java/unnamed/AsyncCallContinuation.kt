/*
 * Stores the value a suspended fetchResult call resumes with, sets the label's sign bit, then
 * calls fetchResult on the owner again, passing itself.
 */
package unnamed


internal class AsyncCallContinuation(val owner: EngagementStatsDao, completion: ContinuationImpl): ContinuationImpl(completion) {
    var outcome: ApiResult? = null
    var resultValue: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        resultValue = result
        label = label or Int.MIN_VALUE
        return owner.fetchResult(null, false, this)
    }
}
