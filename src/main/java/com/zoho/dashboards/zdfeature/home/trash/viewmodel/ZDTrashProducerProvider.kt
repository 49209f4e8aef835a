/*
 * Builds a ZDTrashProducer bound to a given coroutine scope.
 */
package com.zoho.dashboards.zdfeature.home.trash.viewmodel

import kotlinx.coroutines.CoroutineScope

fun interface ZDTrashProducerProvider {
    fun create(scope: CoroutineScope) : ZDTrashProducer
}
