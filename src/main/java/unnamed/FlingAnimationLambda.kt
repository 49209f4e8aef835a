/*
 * Runs a loop that scrolls by one delta state after another. The first pass uses the state already
 * held in stateRef. After that, each pass receives the next state from the animation controller
 * and feeds its packed value to the x and y trackers. It then merges one more waiting state if
 * there is one and scrolls by the combined delta. The loop stops once the state is final. Because
 * stateRef is shared with the caller, the last state stays visible to the caller after return.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class FlingAnimationLambda(
    private val animator: ScrollController,
    private val decayModel: ScrollParams,
    private val stateRef: Ref.ObjectRef<DurationAccumulator>
) {
    suspend fun invoke(scope: ScrollAccumulator) {
        var isFirstRun = true
        while (true) {
            if (isFirstRun) {
                // decayModel converts the delta and may reverse it. The scroll logic turns that
                // into an offset and may reverse it again. What scrollBy reports is passed to
                // applyConsumed.
                val durationMs = decayModel.reverseIfNeeded(decayModel.toDelta(stateRef.element.delta))
                val logic = animator.scrollLogic
                logic.applyConsumed(
                    logic.toDelta(scope.scrollBy(1, logic.reverseOffsetIfNeeded(logic.toOffset(durationMs))))
                )
                // If the starting state is already final, the loop ends without ever calling
                // receive.
                if (stateRef.element.isFinal) return
                isFirstRun = false
            }

            val result = awaitInScope { animator.animationController.receive() }

            stateRef.element = result
            val (currentVal, timeNanos) = stateRef.element
            // The high 32 bits hold the x float and the low 32 bits the y float. For example,
            // 0x3F80000000000000 gives x = 1.0f and y = 0.0f.
            animator.filterStrategy.xTracker.addDataPoint(Float.fromBits((currentVal shr 32).toInt()), timeNanos)
            animator.filterStrategy.yTracker.addDataPoint(Float.fromBits((currentVal and 0xFFFFFFFFL).toInt()), timeNanos)

            // Fold in an event that is already waiting, if any
            val filterState = ScrollController.pollEvent(animator.animationController)
            // A null result skips merging, so at most one extra state is merged per pass.
            if (filterState != null) {
                val (ctrlVal, ctrlTime) = filterState
                animator.filterStrategy.xTracker.addDataPoint(Float.fromBits((ctrlVal shr 32).toInt()), ctrlTime)
                animator.filterStrategy.yTracker.addDataPoint(Float.fromBits((ctrlVal and 0xFFFFFFFFL).toInt()), ctrlTime)
                // Both states' samples reach the trackers, but the scroll below uses only the
                // merged state.
                stateRef.element = stateRef.element.merge(filterState)
            }

            val durationMs = decayModel.reverseIfNeeded(decayModel.toDelta(stateRef.element.delta))
            val logic = animator.scrollLogic
            logic.applyConsumed(
                logic.toDelta(scope.scrollBy(1, logic.reverseOffsetIfNeeded(logic.toOffset(durationMs))))
            )

            // Any state that is not final makes the loop wait for the next event.
            if (stateRef.element.isFinal) return
        }
    }
}
