/*
 * Serializable notification metadata that carries a list of users, empty by default.
 */
package com.zoho.zdcore.notification

import kotlinx.serialization.Serializable

@Serializable
class ShareAccountMeta : NotificationMeta {
    var users: List<UserInfo> = emptyList()
}
