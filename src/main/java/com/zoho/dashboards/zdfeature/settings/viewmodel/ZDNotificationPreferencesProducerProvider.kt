package com.zoho.dashboards.zdfeature.settings.viewmodel

import kotlinx.coroutines.CoroutineScope
import unnamed.NotificationPreferencesContract

/**
 * Creates the notification preferences producer bound to the given scope.
 */
fun interface ZDNotificationPreferencesProducerProvider {
    /**
     * The returned producer is bound to scope; the view model passes its own.
     */
    fun create(scope: CoroutineScope): NotificationPreferencesContract
}
