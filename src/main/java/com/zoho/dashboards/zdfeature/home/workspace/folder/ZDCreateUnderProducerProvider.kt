package com.zoho.dashboards.zdfeature.home.workspace.folder

import kotlinx.coroutines.CoroutineScope
import unnamed.SelectionProducer

/** Creates the producer behind the "create under" folder picker for the given scope. */
fun interface ZDCreateUnderProducerProvider {
    /**
     * Each call builds a producer bound to the given scope.
     */
    fun create(scope: CoroutineScope): SelectionProducer
}
