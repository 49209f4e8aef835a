/*
 * Runs a fling from an initial velocity using the owner's resolved fling behavior, then stores the
 * velocity that performFling returns in a shared float reference.
 */
package unnamed

import kotlin.jvm.internal.Ref

// Fling Method
private class FlingSuspendLambda(
    private val owner: DirectionalLayoutNode,
    private val velocityRef: Ref.FloatRef,
    private val velocityInit: Float
) {

    suspend operator fun invoke(tracker: SliderValueTracker, input: DragInput) {
        val flingScope = FlingScrollScope(0, owner, tracker)
        with (owner.resolvedFlingBehavior) {
            velocityRef.element = flingScope.performFling(velocityInit)
        }
    }
}
