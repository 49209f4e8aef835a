/*
 * Serializable notification metadata holding a list of users, empty by default.
 */
package com.zoho.dashboardskmp.notification

import kotlinx.serialization.Serializable

@Serializable
class ShareAccountMeta : NotificationMeta {
    var users: List<UserInfo> = emptyList()
}
