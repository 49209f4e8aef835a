/*
 * Serializable notification metadata with a user list, db id and name, and domain, all empty by
 * default.
 */
package com.zoho.dashboardskmp.notification

import kotlinx.serialization.Serializable

@Serializable
class AccountMetaData : NotificationMeta {
    var users = listOf<String>()
    var dbId: Long = 0L
    var dbName = ""
    var domain: String = ""
}
