/*
 * Serializable notification payload holding database and version ids, connection type, error
 * message, notification id and time value.
 */
package com.zoho.dashboardskmp.notification

import kotlinx.serialization.Serializable

@Serializable
class IntegrationMeta : NotificationMeta {
    var dbId : Long =0
    var versionId : Long = 0
    var connType : String = ""
    var errorMessage : String = ""
    var notificationID : String = ""
    var timeVal : Long  = 0
}
