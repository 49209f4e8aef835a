/*
 * Computes signed pixel distances for placing content in a container during a transition. invoke
 * treats its Int as a value-by-value square and asks the scope's contentAlignment where that
 * square sits. It then measures from that spot to an edge. Variants 0–3 align against the scope's
 * measured size. Higher variants align against the size recorded for the transition's current
 * target state.
 */
package unnamed
import androidx.compose.runtime.State
import androidx.compose.ui.unit.LayoutDirection

class BoundDeltaLambda(
    private val scope: ContentTransitionScope,
    private val variant: Int,
) : (Int) -> Int {
    /**
     * Alignment always uses LayoutDirection.Ltr, with x taken from the upper 32 bits of the
     * returned offset and y from the lower 32. Variants 0, 2, 5 and else return the gap from the
     * aligned start to the far edge. Variants 1, 3, 4 and 6 return the negated start minus value.
     */
    override fun invoke(value: Int): Int {
        when (variant) {
            0 -> {
                val width = (scope.measuredSize shr 32).toInt()
                val offset = scope.contentAlignment.align(packed(value), scope.measuredSize, LayoutDirection.Ltr)
                // Example: a measured width of 400, value 100 and an aligned x of 150 give 400 −
                // 150 = 250; variant 1 with the same numbers gives −150 − 100 = −250.
                return width - (offset shr 32).toInt()
            }
            1 -> {
                val offset = scope.contentAlignment.align(packed(value), scope.measuredSize, LayoutDirection.Ltr)
                return -(offset shr 32).toInt() - value
            }
            2 -> {
                val height = (scope.measuredSize and 0xffffffffL).toInt()
                val offset = scope.contentAlignment.align(packed(value), scope.measuredSize, LayoutDirection.Ltr)
                return height - (offset and 0xffffffffL).toInt()
            }
            3 -> {
                val offset = scope.contentAlignment.align(packed(value), scope.measuredSize, LayoutDirection.Ltr)
                return -(offset and 0xffffffffL).toInt() - value
            }
            4 -> {
                val size = targetSize()
                val offset = scope.contentAlignment.align(packed(value), size, LayoutDirection.Ltr)
                return -(offset shr 32).toInt() - value
            }
            5 -> {
                val size = targetSize()
                val offset = scope.contentAlignment.align(packed(value), size, LayoutDirection.Ltr)
                return -(offset shr 32).toInt() + (size shr 32).toInt()
            }
            6 -> {
                val size = targetSize()
                val offset = scope.contentAlignment.align(packed(value), size, LayoutDirection.Ltr)
                return -(offset and 0xffffffffL).toInt() - value
            }
            else -> {
                // Every variant other than 0–6 lands here and is measured on the vertical axis
                // against the target size.
                val size = targetSize()
                val offset = scope.contentAlignment.align(packed(value), size, LayoutDirection.Ltr)
                return -(offset and 0xffffffffL).toInt() + (size and 0xffffffffL).toInt()
            }
        }
    }

    // Packs the value into both halves of a size (upper 32 bits and lower 32 bits).
    private fun packed(value: Int): Long {
        val size = value.toLong()
        // Masking the low half keeps a negative value's sign bits out of the upper half; value 100
        // becomes 0x0000006400000064.
        return size shl 32 or (size and 0xffffffffL)
    }

    // Size recorded for the current target state, or 0 when none is known yet.
    private fun targetSize(): Long {
        // The lookup is keyed by the transition's target state at call time. A missing entry
        // yields 0, so variants 4 and up then align against a 0×0 space.
        val state = scope.targetSizeMap.get(scope.transition.targetState.value) as State?
        return if (state != null) (state.value as PackedSize).packedValue else 0L
    }
}
