/*
 * Wraps a notification preferences producer in a ViewModel and passes UI intents to it. The
 * producer either comes from a provider that receives viewModelScope or is passed in directly.
 * Every use casts it to NotificationPreferencesManager, so any other contract type fails during
 * construction. Property initializers run in declaration order before init, so LoadEvent is sent
 * once the views exist.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

import androidx.lifecycle.ViewModel
import unnamed.CoroutineScopes
import unnamed.LoadEvent
import unnamed.NotificationPreferencesContract
import unnamed.NotificationPreferencesIntent
import unnamed.NotificationPreferencesManager
import unnamed.ViewModelFactory2
import androidx.lifecycle.viewModelScope

class ZDNotificationPreferencesViewModel private constructor(
    producerProvider: ZDNotificationPreferencesProducerProvider?,
    producerOverride: NotificationPreferencesContract?
) : ViewModel() {

    constructor(producerProvider: ZDNotificationPreferencesProducerProvider) : this(
        producerProvider = producerProvider,
        producerOverride = null
    )

    constructor(producer: NotificationPreferencesContract) : this(
        producerProvider = null,
        producerOverride = producer
    )

    /**
     * Each public constructor passes exactly one non-null argument, so requireNotNull only throws
     * if the private constructor receives two nulls.
     */
    private val producer: NotificationPreferencesContract =
        producerOverride ?: requireNotNull(producerProvider).create(viewModelScope)

    val state = (producer as NotificationPreferencesManager).stateView
    val events = (producer as NotificationPreferencesManager).actionView
    val alert = (producer as NotificationPreferencesManager).resultView

    init {
        // Trigger the initial load of the preferences.
        (producer as NotificationPreferencesManager).onEvent(LoadEvent)
    }

    fun handleAction(action: NotificationPreferencesIntent) {
        (producer as NotificationPreferencesManager).onEvent(action)
    }

    /**
     * Dispatchers are always released, but viewScope is cancelled only while the manager reports
     * enabled.
     */
    override fun onCleared() {
        val producer = this.producer as NotificationPreferencesManager
        producer.scopeDispatchers.release()
        if (producer.enabled) {
            CoroutineScopes.cancelScope(producer.viewScope, null)
        }
        super.onCleared()
    }

    companion object {
        fun factory(producerProvider: ZDNotificationPreferencesProducerProvider) = object : ViewModelFactory2 {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ZDNotificationPreferencesViewModel(producerProvider) as T
            }
        }
    }
}
