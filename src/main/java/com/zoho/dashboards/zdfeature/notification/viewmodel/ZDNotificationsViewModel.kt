/*
 * Connects a notifications producer to the Android UI: it exposes the producer's state and events,
 * forwards supported actions to it and tracks whether a refresh is pending. The producer is either
 * passed in directly or built by a provider on viewModelScope, and the class reaches all of its
 * behaviour through the NotificationFlowState view of it. Construction dispatches InitAction and
 * starts a collector that clears the refreshing flag on each state emission. refresh raises the
 * flag before dispatching RefreshAction. On clear, the producer's store is closed, and its scope
 * is cancelled when the producer owns it.
 */
package com.zoho.dashboards.zdfeature.notification.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.NotificationEvent
import unnamed.InitAction
import unnamed.NotificationFlowState
import unnamed.NotificationsProducer
import unnamed.ProcessAction
import unnamed.NotificationsUiState
import unnamed.RefreshAction

class ZDNotificationsViewModel private constructor(
    producerProvider: ZDNotificationsProducerProvider?,
    producerOverride: NotificationsProducer?
) : ViewModel() {

    constructor(
        producerProvider: ZDNotificationsProducerProvider
    ) : this(producerProvider, null)

    constructor(
        producer: NotificationsProducer
    ) : this(null, producer)

    /**
     * The injected producer wins. Otherwise the provider is required and builds the producer on
     * viewModelScope, so the producer's work is tied to this ViewModel's lifetime.
     */
    private val producer: NotificationsProducer =
        producerOverride
            ?: requireNotNull(producerProvider)
                .create(viewModelScope)

    /**
     * The producer must also be a NotificationFlowState; otherwise the cast fails during
     * construction, when state is first read.
     */
    private val flowState: NotificationFlowState
        get() = producer as NotificationFlowState

    val state: StateFlow<NotificationsUiState> = flowState.state
    val events: SharedFlow<NotificationEvent> = flowState.events

    // Set by refresh() and cleared once the producer emits a state, a failed one
    // (ProducerError payload) too.
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    companion object {
        private const val TAG = "ZDNotificationsViewModel"

        fun factory(
            producerProvider: ZDNotificationsProducerProvider
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ZDNotificationsViewModel(producerProvider) as T
            }
    }

    init {
        flowState.dispatch(InitAction)

        viewModelScope.launch {
            // StateFlow hands its current value to a new collector, so this also runs once at
            // start, while the flag is still false.
            state
                .collect { update ->
                    if (_isRefreshing.value) {
                        _isRefreshing.value = false
                    }
                }
        }
    }

    override fun onCleared() {
        flowState.store.close()
        // Only a scope the producer owns is cancelled here; viewModelScope is cancelled by the
        // ViewModel itself.
        if (flowState.isOwnScope) {
            flowState.scope.cancel()
        }
        super.onCleared()
    }

    fun process(action: Any) {
        if (action is ProcessAction) {
            flowState.dispatch(action)
        } else {
            val message = "Unsupported action type: ${action::class.simpleName}"
            val logger = AppLog.logger
            logger.tag(TAG)
            logger.log(message)
        }
    }

    fun refresh() {
        // The flag is raised before dispatching, so a state emitted during the dispatch still
        // clears it.
        _isRefreshing.value = true
        flowState.dispatch(RefreshAction)
    }
}
