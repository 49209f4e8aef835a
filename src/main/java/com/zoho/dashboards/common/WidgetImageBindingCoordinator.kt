/*
 * Applies bind, load-finished and reset events to an immutable binding state and returns the new
 * state with any loader tokens to release. Callers must keep the returned state and pass it to the
 * next call, because the object itself holds no state.
 */
package com.zoho.dashboards.common

object WidgetImageBindingCoordinator {
    fun bind(
        state: WidgetImageBindingState,
        nextBindingKey: String,
        deferredDfsRequest: WidgetImageDeferredDfsRequest?
    ): WidgetImageBindingResult {
        val currentBinding = state.activeBinding
        // Same key: keep the running loader and only refresh the deferred request.
        if (currentBinding?.bindingKey == nextBindingKey) {
            // currentBinding is non-null here because a null binding's key can never equal the
            // non-null nextBindingKey.
            return WidgetImageBindingResult(
                state = state.copy(
                    activeBinding = currentBinding.copy(deferredDfsRequest = deferredDfsRequest)
                ),
                releasedLoaderTokens = emptyList(),
                reuseExistingLoader = true
            )
        }

        // New key: release the previous loader token and issue a fresh one.
        return WidgetImageBindingResult(
            state = WidgetImageBindingState(
                activeBinding = WidgetImageActiveBinding(
                    bindingKey = nextBindingKey,
                    deferredDfsRequest = deferredDfsRequest,
                    loaderToken = "loader-${state.nextLoaderSequence}"
                ),
                nextLoaderSequence = state.nextLoaderSequence + 1
            ),
            releasedLoaderTokens = currentBinding?.let { listOf(it.loaderToken) }.orEmpty(),
            reuseExistingLoader = false
        )
    }

    /**
     * True only when the finished key still equals the active binding's key; the state passes
     * through unchanged.
     */
    fun onLoadFinished(
        state: WidgetImageBindingState,
        bindingKey: String
    ): WidgetImageLoadFinishedResult = WidgetImageLoadFinishedResult(
        state = state,
        shouldInvalidateCurrentBinding = state.activeBinding?.bindingKey == bindingKey
    )

    /**
     * nextLoaderSequence is kept, so tokens issued after a reset differ from earlier ones.
     */
    fun reset(state: WidgetImageBindingState): WidgetImageBindingResult {
        val currentBinding = state.activeBinding
        return WidgetImageBindingResult(
            state = state.copy(activeBinding = null),
            releasedLoaderTokens = currentBinding?.let { listOf(it.loaderToken) }.orEmpty(),
            reuseExistingLoader = false
        )
    }
}
