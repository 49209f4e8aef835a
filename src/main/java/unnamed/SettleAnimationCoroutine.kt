/*
 * Moves a progress state toward end: a changed target resets and retargets the transition, then
 * progress is applied and the animation loop is launched, or longNanos is set to Long.MIN_VALUE
 * when the clock is idle, before cleanup.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sets up the animation state, and ensures it is correct
 */
internal suspend fun ProgressState.settleAnimation(
    scope: CoroutineScope,
    start: Any?,
    end: Any?,
    animation: TransitionState,
    progress: Float
) {
    if (end != start) {
        reset()
    } else {
        durationWeighting = null
        // With no target change, the call ends here once the current value already equals end.
        if (currentState.value == end) return
    }

    val initialStateIsTarget = end == start

    if (!initialStateIsTarget) {
        animation.updateTarget(end)

        if (animation.parent == null) {
            animation.playTimeNanos.set(0L)
        }

        stateOfFraction.value = end

        animation.applyFraction(progress)
    }
    setValue(progress)

    if (clock.isRunning) {
        scope.launch {
            runAnimations()
        }
    } else {
        longNanos = Long.MIN_VALUE
    }
    removeAnimation()
    checkState()
}
