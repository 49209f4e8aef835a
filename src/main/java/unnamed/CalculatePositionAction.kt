/*
 * Runs the holder's position calculator on the given rect, both offsets and the holder's layout
 * direction, and stores the resulting packed Long in the shared ref.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CalculatePositionAction(
    val result: Ref.LongRef,
    val holder: ScreenNavigator,
    val layoutCoordinates: IntRect,
    val sourceOffset: Long,
    val targetOffset: Long,
) : Function0<Unit> {
    override fun invoke() {
        val holder = this.holder
        val calculator = holder.positionCalculator
        val direction = holder.layoutDirection
        val position = calculator.calculatePosition(layoutCoordinates, sourceOffset, direction, targetOffset)
        result.element = position
    }
}
