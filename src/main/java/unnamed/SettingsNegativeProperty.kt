/*
 * Wraps NumericSettings' isNegative() as a Kotlin mutable property reference, casting the untyped
 * receiver on each access; callers share one IS_NEGATIVE_PROPERTY instance.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

class SettingsNegativeProperty(c: Class<*>, s: String, s1: String, i: Int) : MutablePropertyReference1Impl(c, s, s1, i) {
    override fun get(o: Any?): Any? {
        // A receiver that is not NumericSettings throws ClassCastException.
        return (o as NumericSettings).isNegative()
    }

    override fun set(o: Any?, value: Any?) {
        (o as NumericSettings).setEnabled(value as Boolean?)
    }

    companion object {

        @JvmField
        val IS_NEGATIVE_PROPERTY: SettingsNegativeProperty = SettingsNegativeProperty(NumericSettings::class.java,"isNegative","isNegative()Ljava/lang/Boolean;", 0)
    }
}
