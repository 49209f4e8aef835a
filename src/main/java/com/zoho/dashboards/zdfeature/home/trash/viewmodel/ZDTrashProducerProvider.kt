package com.zoho.dashboards.zdfeature.home.trash.viewmodel

import unnamed.TaskScope

/**
 * Builds a producer tied to the given scope; ZDTrashViewModel passes its viewModelScope.
 */
fun interface ZDTrashProducerProvider {
    fun create(scope: TaskScope) : ZDTrashProducer
}
