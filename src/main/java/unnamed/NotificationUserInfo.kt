/*
 * Serializable user details for a notification. Every property has a default, so any of them may
 * be missing from decoded input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NotificationUserInfo(
        val zuId: Long? = null,
    val emailId: String = "",
    val displayName: String = "",
    val hasContactImage: Boolean = false
) {
    override fun toString(): String {
        return "ZDNotificationUserInfo(zuId=$zuId, emailId=$emailId, displayName=$displayName, hasContactImage=$hasContactImage)"
    }
}
