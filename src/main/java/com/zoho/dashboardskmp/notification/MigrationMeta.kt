/*
 * Serializable notification payload that implements the sealed NotificationMeta, so it can be
 * encoded as one of that interface's subtypes; every field is mutable and defaults to an empty
 * string, except ZSOID, which defaults to 0.
 */
package com.zoho.dashboardskmp.notification

import kotlinx.serialization.Serializable

@Serializable
class MigrationMeta : NotificationMeta {
    var STATUS: String = ""
    var EXPORTINFOID: String = ""
    var FILENAME: String = ""
    var MESSAGE: String = ""
    var ZSOID: Long = 0
    var retryDate: String = ""
    var billingPeriod: String = ""
    var type: String = ""
    var planName: String = ""
    var retryCount: String = ""
    var role: String = ""
    var orgName: String = ""
    var agentName: String = ""
    var agentVersion: String = ""
}
