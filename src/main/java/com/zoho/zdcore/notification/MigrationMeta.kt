/*
 * Serializable notification metadata held as mutable properties; text fields default to empty
 * strings and ZSOID to zero.
 */
package com.zoho.zdcore.notification

import kotlinx.serialization.Serializable

@Serializable
class MigrationMeta : NotificationMeta {
    var STATUS = ""
    var EXPORTINFOID = ""
    var FILENAME = ""
    var MESSAGE = ""
    var ZSOID: Long = 0
    var retryDate = ""
    var billingPeriod = ""
    var type = ""
    var planName = ""
    /**
     * Held as text, not as a number.
     */
    var retryCount = ""
    var role = ""
    var orgName = ""
    var agentName = ""
    var agentVersion = ""
}
