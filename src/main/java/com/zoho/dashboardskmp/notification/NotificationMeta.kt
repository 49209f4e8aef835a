/*
 * Sealed serializable base for notification payloads such as MigrationMeta, letting
 * kotlinx.serialization handle its subclasses polymorphically.
 */
package com.zoho.dashboardskmp.notification

import kotlinx.serialization.Serializable

@Serializable
sealed interface NotificationMeta{

}
