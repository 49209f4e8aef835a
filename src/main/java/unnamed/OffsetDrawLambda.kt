package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.State

/**
 * Placement block that places a child at its animated offset plus its aligned offset
 */
class OffsetDrawLambda(
    val node: OffsetNode,
    val offsetState: State<IntOffset>?,
    measuredSize: Long,
    val layoutOffset: Long,
    val layoutSize: Long,
    val layer: DrawStyle,
    val offset: Long,
    val paint: EnterExitScaleLambda
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val targetState = offsetState
        val modifierOffset = node.offsetTracker
        // With no offset state, the animated part is zero.
        val originalOffset = targetState?.let { it.value.packed } ?: 0L

        // Adding 0L leaves the offset as read; the tracker is only updated while it is visible.
        val updatedOffset = IntOffset.add(originalOffset, 0L)
        if (modifierOffset.isVisible) {
            modifierOffset.offset = updatedOffset
        }

        // Calculate span offset if span available
        val span = node.span
        val spanOffset = if (span != null) span.computeSpan(layoutOffset, layoutSize, LayoutDirection.Ltr) else 0L
        // X sits in the high 32 bits and y in the low 32 bits, and each half is added separately,
        // so total (3,5) plus offset (10,2) draws at (13,7).
        val totalOffset = IntOffset.add(spanOffset, updatedOffset)

        // x and y are packed into the high and low 32 bits
        drawScope.paint(
            layer,
            (totalOffset shr 32).toInt() + (offset shr 32).toInt(),
            (totalOffset and 0xffffffffL).toInt() + (offset and 0xffffffffL).toInt(),
            0f,
            paint
        )
    }
}
