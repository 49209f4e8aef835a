/*
 * Classifies a pointer gesture as drag, up or cancel from a timed wait and the latest pointer
 * event.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.ui.input.pointer.PointerInputChange

class PointerDragLambda(
    private val timeoutMillis: Long,
    private val startOffset: Ref.LongRef,
) {
    suspend fun invoke(scope: DataProvider): SwipeAction {
        val result = ConstantsHolder.withTimeoutOrNull(scope, timeoutMillis, RefUpdater(startOffset, 2))
        // The masked value 9205357640488583168L is the packed unspecified offset
        if (result != null && (startOffset.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            return SwipeAction.Drag
        }

        // Only the first change of the most recent event is checked.
        val change = (scope as PointerHandlerScope).owner.lastEvent.changes.first() as PointerInputChange

        if (DragUtils.changedToUp(change)) {
            // Consuming the release marks it handled for other pointer handlers.
            change.consume()
            return SwipeAction.Up
        }

        return SwipeAction.Cancel
    }
}
