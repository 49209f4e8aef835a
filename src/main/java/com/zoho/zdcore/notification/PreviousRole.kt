/*
 * Maps the role codes "1" to "3" to a role and its display name; None has no SerialName and
 * serializes by its own name.
 */
package com.zoho.zdcore.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PreviousRole(val roleName: String) : NotificationMeta {
    @SerialName("1")
    Organization_Admin("Organization Admin"),

    @SerialName("2")
    User("User"),

    @SerialName("3")
    Viewer("Viewer"),

    None("");

    fun getroleName() = roleName

}
