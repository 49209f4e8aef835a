package com.zoho.dashboards.zdfeature.filter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import unnamed.BaseStateHolder
import unnamed.DashboardApi
import unnamed.DashboardFilterState
import unnamed.ProducerAction
import unnamed.Search
import unnamed.ZDDashboardFilterDefinitionKey

/**
 * ViewModel coordinating the filter drawer with a dashboard filter producer. It exposes the producer's published
 * filter state and forwards user commands to the producer as actions.
 */
class ZDFilterViewModel private constructor(
    providerOverride: ZDFilterProducerProvider?,
    producerOverride: DashboardApi?,
) : ViewModel() {

    data class SearchRequest(val key: ZDDashboardFilterDefinitionKey, val query: String)

    constructor(producerProvider: ZDFilterProducerProvider) : this(
        providerOverride = producerProvider,
        producerOverride = null,
    )

    /** Convenience for callers that already own a filter producer; close ownership intentionally remains with them. */
    constructor(producer: DashboardApi) : this(
        providerOverride = null,
        producerOverride = producer,
    )

    /**
     * Only the public constructors reach here, so exactly one override is non-null and
     * requireNotNull never throws.
     */
    private val producer: DashboardApi = producerOverride
        ?: requireNotNull(providerOverride).create(scope = viewModelScope)

    /**
     * A producer passed in directly is never closed here; for a provider, its ownsCreatedProducer
     * flag decides.
     */
    private val ownsProducer = if (producerOverride != null) {
        false
    } else {
        requireNotNull(providerOverride).ownsCreatedProducer
    }

    /** Pending search requests for a single debounced collector; only the newest pending request is kept. */
    private val searchRequests = MutableSharedFlow<SearchRequest>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** Mirrors the producer's published filter state. */
    val filters: StateFlow<DashboardFilterState> = producer.filters

    /* ------------------------------------------------------------------------- *
     * Lifecycle
     * ------------------------------------------------------------------------- */

    init {
        viewModelScope.launch {
            // Only a request followed by 300 ms of quiet is sent. Typing "a", "ab", "abc" within
            // that window sends one search for "abc". A request for another tab in the window
            // replaces the earlier tab's request.
            searchRequests.debounce(SEARCH_DEBOUNCE_MILLIS)
                .collect { request ->
                    producer.dispatch(ProducerAction(Search(key = request.key, query = request.query)))
                }
        }
    }

    override fun onCleared() {
        if (ownsProducer) producer.close()
        super.onCleared()
    }

    /* ------------------------------------------------------------------------- *
     * Commands
     * ------------------------------------------------------------------------- */

    /** Debounces rapid keystrokes and sends one search action for the newest query in the requested tab. */
    fun onSearchQueryChange(key: ZDDashboardFilterDefinitionKey, query: String) {
        // With a one-slot buffer that drops the oldest entry, tryEmit never suspends.
        searchRequests.tryEmit(SearchRequest(key = key, query = query))
    }

    /** Sends the given action to the filter producer. */
    fun process(action: BaseStateHolder) {
        // Unlike search, these actions are sent at once, without debouncing.
        producer.dispatch(ProducerAction(action))
    }

    companion object {
        /** Factory creating [ZDFilterViewModel] with the given producer provider. */
        fun factory(producerProvider: ZDFilterProducerProvider): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Always builds a ZDFilterViewModel, whatever class is requested.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ZDFilterViewModel(producerProvider) as T
            }
    }
}
