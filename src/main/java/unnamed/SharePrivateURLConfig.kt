/*
 * Private-link sharing settings in which "-1" in password or expiryDate means the value is unset.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SharePrivateURLConfig (
    val isPrivate : Boolean = false,
    val isExpired : Boolean = false,
    val password : String = "-1",
    val expiryDate : String = "-1"
) {
    companion object {
        /**
         * True for any value other than the "-1" marker.
         */
        fun isSet(value: String): Boolean = value != "-1"
    }
}
