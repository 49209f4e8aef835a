/*
 * Continuation for DashboardRepository3.loadItems. invokeSuspend saves the result, sets the top
 * bit of label, and then calls loadItems again with a null argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


internal class ResumeContinuation2(val owner: DashboardRepository3, completion: ContinuationImpl?) : ContinuationImpl(completion) {

    var state: ChitChatBase? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return DashboardRepository3.loadItems(owner, null, this)
    }
}
