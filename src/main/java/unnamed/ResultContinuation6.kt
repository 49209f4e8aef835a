/*
 * Resumption state for a suspended fetchView call. On resume it stores the result and sets label's
 * sign bit with Int.MIN_VALUE to mark a resumption. It then calls fetchView again with 0L, null
 * and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation


/** Continuation that resumes [ShareDetailsParser.fetchView]. */
internal class ResultContinuation6(
    val owner: ShareDetailsParser,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (ShareDetailsParser::fetchView as (ShareDetailsParser, Long, Long?, Continuation<Any?>) -> Any?)(owner, 0L, null, this)
    }
}
