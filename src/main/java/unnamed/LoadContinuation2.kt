/*
 * Resumption frame for Dp.load. Each resume keeps the whole Result object, sets the label's sign
 * bit while the state number stays in the low bits, and re-enters load with nulls and this frame.
 */
package unnamed

import kotlin.coroutines.Continuation
import androidx.compose.ui.unit.Dp

class LoadContinuation2(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    var state: SeriesData? = null
    var holder: CacheKey? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        val newLabel = (this.label or Int.MIN_VALUE)
        this.label = newLabel
        return Dp.load(null, null, this)
    }
}
