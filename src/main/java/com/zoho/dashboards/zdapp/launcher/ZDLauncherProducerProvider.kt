package com.zoho.dashboards.zdapp.launcher

import kotlinx.coroutines.CoroutineScope
import unnamed.LauncherProducer

/**
 * Creates the launcher producer bound to the given coroutine scope.
 */
internal fun interface ZDLauncherProducerProvider {
    /**
     * As a fun interface, a lambda can supply this, for example in tests.
     */
    fun create(scope: CoroutineScope): LauncherProducer
}
