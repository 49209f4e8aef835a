/*
 * Serializable notification metadata holding a user list, database id and name, and a domain.
 */
package com.zoho.zdcore.notification

import kotlinx.serialization.Serializable

@Serializable
class AccountMetaData: NotificationMeta {
    /**
     * Defaults let kotlinx decoding accept input that omits any of these fields.
     */
    var users: List<String> = listOf()
    var dbId: Long = 0
    var dbName: String = ""
    var domain: String = ""
}
