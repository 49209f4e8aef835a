/*
 * Serializable holder of one userKey, whose toString prints that key.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DeviceRegistrationResponse(
    val userKey: String
) {
    override fun toString(): String = "ZDDeviceRegistrationResponse(userKey=$userKey)"
}
