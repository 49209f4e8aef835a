package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Small text and payload builders shared by toString, hashCode, URL and request code, in the
 * static form the callers use.
 */
object StringFormatter {

    /** All [parts] one after another, e.g. a URL from its path segments. */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun format(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun formatBoolean(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    /** One hashCode step: (acc + hash(value)) * multiplier. */
    @JvmStatic
    fun mixInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    /** Appends [count] comma-separated `?` placeholders to [builder], for an SQL `IN (...)` list. */
    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) {
        androidx.room.util.appendPlaceholders(builder, count)
    }

    /** Puts [value] into the JSON object under construction as [key]: true/false (or null). */
    @JvmStatic
    fun putBoolean(value: Boolean?, map: MutableMap<String, JsonElement>, key: String) {
        map[key] = JsonPrimitive(value)
    }

    /** The exception for a call made in a state that does not allow it. */
    @JvmStatic
    fun stateError(message: String): IllegalStateException = IllegalStateException(message)
}
