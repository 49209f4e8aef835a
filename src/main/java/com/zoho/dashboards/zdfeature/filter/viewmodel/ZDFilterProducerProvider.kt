package com.zoho.dashboards.zdfeature.filter.viewmodel

import kotlinx.coroutines.CoroutineScope
import unnamed.DashboardApi

/**
 * Supplies the filter producer used by [ZDFilterViewModel]. The scope handed to [create] is the ViewModel's scope.
 */
interface ZDFilterProducerProvider {

    /**
     * True when the created producer must be closed together with the ViewModel. Providers that hand out a producer
     * owned elsewhere return false so its real owner remains responsible for closing it.
     */
    val ownsCreatedProducer: Boolean get() = true

    /**
     * Creates the producer bound to the given scope.
     */
    fun create(scope: CoroutineScope): DashboardApi

    companion object {
        /** Wraps a producer owned by another coordinator without taking close authority away from it. */
        fun sharing(existing: DashboardApi): ZDFilterProducerProvider = object : ZDFilterProducerProvider {
            // Every call returns the same instance and ignores the scope, so the producer is never
            // bound to the ViewModel's scope.
            override fun create(scope: CoroutineScope): DashboardApi = existing
            // With false, the ViewModel's onCleared leaves this producer open.
            override val ownsCreatedProducer: Boolean = false
        }
    }
}
