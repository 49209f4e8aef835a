/*
 * Android ViewModel that wraps a ZDTrashProducer, exposing its state, alert and event flows and
 * forwarding actions to it. The producer is either created by a provider with viewModelScope or
 * passed in directly, and onCleared closes it.
 */
package com.zoho.dashboards.zdfeature.home.trash.viewmodel

import androidx.lifecycle.ViewModel
import unnamed.TrashAction
import unnamed.ViewModelFactory2
import androidx.lifecycle.viewModelScope

@Suppress("UNCHECKED_CAST")
class ZDTrashViewModel private constructor(
    producerProvider: ZDTrashProducerProvider?,
    producerOverride: ZDTrashProducer?
) : ViewModel() {

    constructor(producerProvider: ZDTrashProducerProvider) : this(producerProvider, null)
    constructor(producer : ZDTrashProducer) : this(null, producer)

    companion object {
        fun factory(
            producerProvider : ZDTrashProducerProvider
        ) = object : ViewModelFactory2 {
            override fun <T : ViewModel> create(modelClass: Class<T>) = ZDTrashViewModel(producerProvider) as T
        }
    }

    /**
     * Each public constructor supplies exactly one non-null argument. The override wins; otherwise
     * the provider creates the producer, and checkNotNull throws if it is missing.
     */
    private val producer: ZDTrashProducer = producerOverride ?: checkNotNull(producerProvider).create(viewModelScope)

    /**
     * State of the page
     */
    val state = producer.state

    /**
     * Snackbar
     */
    val alert = producer.alert


    /**
     * Events related to the page like navigation, error etc
     */
    val events = producer.events


    override fun onCleared() {
        producer.close()
        super.onCleared()
    }

    fun process(action: TrashAction) {
        producer.handleAction(action)
    }
}
