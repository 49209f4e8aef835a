/*
 * Builds a HomeProducer tied to the coroutine scope it is given.
 */
package com.zoho.dashboards.zdfeature.home.viewmodel

import unnamed.HomeProducer
import kotlinx.coroutines.CoroutineScope

fun interface ZDHomeProducerProvider {

    fun create(scope: CoroutineScope): HomeProducer
}
