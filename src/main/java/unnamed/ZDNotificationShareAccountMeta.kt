/*
 * Holds the list of user strings for a shared-account notification, serialized through
 * NotificationShareAccountMetaSerializer. The seenMask constructor argument decides whether the
 * given list is kept. Equality, hash and text form all depend only on users. The companion
 * provides the lazily created list serializer.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.LazyThreadSafetyMode

@Serializable(with = NotificationShareAccountMetaSerializer::class)
class ZDNotificationShareAccountMeta(seenMask: Int, users: List<String>) : NotificationDataBase {
    /** Bit 0 of the seen mask tells whether [users] was present; otherwise it is empty. */
    val users: List<String> = if ((seenMask and 1) == 0) emptyList() else users

    /**
     * Compares only users, so two instances built from equal lists are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZDNotificationShareAccountMeta) return false
        if (this.users != other.users) return false
        return true
    }

    override fun hashCode(): Int {
        return this.users.hashCode()
    }

    override fun toString(): String {
        return "ZDNotificationShareAccountMeta(users=" + this.users + ")"
    }

    companion object {
        /**
         * PUBLICATION mode lets several threads run the initializer at the same time, but only one
         * result is kept.
         */
        @JvmField
        val childSerializers = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) })
    }
}
