/*
 * Keeps the suspended state of ViewListParser.parse between resumes: the fields hold its locals
 * and invokeSuspend re-enters parse with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

class IteratorContinuation3(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var collector: dl9? = null
    var owner: sla? = null
    var element: Any? = null
    var source: Iterator<*>? = null
    var done: Boolean = false
    var result: Any? = null
    var state = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Setting the sign bit keeps the low bits of state as they were.
        state = state or Integer.MIN_VALUE;
        // keep the raw result, as generated continuations do
        this.result = result.value;
        return ViewListParser.parse(null, null, null, false, this)
    }
}
