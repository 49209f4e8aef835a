package unnamed

import java.util.Locale

/**
 * The alignment codes of a pivot's stored data-bar settings (the "zdbs" style entry's barAlign/dataAlign, which
 * [DataBar] sends back in its VisualConfig): the alignment's name, read case-blind as zdcore's pivot and table views
 * read the server's alignment strings (`Alignment.valueOf(alignment.uppercase())`).
 */
object AlignmentOption {
    /** The alignment [code] names; null for a missing or unknown code (callers apply their own default). */
    fun valueOfAbbr(code: String?): TextAlignment? {
        val name = code?.uppercase(Locale.ROOT) ?: return null
        return TextAlignment.values().firstOrNull { it.name == name }
    }

    /** The code stored for [alignment]: its name in lower case, as the payload's alignments ("left"). */
    fun toName(alignment: TextAlignment): String = alignment.name.lowercase(Locale.ROOT)
}
