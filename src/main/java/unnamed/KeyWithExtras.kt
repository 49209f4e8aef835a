/*
 * Parcelable key paired with a string-to-string extras map, with equality and hashing over both.
 * writeToParcel writes the key, then the entry count, then each key and value in turn. Whatever
 * reads the parcel back through CREATOR has to follow that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class KeyWithExtras(@JvmField val key: String, @JvmField val extras: Map<String, String>) : Parcelable {
    /**
     * A key built this way has empty extras, so it equals any other instance with the same key and
     * an empty map.
     */
    constructor(key: String) : this(key, emptyMap())

    companion object {
        @Suppress("UNCHECKED_CAST")
        @Deprecated(message = "Used for parcelization only.")
        @JvmField
        val CREATOR: Parcelable.Creator<KeyWithExtras> = IndexedCreator<KeyWithExtras>(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is KeyWithExtras && key == other.key && extras == other.extras)
    }

    override fun hashCode(): Int {
        return key.hashCode() * 31 + extras.hashCode()
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        val extras = extras
        // The count written first tells the reader how many key/value string pairs follow; it
        // comes from the same map that is iterated below.
        dest.writeInt(extras.size)
        for ((key, value) in extras.entries) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }
}
