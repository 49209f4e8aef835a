/*
 * Checks a progress fraction and, when a current target exists, queues a task that moves the
 * progress from its current value to that fraction.
 */
package unnamed

internal suspend fun Progress.setProgressFraction(fraction: Float, target: ProgressTarget) {
    // The signal is raised before the range check, so it stays set even when require throws.
    renderSignal.value = true
    val state = progressState
    require(fraction in 0.0f..1.0f) { "Expecting fraction between 0 and 1. Got $fraction" }
    state.currentTarget?.let {
        state.coroutineTaskRunner.runTask(
            UpdateProgressFractionTask(
                target = target,
                currentFraction = state.valueState.value,
                progressState = state,
                currentTarget = it,
                fraction = fraction
            )
        )
    }
}
