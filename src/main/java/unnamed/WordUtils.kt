package unnamed

/** Word splitting for the Ask Zia autocomplete (AutocompleteEngine). */
object WordUtils {
    /**
     * The words of [text], each with the whitespace around it (leading whitespace goes with the first word, the
     * following whitespace with each word), so joining the parts with "" gives the text back; whitespace-only text is
     * one part, empty text none.
     */
    @JvmStatic
    fun splitWords(text: String): List<String> = Regex("\\s*\\S+\\s*|\\s+").findAll(text).map { it.value }.toList()
}
