/*
 * Serializable NotificationMeta holding ids, version, connection type, error text and time,
 * defaulting to zero or empty.
 */
package com.zoho.zdcore.notification

import kotlinx.serialization.Serializable

@Serializable
class IntegrationMeta(
    var dbId: Long = 0,
    var versionId: Long=0,
    var connType: String="",
    var errorMessage: String="",
    var notificationID: String="",
    var timeVal: Long=0
) : NotificationMeta
