/*
 * Collects the home view model's events and routes each by type: error events go to the shared
 * handler, navigation events to the home handler, and anything else is logged. If collection
 * fails, the alert state gets an error built from the fallback text.
 */
package com.zoho.dashboards.zdfeature.home.ui

import com.zoho.dashboards.zdfeature.home.handler.ZDHomeEventHandler
import com.zoho.dashboards.zdfeature.home.handler.ZDSharedViewEventHandler
import com.zoho.dashboards.zdfeature.home.viewmodel.ZDHomeViewModel
import unnamed.ErrorBase
import unnamed.Error as ErrorResult
import com.zoho.zdcore.zdservice.events.ZDNavigationEvent as HomeNavigationEvent
import unnamed.RawText
import timber.log.Timber

suspend fun ZDVizHomeScreen(
    viewModel: ZDHomeViewModel,
    eventCollectionFallback: String,
    alert: androidx.compose.runtime.MutableState<ErrorResult?>,
    sharedHandler: ZDSharedViewEventHandler,
    navigationHandler: ZDHomeEventHandler
) {
    // The when takes the first matching branch, so an event that is both an ErrorBase and a
    // navigation event goes to the shared handler.
    collectUiEventsWithRecovery(
        viewModel.events,
        onFailure = {
            alert.value = ErrorResult(RawText(eventCollectionFallback))
        }
    ) { event ->
        when (event) {
            is ErrorBase -> sharedHandler.handle(event)
            is HomeNavigationEvent -> navigationHandler.handle(event)
            else -> {
                // Timber.tag applies only to the next log call, so it must stay directly before
                // Timber.w.
                Timber.tag("ZDHomeScreen")
                Timber.w(
                    "Unsupported event type: ${event::class.simpleName}"
                )
            }
        }
    }
}
