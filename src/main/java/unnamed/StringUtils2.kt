package unnamed

/**
 * Kotlin's text functions in the static form the code here calls them, and the small builders
 * that the data classes' toString and hashCode share. A trailing `mask` argument is the
 * compiler's default-argument mask: a set bit means the argument was left out (bit 2 the start
 * index, bit 4 ignoreCase), so its default applies.
 */
object StringUtils2 {

    // Kotlin's text functions

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun trimmed(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun isNotBlank(text: CharSequence): Boolean = text.isNotBlank()

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun containsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    @JvmStatic
    fun containsChar(text: CharSequence, char: Char): Boolean = text.contains(char)

    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

    @JvmStatic
    fun removePrefix(text: String, prefix: String): String = text.removePrefix(prefix)

    /** [text] with every occurrence of [chars] taken out, e.g. "45%" without "%" is "45". */
    @JvmStatic
    fun removeChars(text: String, chars: String): String = text.replace(chars, "")

    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    @JvmStatic
    fun lines(text: CharSequence): List<String> = text.lines()

    @JvmStatic
    fun padStart(text: String, length: Int, padChar: Char): String = text.padStart(length, padChar)

    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, mask: Int): List<String> = text.split(*delimiters)

    @JvmStatic
    fun substringAfter(text: String, delimiter: String, missingDelimiterValue: String): String =
        text.substringAfter(delimiter, missingDelimiterValue)

    @JvmStatic
    fun substringBefore(text: String, delimiter: String): String = text.substringBefore(delimiter)

    @JvmStatic
    fun substringBefore(text: String, delimiter: String, missingDelimiterValue: String): String =
        text.substringBefore(delimiter, missingDelimiterValue)

    /** "true" or "false" (any case is not accepted) as a Boolean, anything else as null. */
    @JvmStatic
    fun parseBooleanOrNull(text: String): Boolean? = text.toBooleanStrictOrNull()

    @JvmStatic
    fun indexOf(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOf(other, startIndex, ignoreCase)

    @JvmStatic
    fun indexOf(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(other, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

    @JvmStatic
    fun findIndex(text: CharSequence, other: String, startIndex: Int, mask: Int): Int =
        text.indexOf(other, if (mask and 2 != 0) 0 else startIndex)

    @JvmStatic
    fun indexOfChar(text: CharSequence, char: Char, startIndex: Int, mask: Int): Int =
        text.indexOf(char, if (mask and 2 != 0) 0 else startIndex)

    @JvmStatic
    fun newBuilder(text: String): StringBuilder = StringBuilder(text)

    // List access from either end

    /** Element [index] of [list]. */
    @JvmStatic
    fun elementAt(index: Int, list: List<*>): Any? = list[index]

    @JvmStatic
    fun getElementAt(index: Int, list: List<*>): Any? = list[index]

    /** The [position]-th element counted from the end, 1 being the last. */
    @JvmStatic
    fun elementFromEnd(position: Int, list: List<*>): Any? = list[list.size - position]

    @JvmStatic
    fun getElementFromEnd(position: Int, list: List<*>): Any? = list[list.size - position]

    @JvmStatic
    fun getFromEnd(position: Int, list: List<*>): Any? = list[list.size - position]

    // Text builders of toString

    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun join(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun buildMessage(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun wrap(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun wrapInt(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun concatBoolean(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    @JvmStatic
    fun format(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    @JvmStatic
    fun formatBoolean(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    /** [open] + [first] + [separator] + [second] + [close], e.g. "(3, 4)". */
    @JvmStatic
    fun formatPair(first: Int, second: Int, open: String, separator: String, close: String): String =
        open + first + separator + second + close

    @JvmStatic
    fun formatTwoInts(first: Int, second: Int, prefix: String, separator: String, suffix: String): String =
        prefix + first + separator + second + suffix

    /** [value] appended to [builder] with [suffix] after it, as the finished text. */
    @JvmStatic
    fun appendAndBuild(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendClosing(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendLongAndBuild(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendLongToString(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun finishWithLong(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendLongSuffix(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /** A builder holding [first] + [a] + [second] + [b] + [third], for more fields to follow. */
    @JvmStatic
    fun startBuilder(a: Int, b: Int, first: String, second: String, third: String): StringBuilder =
        StringBuilder(first).append(a).append(second).append(b).append(third)

    @JvmStatic
    fun pairBuilder(a: Int, b: Int, first: String, second: String, third: String): StringBuilder =
        StringBuilder(first).append(a).append(second).append(b).append(third)

    @JvmStatic
    fun startPair(a: Int, b: Int, first: String, second: String, third: String): StringBuilder =
        StringBuilder(first).append(a).append(second).append(b).append(third)

    @JvmStatic
    fun buildWithPair(a: Int, b: Int, first: String, second: String, third: String): StringBuilder =
        StringBuilder(first).append(a).append(second).append(b).append(third)

    @JvmStatic
    fun beginWithBooleans(first: String, second: String, third: String, a: Boolean, b: Boolean): StringBuilder =
        StringBuilder(first).append(a).append(second).append(b).append(third)

    /** Appends [a], [first], [b] and [second] to [builder] and returns the whole text. */
    @JvmStatic
    fun endWithBooleans(first: String, second: String, builder: StringBuilder, a: Boolean, b: Boolean): String =
        builder.append(a).append(first).append(b).append(second).toString()

    // Steps of the data classes' hashCode: (acc + hash(value)) * multiplier

    @JvmStatic
    fun combineHash(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun mixHash(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun hashCombine(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun hashInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun hashStep(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun mixInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
