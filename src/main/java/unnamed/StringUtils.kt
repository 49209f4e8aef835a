package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * The string helpers of Kotlin's text library in the static form the code here calls them
 * (`StringsKt`), plus a few small builders. Where a call passes a trailing `mask`, it is the
 * compiler's default-argument mask: a set bit means that argument was left out (bit 2 the start
 * index, bit 4 ignoreCase, bit 4/limit for split), so its default applies.
 */
object StringUtils {

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isEqual(first: String?, second: String?): Boolean = first == second

    @JvmStatic
    fun lengthOf(text: CharSequence): Int = text.length

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    @JvmStatic
    fun containsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    @JvmStatic
    fun containsChar(text: CharSequence, char: Char): Boolean = text.contains(char)

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun startsWith(text: CharSequence, char: Char): Boolean = text.startsWith(char)

    @JvmStatic
    fun hasPrefix(text: String, prefix: String): Boolean = text.startsWith(prefix)

    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

    /** Index of [char] in [text] from [startIndex] (0 when mask bit 2 is set), or -1. */
    @JvmStatic
    fun indexOf(text: CharSequence, char: Char, startIndex: Int, mask: Int): Int =
        text.indexOf(char, if (mask and 2 != 0) 0 else startIndex)

    @JvmStatic
    fun indexOf(text: CharSequence, other: String, startIndex: Int, mask: Int): Int =
        text.indexOf(other, if (mask and 2 != 0) 0 else startIndex)

    @JvmStatic
    fun indexOf(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(other, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

    @JvmStatic
    fun indexOf(text: CharSequence, other: String, startIndex: Int): Int = text.indexOf(other, startIndex)

    @JvmStatic
    fun indexOfAny(text: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOfAny(chars, startIndex, ignoreCase)

    /** Splits [text] at each delimiter; mask bits 2 and 4 leave ignoreCase (false) and limit (0) at their defaults. */
    @JvmStatic
    fun split(text: CharSequence, delimiters: CharArray, mask: Int): List<String> = text.split(*delimiters)

    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, mask: Int): List<String> = text.split(*delimiters)

    @JvmStatic
    fun lines(text: CharSequence): List<String> = text.lines()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun trimText(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun padStart(text: String, length: Int, padChar: Char): String = text.padStart(length, padChar)

    /** [text] with every [oldValue] replaced by [newValue]. */
    @JvmStatic
    fun replace(text: String, ignoreCase: Boolean, oldValue: String, newValue: String): String =
        text.replace(oldValue, newValue, ignoreCase)

    @JvmStatic
    fun substringAfter(text: String, delimiter: String): String = text.substringAfter(delimiter)

    @JvmStatic
    fun substringAfter(text: String, delimiter: String, missingDelimiterValue: String): String =
        text.substringAfter(delimiter, missingDelimiterValue)

    @JvmStatic
    fun substringBefore(text: String, delimiter: String): String = text.substringBefore(delimiter)

    /** The file extension of [fileName] (the text after its last dot), or "" when it has none. */
    @JvmStatic
    fun extensionOf(fileName: String): String = fileName.substringAfterLast('.', "")

    @JvmStatic
    fun concatThree(first: Any?, second: Any?, third: Any?): String = "$first$second$third"

    @JvmStatic
    fun surround(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun prefixLong(value: Long, prefix: String): String = prefix + value

    /** Appends [text] and then [suffix] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendToString(builder: StringBuilder, text: Any?, suffix: String): String =
        builder.append(text).append(suffix).toString()

    /** [baseUrl] + [prefix] + [id] + [suffix], e.g. `https://host/zia/workspaces/42/queries`. */
    @JvmStatic
    fun buildPath(id: Any?, baseUrl: String, prefix: String, suffix: String): String = baseUrl + prefix + id + suffix

    /** Puts [value] into [config] under [key] as a JSON string. */
    @JvmStatic
    fun putString(value: String, key: String, config: MutableMap<String, JsonElement>) {
        config[key] = JsonPrimitive(value)
    }
}
