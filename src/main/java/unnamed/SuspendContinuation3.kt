/*
 * Continuation for the suspending process call. On resume it stores the result, sets label's sign
 * bit and re-enters owner.process with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.foundation.MutatePriority

class SuspendContinuation3(
    r: SuspendingProcessor,
    completion: ContinuationImpl
) :
    ContinuationImpl(completion) {


    @JvmField
    val owner: SuspendingProcessor = r;


    @JvmField
    var input: MutatePriority? = null

    @JvmField
    var lambda: SuspendLambda? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0


    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value;
        this.label = this.label or Int.MIN_VALUE;
        return owner.process(null, null, this)
    }

}
