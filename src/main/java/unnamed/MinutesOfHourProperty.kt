/*
 * A mutable property reference to NumericSettings.minutesOfHour: get reads and set writes the
 * nullable Int on whatever receiver is passed in.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

class MinutesOfHourProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as NumericSettings).minutesOfHour

    override fun set(receiver: Any?, value: Any?) {
        (receiver as NumericSettings).minutesOfHour = value as Int?
    }

    companion object {
        @JvmField
        val MINUTES_OF_HOUR = MinutesOfHourProperty(
            NumericSettings::class.java, "minutesOfHour", "getMinutesOfHour()Ljava/lang/Integer;", 0
        )
    }
}
