/*
 * Serializable holder for a user's id, email, display name and image flag.
 */
package com.zoho.dashboardskmp.notification

import kotlinx.serialization.Serializable

@Serializable
class UserInfo {
    var zuId: Long? = null
    var emailId: String = ""
    var displayName: String = ""
    var hasContactImage: Boolean = false
}
