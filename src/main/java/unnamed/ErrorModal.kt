/*
 * A serializable error value with a defaulted message and numeric code; it compares, hashes and
 * prints by exactly those two fields.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class ErrorModal(val errorMessage: String = "", val errorCode : Long = 0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorModal) return false

        if (errorMessage != other.errorMessage) return false
        if (errorCode != other.errorCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields as 31 times the message hash plus the code hash, so equal instances
        // hash alike.
        var result = errorMessage.hashCode()
        result = 31 * result + errorCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorModal(errorMessage=$errorMessage, errorCode=$errorCode)"
    }

    companion object {

    }
}
