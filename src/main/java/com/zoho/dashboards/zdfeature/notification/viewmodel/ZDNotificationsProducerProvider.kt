/*
 * Builds a NotificationsProducer tied to the coroutine scope the caller supplies.
 */
package com.zoho.dashboards.zdfeature.notification.viewmodel

import kotlinx.coroutines.CoroutineScope
import unnamed.NotificationsProducer

fun interface ZDNotificationsProducerProvider {
    fun create(scope: CoroutineScope): NotificationsProducer
}
