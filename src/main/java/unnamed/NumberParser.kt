/*
 * Each method is a static forwarder for Java callers, passing the text straight to one Kotlin
 * toXxxOrNull call with no checks of its own.
 */
package unnamed

import java.math.BigDecimal

/**
 * Parsing of numbers from text, as Kotlin's String.toXxxOrNull does it: each function gives null
 * when the text is not a number of that kind.
 */
object NumberParser {

    /**
     * Accepts an optional sign and digits only: "+5" gives 5, "12.5" gives null, and "2147483648"
     * overflows Int and gives null.
     */
    @JvmStatic
    fun toIntOrNull(text: String): Int? = text.toIntOrNull()

    @JvmStatic
    fun parseInt(text: String): Int? = text.toIntOrNull()

    @JvmStatic
    fun parseIntOrNull(text: String): Int? = text.toIntOrNull()

    @JvmStatic
    fun parseLong(text: String): Long? = text.toLongOrNull()

    /**
     * The radix comes before the text in every radix overload. parseLong(16, "ff") gives 255, and
     * a radix outside 2..36 throws IllegalArgumentException instead of returning null.
     */
    @JvmStatic
    fun parseLong(radix: Int, text: String): Long? = text.toLongOrNull(radix)

    @JvmStatic
    fun parseLongWithRadix(radix: Int, text: String): Long? = text.toLongOrNull(radix)

    @JvmStatic
    fun parseLongOrNull(radix: Int, text: String): Long? = text.toLongOrNull(radix)

    @JvmStatic
    fun parseWithRadixOrNull(radix: Int, text: String): Long? = text.toLongOrNull(radix)

    @JvmStatic
    fun parseOrNull(text: String): Long? = text.toLongOrNull()

    @JvmStatic
    fun toLongOrNull(radix: Int, text: String): Long? = text.toLongOrNull(radix)

    @JvmStatic
    fun toFloatOrNull(text: String): Float? = text.toFloatOrNull()

    @JvmStatic
    fun parseFloatOrNull(text: String): Float? = text.toFloatOrNull()

    @JvmStatic
    fun toDoubleOrNull(text: String): Double? = text.toDoubleOrNull()

    @JvmStatic
    fun parseDouble(text: String): Double? = text.toDoubleOrNull()

    @JvmStatic
    fun parseDoubleOrNull(text: String): Double? = text.toDoubleOrNull()

    @JvmStatic
    fun parse(text: String): Double? = text.toDoubleOrNull()

    /**
     * Keeps every digit of the text, so "0.1" stays exactly 0.1 rather than the nearest Double.
     */
    @JvmStatic
    fun toBigDecimalOrNull(text: String): BigDecimal? = text.toBigDecimalOrNull()
}
