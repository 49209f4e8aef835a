/*
 * Routes each report event to its reaction: a rejected drill shows a message and then clears the
 * chart selection, error events go to the shared handler and may trigger the deletion callback,
 * and any other event is only logged. A failure while handling one event becomes a fallback alert
 * without stopping collection of later events, because the exception is caught inside emit.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import com.zoho.dashboards.zdfeature.reports.handler.ZDReportSharedViewEventHandler
import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewState
import java.util.concurrent.CancellationException
import unnamed.DrillRejectedEvent
import unnamed.ErrorBase
import unnamed.Error as ErrorResult
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState
import unnamed.RawText
import unnamed.ReportDeletedEvent
import unnamed.ReportEvent
import androidx.compose.material3.SnackbarHostState
import timber.log.Timber

internal class ReportEventCollector(
    private val snackbarHostState: SnackbarHostState,
    private val drillRejectedMessage: String,
    private val reportViewState: ZDReportViewState,
    private val sharedHandler: ZDReportSharedViewEventHandler,
    private val onReportDeleted: () -> Unit,
    private val eventCollectionFallback: String,
    private var alert: MutableState<ErrorResult?>,
) : FlowCollector<ReportEvent> {
    override suspend fun emit(value: ReportEvent) {
        try {
            when (value) {
                is DrillRejectedEvent -> {
                    // showSnackbar suspends until the snackbar is dismissed, so the chart
                    // selection is reset only after the message goes away.
                    snackbarHostState.showSnackbar(drillRejectedMessage)
                    reportViewState.resetChartSelection()
                }

                is ErrorBase -> {
                    sharedHandler.handle(value)
                    // The deletion callback runs after the shared handler, and only for a deleted
                    // event whose isNoneType() returns true.
                    if (value is ReportDeletedEvent && value.isNoneType()) {
                        onReportDeleted()
                    }
                }

                else -> Timber.tag("ZDReportScreen").d("Unsupported event type: ${value::class.simpleName}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            alert.value = ErrorResult(RawText(eventCollectionFallback))
        }
    }
}
