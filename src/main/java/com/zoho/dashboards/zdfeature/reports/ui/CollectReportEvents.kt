/*
 * Drains a shared stream of report events through a ReportEventCollector built from the given
 * screen state and callbacks, so each event is handled one at a time in the order emitted.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import com.zoho.dashboards.zdfeature.reports.handler.ZDReportSharedViewEventHandler
import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewState
import java.util.concurrent.CancellationException
import unnamed.Error as ErrorResult
import androidx.compose.runtime.MutableState
import unnamed.RawText
import unnamed.ReportEvent
import kotlinx.coroutines.flow.SharedFlow
import androidx.compose.material3.SnackbarHostState

// Collection never completes normally; any failure is shown as an alert.
internal suspend fun collectReportEvents(
    flow: SharedFlow<ReportEvent>,
    eventCollectionFallback: String,
    snackbarHostState: SnackbarHostState,
    drillRejectedMessage: String,
    reportViewState: ZDReportViewState,
    sharedHandler: ZDReportSharedViewEventHandler,
    onReportDeleted: () -> Unit,
    alert: MutableState<ErrorResult?>,
) {
    try {
        // An exception that escapes the collector ends collection, and the handler below then
        // raises the fallback alert once.
        flow.collect(
            ReportEventCollector(
                snackbarHostState = snackbarHostState,
                drillRejectedMessage = drillRejectedMessage,
                reportViewState = reportViewState,
                sharedHandler = sharedHandler,
                onReportDeleted = onReportDeleted,
                eventCollectionFallback = eventCollectionFallback,
                alert = alert,
            )
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that cancelling the calling coroutine stops collection
        // instead of raising an alert.
        throw e
    } catch (e: Exception) {
        alert.value = ErrorResult(RawText(eventCollectionFallback))
    }
}
