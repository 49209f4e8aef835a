/*
 * A list item whose title, equality and hash code all come from displayText alone, so two
 * instances are equal exactly when their texts match.
 */
package unnamed

class AskZiaNewConversationData : BaseItem() {
    val displayText: String = ""

    override fun title(): String {
        return displayText
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AskZiaNewConversationData) return false
        return displayText == other.displayText
    }

    override fun hashCode(): Int = displayText.hashCode()

    override fun toString(): String = "ZDAskZiaNewConversationData(displayText=$displayText)"
}
