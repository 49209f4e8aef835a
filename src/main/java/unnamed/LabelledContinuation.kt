/*
 * Keeps the state of a suspended outer.execute call; each resume stores the result, sets label's
 * sign bit while keeping its low bits, and calls execute again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation

class LabelledContinuation(val outer: EncodeType, completion: ContinuationImpl?) :
    ContinuationImpl(completion as Continuation<Any?>?) {
    var scope: ResponseState? = null
    var block: Function1<Any?, Any?>? = null

    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return outer.execute(null, null, null, this)
    }

}
