/*
 * Collects notification events and turns each failure into an alert string written to a shared
 * state, while navigation events are left alone. A delete-request failure also empties the shared
 * list of pending delete keys, so no row stays marked as waiting on that delete. The message is
 * chosen by first match: visit failure, then delete failure, then mark-as-read failure, then the
 * generic text.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import unnamed.DeleteNotifications
import unnamed.MarkAsRead
import androidx.compose.runtime.MutableState
import unnamed.NavigateToNotification
import unnamed.NotificationEvent
import unnamed.NotificationFailure
import unnamed.VisitFailed

/**
 * Event collector for notification actions.
 * Failure events clear the pending delete keys where needed and show the matching alert message.
 */
internal class AlertEventCollectorEffect(
    private val eventFlow: Flow<NotificationEvent>,
    private val visitFailureMessage: String,
    private val deleteFailureMessage: String,
    private val markReadFailureMessage: String,
    private val genericFailureMessage: String,
    private val deleteRequestPendingKeys: MutableState<List<String>>,
    private val alertMessage: MutableState<String?>,
) {
    /**
     * Suspends for every emission until the flow completes or the calling coroutine is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        eventFlow.collect { event ->
            when (event) {
                // Navigation events need no alert here.
                is NavigateToNotification -> Unit
                is NotificationFailure -> {
                    val error = event.error
                    val isVisitError = error is VisitFailed

                    val isDeleteRequestError = error is DeleteNotifications
                    if (isDeleteRequestError) {
                        deleteRequestPendingKeys.value = emptyList()
                    }
                    val message =
                        when {
                            isVisitError -> visitFailureMessage
                            isDeleteRequestError -> deleteFailureMessage
                            // This is an equality check, not a type check, so only an error equal
                            // to MarkAsRead gets the mark-read message.
                            error == MarkAsRead -> markReadFailureMessage
                            else -> genericFailureMessage
                        }
                    alertMessage.value = message
                }
            }
        }
    }
}
