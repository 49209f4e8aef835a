/*
 * Collects a flow of UI events and runs each through handleUiEventSafely, so a failing handler is
 * reported and the next event is still handled. A failure of the flow itself is reported once and
 * ends collection, while cancellation always propagates.
 */
package com.zoho.dashboards.zdfeature.home.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

suspend fun <T> collectUiEventsWithRecovery(
    events: Flow<T>,
    onFailure: (Exception) -> Unit,
    handle: suspend (T) -> Unit,
) {
    // Each event is handled on its own; failures of the upstream flow are reported, cancellation is not
    events
        .onEach { event: T ->
            handleUiEventSafely(
                handle = { handle(event) },
                onFailure = onFailure,
            )
        }
        .catch { error: Throwable ->
            if (error is CancellationException) throw error
            // Throwables that are not Exceptions, such as Errors thrown by a handler, are wrapped
            // so onFailure still receives an Exception.
            if (error is Exception) onFailure(error) else onFailure(Exception(error))
        }
        .collect { }
}

suspend fun handleUiEventSafely(
    handle: suspend () -> Unit,
    onFailure: (Exception) -> Unit,
) {
    try {
        handle()
    } catch (cancellation: CancellationException) {
        // Rethrown so that a cancelled coroutine stops rather than having its cancellation
        // reported as an event failure.
        throw cancellation
    } catch (eventError: Exception) {
        onFailure(eventError)
    }
}
