/*
 * Places one placeable of a ConstrainedMeasureNode into a PlacementHost: queue 0 uses lastEndValue
 * with endOffset, and any other queue uses lastStartValue with startOffset. Width goes in the high
 * 32 bits of the size and height in the low 32, so 100×40 gives (100 shl 32) or 40. resolveOffset
 * turns that size and the offset into a position, always with left-to-right direction.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.LayoutDirection

class ChartSeriesLambda(val chart: ConstrainedMeasureNode, val queue: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (queue) {
            0 -> {
                val scope = target as PlacementHost
                val placeable = chart.lastEndValue
                val endOffset = chart.endOffset
                // width and height packed into one size value
                val size = (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)
                PlacementHost.drawWithState(scope, placeable, chart.cache.layout.resolveOffset(size, endOffset, LayoutDirection.Ltr))
            }
            else -> {
                val scope = target as PlacementHost
                val placeable = chart.lastStartValue
                val startOffset = chart.startOffset
                // width and height packed into one size value
                val size = (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)
                PlacementHost.drawWithState(scope, placeable, chart.cache.layout.resolveOffset(size, startOffset, LayoutDirection.Ltr))
            }
        }
    }
}
