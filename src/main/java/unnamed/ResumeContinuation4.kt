/*
 * Continuation for a suspended ReportRepository.findItemById call. On resume it stores the result,
 * sets the sign bit on label and calls findItemById again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation


internal class ResumeContinuation4(val owner: ReportRepository, impl: ContinuationImpl) :
    ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        this.label = label or Int.MIN_VALUE
        return (ReportRepository::findItemById as (ReportRepository, Continuation<Any?>) -> Any?)(owner, this)
    }
}
