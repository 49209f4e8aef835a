/*
 * Mutable property reference to DateFields.year. Get and set cast the receiver to DateFields, and
 * set casts the value to Int?, throwing ClassCastException on other types. INSTANCE is the shared
 * reference.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

class YearPropertyReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as DateFields).year
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DateFields).year = value as Int?
    }

    companion object {
        @JvmField
        val INSTANCE = YearPropertyReference(DateFields::class.java, "year", "getYear()Ljava/lang/Integer;", 0)
    }
}
