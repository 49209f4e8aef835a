package unnamed

/** Text helpers of the chart option parser, in the static form it calls them. */
object StringHelper {
    /** [text] with every [chars] taken out, e.g. "45%" without "%" is "45". */
    @JvmStatic
    fun strip(text: String, chars: String): String = text.replace(chars, "")

    @JvmStatic
    fun containsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)
}
