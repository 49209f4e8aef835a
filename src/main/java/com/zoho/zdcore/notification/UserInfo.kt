/*
 * Serializable user record; zuId defaults to null, and the other fields default to empty or false.
 */
package com.zoho.zdcore.notification

import kotlinx.serialization.Serializable

@Serializable
class UserInfo {
    var zuId: Long? = null
    var emailId: String = ""
    var displayName : String = ""
    var hasContactImage : Boolean = false

    companion object {
    }
}
