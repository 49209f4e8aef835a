/*
 * A mutable property reference to DateTimeComponent.amPm: get and set cast the receiver to
 * DateTimeComponent and read or write amPm, and INSTANCE is the shared reference.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

class AmPmProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as DateTimeComponent).amPm
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DateTimeComponent).amPm = value as AmPmMarker?
    }

    companion object {
        @JvmField
        val INSTANCE = AmPmProperty(
            DateTimeComponent::class.java,
            "amPm",
            "getAmPm()Lkotlinx/datetime/format/AmPmMarker;",
            0,
        )
    }
}
