package unnamed

/**
 * The user's own query in the Ask Zia conversation: the text sent, shown in the user's bubble, which the
 * bubble's copy action puts on the clipboard.
 */
class ClipboardData(val text: String) : BaseItem() {

    override fun title(): String = text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClipboardData) return false
        return text == other.text
    }

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = "ClipboardData(text=$text)"
}
