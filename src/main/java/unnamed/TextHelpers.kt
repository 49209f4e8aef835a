package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/** Text helpers of the composer, suggestion and rich-text code, in the static form they call them. */
object TextHelpers {
    @JvmStatic
    fun containsIgnoringCase(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    @JvmStatic
    fun trimmed(text: CharSequence): CharSequence = text.trim()

    /** The text after the first [delimiter] in [text], or [missingDelimiterValue] when there is none. */
    @JvmStatic
    fun substringAfterChar(delimiter: Char, text: String, missingDelimiterValue: String): String =
        text.substringAfter(delimiter, missingDelimiterValue)

    /** Index of [char] in [text] from [startIndex] (0 when mask bit 2 is set), or -1. */
    @JvmStatic
    fun indexOfChar(text: CharSequence, char: Char, startIndex: Int, mask: Int): Int =
        text.indexOf(char, if (mask and 2 != 0) 0 else startIndex)

    /** Whether [text] holds any link annotation (URL or clickable) anywhere. */
    @JvmStatic
    fun hasLinks(text: AnnotatedString): Boolean = text.hasLinkAnnotations(0, text.length)

    @JvmStatic
    fun packTextRange(start: Int, end: Int): TextRange = TextRange(start, end)
}
