/*
 * Mutable property reference that reads and writes the nullable Int dayOfMonth of a DateFields
 * receiver. INSTANCE is one shared reference.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for the day-of-month field.
 */
class DayOfMonthProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as DateFields).dayOfMonth

    /**
     * A receiver that is not DateFields, or a value that is neither null nor Int, throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DateFields).dayOfMonth = value as Int?
    }

    companion object {
        @JvmField
        val INSTANCE = DayOfMonthProperty(DateFields::class.java, "dayOfMonth", "getDayOfMonth()Ljava/lang/Integer;", 0)
    }
}
