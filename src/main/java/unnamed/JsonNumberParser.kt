/*
 * Turns JSON elements, or any value, into numbers by parsing their string form with every percent
 * sign removed.
 */
package unnamed

import kotlinx.serialization.json.JsonElement as b

fun asInt(element: b): Int {
    val s = StringUtils2.removeChars(element.toString(), "%")
    return s.toInt()
}

fun asDouble(element: b): Double {
    val s = element.toString().toString()
    // A JSON null gives 0.0 instead of reaching the parser, and asFloat does the same.
    if (s == "null") return 0.0
    return StringUtils2.removeChars(s, "%").toDouble()
}

fun asFloat(value: Any): Float {
    val s = value.toString()
    if (s == "null") return 0f
    return StringUtils2.removeChars(s, "%").toFloat()
}
