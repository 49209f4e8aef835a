/*
 * A mutable reflective property reference for hourOfAmPm on rp7. get casts the receiver to rp7 and
 * reads the property, set stores a nullable Int, and INSTANCE is one shared reference.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

class HourOfAmPmProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as rp7).hourOfAmPm
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as rp7).hourOfAmPm = value as Int?
    }

    companion object {
        @JvmField
        val INSTANCE = HourOfAmPmProperty(rp7::class.java, "hourOfAmPm", "getHourOfAmPm()Ljava/lang/Integer;", 0)
    }
}
