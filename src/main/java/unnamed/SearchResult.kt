package unnamed

/**
 * A plain text reply in the Ask Zia conversation (the answer to an action the conversation can't
 * run, or the message shown when a request gives no usable answer).
 */
class SearchResult(val displayText: String) : BaseItem() {

    override fun title(): String = displayText

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResult) return false
        return displayText == other.displayText
    }

    override fun hashCode(): Int = displayText.hashCode()

    override fun toString(): String = "SearchResult(displayText=$displayText)"
}
