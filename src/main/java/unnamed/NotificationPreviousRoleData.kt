/*
 * A serializable notification payload with a previous role number and a workspace id; bits of
 * seen0 decide whether each given value is kept.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class NotificationPreviousRoleData(
    seen0: Int,
    previousRole: Int,
    wsId: String?
) : NotificationDataBase {


    val previousRole: Int


    val wsId: String

    init {
        // Bit 1 of seen0 keeps previousRole and bit 2 keeps wsId; a field whose bit is clear
        // becomes 0 or "". For example, seen0 = 1 keeps the role and empties wsId.
        this.previousRole = if ((seen0 and 1) == 0) 0 else previousRole
        this.wsId = if ((seen0 and 2) == 0) "" else wsId as String
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotificationPreviousRoleData) {
            return false
        }
        return if (this.previousRole != other.previousRole) false else this.wsId == other.wsId
    }

    /**
     * The hash is wsId's hash plus 31 times the role's hash.
     */
    override fun hashCode(): Int {
        return this.wsId.hashCode() + Integer.hashCode(this.previousRole) * 31
    }

    override fun toString(): String {
        return "ZDNotificationPreviousRoleData(previousRole=" + previousRole + ", wsId=" + wsId + ")"
    }

    companion object
}
