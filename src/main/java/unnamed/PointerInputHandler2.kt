/*
 * Handles pointer input by passing the receiver to Sleeper.detect together with a BlockRunner
 * built from all five constructor values. lastTimestamp is passed as a shared reference, so the
 * runner and this handler work with the same value.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

class PointerInputHandler2(
    val scope: MutableState<*>,
    val state: vq,
    val dispatcher: DensityScale,
    val block: suspend (Any) -> Unit,
    val lastTimestamp: Ref.LongRef
) : PointerInputEventHandler {
    override suspend fun ViewStateSource.invoke() {
        Sleeper.detect(
            this,
            null,
            BlockRunner(
                scope,
                state,
                dispatcher,
                block,
                lastTimestamp
            ),
            7
        )
    }
}
