/*
 * Runs one of three loading steps for a presenter, picked by caseIndex. Cases 0 and 1 both call
 * loadData with the timestamp and true, and any other case runs the refresh by hand. That refresh
 * marks the surface and chrome state flows as loading and calls fetchData. On failure it clears
 * the loading flags; on success it schedules a follow-up task and then clears the chrome flag.
 * Each state change is a compare-and-set retry loop, so a concurrent writer's update is not lost.
 */
package unnamed

class PresenterStateLambda(
    val presenter: PresenterDelegate,
    val timestamp: Long?,
    val caseIndex: Int,
) {
    suspend fun invokeSuspend(): Unit? {
        when (caseIndex) {
            0 -> presenter.loadData(timestamp, true)
            1 -> presenter.loadData(timestamp, true)
            else -> {
                // The cast throws ClassCastException if surface is not a ScreenStore, and the same
                // holds for chrome below.
                val surfaceFlow = (presenter.surface as ScreenStore).stateHolder.surfaceStateFlow
                // Reads the current value, copies it with the new flags and retries if another
                // writer changed the flow in between.
                do {
                    val surfaceState = surfaceFlow.value
                } while (!surfaceFlow.compareAndSet(
                        surfaceState,
                        surfaceState.copy(
                            isLoadRequested = true,
                            isLoading = true,
                            isRefreshing = true,
                            errorMessage = null
                        )
                    )
                )

                val chromeFlow = (presenter.chrome as ScreenStore).stateHolder.chromeStateFlow
                do {
                    val chromeState = chromeFlow.value
                } while (!chromeFlow.compareAndSet(
                        chromeState,
                        chromeState.copy(isLoading = true)
                    )
                )

                val loadResult = presenter.fetchData(timestamp, true)
                if (loadResult is ApiFailure) {
                    do {
                        val surfaceState = surfaceFlow.value
                    } while (!surfaceFlow.compareAndSet(
                            surfaceState,
                            surfaceState.copy(isLoading = false, isRefreshing = false)
                        )
                    )

                    do {
                        val chromeState = chromeFlow.value
                    } while (!chromeFlow.compareAndSet(
                            chromeState,
                            chromeState.copy(isLoading = false)
                        )
                    )
                } else if (loadResult is SuccessResult || loadResult is ApiUnit) {
                    // On success the surface flags set above stay as they are, and only chrome's
                    // isLoading is cleared below.
                    CoroutineScopes.runInScope(
                        SuspendTaskLambda(
                            presenter,
                            timestamp,
                            null,
                            13
                        )
                    )

                    do {
                        val chromeState = chromeFlow.value
                    } while (!chromeFlow.compareAndSet(
                            chromeState,
                            chromeState.copy(isLoading = false)
                        )
                    )
                } else {
                    // Any other result type ends the call with this exception, and both flows stay
                    // marked as loading.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        return Unit
    }
}
